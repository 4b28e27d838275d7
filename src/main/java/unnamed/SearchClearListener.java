/*
 * Click handler for a SearchFragment whose action byte chooses the behaviour. Action 0 delegates
 * to handleClick, 1 shows the keyboard for the search input, and any other value clears the
 * search. Clearing empties the input, keeps the keyboard up, sets the view model's query to an
 * empty string and resets the results.
 */
package unnamed;

import android.view.View;

public final class SearchClearListener implements View.OnClickListener {
    public final byte action;
    public final SearchFragment fragment;

    public SearchClearListener(SearchFragment searchFragment, byte b) {
        this.action = b;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        SearchFragment searchFragment = this.fragment;
        switch (action) {
            case 0:
                searchFragment.handleClick();
                return;
            case 1:
                ViewUtils.setKeyboardShown(searchFragment.getSearchInput(), true);
                return;
            default: {
                searchFragment.getSearchInput().getText().clear();
                ViewUtils.setKeyboardShown(searchFragment.getSearchInput(), true);
                SearchViewModel viewModel = searchFragment.getViewModel();
                MutableStateHolder query = viewModel.query;
                Object currentQuery;
                // Repeats compareAndSet until no other writer has changed the query between the
                // read and the write.
                do {
                    currentQuery = query.getValue();
                } while (!query.compareAndSet(currentQuery, ""));
                MutableStateHolder uiState = viewModel.uiState;
                Object current;
                SearchUiState next;
                // Rebuilds the state from the latest value on each try, so a sort option or
                // direction set at the same moment is kept in the reset state.
                do {
                    current = uiState.getValue();
                    SearchUiState state = (SearchUiState) current;
                    next = new SearchUiState(new SearchResults(new SearchSource(ConfigHolder.INSTANCE), (byte) 2), state.sortOption, state.sortDirection, new EnumValuesSupplier((byte) 18));
                } while (!uiState.compareAndSet(current, next));
                return;
            }
        }
    }
}
