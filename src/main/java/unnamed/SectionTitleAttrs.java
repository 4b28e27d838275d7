package unnamed;

import com.miretra.books.R;

/** A section title's attributes: 0 button text, 1 button shown, 2 secondary title, 3 subtitle, 4 title. */
public final class SectionTitleAttrs {
    public static final int[] styleable = R.styleable.SectionTitle;

    private SectionTitleAttrs() {
    }
}
