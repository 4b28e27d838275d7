/*
 * Seeds one book and its summary pages into the Koin container, opens RecapFragment for that book
 * and reads its Compose UI through the semantics tree. The helper extensions collect the merged
 * semantics nodes, their texts, and clicks by text. The test waits for the content to show, then
 * saves the recap into HighlightsStore and shares it, checking the send intent.
 */
package unnamed

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.Type

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class RecapTest {

    private val book = Book(
        id = "b1",
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Atomic Habits", author = "James Clear", hasSummary = true, hasRecords = true)),
    )

    private val pages = listOf(
        ChapterEntry("p0", "Start small", items = listOf(AtomicContent("Habits compound.", Type.TEXT, "t0"), AtomicContent("Small wins add up.", Type.INSIGHT, "i0"))),
        ChapterEntry("p1", "Make it easy", items = listOf(AtomicContent("Reduce friction.", Type.TEXT, "t1"))),
    )

    /**
     * The fragment's view is a ComposeView whose first child is the Compose root. Its semantics
     * owner gives the nodes, merged so that a button's text sits on its clickable node.
     */
    private fun RecapFragment.nodes() = ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun RecapFragment.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun RecapFragment.click(text: String) {
        // Picks the first node whose joined text equals text exactly and runs its click action. It
        // throws NoSuchElementException when no node matches, and idle() lets the effects of the
        // click settle.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The recap of a book just read shows, through the recap's lowered screens, its summary's last
     * page as the take-action step and its marked passages; the recap text saved lands in the app's
     * highlights, and a passage shared leaves as a text.
     */
    @Test
    fun theRecapShowsTheSummarysRecapAndAPassageSavedIsKeptAsAHighlight() {
        val container = GlobalContext.get()
        // allowOverride replaces the app's SummaryPagesSource so that only b1 has pages; any other
        // id gets an empty list.
        container.loadModules(listOf(module { single<SummaryPagesSource> { SummaryPagesSource { id -> if (id == book.id) pages else emptyList() } } }), allowOverride = true)
        container.get<ContentRepository>().save(listOf(book))
        val screen = RecapFragment().apply { arguments = bundleOf(ArgsReader.ARG_IDS to arrayListOf(book.id)) }
        val activity = openFromStart { screen }
        // The content arrives asynchronously, so the loop idles the looper every 20 ms for up to
        // 20 s until the insight from page p0 shows. If the time runs out, the assertion below
        // reports the failure.
        val until = System.currentTimeMillis() + 20_000
        while (!screen.texts().contains("Small wins add up.") && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(screen.texts().containsAll(listOf("Atomic Habits", "TAKE ACTION", "Make it easy", "Reduce friction.", "Small wins add up.")))

        screen.click("Save")
        // The saved highlight joins the last page's title and its text with a newline: 'Make it
        // easy' and 'Reduce friction.' become 'Make it easy\nReduce friction.'.
        assertEquals(listOf("Make it easy\nReduce friction."), container.get<HighlightsStore>().observe().blockingFirst().map { it.text })
        assertTrue(screen.texts().contains("Saved"))

        screen.click("Share")
        // Share starts a chooser, so the send intent is read from the started activity's
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Make it easy\nReduce friction. ~ James Clear"))
    }
}
