package unnamed;

/**
 * Immutable holder tying a TrackPosition to its TrackMetadata; either may be null.
 */
public final class ModelPair {
    public final TrackPosition model;
    public final TrackMetadata meta;

    public ModelPair(TrackPosition trackPositionViewModel, TrackMetadata metaViewModel) {
        this.model = trackPositionViewModel;
        this.meta = metaViewModel;
    }
}
