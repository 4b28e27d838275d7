package unnamed

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

/**
 * A screen's view model as its screen ([BaseScreenFragment3]) follows it: the messages it shows
 * and the analytics context that the screen's arguments hand it.
 */
interface ScreenModel : LifecycleObserver {
    val messages: LiveData<String>

    var screenState: AnalyticsContext

    /** Keeps the intermediate contexts the user passed on the way to the screen. */
    val stateStore: ContextRecorder

    fun onScreenStateChanged()
}

fun interface ContextRecorder {
    fun record(context: AnalyticsContext)
}

/** Shows a view model's message to the user (a short toast over the screen). */
class ScreenMessages(private val screen: androidx.fragment.app.Fragment, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        val context = screen.context ?: return
        if (message != null) android.widget.Toast.makeText(context, message.toString(), android.widget.Toast.LENGTH_SHORT).show()
    }
}

/** The analytics context a screen is opened with, as its arguments carry it. */
object ScreenStates {
    /** The context under "context_value" and its companions, or null when the arguments hold none. */
    @JvmStatic
    fun fromArguments(args: Bundle): AnalyticsContext? {
        val value = args.getString("context_value") ?: return null
        val id = args.getString("context_extra_id")
        val title = args.getString("context_extra_title")
        val slug = args.getString("context_extra_slug")
        val index = if (args.containsKey("context_extra_index")) args.getInt("context_extra_index") else null
        val extra = if (id != null || title != null || slug != null || index != null) ContextExtra(id, title, slug, index) else null
        return ValueAnalyticsContext(value, args.getBoolean("context_is_intermediate"), extra)
    }
}

/** A screen's back button: hands the press to the screen while the screen handles back. */
class BackPressedCallback(private val screen: BaseScreenFragment3, enabled: Boolean) :
    androidx.activity.OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = screen.onBackPressed()
}

typealias SystemBarsStyle = SystemBarsConfig
