package unnamed;

import android.graphics.Canvas;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Small string and list helpers that the shrinker merged into one class: the pieces of generated
 * toString methods and error messages (literal text and values alternating, in the order given),
 * lists sized for a source, and Compose's native canvas.
 */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** A builder holding text1, value1, text2, value2, text3 (the start of a generated toString). */
    public static StringBuilder startBuilder(String text1, Object value1, String text2, Object value2, String text3) {
        return new StringBuilder(text1).append(value1).append(text2).append(value2).append(text3);
    }

    public static StringBuilder begin(String text1, Object value1, String text2, Object value2, String text3) {
        return startBuilder(text1, value1, text2, value2, text3);
    }

    /** The builder's text followed by value1, text1, value2, text2. */
    public static String finishBuilder(StringBuilder builder, Object value1, String text1, Object value2, String text2) {
        return builder.append(value1).append(text1).append(value2).append(text2).toString();
    }

    public static String append(StringBuilder builder, Object value1, String text1, Object value2, String text2) {
        return finishBuilder(builder, value1, text1, value2, text2);
    }

    /** The builder's text followed by the value and the closing character. */
    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char closing) {
        return appendClosing(builder, value, closing);
    }

    public static String finish(StringBuilder builder, Object value, char closing) {
        return appendClosing(builder, value, closing);
    }

    public static String appendToString(StringBuilder builder, Object value, char closing) {
        return appendClosing(builder, value, closing);
    }

    /** text1, value1, text2, value2, text3. */
    public static String format(Object value1, Object value2, String text1, String text2, String text3) {
        return text1 + value1 + text2 + value2 + text3;
    }

    public static String formatPair(Object value1, Object value2, String text1, String text2, String text3) {
        return format(value1, value2, text1, text2, text3);
    }

    public static String formatSizeStep(Object value1, Object value2, String text1, String text2, String text3) {
        return format(value1, value2, text1, text2, text3);
    }

    /** prefix, the value, suffix. */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildMessage(Object value, String prefix, String suffix) {
        return surround(value, prefix, suffix);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** text1, value1, text2, value2 ("Unpaired surrogate at index 3 of 7"). */
    public static String concatInts(String text1, Object value1, Object value2, String text2) {
        return text1 + value1 + text2 + value2;
    }

    /** text1, value1, text2, value2 ("Ran off end of other: 0, 4, 2"). */
    public static String describeRange(String text1, Object value1, Object value2, String text2) {
        return text1 + value1 + text2 + value2;
    }

    /** The builder's text with the prefix and the index appended. */
    public static String appendIndex(int index, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(index).toString();
    }

    /** An empty list with room for the source's elements (ten when it is no collection). */
    public static <T> ArrayList<T> sizedArrayList(Iterable<?> source) {
        return new ArrayList<>(source instanceof Collection ? ((Collection<?>) source).size() : 10);
    }

    public static <T> ArrayList<T> copyOf(Iterable<?> source) {
        return sizedArrayList(source);
    }

    public static <T> ArrayList<T> copyToList(Iterable<?> source) {
        return sizedArrayList(source);
    }

    /** The Android canvas behind a Compose canvas. */
    public static Canvas toNativeCanvas(androidx.compose.ui.graphics.Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
