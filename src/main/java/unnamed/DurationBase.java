package unnamed;

/** A duration kept as a value object. */
public abstract class DurationBase {
}
