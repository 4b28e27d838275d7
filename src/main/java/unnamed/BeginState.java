package unnamed;

public interface BeginState {
    /**
     * Always true. Evaluating it runs begin() once, when BeginState is initialised.
     */
    boolean begin = begin();
    static boolean begin() {
        // Reading the instance forces AppState's class initialisation.
        AppState state = AppState.instance;
        return true;
    }
}
