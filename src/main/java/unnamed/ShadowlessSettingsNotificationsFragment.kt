/*
 * Settings screen with four notification switches. BindViewModel wires back navigation and a
 * SettingsToggleAction for each switch, and observes two view model states. ObserveViewModel
 * collects routing events from the view model's registry. A back press is sent into that registry
 * rather than acted on directly, and the collector turns it into exitScreen.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import feature.notifications.NotificationsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.widget.SecNavigationView
import project.widget.SettingsNotificationSwitchView

class ShadowlessSettingsNotificationsFragment :
    BaseFragment(R.layout.screen_settings_notifications, 6) {

    /**
     * The view model is created on first access through the viewModel getter.
     * LazyThreadSafetyMode.NONE skips locking, so it must be read from a single thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) { getViewModel<NotificationsViewModel>() }

    /**
     * Like the other bound views, it is read through .value and cast at the point of use.
     */
    private val toolbar = bindView(R.id.toolbar_screen_settings_notifications, this)

    private val scrollView = bindView(R.id.sv_screen_settings_notifications, this)

    @JvmField
    val morningLearningSwitch = bindView(R.id.snv_screen_settings_notifications_morning_learning, this)

    @JvmField
    val keepItUpSwitch = bindView(R.id.snv_screen_settings_notifications_keep_it_up, this)

    @JvmField
    val stayOnTrackSwitch = bindView(R.id.snv_screen_settings_notifications_stay_on_track, this)

    @JvmField
    val diveDeeperSwitch = bindView(R.id.snv_screen_settings_notifications_dive_deeper, this)

    override fun setUpContent() {
        super.setUpContent()
        // Insets are applied to the scroll view rather than to the whole layout.
        RecyclerUtils.applyInsets(scrollView.value, InsetsAction(15))
    }

    /**
     * Switches get SettingsToggleAction variants 0 to 3 in layout order, and the two state
     * observers use variants 4 and 5. Both observers are bound to viewLifecycleOwner, so they stop
     * with the view.
     */
    override fun bindViewModel() {
        with(toolbar.value as SecNavigationView) {
            setOnBtnBackClickListener { onBackPressed() }
        }

        (morningLearningSwitch.value as SettingsNotificationSwitchView).setOnCheckedChangeListener(SettingsToggleAction(this, 0))
        (keepItUpSwitch.value as SettingsNotificationSwitchView).setOnCheckedChangeListener(SettingsToggleAction(this, 1))
        (stayOnTrackSwitch.value as SettingsNotificationSwitchView).setOnCheckedChangeListener(SettingsToggleAction(this, 2))
        (diveDeeperSwitch.value as SettingsNotificationSwitchView).setOnCheckedChangeListener(SettingsToggleAction(this, 3))

        viewModel.activeState.observe(viewLifecycleOwner, ObserverAdapter(SettingsToggleAction(this, 4), 4))

        viewModel.preferencesState.observe(viewLifecycleOwner, ObserverAdapter(SettingsToggleAction(this, 5), 4))
    }

    /** The view model's routes: back leaves the screen. */
    override fun observeViewModel() {
        // The collector runs in the view lifecycle's scope, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { event -> if (event == NotificationsBackEvent) exitScreen {} }
        }
    }

    /**
     * Both the toolbar button and the system back path end here. Exiting waits for the event to
     * come back through registry.collect.
     */
    override fun onBackPressed() {
        val model = viewModel
        model.registry.send(NotificationsBackEvent)
    }

    /**
     * Every access returns the single lazily created instance.
     */
    override val viewModel: NotificationsViewModel
        get() = viewModelLazy.value
}
