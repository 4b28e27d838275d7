/*
 * Interface joining SuspendTextSource and DeviceInfo into one type, adding no members.
 */
package unnamed;

public interface CombinedCallbacks extends SuspendTextSource, DeviceInfo {
}
