package unnamed;

import com.miretra.books.R;

/** The start buttons' attributes; index 0 is buttonsEqual. */
public final class ReaderStartButtonsAttrs {
    public static final int[] styleable = R.styleable.ReaderStartButtons;
}
