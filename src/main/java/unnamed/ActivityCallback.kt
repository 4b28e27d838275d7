package unnamed

import app.AppActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.miretra.books.R

/**
 * The launcher activity's navigation callbacks. Kind 6 applies navigation commands to the
 * activity's fragment container; kind 7 unwraps a navigation event not yet handled and hands its
 * commands to the callback it wraps.
 */
class ActivityCallback private constructor(private val target: Any, private val kind: Byte) : (Any?) -> Unit {
    constructor(activity: AppActivity, kind: Byte) : this(activity as Any, kind)

    constructor(next: ActivityCallback, kind: Byte) : this(next as Any, kind)

    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val commands = value as Array<Command>
                AppNavigator(target as AppActivity, R.id.fcv_app).applyCommands(commands)
            }
            else -> {
                val commands = (value as ScreenCommands).take() ?: return
                (target as ActivityCallback).invoke(commands)
            }
        }
    }
}
