/*
 * Shared helpers for the Robolectric UI tests. Tests launch AppActivity either from the launcher
 * and then push a screen, or on a deep link. They read the visible texts of the current fragment
 * in the R.id.fcv_app container and click views by their text. Each launch and click drains the
 * main looper, so callers see the screen after the queued work has run.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs every task queued on the main looper; Robolectric does not run them on its own in paused
 * mode.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The app started from its launcher, then [screen] opened as the app navigates. */
fun openFromStart(before: () -> Unit = {}, screen: () -> Fragment): AppActivity {
    // A plain launcher start; idling afterwards lets the first screen settle before the setup
    // runs.
    val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    idle()
    // Runs after the launch and before the screen is pushed, so data saved here is in place when
    // the screen first loads.
    before()
    // The screen is built lazily by the FragmentScreen factory when the Forward command is
    // applied.
    ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(FragmentScreen { screen() })))
    idle()
    return activity
}

/** The app started on a deep link ([link]), after [before]; run under ReturningUserApp, a signed-in user. */
fun openLink(link: String, before: () -> Unit = {}): AppActivity {
    // Runs before the activity exists, so the link is handled with this data already stored.
    before()
    val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get()
    val until = System.currentTimeMillis() + 20_000
    do {
        idle()
        Thread.sleep(20)
    } while (activity.supportFragmentManager.findFragmentById(R.id.fcv_app).let { it == null || it is HomeFragment } && System.currentTimeMillis() < until)
    idle()
    return activity
}

/**
 * Throws if no fragment is attached to the container.
 */
fun AppActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.fcv_app)!!

/** The texts the screen shows, in order. */
fun AppActivity.texts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // Only the view's own visibility is checked, so a visible TextView under a hidden parent
        // is still listed. Buttons extend TextView, so their labels are included too.
        if (view is TextView && view.visibility == View.VISIBLE) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    // Depth-first, in child order, which gives the top-to-bottom order of simple layouts.
    walk(screen().requireView())
    return texts
}

fun AppActivity.click(text: String) {
    fun find(view: View): View? = when {
        // Matches the whole text exactly; the first match in depth-first order wins.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // The click goes to the matched TextView itself, not to a clickable parent, and the !! fails
    // if no view has that text.
    find(screen().requireView())!!.performClick()
    // Drains the looper so the click's effects, such as navigation, are done when click returns.
    idle()
}
