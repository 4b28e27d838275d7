/*
 * A stateless ValueToken with one shared instance; without an equals override, it compares by
 * identity.
 */
package unnamed;

public final class EmptyMarker implements ValueToken {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
