/*
 * Runtime instance of the ProtoFieldAnnotation type. It carries a tag and always reports the
 * DEFAULT integer encoding, so it can be used wherever code reads that annotation's members;
 * equals, hashCode and toString all assume that fixed encoding.
 */
package unnamed;

public final class ProtobufTagAnnotation implements ProtoFieldAnnotation {
    public final byte tagValue;

    public ProtobufTagAnnotation(int i) {
        // The tag is narrowed to a byte, so values above 127 wrap: 300 is stored as 44, and tag()
        // then returns 44.
        this.tagValue = (byte) i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return ProtoFieldAnnotation.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProtoFieldAnnotation) {
                ProtoFieldAnnotation annotation = (ProtoFieldAnnotation) obj;
                if (this.tagValue == annotation.tag()) {
                    // Any ProtoFieldAnnotation with the same tag and DEFAULT encoding counts as
                    // equal, not only instances of this class.
                    if (IntEncodingMode.DEFAULT.equals(annotation.intEncoding())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // Adds one XOR term per member with fixed constants, built from the same two inputs that
        // equals compares.
        return (this.tagValue ^ 14552422) + (IntEncodingMode.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override // unnamed.ProtoFieldAnnotation
    public final IntEncodingMode intEncoding() {
        return IntEncodingMode.DEFAULT;
    }

    @Override // unnamed.ProtoFieldAnnotation
    public final int tag() {
        return this.tagValue;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int) this.tagValue) + "intEncoding=" + IntEncodingMode.DEFAULT + ")";
    }
}
