/*
 * Hands out Compose box measure policies and draws an empty box. Every policy method ends in
 * measurePolicy, which passes alignment and propagateMinConstraints straight to
 * BoxKt.maybeCachedBoxMeasurePolicy, so the same arguments give the same result from any of the
 * five.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** A box's measure policy (Compose's, cached for the common alignments) and the empty box. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * boxPolicy, boxMeasurePolicy, box and create are aliases with no logic of their own, so a
     * change to measurePolicy reaches all of them.
     */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /** A box with no content (Box(modifier)). */
    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        // The caller's changed flags go to Compose as they are.
        BoxKt.Box(modifier, composer, changed);
    }
}
