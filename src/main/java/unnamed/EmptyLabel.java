/*
 * agb subclass with two separate shared instances, EMPTY and BLANK, built at class load from the
 * same string.
 */
package unnamed;

public final class EmptyLabel extends agb {
    public static final EmptyLabel BLANK;
    public static final EmptyLabel EMPTY;

    public EmptyLabel(final String s) {
        super(s);
    }
    
    static {
        EMPTY = new EmptyLabel("");
        BLANK = new EmptyLabel("");
    }
}
