package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import feature.repeat.vocabulary.Definition

/** The vocabulary's words, a page each: the word, its sentence, Repeat ([onRepeat]) and Got it ([onGot]). */
class WordPagerAdapter(private val onGot: (Definition) -> Unit, private val onRepeat: (Definition) -> Unit) : PagerAdapter() {
    var words: List<Definition> = emptyList()
        private set

    fun submit(list: List<Definition>) {
        words = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = words.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    /** Pages are made again on every change, so a word that left the list leaves its page too. */
    override fun getItemPosition(page: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val definition = words[position]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_vocabulary_word, container, false)
        page.findViewById<TextView>(R.id.tv_item_vocabulary_word).text = definition.word.word
        page.findViewById<TextView>(R.id.tv_item_vocabulary_word_sentence).text = definition.word.sentence
        page.findViewById<View>(R.id.btn_item_vocabulary_word_got).setOnClickListener { onGot(definition) }
        page.findViewById<View>(R.id.btn_item_vocabulary_word_repeat).setOnClickListener { onRepeat(definition) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}

/**
 * A word's answer on [VocabularyFragment]. Kind 0: remembered, the card is due later and the word
 * leaves the pages; kind 1: repeated, the card starts over and the next word shows. The deck is
 * kept when the screen pauses.
 */
class WordHandler(private val fragment: VocabularyFragment, private val kind: Int) : (Definition) -> Unit {
    override fun invoke(definition: Definition) {
        val model = fragment.viewModel
        if (kind == 0) {
            model.deck = model.deck.update(definition.cardId)
            model.loadResult.value = model.loadResult.value.orEmpty() - definition
        } else {
            model.deck = model.deck.reset(definition.cardId)
            val pager = fragment.vpWords.value as ViewPager
            pager.currentItem = pager.currentItem + 1
        }
    }
}

/** Kind 2: the page shown on [VocabularyFragment] sets its label ("n of N") and the seek bar. */
class PageHandler(private val fragment: VocabularyFragment, private val kind: Int) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val count = fragment.getPagerAdapter().count
        (fragment.tvPage.value as TextView).text = fragment.getString(R.string.repeat_progress, position + 1, count)
        fragment.getPagesSeekBar().progress = position
    }
}

/** Kind 1: the seek bar moved by the user shows its page on [VocabularyFragment]. */
class SeekHandler(private val fragment: VocabularyFragment, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) (fragment.vpWords.value as ViewPager).currentItem = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/**
 * What the vocabulary's view model gives [VocabularyFragment]. Kind 0: the words due, in pages,
 * the first one shown ("All done for now." when none is left); kind 1: the words could not be
 * loaded, its message shown. Either hides the loader.
 */
class StateHandler(private val fragment: VocabularyFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.pbLoading.value.visibility = View.GONE
        fragment.wrapperContent.value.visibility = View.VISIBLE
        val label = fragment.tvPage.value as TextView
        if (kind == 1) {
            label.text = (value as Throwable).message
            return
        }
        @Suppress("UNCHECKED_CAST")
        val words = value as List<Definition>
        val pager = fragment.vpWords.value as ViewPager
        val page = pager.currentItem.coerceAtMost(words.size - 1).coerceAtLeast(0)
        fragment.getPagerAdapter().submit(words)
        fragment.getPagesSeekBar().max = (words.size - 1).coerceAtLeast(0)
        if (words.isEmpty()) {
            label.setText(R.string.repeat_done)
        } else {
            pager.currentItem = page
            label.text = fragment.getString(R.string.repeat_progress, page + 1, words.size)
        }
    }
}
