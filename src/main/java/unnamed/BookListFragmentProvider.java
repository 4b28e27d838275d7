/*
 * Describes a congratulations screen for a list of books and builds its fragment. The key appends
 * the book id list to the default ScreenArgs key, so lists with different ids get different keys.
 * createFragment packs the ids, the reading stats and the next-book flag into a Bundle, then
 * merges that Bundle into a new CongratFragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import feature.summary_congrat.CongratFragment;

import java.util.ArrayList;
import java.util.List;

public final class BookListFragmentProvider implements ScreenArgs {
    public final List<String> bookIds;
    public final String key;
    public final ReadingStats progress;
    public final boolean showNextBook;

    public BookListFragmentProvider(List<String> list, ReadingStats stats, boolean showNextBook) {
        this.bookIds = list;
        this.progress = stats;
        this.showNextBook = showNextBook;
        // Computed once here from the list's toString; ids [a, b] give the base key followed by
        // "[a, b]".
        this.key = new StringBuilder(ScreenArgs.super.getKey()).append(list).toString();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override // unnamed.ScreenArgs
    public final Fragment createFragment(FragmentFactory navigator) {
        // BookRateSingleFragment (one book) and BookListFragment (several) are the built
        // congratulations, which rate the first book.
        Fragment baseScreenFragment3 = new CongratFragment();
        ReadingStats stats = this.progress;
        // Missing stats become all zeros, so the three before-read counts are always written.
        if (stats == null) {
            stats = new ReadingStats(0, 0, 0);
        }
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putStringArrayList requires that type.
        bundle.putStringArrayList("BOOK_IDS", new ArrayList<>(this.bookIds));
        bundle.putInt("UNIQUE_KEY_POINTS_BEFORE_READ", stats.keyPoints);
        bundle.putInt("UNIQUE_MINUTES_BEFORE_READ", stats.minutes);
        bundle.putInt("UNIQUE_INSIGHTS_BEFORE_READ", stats.insights);
        bundle.putBoolean("SHOW_NEXT_BOOK", this.showNextBook);
        // get(0) throws on an empty list, so at least one id is required.
        bundle.putString(CongratFragment.BOOK_ID, this.bookIds.get(0));
        SharedHelpers.mergeArguments(baseScreenFragment3, bundle);
        return baseScreenFragment3;
    }
}
