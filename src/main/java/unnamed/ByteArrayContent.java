/*
 * Wraps a byte array as body content, with a media type and a length taken from the array when it
 * is constructed.
 */
package unnamed;

public final class ByteArrayContent extends ByteArrayContentBase {
    public final Object content;
    public final MediaType3 contentType;
    public final long length;

    @Override
    public final Long getLength() {
        return this.length;
    }

    @Override
    public final MediaType3 getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[])this.content;
    }

    public ByteArrayContent(MediaType3 contentType, Object content) {
        this.content = content;
        // A null content type is replaced with OCTET_STREAM.
        if (contentType == null) {
            MediaType3 fallback = DefaultContentTypes.ANY;
            contentType = DefaultContentTypes.OCTET_STREAM;
        }
        this.contentType = contentType;
        // The cast requires content to be a byte array; any other object throws ClassCastException
        // here.
        this.length = ((byte[])content).length;
    }
}
