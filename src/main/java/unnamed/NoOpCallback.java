package unnamed;

public final class NoOpCallback implements Provider2 {
    public static final NoOpCallback INSTANCE;

    public NoOpCallback() {
        super();
    }

    static {
        NoOpCallback callback = new NoOpCallback();
        INSTANCE = callback;
    }
}
