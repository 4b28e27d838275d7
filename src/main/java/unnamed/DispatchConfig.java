/*
 * Holds a ConnectivityResetTask together with an Executor, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchConfig {
    public final ConnectivityResetTask source;
    public final Executor executor;

    public DispatchConfig(ConnectivityResetTask connectivityResetTask, Executor executor) {
        this.source = connectivityResetTask;
        this.executor = executor;
    }
}
