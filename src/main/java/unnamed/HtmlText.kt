/*
 * Turns an HTML string resource into styled text and tints every StyleSpan range, italic as well
 * as bold, with one resolved colour before setting it on the view.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** Shows the HTML string [text], its bold parts in the theme colour that [color] names. */
fun TextView.setHtmlText(@StringRes text: Int, @AttrRes color: Int) {
    // fromHtml returns a Spanned, which cannot take new spans, so it is copied into a builder
    // first.
    val html = SpannableStringBuilder(HtmlCompat.fromHtml(context.getString(text), HtmlCompat.FROM_HTML_MODE_LEGACY))
    val themeColor = ThemeUtils.resolveColorAttr(this, color)
    html.getSpans(0, html.length, StyleSpan::class.java).forEach {
        html.setSpan(ForegroundColorSpan(themeColor), html.getSpanStart(it), html.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(html)
}
