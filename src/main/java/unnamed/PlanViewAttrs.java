package unnamed;

public abstract class PlanViewAttrs {
    /**
     * final fixes only the array reference. The elements can still be reassigned, and their order
     * is their index.
     */
    public final static int[] attrs = {2130970107, 2130970176, 2130970177};
}
