/*
 * Describes a navigation target for the book reader summary screen and builds that fragment with
 * its arguments packed into a Bundle. The screen key joins the interface's default key with the
 * book id, so screens for the same book share a key. createFragment copies the fields into a
 * ListenerDispatcher and reads them back from it when filling the Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class ReaderScreenArgs implements FragmentScreen {
    public final String bookId;
    public final ContentKind format;
    public final Integer keyPoint;
    public final Integer position;
    public final boolean showNextBook;
    public final boolean showRecap;
    public final String key;

    public ReaderScreenArgs(String bookId, ContentKind format, Integer keyPoint, Integer position,
            boolean showNextBook, boolean showRecap) {
        this.bookId = bookId;
        this.format = format;
        this.keyPoint = keyPoint;
        this.position = position;
        this.showNextBook = showNextBook;
        this.showRecap = showRecap;
        // The super call reaches the interface default, not the overriding getKey below, which
        // would return this still-unset field.
        key = StringHelpers.plus(FragmentScreen.super.getKey(), bookId);
    }

    /**
     * Short form with no key point or position, and with both the next-book and recap flags on.
     */
    public ReaderScreenArgs(String bookId, ContentKind format) {
        this(bookId, format, null, null, true, true);
    }

    @Override
    public final BaseFragment createFragment(ScreenFactory factory) {
        BookReaderSummaryFragment fragment = new BookReaderSummaryFragment();
        ListenerDispatcher args = new ListenerDispatcher(bookId, format, keyPoint, position, showNextBook, showRecap);
        Bundle bundle = new Bundle();
        bundle.putString("BOOK_ID", args.getBookId());
        bundle.putSerializable("FORMAT", args.getFormat());
        Number keyPointValue = args.getKeyPoint();
        // KEY_POINT and POSITION are put only when non-null, so for unset values the Bundle lacks
        // the key entirely rather than holding a placeholder number.
        if (keyPointValue != null) {
            bundle.putInt("KEY_POINT", keyPointValue.intValue());
        }
        Number positionValue = args.getPosition();
        if (positionValue != null) {
            bundle.putInt("POSITION", positionValue.intValue());
        }
        // A stored value takes precedence over the constructor argument.
        ArgumentStore store = (ArgumentStore) args.store;
        Boolean storedShowNextBook;
        boolean showNext;
        // A store that exists but has no SHOW_NEXT_BOOK entry still falls back to the argument
        // value.
        if (store != null && (storedShowNextBook = (Boolean) store.get("SHOW_NEXT_BOOK")) != null) {
            showNext = storedShowNextBook;
        } else {
            showNext = args.showNextBook;
        }
        bundle.putBoolean("SHOW_NEXT_BOOK", showNext);
        bundle.putBoolean("SHOW_RECAP", args.getShowRecap());
        SharedHelpers.mergeArguments(fragment, bundle);
        return fragment;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
