/*
 * A BaseCache whose closeResource hook closes the old value passed in. A PinnedResource is not
 * closed; Failures.illegalState is called instead.
 */
package unnamed;

public final class ResourceCloser extends BaseCache {

    public ResourceCloser(int size) {
        super(size);
    }

    @Override
    public final void closeResource(Object key, Object value, Object newValue) {
        try {
            String str = (String) key;
            CachedResource resource = (CachedResource) value;
            CachedResource newResource = (CachedResource) newValue;
            str.getClass();
            resource.getClass();
            if (!(resource instanceof PinnedResource)) {
                resource.close();
                return;
            }
            Failures.illegalState("Check failed.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
