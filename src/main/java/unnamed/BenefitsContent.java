/*
 * Supplies an animated section's content for one page. The section passes in the page index, and
 * invoke draws the item at that index, either as its visual or through the screen's item renderer.
 */
package unnamed;

import java.util.List;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The benefits' section for the page shown: kind 0 its visual, kind 2 its texts. */
public final class BenefitsContent implements Function4<AnimatedContentScope, Integer, Composer, Integer, Unit> {
    public final List<BenefitItem> items;
    public final byte kind;

    public BenefitsContent(List<BenefitItem> items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, Integer index, Composer composer, Integer changed) {
        BenefitItem item = items.get(index);
        // Every kind other than 0 takes the item branch, not only kind 2. An index outside items
        // makes get throw.
        if (kind == 0) {
            BenefitTexts.visual(item, composer, 0);
        } else {
            BenefitsScreen.renderBenefitItem(null, item, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
