/*
 * Describes a pair of values encoded as two protobuf fields, field 1 and field 2, whose encodings
 * come from two StringType values held in a ResourceHolder schema. writeFields emits the pair
 * through FieldElements. computeFieldsSize totals the bytes both fields take, tags included, by
 * switching on each type's ordinal. computeSizeWithTag builds on that size to place the pair under
 * a caller-chosen outer field number.
 */
package unnamed;

import java.io.IOException;

public final class StringDescriptor {
    public final ResourceHolder schema;

    public StringDescriptor(StringType b, StringType b2, Object obj) {
        this.schema = new ResourceHolder(b, b2, obj, (byte) 28);
    }

    /**
     * Writes obj as field 1 with the primary type, then obj2 as field 2 with the secondary type,
     * which is the same field numbering computeFieldsSize assumes.
     */
    public static void writeFields(ProtoWriter writer, ResourceHolder schema, Object obj, Object obj2) throws IOException {
        FieldElements.writeElement(writer, (StringType) schema.primary, 1, obj);
        FieldElements.writeElement(writer, (StringType) schema.secondary, 2, obj2);
    }

    // First value is field 1 (tag 8), second value is field 2 (tag 16); a group tag counts twice.
    public static int computeFieldsSize(ResourceHolder resourceHolder, Object obj, Object obj2) {
        int length;
        StringType primaryType = (StringType) resourceHolder.primary;
        StringType secondaryType = (StringType) resourceHolder.secondary;
        int marker = FieldElements.marker;
        int primaryTag = ProtoWriter.varintSize(8);
        if (primaryType == StringType.GROUP) {
            primaryTag += primaryTag;
        }
        ValueKind valueKind = ValueKind.INT;
        int b;
        // Payload size by the ordinal of the primary type. The fixed-width ordinals only cast obj
        // and take a constant: 0, 5 and 15 cost 8 bytes, 1, 6 and 14 cost 4, and 7 costs 1. A
        // wrong box there throws ClassCastException, and a null obj throws NullPointerException at
        // getClass.
        switch (primaryType.ordinal()) {
            case 0:
                ((Double) obj).getClass();
                b = 8;
                break;
            case 1:
                ((Float) obj).getClass();
                b = 4;
                break;
            case 2:
                // Ordinals 2 and 3 size the raw long as a varint, so the magnitude of the value
                // sets the cost, with no zigzag step.
                b = ProtoWriter.varint64Size(((Long) obj).longValue());
                break;
            case 3:
                b = ProtoWriter.varint64Size(((Long) obj).longValue());
                break;
            case 4:
                b = ProtoWriter.int32Size(((Integer) obj).intValue());
                break;
            case 5:
                ((Long) obj).getClass();
                b = 8;
                break;
            case 6:
                ((Integer) obj).getClass();
                b = 4;
                break;
            case 7:
                ((Boolean) obj).getClass();
                b = 1;
                break;
            case 8:
                // Ordinal 8 accepts either a ByteBlock or a String. For a String the length is its
                // encoded byte count from TextEncoding rather than its char count, and a varint
                // length prefix is added, so 5 encoded bytes cost 5 + 1 = 6.
                if (obj instanceof ByteBlock) {
                    length = ((ByteBlock) obj).size();
                    b = length + ProtoWriter.varintSize(length);
                } else {
                    String str = (String) obj;
                    length = TextEncoding.encodedLength(str);
                    b = length + ProtoWriter.varintSize(length);
                }
                break;
            case 9:
                // Ordinal 9 counts only the message's serialized size, with no prefix. Ordinal 10
                // adds a varint prefix of that size, so a 200-byte message costs 200 + 2 = 202
                // there.
                b = ((BaseProtoMessage) (ProtoMessage) obj).serializedSize();
                break;
            case 10:
                b = ((BaseProtoMessage) (ProtoMessage) obj).serializedSize();
                b += ProtoWriter.varintSize(b);
                break;
            case 11:
                // Ordinal 11 is the byte counterpart of ordinal 8, taking a ByteBlock or a byte[]
                // length plus its varint prefix.
                if (obj instanceof ByteBlock) {
                    length = ((ByteBlock) obj).size();
                    b = length + ProtoWriter.varintSize(length);
                } else {
                    length = ((byte[]) obj).length;
                    b = length + ProtoWriter.varintSize(length);
                }
                break;
            case 12:
                b = ProtoWriter.varintSize((Integer) obj);
                break;
            case 13:
                // Ordinal 13 accepts either a ProtoEnum, sized by its number, or a plain Integer
                // sized directly.
                if (obj instanceof ProtoEnum) {
                    b = ProtoWriter.int32Size(((ProtoEnum) obj).number());
                } else {
                    b = ProtoWriter.int32Size(((Integer) obj).intValue());
                }
                break;
            case 14:
                ((Integer) obj).getClass();
                b = 4;
                break;
            case 15:
                ((Long) obj).getClass();
                b = 8;
                break;
            case 16:
                // Ordinals 16 and 17 zigzag the value before sizing it, so small negatives stay
                // small: -1 maps to 1 and 1 maps to 2, and each is a one-byte varint.
                int intValue = ((Integer) obj).intValue();
                b = ProtoWriter.varintSize((intValue << 1) ^ (intValue >> 31));
                break;
            case 17:
                long longValue = ((Long) obj).longValue();
                b = ProtoWriter.varint64Size((longValue << 1) ^ (longValue >> 63));
                break;
            default:
                DeserializationHelper.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // primarySize is the whole of field 1, tag plus payload, and b is then reused for field
        // 2's payload.
        int primarySize = b + primaryTag;
        int secondaryTag = ProtoWriter.varintSize(16);
        if (secondaryType == StringType.GROUP) {
            secondaryTag += secondaryTag;
        }
        // Applies the same per-ordinal rules as above to obj2 under the secondary type, paired
        // with the tag for field 2.
        switch (secondaryType.ordinal()) {
            case 0:
                ((Double) obj2).getClass();
                b = 8;
                break;
            case 1:
                ((Float) obj2).getClass();
                b = 4;
                break;
            case 2:
                b = ProtoWriter.varint64Size(((Long) obj2).longValue());
                break;
            case 3:
                b = ProtoWriter.varint64Size(((Long) obj2).longValue());
                break;
            case 4:
                b = ProtoWriter.int32Size(((Integer) obj2).intValue());
                break;
            case 5:
                ((Long) obj2).getClass();
                b = 8;
                break;
            case 6:
                ((Integer) obj2).getClass();
                b = 4;
                break;
            case 7:
                ((Boolean) obj2).getClass();
                b = 1;
                break;
            case 8:
                if (obj2 instanceof ByteBlock) {
                    length = ((ByteBlock) obj2).size();
                    b = length + ProtoWriter.varintSize(length);
                } else {
                    String str = (String) obj2;
                    length = TextEncoding.encodedLength(str);
                    b = length + ProtoWriter.varintSize(length);
                }
                break;
            case 9:
                b = ((BaseProtoMessage) (ProtoMessage) obj2).serializedSize();
                break;
            case 10:
                b = ((BaseProtoMessage) (ProtoMessage) obj2).serializedSize();
                b += ProtoWriter.varintSize(b);
                break;
            case 11:
                if (obj2 instanceof ByteBlock) {
                    length = ((ByteBlock) obj2).size();
                    b = length + ProtoWriter.varintSize(length);
                } else {
                    length = ((byte[]) obj2).length;
                    b = length + ProtoWriter.varintSize(length);
                }
                break;
            case 12:
                b = ProtoWriter.varintSize((Integer) obj2);
                break;
            case 13:
                if (obj2 instanceof ProtoEnum) {
                    b = ProtoWriter.int32Size(((ProtoEnum) obj2).number());
                } else {
                    b = ProtoWriter.int32Size(((Integer) obj2).intValue());
                }
                break;
            case 14:
                ((Integer) obj2).getClass();
                b = 4;
                break;
            case 15:
                ((Long) obj2).getClass();
                b = 8;
                break;
            case 16:
                int intValue2 = ((Integer) obj2).intValue();
                b = ProtoWriter.varintSize((intValue2 << 1) ^ (intValue2 >> 31));
                break;
            case 17:
                long longValue2 = ((Long) obj2).longValue();
                b = ProtoWriter.varint64Size((longValue2 << 1) ^ (longValue2 >> 63));
                break;
            default:
                DeserializationHelper.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // For example, two ordinal-7 booleans give (1 + 1) for field 2 plus (1 + 1) for field 1, 4
        // bytes in all, because tags 8 and 16 each fit in one varint byte.
        return b + secondaryTag + primarySize;
    }

    /**
     * The outer tag is i shifted left by three, with the low wire-type bits zero, so i = 1 gives
     * tag value 8. Its varint size goes to SizeMath.lengthDelimited together with the inner size
     * n, which is passed twice.
     */
    public final int computeSizeWithTag(int i, Object obj, Object obj2) {
        int d = ProtoWriter.varintSize(i << 3);
        int n = computeFieldsSize(this.schema, obj, obj2);
        return SizeMath.lengthDelimited(n, n, d);
    }

    public final ResourceHolder getSchema() {
        return this.schema;
    }
}
