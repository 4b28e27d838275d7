/*
 * Feature whose base gets the measurement object and 0, and which always reports itself disabled.
 */
package unnamed;

public final class NoOpFeature extends FeatureBase {
    public NoOpFeature(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl, 0);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
