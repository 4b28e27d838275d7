/*
 * Task that passes data from a stream call to the call's listener, built with the call's executor.
 * Mode 0 delivers a headers item, and mode 1 drains queued message streams from the helper,
 * parsing each with the call's codec. Both read the status shared on the job: once a failure has
 * set it, later header tasks do nothing and message tasks only close queued streams. A failure in
 * either path stores a status carrying its cause and reports it through the call listener's
 * onError.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamReadTask extends TaskBase {
    public final ProgressBodyKey job;
    public final byte mode;
    public final Object source;

    public StreamReadTask(ProgressBodyKey progressBodyKey, StreamItem streamItem) {
        super(((StreamCall) progressBodyKey.call).executor, (byte) 1);
        this.mode = 0;
        this.job = progressBodyKey;
        this.source = streamItem;
    }

    public StreamReadTask(ProgressBodyKey progressBodyKey, RoomDatabaseHelper roomDatabaseHelper) {
        super(((StreamCall) progressBodyKey.call).executor, (byte) 1);
        this.mode = 1;
        this.job = progressBodyKey;
        this.source = roomDatabaseHelper;
    }

    @Override
    public final void runInContext() {
        switch (this.mode) {
            case 0: {
                ProgressBodyKey progressBodyKey = this.job;
                PhoneFlags.enter();
                try {
                    PhoneFlags.link();
                    PhoneFlags.tracer.getClass();
                    // Headers are skipped when an earlier failure has already set the status.
                    if (((Status) progressBodyKey.status) == null) {
                        try {
                            ((CallStreamListener) progressBodyKey.listener).onHeaders((StreamItem) this.source);
                        } catch (Throwable th) {
                            // The status is stored before onError so that tasks running later see
                            // the failure.
                            Status status = Status.DEFAULT_STATUS.withCause(th).withDescription("Failed to read headers");
                            progressBodyKey.status = status;
                            ((StreamCall) progressBodyKey.call).listener.onError(status);
                        }
                    }
                } catch (Throwable th) {
                    // An outer failure is rethrown after the tracer is touched; an error there is
                    // attached as suppressed rather than replacing the original.
                    try {
                        PhoneFlags.tracer.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                PhoneFlags.tracer.getClass();
                return;
            }
            default: {
                PhoneFlags.enter();
                TraceCloseable tracer;
                try {
                    PhoneFlags.link();
                    tracer = PhoneFlags.tracer;
                    tracer.getClass();
                    readAll();
                } catch (Throwable th) {
                    try {
                        PhoneFlags.tracer.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                tracer.getClass();
                return;
            }
        }
    }

    public void readAll() {
        RoomDatabaseHelper roomDatabaseHelper = (RoomDatabaseHelper) this.source;
        ProgressBodyKey progressBodyKey = this.job;
        StreamCall streamCall = (StreamCall) progressBodyKey.call;
        // After an earlier failure, the remaining streams are closed unread.
        if (((Status) progressBodyKey.status) != null) {
            Logger logger = StreamUtils.logger;
            while (true) {
                InputStream takeStream = roomDatabaseHelper.takeStream();
                if (takeStream == null) {
                    return;
                }
                StreamUtils.closeInputStream(takeStream);
            }
        }
        try {
            while (true) {
                InputStream takeStream2 = roomDatabaseHelper.takeStream();
                if (takeStream2 == null) {
                    return;
                }
                try {
                    ((CallStreamListener) progressBodyKey.listener).onMessage(streamCall.codec.parse(takeStream2));
                } catch (Throwable th) {
                    StreamUtils.closeInputStream(takeStream2);
                    throw th;
                }
                // The stream is closed once onMessage returns, so a listener cannot keep reading
                // it afterwards.
                takeStream2.close();
            }
        } catch (Throwable th) {
            // Closes everything left, then records a "Failed to read message." status and notifies
            // the call listener once.
            Logger logger = StreamUtils.logger;
            while (true) {
                InputStream takeStream3 = roomDatabaseHelper.takeStream();
                if (takeStream3 == null) {
                    break;
                }
                StreamUtils.closeInputStream(takeStream3);
            }
            Status status = Status.DEFAULT_STATUS.withCause(th).withDescription("Failed to read message.");
            progressBodyKey.status = status;
            streamCall.listener.onError(status);
            return;
        }
    }
}
