/*
 * A Kotlin no-argument callback that does nothing and returns Unit, shared through one statically
 * created instance.
 */
package unnamed;

public final class NoOpCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final NoOpCallback INSTANCE;

    public NoOpCallback() {
        super();
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpCallback();
    }
}
