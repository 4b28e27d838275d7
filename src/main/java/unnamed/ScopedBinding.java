/*
 * Binding that keeps its dispatcher; the state argument is only checked for null.
 */
package unnamed;

import java.util.Objects;

public final class ScopedBinding implements Binding {

	public final Dispatcher dispatcher;

	public ScopedBinding(InfographicState state, Dispatcher dispatcher) {
		Objects.requireNonNull(state);
		this.dispatcher = dispatcher;
	}

}
