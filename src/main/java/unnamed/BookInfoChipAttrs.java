package unnamed;

import com.miretra.books.R;

/** A book info chip's attributes: 0 its text, 1 its icon. */
public final class BookInfoChipAttrs {
    public static final int[] attrs = R.styleable.BookInfoChip;

    private BookInfoChipAttrs() {
    }
}
