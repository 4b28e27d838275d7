package unnamed;

import com.miretra.books.R;

public abstract class PlanViewAttrs {
    /**
     * final fixes only the array reference. The elements can still be reassigned, and their order
     * is their index: 0 the info row's title, 1 its value, 2 the value's colour state.
     */
    public final static int[] attrs = R.styleable.ManageSubscriptionInfoView;
}
