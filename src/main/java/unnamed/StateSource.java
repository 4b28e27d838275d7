package unnamed;

/** A source of state that a screen observes; each implementation says how it is read. */
public interface StateSource {
}
