/*
 * Builds a ScopedManager from an owner that must be a ViewModelStoreHost.
 */
package unnamed;

public abstract class ViewModelUtils {

    public static ScopedManager createViewModel(LifecycleHost owner) {
        return new ScopedManager(owner, ((ViewModelStoreHost) owner).getViewModelStore());
    }
}
