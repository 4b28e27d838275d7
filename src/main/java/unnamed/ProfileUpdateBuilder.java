/*
 * Edits a profile request that starts from its default instance; each setter calls ensureMutable
 * before writing.
 */
package unnamed;

import java.util.Map;

public final class ProfileUpdateBuilder extends BaseRequestBuilder {

    public ProfileUpdateBuilder() {
        super(ProfileRequest.defaultInstance());
    }

    public final void setAllExtras(Map map) {
        // Extras are merged with putAll, so matching keys are overwritten and other keys kept.
        ensureMutable();
        ((ProfileRequest) this.instance).getMutableExtrasMap().putAll(map);
    }

    public final void setName(String name) {
        ensureMutable();
        ((ProfileRequest) this.instance).setName(name);
    }

    public final void setPayload(Payload value) {
        ensureMutable();
        ((ProfileRequest) this.instance).setPayload(value);
    }
}
