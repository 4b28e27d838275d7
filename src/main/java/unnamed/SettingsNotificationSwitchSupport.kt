package unnamed

import android.view.View
import android.widget.CompoundButton
import com.miretra.books.R
import project.widget.SettingsNotificationSwitchView

/*
 * The parts of SettingsNotificationSwitchView, a settings row with a title, a description and a
 * switch.
 */

/** The row's child views: kind 0 the title, 1 the description, 2 the switch. */
class LazyChildView(private val row: SettingsNotificationSwitchView, private val kind: Byte) : () -> View {
    override fun invoke(): View = row.findViewById(
        when (kind.toInt()) {
            0 -> R.id.tv_settings_notification_switch_title
            1 -> R.id.tv_settings_notification_switch_description
            else -> R.id.switch_settings_notification
        }
    )
}

/** The row's attributes, in their order in the styleable: description, checked, title. */
object SettingsNotificationSwitchAttrs {
    @JvmField
    val attrs: IntArray = R.styleable.SettingsNotificationSwitchView
}

/** The row's switch changed: the row's listener hears the new state. */
class ToggleCheckedListener(private val row: SettingsNotificationSwitchView, private val kind: Byte) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        row.onCheckedChangeListener?.invoke(isChecked)
    }
}
