/*
 * DRM session that only reports the DrmError it was built with: state 1, the default UUID, no
 * crypto config, not provisioned and no secure decoder; listener calls are ignored.
 */
package unnamed;

import java.util.UUID;

public final class PlaceholderDrmSession implements m84 {
    public final DrmError owner;

    public PlaceholderDrmSession(DrmError drmError) {
        this.owner = drmError;
    }

    @Override
    public final void addListener(ObserverDispatcher errorPropagation) {
    }

    @Override
    public final DecryptionConfig getCryptoConfig() {
        // Always null, so callers must not rely on a crypto config from this session.
        return null;
    }

    @Override
    public final DrmError getError() {
        return this.owner;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final UUID getUuid() {
        return DrmConstants.DEFAULT_UUID;
    }

    @Override
    public final boolean isProvisioned() {
        return false;
    }

    @Override
    public final void removeListener(ObserverDispatcher errorPropagation) {
    }

    @Override
    public final boolean requiresSecureDecoder(String string) {
        return false;
    }
}
