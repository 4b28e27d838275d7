package unnamed;

/**
 * Shape whose kind is "polyline", with its points kept as a float array.
 */
public class PolylineShape extends BaseShape {
    public float[] points;

    @Override
    public String kind() {
        return "polyline";
    }
}
