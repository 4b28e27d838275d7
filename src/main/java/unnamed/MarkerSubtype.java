package unnamed;

/**
 * Interface that adds no members to Marker2.
 */
public interface MarkerSubtype extends Marker2 {
}
