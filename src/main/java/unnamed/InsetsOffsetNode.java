/*
 * A layout node that measures its child inside constraints shrunk by per-side amounts and reports
 * a size grown back by the same amounts, placing the child offset by the left and top values.
 */
package unnamed;

public class InsetsOffsetNode extends vl6 implements fd7 {
    public zrf next;

    public InsetsOffsetNode(zrf next) {
        this.next = next;
    }

    @Override
    public final zrf b1(zrf insets) {
        zrf current = next;
        return new j7f(insets, current);
    }

    @Override
    public final void c1() {
        super.c1();
        LayoutNodeUtils.invalidateLayout(this);
    }

    @Override
    public final ya8 e(za8 measureScope, ta8 measurable, long constraints) {
        // Each side's amount is the difference of two readings for the current layout direction;
        // with left 8 and right 4 the child gets 12 less width, and the reported width starts from
        // the child width plus 12.
        int left = L.d(measureScope, measureScope.getLayoutDirection()) - K.d(measureScope, measureScope.getLayoutDirection());
        int top = L.a(measureScope) - K.a(measureScope);
        int right = L.b(measureScope, measureScope.getLayoutDirection()) - K.b(measureScope, measureScope.getLayoutDirection());
        int bottom = L.c(measureScope) - K.c(measureScope);
        int horizontal = right + left;
        int vertical = bottom + top;
        pga placeable = measurable.u(o03.i(constraints, -horizontal, -vertical));
        return za8.g0(measureScope, o03.g(placeable.a + horizontal, constraints), o03.f(placeable.b + vertical, constraints), new PlacementBlock(placeable, left, top, (byte) 0));
    }
}
