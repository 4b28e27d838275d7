package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpannable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/** Leaving the invite screen. */
object InviteFriendsClose

/** The invite is shared: to the app of [packageName], or through the system's chooser when null. */
data class ShareInvite(val packageName: String?)

/** The invite screen: it shares the invite to an app, or leaves. */
class InviteFriendsViewModel : BaseViewModel(HeadwayContext.INVITE_FRIENDS) {

    val navigation = EventChannel<Any>(0)

    fun post(channel: EventChannel<Any>, event: Any) = channel.send(event)

    fun onBack() = post(navigation, InviteFriendsClose)

    fun onShare(packageName: String? = null) = post(navigation, ShareInvite(packageName))
}

/** The invite screen's routes: the invite shared as a text message, the screen left. */
@Suppress("UNUSED_PARAMETER")
fun FragmentCoroutines(fragment: InviteFriendsFragment, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    fragment.screenViewModel.navigation.collect { event ->
        when (event) {
            InviteFriendsClose -> fragment.exitScreen {}
            is ShareInvite -> fragment.shareInvite(event.packageName)
        }
    }
}

/** The apps installed on the device. */
class InstalledApps(context: Context) {
    val allAppsList: List<String> = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).map { it.packageName }
}

/** Pads a view by the system bars; [kind] names the screen that asks. */
class InsetsCallback(val kind: Int) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}

fun View.applyWindowInsets(callback: (View, WindowInsetsCompat) -> WindowInsetsCompat) =
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> callback(view, insets) }

/** Sets the text, its bold parts in the theme's [color]. */
fun TextView.setHighlightedText(@StringRes text: Int, @AttrRes color: Int) {
    val spannable = HtmlCompat.fromHtml(context.getString(text), HtmlCompat.FROM_HTML_MODE_LEGACY).toSpannable()
    val highlight = MaterialColors.getColor(this, color)
    spannable.getSpans(0, spannable.length, StyleSpan::class.java).forEach {
        spannable.setSpan(ForegroundColorSpan(highlight), spannable.getSpanStart(it), spannable.getSpanEnd(it), 0)
    }
    setText(spannable)
}
