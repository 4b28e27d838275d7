/*
 * Holds one shared instance of a marker type that has no members of its own.
 */
package unnamed;

public final class SingletonStub implements CoreMarker {
    public static final SingletonStub instance = new SingletonStub();
}
