/*
 * Keeps a cause in its own field and returns it from getCause, because ConnectException's
 * constructor takes only a message.
 */
package unnamed;

import java.net.ConnectException;

/**
 * A ConnectException that carries a cause.
 */
public final class WrappedConnectException extends ConnectException {
  public final Throwable cause;

  public WrappedConnectException(String detailMessage, Throwable cause) {
    super(detailMessage);
    this.cause = cause;
  }

  @Override
  public final Throwable getCause() {
    return cause;
  }
}
