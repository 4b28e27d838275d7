/*
 * Lists the decks with cards to repeat and routes the user to the training or to a single deck.
 * The start button opens the training screen. Deck rows come from the decks LiveData, and each
 * row's tap goes to viewModel.openDeck, which answers through viewModel.registry. A coroutine
 * collects that registry and turns each route into a screen.
 */
package feature.home.repetition

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.home.showRows
import feature.repeat.repeat.TrainingFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.system.InsightsDeck
import unnamed.BaseFragment
import unnamed.FragmentKeyFactory
import unnamed.InsightsCardsScreen
import unnamed.VocabularyFragment
import unnamed.VocabularyScreen
import unnamed.openScreen
import unnamed.visibleOrGone

/** The decks to repeat: the vocabulary and each book's insights, with their cards due; a deck opens its cards. */
class ToRepeatFragment : BaseFragment(R.layout.screen_to_repeat) {

    override val viewModel: ToRepeatViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        view.findViewById<View>(R.id.btn_screen_to_repeat_start).setOnClickListener {
            openScreen(FragmentScreen("repeat") { TrainingFragment() })
        }
        viewModel.decks.observe(viewLifecycleOwner) { decks ->
            view.findViewById<View>(R.id.tv_screen_to_repeat_empty).visibleOrGone(decks.isEmpty())
            // Insights decks are titled by their book; any other deck is labelled as the
            // vocabulary. The subtitle counts only cards whose time has come: a deck of 7 cards
            // with 3 due uses the plural for 3.
            view.findViewById<LinearLayout>(R.id.cntr_screen_to_repeat_decks).showRows(
                decks,
                { deck -> if (deck is InsightsDeck) deck.book.title() else getString(R.string.repeat_vocabulary) },
                { deck -> deck.deck.toRepeat().count { it.isTime() }.let { resources.getQuantityString(R.plurals.repeat_cards_due, it, it) } },
                viewModel::openDeck,
            )
        }
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { event ->
                when (val route = (event as? Pair<*, *>)?.second) {
                    VocabularyScreen -> openScreen(FragmentScreen("vocabulary") { VocabularyFragment() })
                    is InsightsCardsScreen -> openScreen(FragmentKeyFactory(route.book.id, 0))
                }
            }
        }
    }
}
