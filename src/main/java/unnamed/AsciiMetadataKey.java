/*
 * Header key whose values travel as text. Bytes are decoded with HeaderCharsets.DEFAULT and handed
 * to the marshaller, and values are turned back into bytes the same way. The name check keeps text
 * keys apart from keys ending in "-bin".
 */
package unnamed;

public final class AsciiMetadataKey extends MetadataKey {
    public final AsciiMarshaller marshaller;

    public AsciiMetadataKey(String name, AsciiMarshaller marshaller) {
        super(marshaller, name, false);
        // The name check runs before the marshaller null check, so a bad name fails first even
        // when the marshaller is null. The superclass has already received the marshaller by then.
        SharedHelpers.checkArgumentComparable(!name.endsWith("-bin"), "ASCII header is named %s.  Only binary headers may end with %s", name, "-bin");
        SharedHelpers.checkNotNullMessage(marshaller, "marshaller");
        this.marshaller = marshaller;
    }

    @Override
    public final Object parseBytes(byte[] bytes) {
        String asString = new String(bytes, HeaderCharsets.DEFAULT);
        return this.marshaller.parseAsciiString(asString);
    }

    @Override
    public final byte[] toBytes(Object value) {
        String asAscii = this.marshaller.toAsciiString(value);
        // A null string from the marshaller is rejected here, before getBytes could throw a bare
        // NullPointerException.
        SharedHelpers.checkNotNullMessage(asAscii, "null marshaller.toAsciiString()");
        return asAscii.getBytes(HeaderCharsets.DEFAULT);
    }
}
