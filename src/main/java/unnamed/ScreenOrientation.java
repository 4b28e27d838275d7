/*
 * Portrait or landscape, plus a shared EnumConverter of kind 21.
 */
package unnamed;

public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE;

    public static final EnumConverter CONVERTER = new EnumConverter((byte) 21);

    ScreenOrientation() {
    }
}
