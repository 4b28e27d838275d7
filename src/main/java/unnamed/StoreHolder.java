/*
 * Creates one StateFlowHolder when the class loads, wrapping a DispatchFunction3 bound to the
 * shared task executor.
 */
package unnamed;

public abstract class StoreHolder {
    public static final StateFlowHolder store;

    static {
        ChangeSource taskExecutor = GlobalHolder.taskExecutor;
        DispatchFunction3 decode = new DispatchFunction3(taskExecutor, (byte) 3);
        StateFlowHolder encodeToBuffer = new StateFlowHolder(decode);
        store = encodeToBuffer;
    }
}
