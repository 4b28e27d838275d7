/*
 * Shows a web survey in a WebView and remembers which surveys were finished. The fragment loads
 * the view model's address and shows its progress view while the view model's loading state is
 * true; a finished page load sets that state to false. When the page navigates to an address that
 * starts with the redirect argument, the fragment records the survey's address in the store and
 * leaves the screen. The store keeps the finished set in private shared preferences and
 * republishes it through a behavior subject, so a subscriber gets the current set at once and
 * every later addition.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.miretra.books.R
import feature.web_survey.WebSurveyViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The web surveys the user finished. */
interface WebSurveyStore {
    fun complete(surveyUrl: String)
}

/** The finished web surveys, kept on the device ("web_surveys"). */
class WebSurveyStoreImpl(context: Context) : WebSurveyStore {
    private val prefs = context.applicationContext.getSharedPreferences("web_surveys", Context.MODE_PRIVATE)

    /**
     * The subject is seeded with a copy of the saved set, or an empty set when nothing is saved
     * yet, so the value read in complete() is never null.
     */
    val completedSurveys: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(prefs.getStringSet(KEY, emptySet())!!.toSet())

    override fun complete(surveyUrl: String) {
        // Adding a survey that is already finished leaves the set unchanged, but the set is still
        // written again and emitted again.
        val done = completedSurveys.value!! + surveyUrl
        prefs.edit().putStringSet(KEY, done).apply()
        completedSurveys.onNext(done)
    }

    private companion object {
        const val KEY = "completed"
    }
}

/** Kind 18: the user is known, the survey page loads. */
class IndexedCallback(private val kind: Int, private val owner: Any, private val arg: Any?) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (owner as WebSurveyViewModel).loadingState.value = true
    }
}

/**
 * A web survey: the page at the survey's address takes the answers and sends them to its own
 * server; its redirect to [REDIRECT_URL] ends it, and the survey is kept as finished.
 */
class WebSurveyFragment : BaseFragment(R.layout.screen_web_survey) {
    /**
     * Both addresses come from the fragment's arguments, so the fragment must be created through
     * newInstance, or requireArguments() throws.
     */
    override val viewModel: WebSurveyViewModel by viewModel {
        parametersOf(requireArguments().getString(URL), requireArguments().getString(REDIRECT_URL))
    }

    override fun bindViewModel() {
        val web = requireView().findViewById<WebView>(R.id.wv_web_survey)
        val progress = requireView().findViewById<View>(R.id.pb_web_survey)
        val redirect = requireArguments().getString(REDIRECT_URL)!!
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Any other navigation returns false and loads inside the WebView; only the
                // redirect is intercepted.
                if (!request.url.toString().startsWith(redirect)) return false
                viewModel.webSurveyStore.complete(viewModel.url)
                onBackPressed()
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                viewModel.loadingState.value = false
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { progress.setVisible(it) }
        web.loadUrl(viewModel.url)
    }

    companion object {
        const val URL = "url"
        const val REDIRECT_URL = "redirect_url"

        fun newInstance(url: String, redirectUrl: String) = WebSurveyFragment().apply { arguments = bundleOf(URL to url, REDIRECT_URL to redirectUrl) }
    }
}
