package unnamed;

/** A set of dependencies bound to one screen or service. */
public interface Component {
}
