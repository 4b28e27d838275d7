/*
 * Base for a protocol-buffer style encoder. Static helpers compute how many bytes a varint, tag or
 * length-prefixed string takes, and subclasses implement the abstract writes. writeStringFallback
 * handles strings with unpaired surrogates by writing their UTF-8 bytes with a length prefix,
 * which matches the size that computeStringSizeNoTag reports for such strings.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedWriter {
    public static final boolean debug = Platform.DEBUG_ENABLED;

    public static int computeInt32SizeNoTag(int value) {
        // Negative values take 10 bytes because they are sized as sign-extended 64-bit varints.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            // The result is the size of the length prefix plus the byte count. For a string with
            // an unpaired surrogate, the count comes from the same getBytes conversion that
            // writeStringFallback writes.
            length = Utf8.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            length = value.getBytes(Internal.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int fieldNumber) {
        // The low three bits are left free beside the field number, so field 16 gives 128, which
        // needs a two-byte tag.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each mask tests whether the value fits in 7, 14, 21 or 28 bits, one varint byte per 7
        // bits. For example, 300 fails the first test and passes the second, giving 2; negative
        // ints fail all four and take 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int n = 2;
        if ((-128 & value) == 0) {
            return 1;
        }
        if (value < 0) {
            return 10;
        }
        // Values needing more than 35 bits start at 6 bytes and drop 28 bits. For 2^30, n stays 2,
        // then the 21-bit test adds 2 and shifts the value to 2^16, which passes the 14-bit test
        // and gives 5.
        if ((-34359738368L & value) != 0) {
            n = 6;
            value >>>= 28;
        }
        if ((-2097152 & value) != 0) {
            n += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? n + 1 : n;
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByteArrayBody(byte[] value, int length) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeBytesNoTag(ByteString value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeEnumNoTag(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeEnum(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public abstract void writeLengthNoTag(int length) throws IOException;

    public abstract void writeMessage(int fieldNumber, MessageLite value, Schema schema) throws IOException;

    public abstract void writeMessageNoTag(MessageLite value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());

    public final void writeStringFallback(String value, UnpairedSurrogateException e) throws IOException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", (Throwable) e);
        byte[] bytesUtf8 = value.getBytes(Internal.UTF_8);
        try {
            writeLengthNoTag(bytesUtf8.length);
            writeRawBytes(bytesUtf8, 0, bytesUtf8.length);
        } catch (IndexOutOfBoundsException e2) {
            // An index overrun during the write is rethrown as OutOfSpaceException, which wraps
            // the original exception.
            throw new OutOfSpaceException(e2);
        }
    }

    public ByteSink output;
}
