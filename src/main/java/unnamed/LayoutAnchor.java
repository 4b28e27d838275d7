/*
 * Models one connection point of a layout widget. An anchor points to at most one target, and each
 * target keeps a set of the anchors pointing at it, so connect and reset keep both sides in step.
 * Margins take three forms: baseMargin, a margin2 used when the target's widget is gone, and a
 * margin that counts only once setMargin has set goneMargin. An anchor also holds a lazily created
 * solver variable and can report whether any incoming anchor's widget is connected on the matching
 * side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class LayoutAnchor {
	public int baseMargin;
	/**
	 * The target of this anchor's connection; null means unconnected, as isConnected reports.
	 */
	public LayoutAnchor dependents;
	/**
	 * The anchors whose dependents field points here. The set is created on first connect and set
	 * back to null once emptied by reset.
	 */
	public HashSet<LayoutAnchor> incomingAnchors;
	public boolean goneMargin;
	public int margin;
	/**
	 * Integer.MIN_VALUE means no margin for a gone target has been set.
	 */
	public int margin2;
	public final LayoutWidget owner;
	public final int type;
	public AnchorVariable solverVariable;

	public LayoutAnchor(LayoutWidget owner, int type) {
		this.margin = 0;
		this.goneMargin = false;
		this.baseMargin = 0;
		this.incomingAnchors = null;
		this.margin2 = Integer.MIN_VALUE;
		this.owner = owner;
		this.type = type;
	}

	/**
	 * A null target disconnects through reset. Otherwise the target's incoming set is created if
	 * needed and this anchor is added; the HashSet keeps repeated connects to one target from
	 * adding duplicates. This anchor stays listed in a previous target's set unless reset ran
	 * first.
	 */
	public final void connect(LayoutAnchor target, int baseMargin, int margin2) {
		if (target == null) {
			this.reset();
			return;
		}
		this.dependents = target;
		if (target.incomingAnchors == null) {
			this.dependents.incomingAnchors = new HashSet<>();
		}
		HashSet<LayoutAnchor> targetAnchors = this.dependents.incomingAnchors;
		if (targetAnchors != null) {
			targetAnchors.add(this);
		}
		this.baseMargin = baseMargin;
		this.margin2 = margin2;
	}

	/**
	 * Passes each incoming anchor's widget, with the same orientation, list and group, to
	 * WidgetGrouping.findDependents; does nothing when no anchor points here.
	 */
	public final void collectDependents(int orientation, WidgetGroup group, ArrayList widgets) {
		HashSet<LayoutAnchor> hashSet = this.incomingAnchors;
		if (hashSet != null) {
			for (LayoutAnchor anchor : hashSet) {
				WidgetGrouping.findDependents(anchor.owner, orientation, widgets, group);
			}
		}
	}

	/**
	 * Yields margin only after setMargin has set goneMargin; before that it returns 0.
	 */
	public final int getMargin() {
		if (!this.goneMargin) {
			return 0;
		}
		return this.margin;
	}

	// A visibility of 8 means the widget is gone.
	public final int getSnapX() {
		if (this.owner.visibility == 8) {
			return 0;
		}
		// margin2 wins only when it is set and the target's widget is gone. For example, with
		// baseMargin 16 and margin2 4, a gone target gives 4 and a visible one gives 16.
		int fallback = this.margin2;
		if (fallback != Integer.MIN_VALUE) {
			LayoutAnchor target = this.dependents;
			if (target != null && target.owner.visibility == 8) {
				return fallback;
			}
		}
		return this.baseMargin;
	}

	public final boolean hasResolvedDependent() {
		HashSet<LayoutAnchor> hashSet = this.incomingAnchors;
		if (hashSet != null) {
			for (LayoutAnchor anchor : hashSet) {
				LayoutWidget widget = anchor.owner;
				int anchorType = anchor.type;
				LayoutAnchor opposite;
				// Maps each incoming anchor's type index to an anchor on that anchor's own widget
				// (1 right, 2 bottom, 3 left, 4 top; 0 and 5 to 8 map to none). The method returns
				// true at the first such anchor that is connected, and any index outside 0 to 8
				// goes to CoroutineErrors.raise.
				switch (ArgumentValidator.indexOf(anchorType)) {
					default: {
						CoroutineErrors.raise(LayoutInflaterHelper.typeName(anchorType));
						return false;
					}
					case 8: 
					case 7: 
					case 6: 
					case 5: 
					case 0: {
						opposite = null;
						break;
					}
					case 4: {
						opposite = widget.topAnchor;
						break;
					}
					case 3: {
						opposite = widget.leftAnchor;
						break;
					}
					case 2: {
						opposite = widget.bottomAnchor;
						break;
					}
					case 1: {
						opposite = widget.rightAnchor;
					}
				}
				if (opposite == null || !opposite.isConnected()) continue;
				return true;
			}
		}
		return false;
	}

	public final boolean isConnected() {
		return this.dependents != null;
	}

	/**
	 * Takes this anchor out of its target's incoming set and nulls that set once it is empty. Then
	 * it clears this anchor's own incoming set and puts every margin field back to its constructor
	 * value.
	 */
	public final void reset() {
		LayoutAnchor target = this.dependents;
		if (target != null) {
			HashSet<LayoutAnchor> targetAnchors = target.incomingAnchors;
			if (targetAnchors != null) {
				targetAnchors.remove(this);
				if (this.dependents.incomingAnchors.size() == 0) {
					this.dependents.incomingAnchors = null;
				}
			}
		}
		this.incomingAnchors = null;
		this.dependents = null;
		this.baseMargin = 0;
		this.margin2 = Integer.MIN_VALUE;
		this.goneMargin = false;
		this.margin = 0;
	}

	/**
	 * Creates the solver variable with argument 1 on first use; later calls reset and reuse the
	 * existing one.
	 */
	public final void resetSolverVariable() {
		AnchorVariable variable = this.solverVariable;
		if (variable == null) {
			this.solverVariable = new AnchorVariable(1);
			return;
		}
		variable.reset();
	}

	/**
	 * The only place goneMargin becomes true, which getMargin needs before it returns margin.
	 */
	public final void setMargin(int margin) {
		this.margin = margin;
		this.goneMargin = true;
	}

	@Override
	public final String toString() {
		return this.owner.debugName + ":" + LayoutInflaterHelper.typeName(this.type);
	}
}
