/*
 * Reaches Material 3's String and AnnotatedString Text functions through two method handles, found
 * once when the class loads. Text and plainText go to the String handle through text, and
 * annotatedText goes to the other handle. Each call fills the left-out parameters with null, turns
 * a TextAlignment into a TextAlign, ORs in the matching default bits and hands any failure to
 * LoweredCalls.rethrow. The last three methods are string helpers with no link to Text.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.invoke.MethodHandle;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Material 3's Text as lowered code calls it, and the small string helpers merged with it.
 * The lowered call leaves out the parameters that the app never sets (font style, weight and
 * family; for annotated text also auto size and decoration); its changed and default bits are
 * Text's own and are handed on as they are, with the left-out parameters defaulted.
 */
public final class Texts {
    /**
     * The parameter order given here must match Text's exactly, and it also fixes which bit of
     * defaults belongs to which parameter.
     */
    private static final MethodHandle TEXT = LoweredCalls.staticVoid(TextKt.class, "Text-Nvy7gAk",
            String.class, Modifier.class, long.class, TextAutoSize.class, long.class, FontStyle.class,
            FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class,
            int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class,
            Composer.class, int.class, int.class, int.class);
    /**
     * Same as TEXT but for annotated text, with the inline content Map placed between minLines and
     * onTextLayout.
     */
    private static final MethodHandle ANNOTATED_TEXT = LoweredCalls.staticVoid(TextKt.class, "Text-Z58ophY",
            AnnotatedString.class, Modifier.class, long.class, TextAutoSize.class, long.class, FontStyle.class,
            FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class,
            int.class, boolean.class, int.class, int.class, Map.class, Function1.class, TextStyle.class,
            Composer.class, int.class, int.class, int.class);
    /** Default bits of font style, weight and family. */
    private static final int FONT_DEFAULTS = (1 << 5) | (1 << 6) | (1 << 7);

    private Texts() {
    }

    /**
     * autoSize, textDecoration and textAlign come in as Object; a value of the wrong type fails
     * with ClassCastException before Text runs.
     */
    public static void text(String text, Modifier modifier, long color, Object autoSize, long fontSize,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        try {
            // The three nulls fill font style, weight and family, and FONT_DEFAULTS sets their
            // bits so Text uses its own defaults for them; for example, defaults 0 becomes 224.
            TEXT.invoke(text, modifier, color, (TextAutoSize) autoSize, fontSize, (FontStyle) null,
                    (FontWeight) null, (FontFamily) null, letterSpacing, (TextDecoration) textDecoration,
                    (TextAlign) TextAlignment.toTextAlign(textAlign), lineHeight, overflow, softWrap, maxLines,
                    minLines, onTextLayout, style, composer, changed, changed1, defaults | FONT_DEFAULTS);
        } catch (Throwable t) {
            // invoke declares Throwable, so every failure, including Text's own exceptions, goes
            // through rethrow; the throw ends this path for Java.
            throw LoweredCalls.rethrow(t);
        }
    }

    /**
     * Text and plainText only forward to text with the same arguments, so a change to text reaches
     * all three.
     */
    public static void Text(String text, Modifier modifier, long color, Object autoSize, long fontSize,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, autoSize, fontSize, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static void plainText(String text, Modifier modifier, long color, Object autoSize, long fontSize,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, autoSize, fontSize, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        try {
            // Bits 3 and 9 match the autoSize and textDecoration positions in the handle's
            // parameter list, just as bits 5 to 7 match the font parameters; for example, defaults
            // 0 becomes 744.
            ANNOTATED_TEXT.invoke(text, modifier, color, (TextAutoSize) null, fontSize, (FontStyle) null,
                    (FontWeight) null, (FontFamily) null, letterSpacing, (TextDecoration) null,
                    (TextAlign) TextAlignment.toTextAlign(textAlign), lineHeight, overflow, softWrap, maxLines,
                    minLines, inlineContent, onTextLayout, style, composer, changed, changed1,
                    defaults | FONT_DEFAULTS | (1 << 3) | (1 << 9));
        } catch (Throwable t) {
            throw LoweredCalls.rethrow(t);
        }
    }

    /** The first `length` characters of the text. */
    public static String truncate(int length, String text) {
        // Kotlin's take returns the whole text when length exceeds it and throws
        // IllegalArgumentException for a negative length.
        return StringsKt.take(text, length);
    }

    public static String prefixed(int value, String prefix) {
        // The value follows the prefix despite the parameter order; for example, prefixed(3,
        // "Chapter ") gives "Chapter 3".
        return prefix + value;
    }

    public static String concat(String first, Object second, String third) {
        // second goes through string concatenation, so a null second shows as null in the text;
        // for example, "(", 5, ")" gives "(5)".
        return first + second + third;
    }
}
