/*
 * Listener contract that reports a long position through onOffset.
 */
package unnamed;

public interface OffsetListener extends ListenerBase {

    public void onOffset(long position);
}
