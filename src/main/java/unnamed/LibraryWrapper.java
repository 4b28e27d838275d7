/*
 * Passes a library handle to the base wrapper and adds no behavior of its own.
 */
package unnamed;

public final class LibraryWrapper extends LibraryWrapperBase {
    public LibraryWrapper(LibraryHandle handle) {
        super(handle);
    }
}
