/*
 * Shared callback whose call does nothing; use INSTANCE instead of creating new objects.
 */
package unnamed;

public final class NoOpCallback2 implements NoArgCallback {

    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override // unnamed.NoArgCallback
    public final void call() {
    }
}
