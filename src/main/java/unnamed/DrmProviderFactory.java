/*
 * DRM manager stub. A format without DRM init data gets no session and crypto type 0, while any
 * DRM-protected format gets a session already failed with code 6001 and crypto type 1.
 */
package unnamed;

import android.os.Looper;

public final class DrmProviderFactory implements DrmManagerContract {
    @Override
    public final DrmSessionHandle createDrmSession(DrmEventSource drmSessionManager, TrackFormat format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorDrmSession(new DrmSessionError(new DrmCause(), 6001));
    }

    @Override
    public final void prepare(Looper playbackLooper, PlayerIdentity playerId) {
    }

    @Override
    public final int getCryptoType(TrackFormat format) {
        if (format.drmInitData != null) {
            return 1;
        }
        return 0;
    }
}
