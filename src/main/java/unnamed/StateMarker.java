package unnamed;

/** A state that carries no data of its own. */
public interface StateMarker {
}
