/*
 * Exposes a shared singleton and a default level fixed to ValueContext.DEFAULT when the class
 * loads.
 */
package unnamed;

public final class AppConstants {
    public static final AppConstants instance = new AppConstants();
    public static final ValueContext defaultLevel;

    static {
        ValueContext representer = ValueContext.DEFAULT;
        defaultLevel = representer;
    }
}
