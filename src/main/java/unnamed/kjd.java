/*
 * Ties a timeout to a socket. When timedOut is called the socket is closed, and
 * newTimeoutException builds the SocketTimeoutException reported for the expiry, chained to the
 * given cause when there is one.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class kjd extends ef0 {
    public final Socket socket;

    public kjd(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        // A failed close is logged as a warning rather than thrown.
        try {
            socket.close();
        } catch (Exception e) {
            z0g.a().log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError e2) {
            // An AssertionError is only logged when z0g.b returns true for it; otherwise it is
            // rethrown to the caller.
            if (z0g.b(e2)) {
                z0g.a().log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
                return;
            }
            throw e2;
        }
    }
}
