package feature.repeat.vocabulary

import android.view.View
import android.widget.LinearLayout
import com.miretra.books.R
import feature.home.showRows
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.visibleOrGone

/** The words of the vocabulary deck due now, with their sentence; a word tapped is remembered, and the deck is kept when the screen pauses. */
class WordsFragment : BaseFragment(R.layout.screen_repeat_cards) {

    override val viewModel: VocabularyViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        viewModel.loadResult.observe(viewLifecycleOwner) { words ->
            view.findViewById<View>(R.id.tv_screen_repeat_cards_done).visibleOrGone(words.isEmpty())
            view.findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards).showRows(words, { it.word.word }, { it.word.sentence }) { definition ->
                viewModel.deck = viewModel.deck.update(definition.cardId)
                viewModel.loadResult.value = viewModel.loadResult.value.orEmpty() - definition
            }
        }
    }
}
