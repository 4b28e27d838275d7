/*
 * Holds protocol-buffer-style fields in a SmallArrayMap and supplies the static encoding rules for
 * one field value. writeElement emits a tag and then the value through a CodedWriter, and
 * computeElementSize returns the byte count for that same encoding. Both switch on
 * FieldType.ordinal(), so their case numbers must stay aligned with each other and with the
 * declaration order of FieldType. makeImmutable freezes an instance by marking the map and then
 * the set, and the int constructor builds an already-frozen empty set. equals compares two sets
 * entry by entry.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    /**
     * Field entries keyed in a SmallArrayMap; equals and hashCode read only this map.
     */
    public final SmallArrayMap fields;
    /**
     * Set last by makeImmutable, after the map's own immutable flag, and checked first so that
     * repeat calls return at once.
     */
    public boolean isImmutable;

    static {
        // Builds and discards a frozen empty set when the class loads, so the freezing path runs
        // once during class initialization.
        new FieldSet(0);
    }

    public FieldSet() {
        this.fields = new SmallArrayMap();
    }

    /**
     * Encodes one value for field number i as a tag carrying the wire type, followed by the value
     * in the form fieldType chooses. The branches switch on ordinal(), so reordering FieldType
     * would send values down the wrong case, and computeElementSize must be changed alongside.
     */
    public static void writeElement(CodedWriter codedWriter, FieldType fieldType, int i, Object obj) throws IOException {
        // A group has no length prefix; it is bracketed by a start tag with wire type 3 and an end
        // tag with wire type 4, which is why computeElementSize counts its tag twice.
        if (fieldType == FieldType.GROUP) {
            StreamWritable streamWritable = (StreamWritable) obj;
            codedWriter.writeTag(i, 3);
            ((Message) streamWritable).writeTo(codedWriter);
            codedWriter.writeTag(i, 4);
            return;
        }
        // Every other type writes a single tag, using the wire type stored on the enum constant,
        // before its value.
        codedWriter.writeTag(i, fieldType.wireType);
        FieldJavaType javaType = FieldJavaType.INT;
        int ordinal = fieldType.ordinal();
        switch (ordinal) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                // Raw bits keep NaN payloads as they are instead of collapsing them to one
                // canonical NaN.
                codedWriter.writeFixed64(Double.doubleToRawLongBits(doubleValue));
                break;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                codedWriter.writeFixed32(Float.floatToRawIntBits(floatValue));
                break;
            case 2:
            case 3:
                codedWriter.writeInt64(((Long) obj).longValue());
                break;
            case 4:
                codedWriter.writeInt32(((Integer) obj).intValue());
                break;
            case 5:
                long longValue = ((Long) obj).longValue();
                codedWriter.writeFixed64(longValue);
                break;
            case 6:
                int intValue = ((Integer) obj).intValue();
                codedWriter.writeFixed32(intValue);
                break;
            case 7:
                // A boolean is one byte, 1 or 0, which matches the size of 1 counted for case 7.
                codedWriter.writeBool(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
                break;
            case 8:
                // Accepts either bytes already encoded as a ByteString or a String for the writer
                // to encode.
                if (obj instanceof ByteString) {
                    codedWriter.writeBytes((ByteString) obj);
                } else {
                    codedWriter.writeString((String) obj);
                }
                break;
            // The message body goes straight into the stream with no length prefix, and
            // computeElementSize likewise counts only the measured body here; case 10 goes through
            // writeMessage instead.
            case 9:
                ((Message) ((StreamWritable) obj)).writeTo(codedWriter);
                break;
            case 10:
                StreamWritable message = (StreamWritable) obj;
                codedWriter.writeMessage(message);
                break;
            case 11:
                if (obj instanceof ByteString) {
                    codedWriter.writeBytes((ByteString) obj);
                } else {
                    byte[] bytes = (byte[]) obj;
                    codedWriter.writeRawBytes(bytes, bytes.length);
                }
                break;
            case 12:
                codedWriter.writeUInt32(((Integer) obj).intValue());
                break;
            case 13:
                // An enum may arrive as an EnumValue, whose number field is written, or as a bare
                // Integer.
                if (obj instanceof EnumValue) {
                    codedWriter.writeInt32(((EnumValue) obj).number);
                } else {
                    codedWriter.writeInt32(((Integer) obj).intValue());
                }
                break;
            case 14:
                int intValue2 = ((Integer) obj).intValue();
                codedWriter.writeFixed32(intValue2);
                break;
            case 15:
                long longValue2 = ((Long) obj).longValue();
                codedWriter.writeFixed64(longValue2);
                break;
            case 16: {
                // ZigZag encoding
                int signedValue = ((Integer) obj).intValue();
                // Small magnitudes map to small unsigned numbers: -1 gives (-1) ^ (-2) = 1, 1
                // gives 0 ^ 2 = 2, and -2 gives (-1) ^ (-4) = 3.
                codedWriter.writeUInt32((signedValue >> 31) ^ (signedValue + signedValue));
                break;
            }
            case 17: {
                // ZigZag encoding
                long signedValue = ((Long) obj).longValue();
                // The same mapping on 64 bits, with the sign spread across all bits by an
                // arithmetic shift of 63.
                codedWriter.writeInt64((signedValue >> 63) ^ (signedValue + signedValue));
                break;
            }
        }
    }

    /**
     * Freezes the set: the map's immutable flag is set before this set's flag, and a set that is
     * already frozen is left untouched.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SmallArrayMap smallArrayMap = this.fields;
        smallArrayMap.getClass();
        int count = smallArrayMap.count;
        if (count > 0) {
            smallArrayMap.firstEntry();
            throw null;
        }
        if (!smallArrayMap.immutable) {
            Object[] elements = smallArrayMap.elements;
            if (elements != null && count > 0) {
                throw Strings.createException(elements[0]);
            }
            smallArrayMap.immutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * The copy starts with a new empty map and isImmutable false, so a clone of a frozen empty set
     * can be changed again.
     */
    @Override
    public final Object clone() {
        FieldSet fieldSet = new FieldSet();
        SmallArrayMap smallArrayMap = this.fields;
        smallArrayMap.getClass();
        if (smallArrayMap.count > 0) {
            smallArrayMap.firstEntry();
            throw null;
        }
        return fieldSet;
    }

    /**
     * Two sets are equal when their maps have the same count and the same key set, and each key's
     * values are either both null or equal by equals. For example, {1: "a"} matches {1: "a"},
     * while {1: "a"} and {1: null} differ at the value step.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        SmallArrayMap smallArrayMap = ((FieldSet) obj).fields;
        SmallArrayMap smallArrayMap2 = this.fields;
        smallArrayMap2.getClass();
        int count = smallArrayMap2.count;
        smallArrayMap.getClass();
        // Comparing counts first rejects maps of different sizes before any key sets are built.
        if (count != smallArrayMap.count) {
            return false;
        }
        if (!smallArrayMap2.keySet().equals(smallArrayMap.keySet())) {
            return false;
        }
        Iterator it = ((EntrySet) smallArrayMap2.entrySet()).iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return true;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // The other value is looked up by key rather than walked in parallel, so the two maps
            // may iterate in different orders.
            Object otherValue = smallArrayMap.get(key);
            if (value == null ? otherValue != null : !value.equals(otherValue)) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Returns the encoded byte count of one field as value size plus tag size, following the same
     * branches as writeElement so that lengths can be known before writing.
     */
    public static int computeElementSize(FieldType fieldType, int i, Object obj) {
        // Tag size; a group carries both a start and an end tag.
        int tagSize = Helpers.weightedLeadingZeros(i << 3, 9, 352) >>> 6;
        if (fieldType == FieldType.GROUP) {
            // A group's start and end tags share the field number, so each costs the same and the
            // tag size is doubled.
            tagSize += tagSize;
        }
        FieldJavaType javaType = FieldJavaType.INT;
        int ordinal = fieldType.ordinal();
        int size;
        int length;
        switch (ordinal) {
            // The fixed-width cases cast and call getClass only to fail fast: null gives a
            // NullPointerException and a wrong boxed type a ClassCastException, while the size
            // itself never depends on the value.
            case 0:
                ((Double) obj).getClass();
                size = 8;
                break;
            case 1:
                ((Float) obj).getClass();
                size = 4;
                break;
            case 2:
            case 3:
                // The varint length comes from the count of significant bits, one byte per 7 bits
                // with a minimum of 1. For example, 1 has 63 leading zeros, giving (640 - 567) >>>
                // 6 = 1; 300 has 55, giving (640 - 495) >>> 6 = 2; and any negative long has 0,
                // giving 640 >>> 6 = 10.
                size = (640 - Long.numberOfLeadingZeros((Long) obj) * 9) >>> 6;
                break;
            case 4:
                // The int is widened to long with its sign, so a negative int32 counts as 10
                // bytes, not 5.
                size = (640 - Long.numberOfLeadingZeros(((Integer) obj).intValue()) * 9) >>> 6;
                break;
            case 5:
            case 15:
                ((Long) obj).getClass();
                size = 8;
                break;
            case 6:
            case 14:
                ((Integer) obj).getClass();
                size = 4;
                break;
            case 7:
                ((Boolean) obj).getClass();
                size = 1;
                break;
            case 8:
                // Length-delimited: a varint length prefix plus the payload, where a String's
                // length comes from Utf8.encodedLength rather than its char count.
                length = obj instanceof ByteString ? ((ByteString) obj).size() : Utf8.encodedLength((String) obj);
                size = (Helpers.weightedLeadingZeros(length, 9, 352) >>> 6) + length;
                break;
            case 9:
                // Only the measured body is counted here, with no length prefix.
                size = ((Message) ((StreamWritable) obj)).measure(null);
                break;
            case 10:
                if (obj instanceof LazyField) {
                    ((Object) null).getClass();
                    throw null;
                }
                // Length-delimited message: a prefix sized from the measured length, followed by
                // the body itself.
                length = ((Message) ((StreamWritable) obj)).measure(null);
                size = (Helpers.weightedLeadingZeros(length, 9, 352) >>> 6) + length;
                break;
            case 11:
                length = obj instanceof ByteString ? ((ByteString) obj).size() : ((byte[]) obj).length;
                size = (Helpers.weightedLeadingZeros(length, 9, 352) >>> 6) + length;
                break;
            case 12:
                // An unsigned 32-bit varint sized from Integer.numberOfLeadingZeros, so it ranges
                // from 1 to 5 bytes: 0 gives (352 - 288) >>> 6 = 1, 300 gives (352 - 207) >>> 6 =
                // 2, and -1 gives 352 >>> 6 = 5.
                size = (352 - Integer.numberOfLeadingZeros((Integer) obj) * 9) >>> 6;
                break;
            case 13: {
                // Enums are sized like int32 and widened to long, so a negative enum number counts
                // as 10 bytes.
                int numberOfLeadingZeros = obj instanceof EnumValue ? Long.numberOfLeadingZeros(((EnumValue) obj).number)
                        : Long.numberOfLeadingZeros(((Integer) obj).intValue());
                size = (640 - numberOfLeadingZeros * 9) >>> 6;
                break;
            }
            case 16: {
                int intValue = (Integer) obj;
                // ZigZag is applied first so that small negatives stay short: -1 becomes 1 and -64
                // becomes 127 before sizing.
                size = Helpers.weightedLeadingZeros((intValue >> 31) ^ (intValue + intValue), 9, 352) >>> 6;
                break;
            }
            case 17: {
                long longValue = (Long) obj;
                // The same on 64 bits: -1 maps to 1, which gives (640 - 63 * 9) >>> 6 = 1 byte.
                size = (640 - Long.numberOfLeadingZeros((longValue >> 63) ^ (longValue + longValue)) * 9) >>> 6;
                break;
            }
            default:
                // Any ordinal without a case is reported through Failures.fail, and 0 is returned
                // if that call comes back.
                Failures.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        return size + tagSize;
    }

    /**
     * Builds an empty set and freezes it; the second makeImmutable call returns at once because
     * isImmutable is already true.
     */
    public FieldSet(int i) {
        this.fields = new SmallArrayMap();
        makeImmutable();
        makeImmutable();
    }
}
