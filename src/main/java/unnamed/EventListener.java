/*
 * Listener interface adding to BaseListener one callback that receives each ListenerEvent.
 */
package unnamed;

public interface EventListener extends BaseListener {
    public void onEvent(ListenerEvent event);
}
