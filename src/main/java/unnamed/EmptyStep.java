/*
 * Payload with no state; every use shares the single INSTANCE.
 */
package unnamed;

public final class EmptyStep implements Payload {
    public static final EmptyStep INSTANCE = new EmptyStep();

}
