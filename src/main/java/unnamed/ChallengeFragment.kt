/*
 * Builds the two challenge screens as fragments, along with the Cicerone screens that open them,
 * each carrying the challenge id in its arguments under CHALLENGE_ID. The challenge screen
 * rebuilds its rows from the view model's uiState on each change. It sends OpenReaderRoute events
 * to the reader or, for a locked book, to the in-app payment screen. The preview screen shows the
 * book, and both its buttons' events lead to the challenge screen for the id they carry.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.challenge.ChallengeViewModel
import feature.challenge.growth_challenge.preview.GrowthChallengePreviewViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

const val CHALLENGE_ID = "CHALLENGE_ID"

private fun withChallenge(fragment: BaseFragment, challengeId: String) =
    fragment.apply { arguments = Bundle().apply { putString(CHALLENGE_ID, challengeId) } }

/**
 * The screen key includes the id, so each challenge gets its own key; the preview's key has a
 * different prefix.
 */
fun challengeScreen(challengeId: String) = FragmentScreen("challenge_$challengeId") { withChallenge(ChallengeFragment(), challengeId) }

fun challengePreviewScreen(challengeId: String) =
    FragmentScreen("challenge_preview_$challengeId") { withChallenge(GrowthChallengePreviewFragment(), challengeId) }

/**
 * A reading challenge: the day reached of its days, the day's book and its page; Read opens the
 * reader there. Without a challenge's id it shows the first challenge delivered.
 */
class ChallengeFragment : EngagementScreen(R.string.screen_challenge) {

    private val challengesManager: ChallengesManager by inject()
    /**
     * Resolved once, on first use: the argument wins, else the first stored challenge. With
     * neither, it stays null and the screen shows the no-challenge row.
     */
    private val challengeId by lazy { arguments?.getString(CHALLENGE_ID) ?: challengesManager.challenges.values().firstOrNull()?.id }
    private val model: ChallengeViewModel by viewModel { parametersOf(challengeId) }

    /**
     * The lazy view model is created only when this getter runs with a non-null id, since model is
     * not touched otherwise.
     */
    override val viewModel: ChallengeViewModel? get() = challengeId?.let { model }

    override fun bindViewModel() {
        // Without a view model, a single row is added and nothing is observed.
        val model = viewModel ?: return run { row(getString(R.string.challenge_none)) }
        model.uiState.observe(viewLifecycleOwner) { state ->
            items.removeAllViews()
            row(state.challenge?.title.orEmpty())
            // current is a zero-based index, so current 0 with range 7 is shown as day 1 of 7.
            row(getString(R.string.challenge_day, state.progress.current + 1, state.progress.range))
            // libraryItemState is read once per uiState change, not observed, so the book row
            // appears only if an item was already set when the state last changed.
            model.libraryItemState.value?.let { item ->
                row(getString(R.string.challenge_book, item.book.title(), state.progress.page))
                // Read asks the view model to open the reader; the route comes back through
                // registry and is handled in observeViewModel.
                button(R.string.challenge_read) { model.openReader() }
            }
        }
    }

    override fun observeViewModel() {
        val model = viewModel ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Pair events are routed, by their second value; anything else is ignored.
            model.registry.collect { event ->
                val route = (event as? Pair<*, *>)?.second
                // A locked book opens the in-app payment screen instead of the reader route's own
                // screen.
                if (route is OpenReaderRoute) open(if (route.book.isLocked()) PaymentScreens.inApp() else route.screen())
            }
        }
    }
}

/** A growth challenge before it is joined: its book, and Start (or Continue) joins it. */
class GrowthChallengePreviewFragment : EngagementScreen(R.string.screen_challenge) {

    /**
     * requireArguments throws if the fragment was created without arguments;
     * challengePreviewScreen sets them through withChallenge.
     */
    override val viewModel: GrowthChallengePreviewViewModel by viewModel { parametersOf(requireArguments().getString(CHALLENGE_ID)) }

    override fun bindViewModel() {
        // Each delivered item clears and rebuilds the rows, so the two buttons are not added
        // twice.
        viewModel.libraryItem.observe(viewLifecycleOwner) { item ->
            items.removeAllViews()
            row(item.book.title())
            button(R.string.challenge_start) { viewModel.onStartClicked() }
            button(R.string.challenge_continue) { viewModel.onContinueClicked() }
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both start and continue open the challenge screen for the challengeId carried by the
            // event itself.
            viewModel.registry.collect { event ->
                when (val route = (event as? Pair<*, *>)?.second) {
                    is StartPreviewEvent -> open(challengeScreen(route.challengeId))
                    is ContinuePreviewEvent -> open(challengeScreen(route.challengeId))
                }
            }
        }
    }
}
