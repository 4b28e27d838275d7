/*
 * Mutable holder whose static helpers install a callback bound to the holder, and set its state
 * and retry count from a flag bitmask.
 */
package unnamed;

public final class ConfigHolder3 {
    public ComposableContentFunction dispatcher;
    public StateHolder state;
    public ControlSelectListener callback;
    public DelayedLongSuspend listener;
    public NodeKey timer;
    public int retryCount;

    public static void attachCallback(ConfigHolder3 holder) {
        NodeKey nodeKey = new NodeKey(holder);
        holder.callback = new ControlSelectListener(nodeKey, (byte) 5);
    }

    public static void configure(ConfigHolder3 holder, int flags) {
        int value;
        // Bit 1 leaves retryCount untouched, otherwise it becomes 3; bit 2 clears the state flag.
        // For example, flags 2 gives retry count 3 and StateHolder(false).
        if ((flags & 1) != 0) {
            value = -1;
        } else {
            value = 3;
        }
        StateHolder stateHolder = new StateHolder((flags & 2) == 0);
        if (value != -1) {
            holder.retryCount = value;
        }
        holder.state = stateHolder;
    }
}
