/*
 * BooleanProvider that returns the value fixed at construction on every call.
 */
package unnamed;

public final class StaticBooleanProvider implements BooleanProvider {
	public final boolean value;

	public StaticBooleanProvider(boolean value) {
		this.value = value;
	}

	@Override
		public final boolean getValue() {
		return this.value;
	}
}
