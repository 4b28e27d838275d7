/*
 * Compose progress indicators drawn on a Canvas: an endlessly animated ring, a ring and a 240 by 4
 * bar that both read a progress function, and two geometry helpers for arcs and bars. Each
 * composable builds per-parameter change flags from the caller's mask and the composer, resolves
 * defaults, and remembers its wrapper, semantics block and drawer in that fixed slot order. It
 * then passes the drawer to Canvases.canvas and registers an update lambda so the runtime can
 * restart the call with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProgressArcKt {
    /**
     * Easing applied to the first sweep keyframe in animatedArcBorder.
     */
    public static final AnimationSpec defaultAnimationSpec = EasingCurves.standard;

    /**
     * Animated ring with no progress input: one infinite transition drives a rotation, a head
     * rotation and a sweep fraction, and all three go into an IndeterminateArcDrawer. The drawer
     * is drawn in a square of size 40 and reused until an input changes.
     */
    public static final void animatedArcBorder(CoroutineContext2 modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key must stay unique to this function, and this group must be closed by
        // endRestartGroup on every path.
        composerImpl.startRestartGroup(333154241);
        // In defaults, bit 1 marks modifier as defaulted, bit 4 strokeWidth and bit 8 trackColor;
        // color has no default bit.
        int modifierDefault = defaults & 1;
        int dirty;
        CoroutineContext2 actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        int dirtyFlags = dirty | (composerImpl.changedLong(color) ? 32 : 16);
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            dirtyFlags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyFlags |= composerImpl.changedFloat(strokeWidth) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyFlags |= (defaults & 8) == 0 && composerImpl.changedLong(trackColor) ? 2048 : 1024;
        }
        int finalDirty = dirtyFlags | 0x36000;
        // The body runs unless the composer may skip it; shouldExecute gets bit 0 of the flags and
        // whether the masked flags differ from a fixed pattern.
        if (composerImpl.shouldExecute(finalDirty & 1, (0x12493 & finalDirty) != 74898)) {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults, the caller's values are kept;
            // otherwise each defaulted parameter is filled in here.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // A defaulted trackColor has its slot bits cleared on this path too, matching the
                // else branch.
                finalDirty = (defaults & 8) != 0 ? finalDirty & ~0x1c00 : finalDirty;
            } else {
                actualModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : actualModifier;
                if (strokeWidthDefault != 0) {
                    strokeWidth = 4.0F;
                }
                if ((defaults & 8) != 0) {
                    trackColor = Colors.transparent;
                    finalDirty &= ~0x1c00;
                }
                gapSize = 4.0F;
                strokeCap = 1;
            }
            composerImpl.endDefaults();
            // The stroke width is converted to pixels with the current density, so 4 becomes 12 px
            // at density 3.
            float strokeWidthPx = ((TimeLine2) composerImpl.consume(CompositionLocals.localDensity)).toPx(strokeWidth);
            Stroke stroke = new Stroke(strokeWidthPx, 0.0F, strokeCap, 0, 26);
            InfiniteTransition transition = Transitions.rememberInfiniteTransition(null, composerImpl, 1);
            // Rotation runs linearly from 0 to 1080, three times 360, over 6000 ms and then
            // repeats.
            AnimatedFloatState rotation = Transitions.animateFloat(transition, 0.0F, 1080.0F,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(6000, 0, BasicEasings.linear, 2), null, 6), null,
                    composerImpl, 4536, 8);
            BuilderLambda headConfig = new BuilderLambda((byte) 12);
            KeyframesConfig headKeyframes = new KeyframesConfig(false);
            headConfig.invoke(headKeyframes);
            // Head rotation covers 0 to 360 each cycle, with its timing taken from the keyframes
            // that BuilderLambda kind 12 writes into headKeyframes.
            AnimatedFloatState headRotation = Transitions.animateFloat(transition, 0.0F, 360.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(headKeyframes), null, 6), null, composerImpl, 4536, 8);
            // The sweep fraction starts at 0.1, eases to 0.87 at 3000 ms with
            // defaultAnimationSpec, and falls back to 0.1 at 6000 ms, which ends the cycle.
            KeyframesConfig sweepKeyframes = new KeyframesConfig(false);
            sweepKeyframes.durationMillis = 6000;
            sweepKeyframes.addKeyframe(0.87F, 3000).easing = ProgressArcKt.defaultAnimationSpec;
            sweepKeyframes.addKeyframe(0.1F, 6000);
            AnimatedFloatState sweep = Transitions.animateFloat(transition, 0.1F, 0.87F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(sweepKeyframes), null, 6), null, composerImpl, 4536, 8);
            // The semantics block is applied before the fixed square size of 40.
            CoroutineContext2 sizedModifier = SizeModifiers.squareSize(
                    SemanticsModifiers.semantics(actualModifier, true, new BuilderLambda((byte) 13)), 40.0F);
            // Any changed animated state object, the strokeWidth slot, the stroke or either colour
            // forces a new drawer; otherwise the remembered drawer is reused, so the canvas gets
            // the same lambda.
            boolean statesChanged = composerImpl.changed(sweep) | (finalDirty & 0x380) == 256 | composerImpl.changed(rotation)
                    | composerImpl.changed(headRotation);
            boolean invalid = ((finalDirty & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changedLong(trackColor) || (finalDirty & 0xc00) == 2048)
                    | statesChanged | composerImpl.changedInstance(stroke)
                    | ((finalDirty & 0x70 ^ 0x30) > 32 && composerImpl.changedLong(color) || (finalDirty & 0x30) == 32);
            Object drawer = composerImpl.rememberedValue();
            // ComposerConstants.empty marks a slot with nothing remembered yet, so the first
            // composition always creates the drawer.
            if (invalid || drawer == ComposerConstants.empty) {
                drawer = new IndeterminateArcDrawer(sweep, strokeCap, gapSize, strokeWidth, rotation, headRotation, trackColor, stroke, color);
                composerImpl.updateRememberedValue(drawer);
            }
            Canvases.canvas(sizedModifier, (Function1) drawer, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means the call can be restarted; the lambda captures the resolved
        // modifier and strokeWidth along with the other arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArcBorderUpdate(actualModifier, color, strokeWidth, trackColor, strokeCap, gapSize, changed, defaults));
        }
    }

    /**
     * Ring that reads a progress function: the function is wrapped once and remembered, then
     * shared by the semantics block and the SpinningDrawer. The stroke is 4 before density
     * conversion, and the canvas is a square of size 40.
     */
    public static final void spinningIndicator(Function0 progress, CoroutineContext2 modifier, long color, long trackColor, float gapSize,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1798883595);
        int dirty = changed | (composerImpl.changedInstance(progress) ? 4 : 2) | (composerImpl.changedLong(color) ? 256 : 128)
                | (composerImpl.changedLong(trackColor) ? 16384 : 8192) | (composerImpl.changedInt(1) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // A progress slot value of 4 means a different function instance, which forces a new
            // wrapper; otherwise the remembered wrapper survives and the later changed checks
            // against it stay false.
            int progressChanged = (dirty & 0xe) == 4 ? 1 : 0;
            // Each rememberedValue call reads the next slot, so the wrapper, the semantics block
            // and the drawer must stay in this order across recompositions.
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (progressChanged != 0 || remembered == empty) {
                remembered = new FunctionLambdas(progress, (byte) 6);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 coercedProgress = (Function0) remembered;
            TimeLine2 density = (TimeLine2) composerImpl.consume(CompositionLocals.localDensity);
            Stroke stroke = new Stroke(density.toPx(4.0F), 0.0F, 1, 0, 26);
            boolean progressFunctionChanged = composerImpl.changed(coercedProgress);
            Object semanticsBlock = composerImpl.rememberedValue();
            if (progressFunctionChanged || semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambdas(coercedProgress, (byte) 11);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            CoroutineContext2 sizedModifier = SizeModifiers.squareSize(
                    SemanticsModifiers.semantics(modifier, true, (Function1) semanticsBlock), 40.0F);
            boolean invalid = composerImpl.changed(coercedProgress) | (dirty & 0x70000) == 131072
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && composerImpl.changedLong(trackColor) || (dirty & 0x6000) == 16384)
                    | composerImpl.changedInstance(stroke)
                    | ((dirty & 0x380 ^ 0x180) > 256 && composerImpl.changedLong(color) || (dirty & 0x180) == 256);
            Object drawer = composerImpl.rememberedValue();
            if (invalid || drawer == empty) {
                SpinningDrawer spinningDrawer = new SpinningDrawer(coercedProgress, gapSize, trackColor, stroke, color);
                composerImpl.updateRememberedValue(spinningDrawer);
                drawer = spinningDrawer;
            }
            Canvases.canvas(sizedModifier, (Function1) drawer, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpinningUpdate(progress, modifier, color, trackColor, gapSize, changed));
        }
    }

    /**
     * Linear bar that reads a progress function: bit 16 of defaults makes strokeCap default to 1.
     * The progress wrapper and semantics block are remembered as in spinningIndicator, and a
     * SegmentDrawer gets the cap, gap, colours and stop-indicator function.
     */
    public static final void progressSegment(Function0 progress, CoroutineContext2 modifier, long color, long trackColor, int strokeCap,
            float gapSize, Function1 drawStopIndicator, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-339970038);
        int dirty = changed | (composerImpl.changedInstance(progress) ? 4 : 2);
        int dirtyFlags = ((changed & 0x30) == 0 ? dirty | (composerImpl.changed(modifier) ? 32 : 16) : dirty)
                | (composerImpl.changedLong(color) ? 256 : 128) | (composerImpl.changedLong(trackColor) ? 2048 : 1024);
        int strokeCapDefault = defaults & 0x10;
        int finalDirty;
        if (strokeCapDefault != 0) {
            finalDirty = dirtyFlags | 0x6000;
        } else {
            finalDirty = dirtyFlags | (composerImpl.changedInt(strokeCap) ? 16384 : 8192);
        }
        int usedStrokeCap;
        if (composerImpl.shouldExecute(finalDirty & 1, (0x92493 & finalDirty) != 599186)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (strokeCapDefault != 0) {
                strokeCap = 1;
            }
            composerImpl.endDefaults();
            int progressChanged = (finalDirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (progressChanged != 0 || remembered == empty) {
                remembered = new FunctionLambdas(progress, (byte) 7);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 coercedProgress = (Function0) remembered;
            // ProgressModifiers.bounds is applied before semantics and before the 240 by 4 size.
            CoroutineContext2 boundedModifier = modifier.then(ProgressModifiers.bounds);
            boolean progressFunctionChanged = composerImpl.changed(coercedProgress);
            Object semanticsBlock = composerImpl.rememberedValue();
            if (progressFunctionChanged || semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambdas(coercedProgress, (byte) 12);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            CoroutineContext2 sizedModifier = SizeModifiers.size(
                    SemanticsModifiers.semantics(boundedModifier, true, (Function1) semanticsBlock), 240.0F, 4.0F);
            // A changed strokeCap slot, progress wrapper, gap size or stop-indicator instance, or
            // a change in either colour, rebuilds the drawer.
            boolean invalid = (0xe000 & finalDirty) == 16384 | composerImpl.changed(coercedProgress)
                    | composerImpl.changedFloat(gapSize) | composerImpl.changedInstance(drawStopIndicator)
                    | ((finalDirty & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changedLong(trackColor) || (finalDirty & 0xc00) == 2048)
                    | ((finalDirty & 0x380 ^ 0x180) > 256 && composerImpl.changedLong(color) || (finalDirty & 0x180) == 256);
            Object rememberedDrawer = composerImpl.rememberedValue();
            Object drawer;
            if (!invalid && rememberedDrawer != empty) {
                drawer = rememberedDrawer;
                usedStrokeCap = strokeCap;
            } else {
                // usedStrokeCap records the cap the drawer was built with, so the update lambda
                // below restarts with it; on the skip path it is the incoming value.
                drawer = new SegmentDrawer(usedStrokeCap = strokeCap, gapSize, coercedProgress, trackColor, color, drawStopIndicator);
                composerImpl.updateRememberedValue(drawer);
            }
            Canvases.canvas(sizedModifier, (Function1) drawer, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            usedStrokeCap = strokeCap;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SegmentUpdate(progress, modifier, color, trackColor, usedStrokeCap, gapSize, drawStopIndicator, changed,
                    defaults));
        }
    }

    // Arc inset by half the stroke width so the stroke stays inside the drawing bounds.
    public static final void drawInsetLine(DrawScope drawScope, float startAngle, float sweep, long color, Stroke stroke) {
        // Example: a scope 40 px wide with a 4 px stroke gives inset 2 and diameter 36, so the
        // arc's box runs from (2, 2) to (38, 38) and the stroke's outer edge reaches 0 and 40.
        float inset = stroke.width / 2.0F;
        // Only the width, the high 32 bits of the packed size, is read, and it serves as both
        // sides of the arc's box.
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0F * inset;
        // Offset and size are each two float bit patterns packed into one long, with x or width in
        // the high half and y or height in the low half.
        drawScope.drawArc(color, startAngle, sweep, (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL, stroke);
    }

    /**
     * Draws the stretch of a horizontal line between two fractions of the width, centred
     * vertically and mirrored for right-to-left layouts.
     */
    public static final void drawLinearBar(DrawScope drawScope, float startFraction, float endFraction, long color, float strokeWidth,
            int strokeCap) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        float centerY = height / 2.0F;
        boolean isLtr = drawScope.getLayoutDirection() == LayoutDirection.Ltr;
        // Right-to-left mirrors the range: start 0.2 and end 0.5 on width 100 give 50 to 80
        // instead of 20 to 50.
        float barStart = (isLtr ? startFraction : 1.0F - endFraction) * width;
        float barEnd = (isLtr ? endFraction : 1.0F - startFraction) * width;
        // A cap of 0, or a bar taller than it is wide, draws the raw span with cap argument 0 and
        // no clamping.
        if (strokeCap == 0 || height > width) {
            DrawScope.drawLineDefault(drawScope, color,
                    (long) Float.floatToRawIntBits(barStart) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(barEnd) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, strokeWidth, 0, 496);
            return;
        }
        // With a cap, keep both ends at least half a stroke away from the edges.
        float capOffset = strokeWidth / 2.0F;
        // Example: width 100 and stroke 4 give limits 2 and 98, so fractions 0 and 1 are drawn
        // from 2 to 98.
        float maxX = width - capOffset;
        if (barStart < capOffset) {
            barStart = capOffset;
        }
        if (barStart > maxX) {
            barStart = maxX;
        }
        if (barEnd < capOffset) {
            barEnd = capOffset;
        }
        // maxX becomes the clamped end: it keeps width minus capOffset when barEnd lies beyond it,
        // and otherwise takes barEnd.
        if (!(barEnd > maxX)) {
            maxX = barEnd;
        }
        // Equal fractions draw nothing, even though clamping would still leave a nonzero span.
        if (Math.abs(endFraction - startFraction) > 0.0F) {
            DrawScope.drawLineDefault(drawScope, color,
                    (long) Float.floatToRawIntBits(barStart) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(maxX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, strokeWidth, strokeCap, 480);
        }
    }
}
