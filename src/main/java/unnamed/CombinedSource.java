/*
 * Merges two sources behind one object: fetch goes to the primary text source and every DeviceInfo
 * getter goes to the secondary. Nothing is cached, so each call reflects the wrapped objects at
 * that moment.
 */
package unnamed;

public final class CombinedSource implements CombinedCallbacks, SuspendTextSource, DeviceInfo {
    public final DeviceInfo secondary;
    public final SuspendTextSource primary;

    public CombinedSource(SuspendTextSource customSource, DeviceInfo mediaSource) {
        this.primary = customSource;
        this.secondary = mediaSource;
    }

    @Override
    public final String getName() {
        // The name, id, label, description, enabled and ready values all come from the secondary
        // source.
        return this.secondary.getName();
    }

    @Override
    public final boolean isEnabled() {
        return this.secondary.isEnabled();
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        return this.primary.fetch(continuation);
    }

    @Override
    public final String getId() {
        return this.secondary.getId();
    }

    @Override
    public final String getLabel() {
        return this.secondary.getLabel();
    }

    @Override
    public final String getDescription() {
        return this.secondary.getDescription();
    }

    @Override
    public final boolean isReady() {
        return this.secondary.isReady();
    }
}
