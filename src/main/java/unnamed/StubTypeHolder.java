/*
 * Creates the "internal-stub-type" option key once at class load; before that the static block
 * sets up a logger and reads the GRPC_CLIENT_CALL_REJECT_RUNNABLE environment variable.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class StubTypeHolder {
    public static final OptionKey internalStubType;

    static {
        Logger.getLogger(StubTypeHolder.class.getName());
        if (!AbstractLogger.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        internalStubType = new OptionKey("internal-stub-type", (byte) 7);
    }
}
