/*
 * Navigation route "reminder" that carries whether back is available. Equality, hash and text
 * depend only on that flag, so two instances with the same flag are interchangeable as keys.
 */
package unnamed;

public final class ReminderScreen extends NavigationRoute {
	public final boolean isBackAvailable;

	public ReminderScreen(boolean isBackAvailable) {
		super("reminder");
		this.isBackAvailable = isBackAvailable;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof ReminderScreen) && this.isBackAvailable == ((ReminderScreen) obj).isBackAvailable;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.isBackAvailable);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Reminder(isBackAvailable=");
		sb.append(this.isBackAvailable);
		sb.append(")");
		return sb.toString();
	}
}
