/*
 * Places a loaded item can come from: memory cache, memory, disk or network.
 */
package unnamed;

public enum LoadSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
