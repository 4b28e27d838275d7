/*
 * Four layout, drawing and modifier lambdas picked by kind and sharing one three-argument invoke.
 * Kind 0 measures a child and reports it one dp shorter. Kind 1 draws a triangle path filling the
 * given size. Kind 2 measures a child with looser bounds and reports a smaller box, so the content
 * spills past its edges. Any other kind is a composable modifier that tracks focus and press state
 * and reacts to the on-screen keyboard.
 */
package unnamed;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawingFunction implements ComposeFunction3 {
    public final byte kind;

    public DrawingFunction(byte b) {
        this.kind = b;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                MeasureContext vertical = (MeasureContext) obj;
                Measurer fadeEdge = (Measurer) obj2;
                PackedConstraints constraints = (PackedConstraints) obj3;
                vertical.getClass();
                fadeEdge.getClass();
                // The child keeps its measured width, but the reported height drops by one dp in
                // pixels; at density 2, a 100 px child reports 98.
                MeasuredBox ofSize = fadeEdge.measure(constraints.value);
                return MeasureContext.layout(vertical, ofSize.width, ofSize.height - vertical.roundToPx(1.0f),
                        new PlaceLambda(ofSize, (byte) 9));
            case 1:
                PathHolder path = (PathHolder) obj;
                SizeValue value = (SizeValue) obj2;
                LayoutDir arrow = (LayoutDir) obj3;
                path.getClass();
                arrow.getClass();
                // The packed size stores the width as float bits in the high 32 bits and the
                // height in the low 32. The path runs from the top-left to the top-right, then to
                // the bottom centre, making a downward-pointing triangle.
                path.path.moveTo(0.0f, 0.0f);
                path.path.lineTo(Float.intBitsToFloat((int) (value.packed >> 32)),
                        0.0f);
                path.path.lineTo(Float.intBitsToFloat((int) (value.packed >> 32)) / 2.0f,
                        Float.intBitsToFloat((int) (value.packed & 4294967295L)));
                path.path.close();
                return Unit.INSTANCE;
            case 2:
                MeasureContext bar = (MeasureContext) obj;
                Measurer measurer = (Measurer) obj2;
                PackedConstraints outer = (PackedConstraints) obj3;
                bar.getClass();
                measurer.getClass();
                // x0 is one dp in pixels plus one; at density 2 it is 3.
                int x0 = bar.roundToPx(1.0f) + 1;
                // The child may grow 2 * x0 wider and x0 taller than the outer bounds. The
                // reported size subtracts the same amounts, and placement is offset by x0.
                // Example: with x0 = 3 and a 200 px max width, the child may be 206 wide and still
                // reports 200.
                MeasuredBox placed = measurer.measure(PackedConstraints.copy(outer.value,
                        0,
                        PackedConstraints.maxWidth(outer.value) + (2 * x0),
                        0,
                        PackedConstraints.maxHeight(outer.value) + x0, 5));
                return MeasureContext.layout(bar, placed.width - (x0 * 2),
                        placed.height - x0, new OffsetLambda(placed, x0,
                                (byte) 3));
            default:
                UiModifier composable = (UiModifier) obj;
                Composer2 buttonIcon = (Composer2) obj2;
                ((Integer) obj3).getClass();
                composable.getClass();
                UiComposer composer = (UiComposer) buttonIcon;
                composer.startGroup(1563007075);
                // Both states are remembered once per composition slot and start false; the slot
                // sentinel empty marks a first run.
                Object focusedSlot = composer.rememberedValue();
                DefaultValues empty = ComposerDefaults.empty;
                if (focusedSlot == empty) {
                    focusedSlot = CoroutineUtils.stateOf(Boolean.FALSE);
                    composer.updateRememberedValue(focusedSlot);
                }
                MutableBooleanState focused = (MutableBooleanState) focusedSlot;
                Object pressedSlot = composer.rememberedValue();
                if (pressedSlot == empty) {
                    pressedSlot = CoroutineUtils.stateOf(Boolean.FALSE);
                    composer.updateRememberedValue(pressedSlot);
                }
                MutableBooleanState pressed = (MutableBooleanState) pressedSlot;
                // The keyboard effect runs only while focused. Its lambda is rebuilt when the
                // keyboard visibility or the focus manager changes, and the effect restarts when
                // the visibility value changes.
                if (((Boolean) focused.getValue()).booleanValue()) {
                    composer.startGroup(1803470515);
                    WeakHashMap viewMap = InsetsHolder.viewMap;
                    Boolean imeVisible = (Boolean) Internals.windowInsets(composer).ime.visible.getValue();
                    boolean booleanValue = imeVisible.booleanValue();
                    FocusController focusController = (FocusController) composer.consume(FeatureEntry.localFocusManager);
                    boolean focus = composer.changedFlag(booleanValue) | composer.changedInstance(focusController);
                    Object effectSlot = composer.rememberedValue();
                    if (focus || effectSlot == empty) {
                        ClickLambda clickLambda = new ClickLambda(booleanValue,
                                focusController,
                                pressed, null, (byte) 1);
                        composer.updateRememberedValue(clickLambda);
                        effectSlot = clickLambda;
                    }
                    Effects.launchedEffect(composer, imeVisible,
                            (Function2) effectSlot);
                    composer.end(false);
                } else {
                    // The empty group keeps the structure of group starts and ends the same on
                    // both branches.
                    composer.startGroup(1803728063);
                    composer.end(false);
                }
                Object callbackSlot = composer.rememberedValue();
                if (callbackSlot == empty) {
                    // The callback holding both states is created once and reused, so the modifier
                    // returned on recomposition always wraps the same handler.
                    callbackSlot = new ClickHandler(
                            focused,
                            pressed, (byte) 1);
                    composer.updateRememberedValue(callbackSlot);
                }
                UiModifier semantics = ViewEffectUtils.applyCallback(
                        composable, (Function1) callbackSlot);
                composer.end(false);
                return semantics;
        }
    }
}
