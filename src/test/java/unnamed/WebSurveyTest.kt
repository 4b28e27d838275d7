/*
 * Opens WebSurveyFragment with a survey address and a done address, and checks that the WebView
 * loaded the survey. It then calls the installed WebViewClient directly: a link inside the survey
 * loads in place, and the done address is intercepted. Intercepting it records the survey as
 * completed in WebSurveyStoreImpl and closes the screen.
 */
package unnamed

import android.webkit.WebView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebSurveyTest {

    @Test
    fun theSurveyPageOpensAndItsRedirectKeepsTheSurveyFinished() {
        val survey = "https://survey.example/s/reading-habits"
        val activity = openFromStart { WebSurveyFragment.newInstance(survey, "https://app.example/survey-done") }
        val web = activity.findViewById<WebView>(R.id.wv_web_survey)
        assertEquals(survey, shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // false lets the WebView load the survey's next page itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://survey.example/s/reading-habits/2")))
        // true means the client handled the address itself. A query after the done address still
        // counts as the done address.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://app.example/survey-done?answers=3")))
        idle()

        val store = GlobalContext.get().get<WebSurveyStore>() as WebSurveyStoreImpl
        // The store keeps the survey's address, not the done address.
        assertEquals(setOf(survey), store.completedSurveys.value)
        assertFalse(activity.screen() is WebSurveyFragment)
    }

    /**
     * A request for the main frame, marked as a redirect without a user gesture, for the given
     * address.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
