/*
 * Single shared Provider2 instance; the class declares no state of its own.
 */
package unnamed;

public final class DefaultFactoryHolder implements Provider2 {

    public static final DefaultFactoryHolder INSTANCE = new DefaultFactoryHolder();
}
