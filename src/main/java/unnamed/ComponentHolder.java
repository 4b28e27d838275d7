package unnamed;

/** Holds the dependency component of an activity. */
public interface ComponentHolder {
    Component getComponent();
}
