package unnamed;

/** A sentinel object: each instance stands only for itself (ResultHolder keeps two). */
public final class InstanceMarker {
}
