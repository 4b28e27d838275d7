/*
 * Builds one pager page per repeat word from item_repeat_word. Each page shows the word in
 * lowercase and the sentence with the word highlighted, and has delete and translate buttons. The
 * count and page contents come from items. d returns -2, so existing pages are rebuilt rather than
 * kept, and a removes the view that f added.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.miretra.books.R

import java.util.Locale

class RepeatWordPagerAdapter(
    val onDeleteClick: RepeatWordCallback,
    val onTranslateClick: RepeatWordCallback
) : jm9() {

    /**
     * Supplies both the page count and each page's content, indexed by position.
     */
    var items: List<RepeatWord> = emptyList()

    override fun e(position: Int): CharSequence? {
        // Every page gets an empty title.
        return ""
    }

    override fun c(): Int {
        return items.size
    }

    /**
     * A page matches its key only because f returns the inflated view itself as the key.
     */
    override fun g(view: View, obj: Any): Boolean = view == obj

    // -2 marks every page as changed so it is always recreated
    override fun d(obj: Any): Int {
        return -2
    }

    override fun f(container: ViewPager, position: Int): Any {
        val view = LayoutInflater.from(container.getContext())
            .inflate(R.layout.item_repeat_word, container, false) as ViewGroup
        val item = items[position]
        val wordView = view.findViewById<TextView>(R.id.tv_word)
        val sentenceView = view.findViewById<TextView>(R.id.tv_sentence)
        val deleteBtn = view.findViewById<View>(R.id.btn_delete)
        val translateBtn = view.findViewById<View>(R.id.btn_translate)
        wordView.text = item.word.lowercase(Locale.getDefault())
        sentenceView.text = item.sentence
        val highlight = view.colorFromAttr(R.attr.colorTextHighlight)
        // Highlights the first case-insensitive match of the stored word, not the lowercased form
        // shown in tv_word.
        val start = sentenceView.text.indexOf(item.word, ignoreCase = true)
        // For the word Cat in "The cat sat", start is 4 and end is 7, so the span covers "cat".
        val end = start + item.word.length
        val styledText = SpannableString.valueOf(sentenceView.text).apply {
            setSpan(BackgroundColorSpan(highlight), start, end, 0)
        }
        sentenceView.text = styledText
        // Makes any link spans in the sentence respond to taps.
        sentenceView.movementMethod = LinkMovementMethod.getInstance()
        // Selector bytes 0 and 1 tell the two buttons apart, and each listener gets this adapter
        // and the page's item.
        deleteBtn.setOnClickListener(RepeatWordClickListener(this, item, 0.toByte()))
        translateBtn.setOnClickListener(RepeatWordClickListener(this, item, 1.toByte()))
        // The page is attached to the container here, and the same view is returned as its key.
        container.addView(view)
        return view
    }

    override fun a(container: ViewGroup, position: Int, obj: Any) {
        val contView = obj as View
        // Detaches the view that f attached, found through the key it returned.
        container.removeView(contView)
    }
}
