/*
 * Runs as a coroutine block that builds a SuggestionsState from the feature flag, the view model's
 * source, the given items and extras, and a summary decision, then navigates with it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadSuggestionsBlock(
    private val viewModel: SuggestionsViewModel,
    private val items: List<Any>,
    private val extras: List<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = viewModel.featureFlags.isEnabled()
        val source = viewModel.source
        val hasItems = items.isNotEmpty()
        // Whether to show the summary depends on the extras and on whether the items list is
        // empty.
        val showSummary = viewModel.shouldShowSummary(extras, hasItems)

        viewModel.navigate(
            viewModel.screenContext,
            SuggestionsState(enabled, source, items, extras, showSummary)
        )
    }
}
