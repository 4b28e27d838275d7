package unnamed;

public abstract class StyleableAttributes {
    /**
     * The order of the entries fixes each attribute's index here.
     */
    public static final int[] attributes = {16843087, 2130969310};
}
