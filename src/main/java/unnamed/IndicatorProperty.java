/*
 * Android Property that reads and writes one float on five kinds of indicator state, chosen by
 * kind: 0 and 1 are a circular state's progress and fade, 2 is a linear state's progress, 3 is an
 * indeterminate line's fraction, and any other value is a thumb position. Setting a progress-style
 * value recomputes the segments' bounds, rotation and colors from that single float and then asks
 * the drawable target to redraw. So one animated float drives a whole frame, while get only boxes
 * the stored float.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class IndicatorProperty extends Property {
    public final byte kind;

    /**
     * kind fixes the target class; objects passed to get and set must match it, or the cast
     * throws.
     */
    public IndicatorProperty(Class cls, String str, byte b) {
        super(cls, str);
        this.kind = b;
    }

    @Override // android.util.Property
    public final Object get(Object value) {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((CircularState) value).progress);
            case 1:
                return Float.valueOf(((CircularState) value).fadeAmount);
            case 2:
                return Float.valueOf(((LinearState) value).progress);
            case 3:
                return Float.valueOf(((LinearIndeterminateIndicator) value).animationFraction);
            default:
                return Float.valueOf(((ThumbDrawable) value).thumbPosition);
        }
    }

    @Override // android.util.Property
    public final void set(Object value, Object value2) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) value2).floatValue();
                CircularState circularState = (CircularState) value;
                circularState.progress = floatValue;
                // Progress is mapped onto a 6000-long timeline, so progress 0.5 gives 3000.
                int i = (int) (6000.0f * floatValue);
                TimeInterpolator timeInterpolator = circularState.interpolator;
                ArrayList arrayList = (ArrayList) circularState.segments;
                Segment segment = (Segment) arrayList.get(0);
                // The base spin is three turns per cycle (0.5 gives 540 degrees). Each rotation
                // offset adds up to 90 more, weighted by the interpolated fraction of its 500-long
                // window.
                float f = circularState.progress * 1080.0f;
                float f2 = 0.0f;
                for (int i2 : CircularState.rotationOffsets) {
                    f2 += timeInterpolator.getInterpolation(AnimationMath.elapsedFraction(i, i2, 500)) * 90.0f;
                }
                segment.rotation = f + f2;
                // The first window minus the second makes the arc extend over 0-3000 and retract
                // over 3000-6000, between segmentBounds[0] and segmentBounds[1].
                float interpolation = timeInterpolator.getInterpolation(AnimationMath.elapsedFraction(i, 0, 3000)) - timeInterpolator.getInterpolation(AnimationMath.elapsedFraction(i, 3000, 3000));
                segment.start = 0.0f;
                float[] fArr = CircularState.segmentBounds;
                float lerp = RecyclerUtils.lerp(fArr[0], fArr[1], interpolation);
                segment.end = lerp;
                float f3 = circularState.fadeAmount;
                // A positive fade shortens the arc in proportion; fade 0.25 keeps 75% of end.
                if (f3 > 0.0f) {
                    segment.end = lerp * (1.0f - f3);
                }
                int i3 = 0;
                int[] iArr = CircularState.rotationOffsets;
                // This finds the first offset whose 100-long window contains the timeline, blends
                // its color toward the next one with modulo wrap, then stops. Example: with 3
                // colors, i3 = 2 and colorOffset 0, colors[2] blends into colors[0].
                while (i3 < iArr.length) {
                    float elapsedFraction = AnimationMath.elapsedFraction(i, iArr[i3], 100);
                    if (elapsedFraction >= 0.0f && elapsedFraction <= 1.0f) {
                        int i4 = i3 + circularState.colorOffset;
                        int[] iArr2 = circularState.indicatorSpec.colors;
                        int length = i4 % iArr2.length;
                        int length2 = (length + 1) % iArr2.length;
                        int i5 = iArr2[length];
                        int i6 = iArr2[length2];
                        float interpolation2 = timeInterpolator.getInterpolation(elapsedFraction);
                        ((Segment) arrayList.get(0)).color = ColorMath.blendColors(interpolation2, i5, i6);
                        break;
                    }
                    i3++;
                }
                ((Target) circularState.target).invalidateSelf();
                return;
            case 1:
                ((CircularState) value).fadeAmount = ((Float) value2).floatValue();
                return;
            case 2:
                float floatValue2 = ((Float) value2).floatValue();
                LinearState linearState = (LinearState) value;
                linearState.progress = floatValue2;
                // Progress is mapped onto a 333-long timeline. Segment 0 runs from 0 to the curve
                // at the fraction of a 667 window, segment 1 continues to a later point on the
                // same curve, and segment 2 ends at 1. Because they share boundaries, the three
                // segments tile the track without gaps.
                int i7 = (int) (333.0f * floatValue2);
                ArrayList arrayList2 = (ArrayList) linearState.segments;
                ((Segment) arrayList2.get(0)).start = 0.0f;
                float elapsedFraction2 = AnimationMath.elapsedFraction(i7, 0, 667);
                ((Segment) arrayList2.get(0)).end = ((Segment) arrayList2.get(1)).start = linearState.curve.getInterpolation(elapsedFraction2);
                ((Segment) arrayList2.get(1)).end = ((Segment) arrayList2.get(2)).start = linearState.curve.getInterpolation(0.49925038f + elapsedFraction2);
                ((Segment) arrayList2.get(2)).end = 1.0f;
                // Once the middle boundary is below 1, colors shift down one segment and the spec
                // color at colorIndex enters segment 0. Clearing the flag limits this to once per
                // request.
                if (linearState.needsColorShift && ((Segment) arrayList2.get(1)).end < 1.0f) {
                    ((Segment) arrayList2.get(2)).color = ((Segment) arrayList2.get(1)).color;
                    ((Segment) arrayList2.get(1)).color = ((Segment) arrayList2.get(0)).color;
                    ((Segment) arrayList2.get(0)).color = linearState.indicatorSpec.colors[linearState.colorIndex];
                    linearState.needsColorShift = false;
                }
                ((Target) linearState.target).invalidateSelf();
                return;
            case 3:
                float floatValue3 = ((Float) value2).floatValue();
                LinearIndeterminateIndicator linearIndeterminateIndicator = (LinearIndeterminateIndicator) value;
                linearIndeterminateIndicator.animationFraction = floatValue3;
                // The timeline is 1800 long. Segment n reads entries 2n for its start and 2n+1 for
                // its end from lineOffsets, lineStartDelays and interpolators, so those arrays
                // need twice as many entries as there are segments; results are clamped to 0..1.
                int i8 = (int) (floatValue3 * 1800.0f);
                Interpolator[] interpolatorArr = linearIndeterminateIndicator.interpolators;
                ArrayList arrayList3 = (ArrayList) linearIndeterminateIndicator.segments;
                for (int i9 = 0; i9 < arrayList3.size(); i9++) {
                    Segment segment2 = (Segment) arrayList3.get(i9);
                    int[] iArr3 = LinearIndeterminateIndicator.lineOffsets;
                    int i10 = i9 * 2;
                    float elapsedFraction3 = AnimationMath.elapsedFraction(i8, iArr3[i10], LinearIndeterminateIndicator.lineStartDelays[i10]);
                    segment2.start = ScrollHelper.clamp(interpolatorArr[i10].getInterpolation(elapsedFraction3), 0.0f, 1.0f);
                    int i11 = i10 + 1;
                    float elapsedFraction4 = AnimationMath.elapsedFraction(i8, iArr3[i11], LinearIndeterminateIndicator.lineStartDelays[i11]);
                    segment2.end = ScrollHelper.clamp(interpolatorArr[i11].getInterpolation(elapsedFraction4), 0.0f, 1.0f);
                }
                // A pending recolor gives every segment the spec color at indicatorIndex, then
                // resets the flag.
                if (linearIndeterminateIndicator.animating) {
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ((Segment) it.next()).color = linearIndeterminateIndicator.indicatorSpec.colors[linearIndeterminateIndicator.indicatorIndex];
                    }
                    linearIndeterminateIndicator.animating = false;
                }
                ((Target) linearIndeterminateIndicator.target).invalidateSelf();
                return;
            default:
                ((ThumbDrawable) value).setThumbPosition(((Float) value2).floatValue());
                return;
        }
    }
}
