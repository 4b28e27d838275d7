/*
 * String helpers for indentation. indent runs each element of a TextSequence over the text through
 * a TextTransform holding four spaces. trimIndent removes the smallest leading whitespace found on
 * non-blank lines from every line. trimMargin removes leading whitespace up to a "|" margin on
 * lines that have one. Both drop a blank first and last line and build the result in a
 * StringBuilder sized to the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class TextIndents extends StringUtilsBase {
    public TextIndents() {
        super(0);
    }

    public static String indent(String text) {
        return SequenceUtils.joinToString(SequenceUtils.map(new TextSequence(text, (byte) 1), new TextTransform("    ", (byte) 11)), "\n");
    }

    public static String trimIndent(String text) {
        List lines = StringsKt.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (!StringsKt.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        // One entry per non-blank line: the count of its leading whitespace characters.
        ArrayList indents = new ArrayList<>(CollectionUtils.sizeOrDefault(nonBlankLines, 10));
        Iterator iterator1 = nonBlankLines.iterator();
        int index;
        while (true) {
            boolean hasNext = iterator1.hasNext();
            // index is reset to 0 on every pass, so it leaves this loop at 0 and becomes the line
            // counter of the loop below.
            index = 0;
            if (!hasNext) {
                break;
            }
            String line = (String) iterator1.next();
            int length = line.length();
            // Position of the first non-whitespace character, or -1 if there is none.
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(line.charAt(index))) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                index = line.length();
            }
            indents.add(Integer.valueOf(index));
        }
        Iterator iterator2 = indents.iterator();
        Comparable minIndent;
        if (!iterator2.hasNext()) {
            minIndent = null;
        } else {
            minIndent = (Comparable) iterator2.next();
            while (iterator2.hasNext()) {
                Comparable candidate = (Comparable) iterator2.next();
                if (minIndent.compareTo(candidate) > 0) {
                    minIndent = candidate;
                }
            }
        }
        Integer smallest = (Integer) minIndent;
        // With no non-blank lines the minimum is 0 and nothing is cut from any line.
        int minIndentValue = smallest != null ? smallest.intValue() : 0;
        int length = text.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList<>();
        for (Object o : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.b.m();
                throw null;
            }
            String line = (String) o;
            String trimmed;
            // Blank first and last lines are dropped.
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                // Middle lines, blank or not, lose minIndentValue leading characters. Example: for
                // "\n    a\n      b\n" the lines are "", "    a", "      b" and "". The indents
                // are 4 and 6, so the minimum is 4, the outer blank lines are dropped and the
                // result is "a\n  b".
                trimmed = StringSlicesKt.dropChars(minIndentValue, line);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(length);
        CollectionsKt.O(result, builder, "\n", null, 124);
        return builder.toString();
    }

    /**
     * Uses the fixed margin "|". Lines without the margin, including blank middle lines, are kept
     * as they are, leading whitespace and all. Example: "  |a\n  b" becomes "a\n  b", since only
     * the first line has a margin after its whitespace.
     */
    public static String trimMargin(String text) {
        if (!StringsKt.isBlank("|")) {
            List lines = StringsKt.lines(text);
            int length = text.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList result = new ArrayList<>();
            Iterator iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.b.m();
                    throw null;
                }
                String line = (String) o;
                // Same rule as trimIndent: a blank line in the first or last position is dropped.
                if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                    int lineLength = line.length();
                    int start = 0;
                    while (true) {
                        // start ends as the index of the first non-whitespace character, or -1
                        // when the line is all whitespace.
                        if (start >= lineLength) {
                            start = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(line.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    // Strip the leading whitespace and the "|" margin, if the line has one.
                    String stripped;
                    if (start == -1 || !kotlin.text.c.r(start, line, "|", false)) {
                        stripped = null;
                    } else {
                        // The substring begins right after the margin, so text following "|" keeps
                        // its own spacing.
                        stripped = line.substring("|".length() + start);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder builder = new StringBuilder(length);
            CollectionsKt.O(result, builder, "\n", null, 124);
            return builder.toString();
        }
        CoroutineErrors.illegalArgument("marginPrefix must be non-blank string.");
        return null;
    }

    public TextIndents(int i) {
        super(0);
    }
}
