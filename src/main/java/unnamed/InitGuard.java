package unnamed;

public interface InitGuard {
    /**
     * Evaluated once, when the interface is initialized; the value is always true.
     */
    public static final boolean initialized = initialize();

    static boolean initialize() {
      // reading the instance makes sure its class is initialized first
      InitGuardDefaults instance = InitGuardDefaults.INSTANCE;
      return true;
    }
}
