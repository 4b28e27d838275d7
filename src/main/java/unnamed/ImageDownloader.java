/*
 * Downloads an image from a URL and decodes it into a Bitmap, refusing anything over 1048576
 * bytes, checked both against the advertised Content-Length and against the bytes actually read.
 * Size and decoding failures return null instead of throwing, while connection and read errors
 * propagate as IOException. close cancels the pending future, interrupting the download if it is
 * running.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Future;

public final class ImageDownloader implements Closeable {
    public volatile Future future;
    public Task task;
    public final URL url;

    public ImageDownloader(URL url) {
        this.url = url;
    }

    public final Bitmap download() throws IOException {
        boolean isLoggable = Log.isLoggable("FirebaseMessaging", Log.INFO);
        URL url = this.url;
        if (isLoggable) {
            Objects.toString(url);
        }
        URLConnection openConnection = url.openConnection();
        // An unknown length is reported as -1 and passes this check, which is why the size is
        // checked again after reading.
        if (openConnection.getContentLength() > 1048576) {
            BadSerialTag.warn("Content-Length exceeds max size of 1048576");
            return null;
        }
        byte[] bArr;
        // try-with-resources closes the input stream even when reading throws.
        try (InputStream inputStream = openConnection.getInputStream()) {
            bArr = StreamUtils.readAllBytes(new BoundedInputStream(inputStream));
        }
        if (Log.isLoggable("FirebaseMessaging", Log.VERBOSE)) {
            Objects.toString(url);
        }
        if (bArr.length > 1048576) {
            BadSerialTag.warn("Image exceeds max size of 1048576");
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode; that case is reported and
        // yields null.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        if (decodeByteArray != null) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Objects.toString(url);
            }
            return decodeByteArray;
        }
        ErrorReporter.report(url, "Failed to decode image: ");
        return null;
    }

    @Override
    public final void close() {
        // cancel(true) interrupts a running task; future must be set before close is called, or
        // this throws NullPointerException.
        this.future.cancel(true);
    }
}
