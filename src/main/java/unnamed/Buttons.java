/*
 * Routes the lowered button calls to the app's AppButton and to an icon button. Each public button
 * method fixes a kind and hands its modifier, enabled, colours, text, click and defaults to the
 * private button helper. That helper resolves the defaults bits and makes the one AppButton call.
 * FILLED goes with primaryButton, primary and button, OUTLINED with secondary, secondaryButton and
 * outlined, and TEXT with textButton. The unset parameters and the changed flags of every method
 * are dropped, so the overloads with two or three unset parameters behave alike.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's buttons (AppButton) as lowered code calls them: modifier, enabled, colours, label,
 * the parameters the app never sets (two or three, always left at their defaults), then the click.
 * Bits 0 to 2 of defaults leave the modifier empty, the button enabled and the theme's colours.
 */
public final class Buttons {
    /**
     * The kind that AppButton receives; nothing else in this class reads these values.
     */
    public static final int FILLED = 0;
    public static final int OUTLINED = 1;
    public static final int TEXT = 2;

    /** The close button's cross. */
    public static final Function2 closeIcon = RecapComposeCallsKt.closeIcon;

    private Buttons() {
    }

    /** Material 3's icon button (enabled, its default colours). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean unset, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // Only onClick, modifier and content reach RecapIconButton, with changed flags 0; unset,
        // colors, interactionSource and defaults are ignored.
        RecapComposeCallsKt.RecapIconButton(onClick, modifier, content, composer, 0);
    }

    private static void button(int kind, Modifier modifier, boolean enabled, ButtonColors colors, String text,
            Function0 onClick, Composer composer, int defaults) {
        // A null modifier becomes Modifier.Companion even with bit 0 clear, and bit 1 forces
        // enabled to true. For example, defaults 5 (bits 0 and 2) gives Modifier.Companion, the
        // caller's enabled and null colours, while defaults 0 passes all three as given.
        AppButtonsKt.AppButton(text, onClick, (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : colors, kind, composer, 0);
    }

    public static void primaryButton(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Object unset3, Function0 onClick, Composer composer, int changed, int defaults) {
        button(FILLED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    public static void primaryButton(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(FILLED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    public static void primary(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Object unset3, Function0 onClick, Composer composer, int changed, int defaults) {
        button(FILLED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    public static void primary(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(FILLED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    /**
     * Despite its plain name, button draws the FILLED kind, like primary.
     */
    public static void button(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(FILLED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    /**
     * secondary, secondaryButton and outlined differ only in their parameter lists; all three draw
     * OUTLINED.
     */
    public static void secondary(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(OUTLINED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    public static void secondaryButton(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(OUTLINED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    public static void outlined(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Object unset3, Function0 onClick, Composer composer, int changed, int defaults) {
        button(OUTLINED, modifier, enabled, colors, text, onClick, composer, defaults);
    }

    /**
     * The only entry point that draws the TEXT kind.
     */
    public static void textButton(Modifier modifier, boolean enabled, ButtonColors colors, String text, Object unset1,
            Object unset2, Function0 onClick, Composer composer, int changed, int defaults) {
        button(TEXT, modifier, enabled, colors, text, onClick, composer, defaults);
    }
}
