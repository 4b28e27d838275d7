/*
 * View holder for one word row in the repetition list, inflated from item_repetition_word and
 * keeping its adapter plus handles to the word, sentence, delete and translate views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class RepetitionWordViewHolder(val adapter : ContentListAdapter, group : ViewGroup) : RepetitionViewHolder(inflateLayout(group, R.layout.item_repetition_word, group, false) as View)
{
  val tvWord = lazyView(this, R.id.tv_word)
  val tvSentence = lazyView(this, R.id.tv_sentence)
  val btnDeleteWord = lazyView(this, R.id.btn_delete_word)
  val btnTranslate = lazyView(this, R.id.btn_translate)
}
