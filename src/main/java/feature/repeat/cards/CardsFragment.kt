/*
 * Shows the insight cards of one deck that are due now and lets the user dismiss them one at a
 * time. bindViewModel loads the deck synchronously, seeds loadResult with the due cards, then
 * observes it. Each tap updates the deck with the card's id and removes the entry, and the list is
 * redrawn from the new value.
 */
package feature.repeat.cards

import android.view.View
import android.widget.LinearLayout
import com.miretra.books.R
import feature.home.showRows
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.DeckType
import unnamed.BaseFragment
import unnamed.RepetitionManager
import unnamed.visibleOrGone

/** The insight cards of a book's deck due now; a card tapped is remembered, and the deck is kept when the screen pauses. */
class CardsFragment : BaseFragment(R.layout.screen_repeat_cards) {

    override val viewModel: CardsViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        // blockingFirst waits on the calling thread until the deck stream emits its first value. A
        // missing DECK_ID argument becomes an empty id.
        viewModel.deck = get<RepetitionManager>().observeDeck(requireArguments().getString(DECK_ID).orEmpty(), DeckType.INSIGHTS).blockingFirst()
        // Set before observing, so the first observation already sees the due entries.
        viewModel.loadResult.value = viewModel.deck.toRepeat().filter { it.isTime() }.map(::Entry)
        viewModel.loadResult.observe(viewLifecycleOwner) { entries ->
            view.findViewById<View>(R.id.tv_screen_repeat_cards_done).visibleOrGone(entries.isEmpty())
            view.findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards).showRows(entries, { it.card.insight?.text().orEmpty() }, { getString(R.string.repeat_got_it) }) { entry ->
                viewModel.deck = viewModel.deck.update(entry.card.id)
                viewModel.loadResult.value = viewModel.loadResult.value.orEmpty() - entry
            }
        }
    }

    companion object {
        const val DECK_ID = "extra_deck_id"
    }
}
