/*
 * Composer.Companion's empty-slot sentinel: rememberedValue() returns it for a slot that was never
 * written. The three names are the spellings that lowered code uses.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;
    public static final Object empty = EMPTY;

    private ComposerCompanion() {
    }
}
