/*
 * Static helpers for text, geometry, bytes and tracing. Points travel as a long holding the raw
 * float bits of x in the high 32 bits and y in the low 32 bits; packedCursorOffset produces that
 * layout and containsPoint and boundsOf read it. The trace helpers work as a group:
 * endAndBeginTrace closes the sections of the previous TaskFactory and opens those of the next,
 * sharing sections along the parent link, and beginTraceSection and endTraceSection open and close
 * matching counts because android.os.Trace sections nest per thread.
 */
package unnamed;

import android.os.Trace;
import android.view.ViewGroup;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class HelperUtils {

    /**
     * Inclusive on every edge: with bounds 0..10 by 0..5, the point (10, 5) gives true.
     */
    public static final boolean containsPoint(long offset, Bounds range) {
        float left = range.left;
        float right = range.right;
        float x = Float.intBitsToFloat((int)(offset >> 0x20));
        if(left <= x && x <= right) {
            float top = range.top;
            float bottom = range.bottom;
            float y = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL));
            if(top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first '\n' at or after start, or the text length when none follows;
     * e.g. "ab\ncd" from 0 gives 2, from 3 gives 5.
     */
    public static final int lineEnd(CharSequence text, int start) {
        int size = text.length();
        while(start < size) {
            if(text.charAt(start) == '\n') {
                return start;
            }
            ++start;
        }

        return text.length();
    }

    /**
     * Returns the index just after the nearest '\n' before index, or 0; e.g. "ab\ncd" at index 4
     * checks 'c', finds '\n' at 2 and returns 3.
     */
    public static final int lineStart(CharSequence text, int index) {
        while(index > 0) {
            if(text.charAt(index - 1) == '\n') {
                return index;
            }
            index += -1;
        }
        return 0;
    }

    public static final long packedCursorOffset(Result3 result3, int offset, boolean isStart, boolean isReversed) {
        LineLayout lineLayout = result3.lineLayout;
        long size = result3.size;
        int line = lineLayout.lineForOffset(offset);
        if(line >= lineLayout.lineCount) {
            // both packed coordinates are NaN
            return 0x7FC000007FC00000L;
        }
        // Uses offset itself when exactly one of isStart and isReversed is true, else the
        // character before it, floored at 0; e.g. offset 5 gives 5 for a non-reversed start and 4
        // for a non-reversed end.
        int directionOffset = isStart && !isReversed || !isStart && isReversed ? offset : Math.max(offset - 1, 0);
        boolean sameDirection = result3.runDirection(directionOffset) == result3.paragraphDirection(offset);
        // Width sits in the high 32 bits of size and height in the low 32 bits, so x stays within
        // 0..width and y within 0..height.
        float x = FloatRanges.clamp(result3.horizontalPosition(offset, sameDirection), 0.0f, ((int)(size >> 0x20)));
        float y = FloatRanges.clamp(lineLayout.lineY(line), 0.0f, ((int)(size & 0xFFFFFFFFL)));
        return ((long)Float.floatToRawIntBits(x)) << 0x20 | (((long)Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    public static final String feedTabName(ListItem item) {
        // getClass() throws NullPointerException for a null item before the id is read.
        item.getClass();
        return kotlin.text.c.s(item.getId(), "saved_", false) ? "saved" : "forYou";
    }

    // low four bits of the value
    public static int whineBegin(int value) {
        // Example: 0x123 gives 3, and -1 gives 15, so the result is always 0..15.
        return value & 15;
    }

    /**
     * True when any range holds an un7 item and RangeChecks.overlaps reports overlap with
     * 0..length; a null or empty range list gives false.
     */
    public static final boolean hasMatchInRange(AnnotatedText annotatedString) {
        int length = annotatedString.text.length();
        List list = annotatedString.ranges;
        if(list != null) {
            int size = list.size();
            for(int i = 0; i < size; ++i) {
                TaggedRange taggedRange = (TaggedRange)list.get(i);
                if(taggedRange.getItemValue() instanceof un7) {
                    int startIndex = taggedRange.getStartIndex();
                    int endIndex = taggedRange.getEndIndex();
                    if(RangeChecks.overlaps(0, length, startIndex, endIndex)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void suppressLayout(ViewGroup parent) {
        // Layout on parent stays suppressed until suppressLayout(false) is called on it.
        parent.suppressLayout(true);
    }

    public static final Bounds boundsOf(Coordinates coordinates) {
        // Only the top-left and bottom-right corners are mapped through transform, and the result
        // is built from those two mapped points.
        Bounds bounds = Async.bounds(coordinates, true);
        long topLeft = coordinates.transform(bounds.topLeft());
        float right = bounds.right;
        float bottom = bounds.bottom;
        long bottomRight = coordinates.transform(((long)Float.floatToRawIntBits(right)) << 0x20 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL);
        return new Bounds(Float.intBitsToFloat(((int)(topLeft >> 32))), Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))), Float.intBitsToFloat(((int)(bottomRight >> 32))), Float.intBitsToFloat(((int)(bottomRight & 0xFFFFFFFFL))));
    }

    /**
     * Sums element hashes with null as 0, so iteration order does not matter; overflow wraps and
     * an empty iterable gives 0.
     */
    public static int hashOfIterable(ElementSet iterable) {
        Iterator iterator = iterable.iterator();
        int hash = 0;
        while(iterator.hasNext()) {
            Object element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static BigInteger toBigInteger(byte[] bytes) {
        // Signum 1 reads the bytes as an unsigned big-endian magnitude: {0xFF} gives 255, not -1.
        return new BigInteger(1, bytes);
    }

    public static void endAndBeginTrace(TaskFactory previous, TaskFactory current) {
        if(previous != null) {
            if(current != null) {
                // stepping to the parent only closes the innermost section
                if(previous.parent == current && !isOtherThread(previous)) {
                    Trace.endSection();
                    return;
                }
                // stepping to a child only opens its own section
                if(previous == current.parent && !isOtherThread(current)) {
                    beginTraceLabel(current);
                    return;
                }
            }
            endTraceSection(previous);
        }
        if(current != null) {
            beginTraceSection(current);
        }
    }

    public static byte[] toByteArray(BigInteger integer) {
        if(integer.signum() == -1) {
            CoroutineErrors.raise("n must not be negative");
            return null;
        }

        // Big-endian two's complement, so a set high bit adds a leading zero byte: 255 gives
        // {0x00, 0xFF}.
        return integer.toByteArray();
    }

    public static byte[] toFixedLengthBytes(BigInteger integer, int fieldLength) {
        if(integer.signum() == -1) {
            CoroutineErrors.raise("integer must be nonnegative");
            return null;
        }
        // Example with 255: toByteArray gives {0x00, 0xFF}; fieldLength 1 drops the zero sign byte
        // to {0xFF}, fieldLength 4 right-aligns it as {0, 0, 0, 0xFF}.
        byte[] integerBytes = integer.toByteArray();
        if(integerBytes.length == fieldLength) {
            return integerBytes;
        }
        if(integerBytes.length > fieldLength + 1) {
            tde.r("integer too large");
            return null;
        }
        if(integerBytes.length == fieldLength + 1) {
            // One surplus byte is accepted only when it is the zero sign byte.
            if(integerBytes[0] != 0) {
                tde.r("integer too large");
                return null;
            }
            return Arrays.copyOfRange(integerBytes, 1, integerBytes.length);
        }
        // Shorter values land at the end of a zeroed array, padding on the left.
        byte[] bytes = new byte[fieldLength];
        System.arraycopy(integerBytes, 0, bytes, fieldLength - integerBytes.length, integerBytes.length);
        return bytes;
    }

    public static void beginTraceSection(TaskFactory trace) {
        // A root trace, or one owned by another thread, opens two sections: its sectionName, then
        // its label.
        if(isOtherThread(trace) || trace.parent == null) {
            Trace.beginSection(trace.sectionName);
            beginTraceLabel(trace);
            return;
        }
        // Otherwise the parent chain opens first, then this label, so sections stack root to leaf.
        beginTraceSection(trace.parent);
        beginTraceLabel(trace);
    }

    public static void endTraceSection(TaskFactory trace) {
        // Closes two sections at a root or foreign-thread trace and one per level below it,
        // matching beginTraceSection.
        if(isOtherThread(trace) || trace.parent == null) {
            Trace.endSection();
            Trace.endSection();
            return;
        }
        Trace.endSection();
        endTraceSection(trace.parent);
    }

    public static boolean isOtherThread(TaskFactory trace) {
        boolean equals = trace.thread == Thread.currentThread();
        return !equals;
    }

    public static void beginTraceLabel(TaskFactory trace) {
        String name = trace.name;
        AtomicReference reference = TaskScheduler.reference;
        // section names are limited to 127 characters
        if(name.length() > 0x7F) {
            // Example: a 200-character name keeps its first 127 characters.
            name = name.substring(0, 0x7F);
        }
        Trace.beginSection(name);
    }

    public static boolean isUtf8Start(byte b) {
        // Bytes are signed, so -65 is 0xBF: this is false only for 0x80..0xBF, the UTF-8
        // continuation bytes.
        return b > -65;
    }
}
