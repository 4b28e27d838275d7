/*
 * Graphics-layer block that sets alpha, scale and offset on a PropertyTarget each time it runs.
 * Each value starts from its optional holder, or 1, 1 and PackedOffset.DEFAULT when the holder is
 * absent. While the layer state is active, an enabled override in LayerAnimations multiplies into
 * alpha and scale, or replaces the offset. An active state also records the applied values, and
 * the scale is sampled against elapsed time into a ScaleSampler created on first use.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class GraphicsLayerUpdater extends Lambda implements Function1 {
    public final ValueHolder alphaAnim;
    public final ValueHolder offsetAnim;
    public final ValueHolder scaleAnim;
    public final LayerAnimationState state;

    public GraphicsLayerUpdater(LayerAnimationState layerAnimationState, AnimatedValueHolder alphaValue, AnimatedValueHolder scaleValue, AnimatedValueHolder offsetValue) {
        super(1);
        this.state = layerAnimationState;
        this.alphaAnim = alphaValue;
        this.scaleAnim = scaleValue;
        this.offsetAnim = offsetValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PropertyTarget propertyTarget = (PropertyTarget) obj;
        ValueHolder alphaHolder = this.alphaAnim;
        float f = 1.0f;
        float floatValue = alphaHolder != null ? ((Number) alphaHolder.getValue()).floatValue() : 1.0f;
        LayerAnimationState layerState = this.state;
        LayerAnimations animations = layerState.animations;
        ParcelableFloatValue parcelableFloatValue = (ParcelableFloatValue) animations.scaleValue;
        // The alpha override multiplies: a holder value of 0.5 with an enabled override of 0.8
        // gives 0.4. An inactive state or a disabled override leaves 0.5.
        float f2 = floatValue * (layerState.isActive() ? ((Boolean) ((MutableState) animations.alphaEnabled).getValue()).booleanValue() ? ((ParcelableFloatValue) animations.alphaValue).getFloatValue() : 1.0f : 1.0f);
        if (layerState.isActive()) {
            // Only an active state records the applied alpha.
            layerState.alpha = f2;
        }
        propertyTarget.setAlpha(f2);
        ValueHolder scaleHolder = this.scaleAnim;
        if (scaleHolder != null) {
            f = ((Number) scaleHolder.getValue()).floatValue();
        }
        // Computed once and reused for the scale factor, the recorded value and the sampler.
        boolean z = layerState.isActive() && ((Boolean) ((MutableState) animations.scaleEnabled).getValue()).booleanValue();
        float v = f * (z ? parcelableFloatValue.getFloatValue() : 1.0f);
        if (layerState.isActive()) {
            layerState.scale = v;
            if (z) {
                parcelableFloatValue.getFloatValue();
            }
            if (z) {
                ScaleSampler sampler = layerState.scaleSampler;
                if (sampler == null) {
                    // Created on first use and kept on the state, so later frames add to the same
                    // sampler.
                    sampler = new ScaleSampler(false);
                    layerState.scaleSampler = sampler;
                }
                AnimationConfig config = AnimationDefaults.CONFIG;
                // Each sample pairs the milliseconds since startMark with the applied scale.
                sampler.addSample(DurationMath.toMillis(TimeMarks.elapsedNow(layerState.startMark)), v);
            }
        }
        // One factor drives both axes, so scaling stays uniform.
        propertyTarget.setScaleX(v);
        propertyTarget.setScaleY(v);
        long j = PackedOffset.DEFAULT;
        ValueHolder offsetHolder = this.offsetAnim;
        if (offsetHolder != null) {
            j = ((PackedOffset) offsetHolder.getValue()).packedValue;
        }
        if (layerState.isActive() && ((Boolean) ((MutableState) animations.offsetEnabled).getValue()).booleanValue()) {
            // The offset override replaces the holder's value rather than combining with it.
            j = ((PackedOffset) ((MutableState) animations.offsetValue).getValue()).packedValue;
        }
        if (layerState.isActive()) {
            layerState.offset = j;
        }
        propertyTarget.setOffset(j);
        return Unit.INSTANCE;
    }
}
