/*
 * Saves a three-word vocabulary deck through RepetitionManager and launches the app from the
 * launcher. It goes through the library tab, the repetition entry and the first deck to reach
 * VocabularyFragment. It then answers words on the ViewPager's pages, checking the page label and
 * the shown word. Finally it goes back and reads the saved deck's due state.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.AppActivity
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.entity.book.ToRepeatItem
import project.entity.book.Word

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class VocabularyFragmentTest {

    /**
     * Runs the tasks posted to the main looper, so each click's effects show before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With repeatTime 0, each card starts out due, as the final check expects of the two cards not
     * marked Got it.
     */
    private fun word(id: String, text: String) = ToRepeatItem(id = id, repeatTime = 0, word = Word(text, "A $text habit."))

    @Test
    fun theVocabularyDeckShowsItsWordsInPagesAndKeepsTheAnswers() {
        val repetition = GlobalContext.get().get<RepetitionManager>()
        // The deck's id "vocabulary" and its type are the same pair that observeDeck reads back at
        // the end.
        repetition.save(arrayOf(ToRepeatDeck(id = "vocabulary", type = DeckType.VOCABULARY, cards = listOf(word("w1", "keystone"), word("w2", "cue"), word("w3", "craving"))))).blockingAwait()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        activity.findViewById<View>(R.id.tv_screen_home_library_repetition).performClick()
        idle()
        activity.findViewById<LinearLayout>(R.id.cntr_screen_to_repeat_decks).getChildAt(0).performClick()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is VocabularyFragment)
        val pager = activity.findViewById<ViewPager>(R.id.vp_words)
        val label = activity.findViewById<TextView>(R.id.tv_page)
        // The ViewPager holds neighbouring pages as children in no set order. The current page is
        // therefore found as the child whose word equals the adapter's word at currentItem; first
        // throws if there is none.
        fun page() = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.tv_item_vocabulary_word).text) == (pager.adapter as WordPagerAdapter).words[pager.currentItem].word.word }
        // The label shows the one-based position over the count of words left: keystone is 1 of 3.
        assertEquals("1 of 3", label.text.toString())
        assertEquals("keystone", page().findViewById<TextView>(R.id.tv_item_vocabulary_word).text.toString())

        // Got it: the word leaves the pages; Repeat: the next word shows.
        page().findViewById<View>(R.id.btn_item_vocabulary_word_got).performClick()
        idle()
        // Got it removes keystone, so two words are left and cue is now first: 1 of 2.
        assertEquals("1 of 2", label.text.toString())
        assertEquals("cue", page().findViewById<TextView>(R.id.tv_item_vocabulary_word).text.toString())
        page().findViewById<View>(R.id.btn_item_vocabulary_word_repeat).performClick()
        idle()
        // Repeat keeps cue in the pages and moves on to craving: 2 of 2.
        assertEquals("2 of 2", label.text.toString())
        assertEquals("craving", page().findViewById<TextView>(R.id.tv_item_vocabulary_word).text.toString())

        // Leaving the words pauses them: the deck is kept with the remembered word due later.
        activity.findViewById<View>(R.id.btn_back).performClick()
        idle()
        val kept = repetition.observeDeck("vocabulary", DeckType.VOCABULARY).blockingFirst()
        // The cards in order are keystone, cue and craving. Keystone, marked Got it, is no longer
        // due; cue (Repeat) and craving (not answered) are still due.
        assertEquals(listOf(false, true, true), kept.cards.map { it.isTime() })
    }
}
