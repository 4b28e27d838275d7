package unnamed;

/**
 * Holds a fixed label, and the constructor accepts null without a check.
 */
public final class LabelHolder implements Labeled {
    public final String label;

    public LabelHolder(String label) {
        super();
        this.label = label;
    }

    /** No label: the remote config's default. */
    public LabelHolder() {
        this(null);
    }
}
