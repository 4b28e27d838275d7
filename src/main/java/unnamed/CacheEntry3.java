/*
 * Holds cached response metadata (two millisecond timestamps, whether a body exists, and the
 * headers) and reads or writes it as newline-terminated text lines. The stream constructor expects
 * the order that writeTo produces: first the sent millis, then the received millis, a body flag, a
 * header count, and finally that many header lines. The Response constructor copies these values
 * from a live response instead of parsing. cacheControl and contentType are lazy values set up for
 * every instance, whichever constructor is used.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.internal._HeadersCommonKt;

public final class CacheEntry3 {
    public final Headers headers;
    public final long sentRequestMillis;
    public final long receivedResponseMillis;
    public final boolean hasBody;
    public final Lazy cacheControl;
    public final Lazy contentType;

    {
        // Runs before either constructor body, so both lazies exist for each entry however it was
        // built.
        LazyMode mode = LazyMode.NONE;
        cacheControl = LazyFactory.lazy(mode, new q22(this, (byte) 0));
        contentType = LazyFactory.lazy(mode, new q22(this, (byte) 1));
    }

    public CacheEntry3(BufferedSource source) {
        // readLine with Long.MAX_VALUE places no length limit on the line; a non-numeric line
        // throws NumberFormatException here and in the next three parses.
        this.sentRequestMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        // Any positive number means a body: "1" gives true, while "0" or a negative value gives
        // false.
        this.hasBody = Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0;
        // The loop below reads exactly this many lines, so a count larger than the number of
        // header lines makes readLine run past them.
        int headerCount = Integer.parseInt(source.readLine(Long.MAX_VALUE));
        Headers.Builder builder = new Headers.Builder();
        for (int i = 0; i < headerCount; i++) {
            String line = source.readLine(Long.MAX_VALUE);
            Bitmap.Config[] allowedConfigs = ImageUtils.ALLOWED_CONFIGS;
            // Each line is "name:value"; the name is trimmed, the value kept as is.
            int colonIndex = StringsKt.K(line, ':', 0, 6);
            // A line without ':' is passed to Logger2.fail and construction goes no further.
            if (colonIndex == -1) {
                Logger2.fail("Unexpected header: ".concat(line));
                throw null;
            }
            String name = StringsKt.g0(line.substring(0, colonIndex)).toString();
            colonIndex++;
            builder.c(name, line.substring(colonIndex));
        }
        this.headers = _HeadersCommonKt.b(builder);
    }

    public final void writeTo(BufferedSink sink) {
        sink.writeDecimalLong(this.sentRequestMillis);
        sink.writeByte(10);
        sink.writeDecimalLong(this.receivedResponseMillis);
        sink.writeByte(10);
        sink.writeDecimalLong(this.hasBody ? 1L : 0L);
        sink.writeByte(10);
        Headers headers = this.headers;
        // The count goes out before the headers so the stream constructor knows how many header
        // lines follow.
        sink.writeDecimalLong(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            // Each header is written as two UTF-8 pieces joined by ": " and closed by a newline.
            sink.writeUtf8(_HeadersCommonKt.c(headers, i));
            sink.writeUtf8(": ");
            sink.writeUtf8(_HeadersCommonKt.e(headers, i));
            sink.writeByte(10);
        }
    }

    public CacheEntry3(Response response) {
        this.sentRequestMillis = response.I;
        this.receivedResponseMillis = response.J;
        this.hasBody = response.e != null;
        this.headers = response.f;
    }
}
