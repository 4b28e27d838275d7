/*
 * Treats a format as supported (1) only when it carries DRM init data; for such formats
 * createRenderer returns a PlaceholderDrmSession holding a DrmError with code 6001, for others it
 * returns null, and init does nothing.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionManagerImpl implements PlayerRenderer {
    @Override
    public final int supportsFormat(Format format) {
        if (format.drmInitData != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void init(Looper looper, EventDispatcherListener listener) {
    }

    @Override
    public final DrmSession createRenderer(ObserverDispatcher dispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new PlaceholderDrmSession(new DrmError(new WrapperException(), 6001));
    }
}
