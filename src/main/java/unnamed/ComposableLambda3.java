/*
 * Captures the arguments of a link row so it can be called as a two-argument function with a
 * composer; each call forwards every stored field to SharedHelpers.renderLinkRow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
	public final boolean enabled;
	public final String label;
	public final lo9 icon;
	public final Function0 onClick;
	public final int changedFlags;
	public final byte defaultsMask;
	public final xo8 state;
	public final wx1 colors;
	public final s41 shape;

	public ComposableLambda3(xo8 state, boolean enabled, wx1 colors, String label, lo9 icon, s41 shape, Function0 onClick, int changedFlags, int defaultsMask) {
		this.state = state;
		this.enabled = enabled;
		this.colors = colors;
		this.label = label;
		this.icon = icon;
		this.shape = shape;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		// defaultsMask is narrowed to a byte, so only its low eight bits reach renderLinkRow.
		this.defaultsMask = (byte) defaultsMask;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		cr2 composer = (cr2) composerObject;
		((Integer) changedObject).getClass();
		// The stored changedFlags are ORed with 1 and passed through el6.U; the Integer argument
		// is only cast, and its value is never used.
		int changedFlags = el6.U(this.changedFlags | 1);
		SharedHelpers.renderLinkRow(this.state, this.enabled, this.colors, this.label, this.icon, this.shape, this.onClick, composer, changedFlags, this.defaultsMask);
		return Unit.INSTANCE;
	}
}
