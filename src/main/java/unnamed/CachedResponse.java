/*
 * Holds the parts of an HTTP response that are kept in a newline-separated text form: request
 * time, response time, a handshake flag and the header list. One constructor copies them from an
 * OkHttp Response. The other parses them from a source in the exact order writeTo emits them, so
 * the two must change together. Both constructors also set up two lazy values from j42, told apart
 * by a byte tag.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.internal._HeadersCommonKt;

public final class CachedResponse {
    public final long requestTime;
    public final long responseTime;
    public final Headers headers;
    public final boolean hasHandshake;
    public final je7 firstLazyValue;
    public final je7 secondLazyValue;

    public CachedResponse(h7b source) {
        yh7 mode = yh7.NONE;
        this.firstLazyValue = pe7.a(mode, new j42(this, (byte) 0));
        this.secondLazyValue = pe7.a(mode, new j42(this, (byte) 1));
        // Each value is one line, matching the newline written after it in writeTo. A line that is
        // not a number makes parseLong or parseInt throw NumberFormatException.
        this.requestTime = Long.parseLong(source.E(Long.MAX_VALUE));
        this.responseTime = Long.parseLong(source.E(Long.MAX_VALUE));
        // Any count above zero counts as a handshake, although writeTo only ever stores 1 or 0.
        this.hasHandshake = Integer.parseInt(source.E(Long.MAX_VALUE)) > 0;
        int parseInt = Integer.parseInt(source.E(Long.MAX_VALUE));
        Headers.Builder builder = new Headers.Builder();
        for (int i = 0; i < parseInt; i++) {
            String line = source.E(Long.MAX_VALUE);
            Bitmap.Config[] configs = v.a;
            // Each stored header line is split at its first colon into name and value.
            int colon = StringsKt.K(line, ':', 0, 6);
            if (colon == -1) {
                qx1.n("Unexpected header: ".concat(line));
                throw null;
            }
            String name = StringsKt.g0(line.substring(0, colon)).toString();
            // Step past the colon so the separator is not part of the value.
            colon++;
            builder.c(name, line.substring(colon));
        }
        this.headers = _HeadersCommonKt.b(builder);
    }

    public final void writeTo(f7b sink) {
        sink.Y(this.requestTime);
        sink.writeByte(10);
        sink.Y(this.responseTime);
        sink.writeByte(10);
        // The flag is stored as a number so the parsing constructor can read it with parseInt.
        sink.Y(this.hasHandshake ? 1L : 0L);
        sink.writeByte(10);
        Headers headers = this.headers;
        // The header count comes first so the reader knows how many header lines to consume.
        sink.Y(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.H(_HeadersCommonKt.c(headers, i));
            sink.H(": ");
            sink.H(_HeadersCommonKt.e(headers, i));
            sink.writeByte(10);
        }
    }

    public CachedResponse(Response response) {
        yh7 mode = yh7.NONE;
        this.firstLazyValue = pe7.a(mode, new j42(this, (byte) 0));
        this.secondLazyValue = pe7.a(mode, new j42(this, (byte) 1));
        this.requestTime = response.H;
        this.responseTime = response.I;
        this.hasHandshake = response.e != null;
        this.headers = response.f;
    }
}
