/*
 * Paragraph lookups over getText() that return a range from getRange, or null when the text is
 * empty or the index lies outside it. isLineStart is true at a position just after a non-newline
 * character when the next character is a newline or the text ends there. getParagraphRangeAt uses
 * it to find where a run stops, and getPreviousParagraphRange uses it to decide which newlines to
 * back over.
 */
package unnamed;

public final class TextLineNavigator extends SegmentIteratorBase {
    public static TextLineNavigator instance;

    public TextLineNavigator(byte b) {
        super(b);
    }

    @Override
    public final int[] getParagraphRangeAt(int i) {
        int length = getText().length();
        if (length > 0 && i < length) {
            if (i < 0) {
                i = 0;
            }
            // skip line breaks that do not begin a paragraph
            while (i < length && getText().charAt(i) == '\n' && (getText().charAt(i) == '\n' || i != 0 && getText().charAt(i - 1) != '\n')) {
                i++;
            }
            if (i < length) {
                int end = i + 1;
                while (end < length && !isLineStart(end)) {
                    end++;
                }
                // For "ab\ncd", i = 0 gives (0, 2), and i = 2 skips the newline and gives (3, 5).
                return getRange(i, end);
            }
        }
        return null;
    }

    @Override
    public final int[] getPreviousParagraphRange(int i) {
        int length = getText().length();
        if (length > 0 && i > 0) {
            if (i > length) {
                i = length;
            }
            while (i > 0 && getText().charAt(i - 1) == '\n' && !isLineStart(i)) {
                i--;
            }
            if (i > 0) {
                int start = i - 1;
                // For "ab\ncd", i = 3 first backs up to 2, then start walks down to 0, giving (0,
                // 2).
                while (start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n')) {
                    start--;
                }
                return getRange(start, i);
            }
        }
        return null;
    }

    public final boolean isLineStart(int i) {
        if (i <= 0 || getText().charAt(i - 1) == 10 || (i != getText().length() && getText().charAt(i) != 10)) {
            return false;
        }
        return true;
    }
}
