/*
 * Three-argument composable-style lambda that draws a fixed Drawable through DrawableRenderer.
 * Both modes run the same steps: they read an ItemId, whose value goes unused, then a composer and
 * a change mask.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;

public final class DrawableRenderAction implements ComposeFunction3 {
    public final byte mode;
    public final Drawable drawable;

    public DrawableRenderAction(Drawable drawable, byte b) {
        this.mode = b;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        Drawable drawable = this.drawable;
        boolean z = false;
        switch (b) {
            case 0:
                long value = ((ItemId) obj).value;
                Composer2 composerParam = (Composer2) obj2;
                int changed = ((Number) obj3).intValue();
                // 17 covers bits 0 and 4. z is false only when bit 4 is set and bit 0 is clear, so
                // changed 16 gives false, while 0, 1 and 17 give true.
                if ((changed & 17) != 16) {
                    z = true;
                }
                int i = changed & 1;
                Composer composer = (Composer) composerParam;
                // When shouldSkip returns true, the drawable is rendered with argument 48;
                // otherwise the composer skips to the end of the group.
                if (composer.shouldSkip(i, z)) {
                    DrawableRenderer.INSTANCE.render(drawable, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                long value2 = ((ItemId) obj).value;
                Composer2 composerParam2 = (Composer2) obj2;
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 17) != 16) {
                    z = true;
                }
                Composer defaultComposer = (Composer) composerParam2;
                if (defaultComposer.shouldSkip(changed2 & 1, z)) {
                    DrawableRenderer.INSTANCE.render(drawable, defaultComposer, 48);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
