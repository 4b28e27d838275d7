/*
 * When invoked, calls connection.T.u with the two stored ints and true. An IOException from that
 * call does not propagate: it goes to connection.a together with PROTOCOL_ERROR as both codes. The
 * result is always Unit.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class PingWriteTask implements Function0 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingWriteTask(Http2Connection connection, int payload1, int payload2) {
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        try {
            connection.T.u(payload1, payload2, true);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.a(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
