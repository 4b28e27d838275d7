package unnamed;

/**
 * Authorization entry that does not restore the anonymous account; all instances are equal.
 */
public final class Authorization implements ConfigEntry {

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Authorization)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Constant hash keeps hashCode consistent with equals, which treats every instance as
		// equal to every other.
		return Boolean.hashCode(false);
	}

	@Override
	public final String toString() {
		return "Authorization(useRestoreAnonymousAccount=false)";
	}
}
