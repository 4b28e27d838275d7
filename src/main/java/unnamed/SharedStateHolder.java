/*
 * Declares a single static field, state, built by qw2.J from a new fba(0) and shared by every
 * subclass.
 */
package unnamed;

public abstract class SharedStateHolder implements hcf {
    public static final yp9 state = qw2.J(new fba(0));
}
