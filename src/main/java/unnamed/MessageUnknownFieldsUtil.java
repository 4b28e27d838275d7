/*
 * Helpers for keeping protobuf fields that the message schema does not know.
 */
package unnamed;

import java.io.IOException;

public final class MessageUnknownFieldsUtil {
    /**
     * A message still holding the shared EMPTY store gets a new mutable store with 8 initial slots
     * before anything is written. This means the shared instance is never modified. Later calls
     * return that same store.
     */
    public static UnknownFieldStore getMutableUnknownFields(Object obj) {
        LiteMessage message = (LiteMessage) obj;
        UnknownFieldStore unknownFields = message.unknownFields;
        if (unknownFields != UnknownFieldStore.EMPTY) {
            return unknownFields;
        }
        UnknownFieldStore fields = new UnknownFieldStore(0, new int[8], new Object[8], true);
        message.unknownFields = fields;
        return fields;
    }

    /**
     * Reads the field at the reader's current tag into target and returns false only when the tag
     * ends a group. The low 3 bits give the wire type, and the rest give the field number. Tag 26,
     * for example, is field 3 with wire type 2, stored as length-delimited bytes. Varints and
     * fixed64 values are stored as Long, and fixed32 values as Integer. Any wire type above 5
     * throws.
     */
    public static boolean mergeFromField(int depth, FieldReader reader, Object target) throws IOException {
        int tag = reader.tag;
        CodedReader input = (CodedReader) reader.input;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.requireWireType(0);
            ((UnknownFieldStore) target).storeField(fieldNumber << 3, Long.valueOf(input.readVarint64()));
            return true;
        }
        if (wireType == 1) {
            reader.requireWireType(1);
            ((UnknownFieldStore) target).storeField((fieldNumber << 3) | 1, Long.valueOf(input.readFixed64()));
            return true;
        }
        if (wireType == 2) {
            ((UnknownFieldStore) target).storeField((fieldNumber << 3) | 2, reader.readBytes());
            return true;
        }
        // Nested fields go into a fresh store, and each level adds one to depth, so 100 levels of
        // nesting throw. For field 3, the end tag is 28 and the group is stored under 27.
        if (wireType == 3) {
            UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
            int endGroupTag = 4 | (fieldNumber << 3);
            int nextDepth = depth + 1;
            if (nextDepth >= 100) {
                throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // Stops at end of input or when a nested call meets an end-group tag. The tag then has
            // to be exactly this group's end tag, otherwise the group is unterminated or
            // mismatched and an exception is thrown.
            while (reader.nextFieldNumber() != Integer.MAX_VALUE && mergeFromField(nextDepth, reader, group)) {
            }
            if (endGroupTag != reader.tag) {
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            }
            // The finished group is frozen before it is stored in the parent.
            if (group.isMutable) {
                group.isMutable = false;
            }
            // Start-group tag: same field number, wire type 3
            ((UnknownFieldStore) target).storeField(endGroupTag - 1, group);
            return true;
        }
        if (wireType == 4) {
            return false;
        }
        if (wireType != 5) {
            throw InvalidMessageException.invalidWireType();
        }
        reader.requireWireType(5);
        ((UnknownFieldStore) target).storeField((fieldNumber << 3) | 5, Integer.valueOf(input.readFixed32()));
        return true;
    }
}
