/*
 * Exposes one shared InstanceHolder, usable as a dc, through INSTANCE.
 */
package unnamed;

public final class InstanceHolder implements dc {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
