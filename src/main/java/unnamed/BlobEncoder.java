/*
 * Writes a blob value into an EncoderSink as two named fields, clearBlob followed by
 * encryptedBlob. It uses field keys that are created once as static constants and shared by every
 * call.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncoder implements FieldEncoder {

    public static final FieldKey clearBlobKey = FieldKey.named("clearBlob");
    public static final FieldKey encryptedBlobKey = FieldKey.named("encryptedBlob");
    public static final BlobEncoder INSTANCE = new BlobEncoder();

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncoderSink context = (EncoderSink) target;
        // The value must be a SimpleBlobData and the target an EncoderSink; any other type fails
        // the cast.
        context.add(clearBlobKey, ((SimpleBlobData) ((BlobData) value)).clearBlob);
        context.add(encryptedBlobKey, ((SimpleBlobData) ((BlobData) value)).encryptedBlob);
    }
}
