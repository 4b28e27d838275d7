/*
 * Two-argument function that, when nc.O allows, emits one layout node with start alignment and
 * passes a size modifier to the content callback. The modifier uses the larger of firstSize and
 * secondSize, the given height, and the bottom padding converted through ScreenDensity. Otherwise
 * it calls nc.R and emits nothing. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaxSizeBoxContent implements Function2 {
	public final float firstSize;
	public final float secondSize;
	public final ScreenDensity density;
	public final PaddingState padding;
	public final float height;
	public final ActionCallback content;

	public MaxSizeBoxContent(float firstSize, float secondSize, ScreenDensity density, PaddingState padding, float height, ActionCallback content) {
		this.firstSize = firstSize;
		this.secondSize = secondSize;
		this.density = density;
		this.padding = padding;
		this.height = height;
		this.content = content;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		cr2 cr = (cr2) o;
		int i = (Integer) o1;
		// changed is false only when the two low bits of the flags equal 2. For example, 6 (binary
		// 110) has low bits 2, so changed is false.
		boolean changed = (i & 3) != 2;
		nc5 nc = (nc5) cr;
		if (nc.O(i & 1, changed)) {
			s54 first = new s54(firstSize);
			s54 second = new s54(secondSize);
			// A negative compareTo means first is smaller, so second is taken; a tie keeps first.
			// For example, 24 and 32 pick 32.
			s54 larger = first.compareTo(second) < 0 ? second : first;
			int bottom = padding.bottom;
			float f2 = density.toDp(bottom);
			SizedElement sizeModifier = ModifierFactory.size(larger.a, height, f2, 1);
			FractionElement element = BrushFactory.defaultElement;

			LayoutPolicy policy = ErrorPlaceholder.policyFor(AlignmentValues.start, false);

			int keyHash = Long.hashCode(nc.T);
			z1a localMap = nc.l();
			xo8 modifier = NodeApplier.materialize(nc, element);
			ComposerCache.shared.getClass();
			nc.a0();
			if (nc.S) {
				nc.k(NodeFactory.defaultFactory);
			} else {
				nc.j0();
			}
			NodeWriter.set(nc, policy, NodeKeys.setPolicy);
			NodeWriter.set(nc, localMap, NodeKeys.setLocals);
			NodeWriter.set(nc, keyHash, NodeKeys.setKeyHash);

			NodeWriter.prepare(nc);
			NodeWriter.set(nc, modifier, NodeKeys.setModifier);

			Integer integer2 = 6;
			content.invoke(ScopeInstance.INSTANCE, sizeModifier, nc, integer2);

			nc.p(true);
		} else {
			nc.R();
		}
		return Unit.INSTANCE;
	}
}
