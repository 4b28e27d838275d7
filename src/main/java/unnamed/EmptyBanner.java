/*
 * Shared single instance of a Banner2 implementation without members.
 */
package unnamed;

public final class EmptyBanner implements Banner2 {

    public static final EmptyBanner INSTANCE = new EmptyBanner();
}
