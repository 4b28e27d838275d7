package unnamed;

import com.miretra.books.R;

public abstract class StyleableAttributes {
    /** The checked flag of a checkable plan card: index 0. */
    public static final int[] CheckablePlan = R.styleable.CheckablePlan;

    /**
     * A vertical plan card's texts, colours and backgrounds, by index: 0 accented info, 1
     * background, 2 badge tint, 3 badge, 4 secondary title, 5 subtitle, 6 to 10 the colours of
     * accented info, badge, secondary title, subtitle and title, 11 title.
     */
    public static final int[] VerticalPaymentPlanView = R.styleable.VerticalPaymentPlanView;

    /**
     * The order of the entries fixes each attribute's index here.
     */
    public static final int[] attributes = {16843087, 2130969310};
}
