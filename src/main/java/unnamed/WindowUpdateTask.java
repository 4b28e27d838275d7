/*
 * Wraps one call that passes a stream id and window increment to the HTTP/2 connection's S member,
 * so the call can run later as a Function0. An IOException from that call is passed to the
 * connection's a method with PROTOCOL_ERROR as both codes, and Unit is returned in every case that
 * does not throw.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class WindowUpdateTask implements Function0 {

    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Http2Connection http2Connection, int streamId, long increment) {
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        Settings settings = Http2Connection.V;
        try {
            connection.S.R(streamId, increment);
        } catch (IOException e) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            // The same PROTOCOL_ERROR code is passed as both the connection code and the stream
            // code, together with the caught exception.
            connection.a(code, code, e);
        }
        return Unit.INSTANCE;
    }
}
