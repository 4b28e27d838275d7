/*
 * Routes each survey page callback by the handler's fixed kind, casting the incoming value to the
 * type that kind expects. A language change stores the tag, applies its layout direction, then
 * rebuilds and redraws the pages. A link opens later on the main thread.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.miretra.books.R
import com.talsano.surveys.SurveyActivity
import java.util.Locale

/**
 * Callbacks of a survey page: kind 0 switches the survey language, kind 1 opens a link,
 * any other kind updates the view model's enabled flag.
 */
class PageEventHandler(
    val fragment: MicroSurveyPageFragment,
    val kind: Byte
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // A kind-0 handler given anything but a String throws ClassCastException here.
                val languageTag = value as String
                val pageState = fragment.pageViewModel.surveyPageState
                pageState.locale = languageTag
                val activityState = pageState.surveyActivityState
                val locale = Locale.forLanguageTag(languageTag)
                val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
                val activityKey = activityState.currentActivityKey
                // With no current activity key no activity is looked up, and the layout direction
                // change is skipped.
                val activity: SurveyActivity? =
                    if (activityKey == null) null else activityState.activities[activityKey]
                activity?.o(layoutDirection)
                // Loads are cancelled and bundles saved before buildPages and updateView run.
                fragment.pageViewModel.cancelPendingLoads()
                fragment.pageViewModel.saveBundles()
                fragment.buildPages()
                fragment.updateView()
            }
            1 -> {
                val action = value as LinkAction
                val context = fragment.requireContext()
                val url = action.url
                // A null, empty or whitespace-only URL opens nothing.
                if (url != null && !url.isBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Wait for the fragment animation to finish before leaving the survey
                    val delayMillis =
                        context.resources.getInteger(R.integer.talsano_fragment_anim_duration) + 100
                    // The launch waits the animation duration plus 100 ms; a 300 ms duration posts
                    // it after 400 ms.
                    Handler(Looper.getMainLooper()).postDelayed(
                        IntentLauncher(context, intent, 12),
                        delayMillis.toLong()
                    )
                }
            }
            else -> {
                val enabled = value as Boolean
                val viewModel = fragment.pageViewModel
                // The flag is set before onEnabledChanged runs, so the listener sees the new
                // value; a null listener is skipped.
                viewModel.enabled = enabled
                viewModel.onEnabledChanged?.invoke()
            }
        }
        // Each kind returns Unit to satisfy the function type.
        return Unit
    }
}
