/*
 * PlayerEvent that only carries the LibraryState given at construction.
 */
package unnamed;

public final class ProviderWrapper implements PlayerEvent {

    public final LibraryState delegate;

    public ProviderWrapper(LibraryState delegate) {
        this.delegate = delegate;
    }
}
