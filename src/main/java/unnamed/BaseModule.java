/*
 * Abstract base combining AbstractModule with ModuleContract, with a compile-time constant version
 * of 0.
 */
package unnamed;

public abstract class BaseModule extends AbstractModule implements ModuleContract {
    public static final int version = 0;
}
