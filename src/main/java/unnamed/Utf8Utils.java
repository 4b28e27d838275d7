/*
 * UTF-8 helpers: decodeUtf8 chooses a decoding path by buffer kind, encodedLength counts a
 * string's UTF-8 bytes, and the incompleteStateFor overloads pack up to three bytes of a cut-off
 * sequence into one int. PROCESSOR is chosen once when the class loads: one Utf8Decoder mode is
 * used when the fast path and direct access are enabled and the runtime is not restricted, and the
 * other mode otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Utils {
    public static final ProduceStateKt PROCESSOR = (UnsafeSupport.fastPathEnabled && UnsafeSupport.directAccessEnabled && !RuntimeEnvironment.isRestricted()) ? new Utf8Decoder((byte) 1) : new Utf8Decoder((byte) 0);

    public static String decodeUtf8(ByteBuffer byteBuffer, int i, int i2) throws InvalidUtf8Exception {
        ProduceStateKt processor = PROCESSOR;
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            // Array-backed buffers are decoded from the backing array, so the buffer's array
            // offset is added to i.
            return processor.decodeArray(byteBuffer.array(), arrayOffset + i, i2);
        }
        if (byteBuffer.isDirect()) {
            return processor.decodeDirect(byteBuffer, i, i2);
        }
        // Buffers with neither an accessible array nor direct memory use the generic path.
        return ProduceStateKt.decodeDefault(byteBuffer, i, i2);
    }

    public static int encodedLength(String str) {
        int utf16Length = str.length();
        int i2 = 0;
        while (i2 < utf16Length && str.charAt(i2) < 128) {
            i2++;
        }
        int utf8Length = utf16Length;
        while (i2 < utf16Length) {
            char ch = str.charAt(i2);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 when ch is 128 or more and 0 otherwise; for ch = 233 the
                // negative difference contributes its sign bit, the second byte.
                utf8Length += (127 - ch) >>> 31;
                i2++;
                continue;
            }
            // general case for the rest of the string, surrogate pairs included
            int length = str.length();
            int extra = 0;
            for (; i2 < length; i2++) {
                char ch2 = str.charAt(i2);
                if (ch2 < 2048) {
                    extra += (127 - ch2) >>> 31;
                } else {
                    // Characters from 2048 up add two bytes to the one already counted. A
                    // surrogate pair adds 2 here and skips its low half, so the pair counts 4
                    // bytes in all.
                    extra += 2;
                    if ('\ud800' <= ch2 && ch2 <= '\udfff') {
                        if (Character.codePointAt(str, i2) < 65536) {
                            // A surrogate that does not form a full code point throws, reporting
                            // its index and the string length.
                            throw new UnpairedSurrogateException(i2, length);
                        }
                        i2++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // a result below the input length means the int overflowed
        if (utf8Length >= utf16Length) {
            return utf8Length;
        }
        // Adding 2^32 to the wrapped value recovers the true count for the error.
        Preconditions.throwOverflow(utf8Length + 4294967296L);
        return 0;
    }

    public static int incompleteStateFor(int i, int i2) {
        // Returns -1 when the first byte is above -12 or the second above -65; otherwise the
        // second byte is XORed in from bit 8.
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    public static int incompleteStateFor(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i ^ (i2 << 8)) ^ (i3 << 16);
    }

    public static int incompleteStateFor(byte[] bArr, int i, int i2) {
        // The byte before i leads; i2 - i counts the bytes after it, and only 0, 1 or 2 are
        // handled, with anything else going to FilterContext.fail.
        byte b = bArr[i - 1];
        int remaining = i2 - i;
        if (remaining == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        }
        if (remaining == 1) {
            return incompleteStateFor(b, bArr[i]);
        }
        if (remaining == 2) {
            return incompleteStateFor(b, bArr[i], bArr[i + 1]);
        }
        FilterContext.fail();
        return 0;
    }
}
