/*
 * Base for a task run against a client request, with abstract hooks for execution, status, failure
 * and success.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteTask {

    public final byte resultCode;

    public RemoteTask(int resultCode) {
        this.resultCode = (byte) resultCode;
    }

    public static Status statusFromRemoteException(RemoteException e) {
        String className = e.getClass().getSimpleName();
        int length = className.length();
        String localizedMessage = e.getLocalizedMessage();
        // Builds a Status with code 19 whose message is the exception's simple class name, ": "
        // and its localized message. A null message is appended as "null", while the capacity
        // counts it as zero.
        StringBuilder sb = new StringBuilder(length + 2 + (localizedMessage == null ? 0 : localizedMessage.length()));
        sb.append(className).append(": ").append(localizedMessage);
        return new Status(19, sb.toString(), null, null);
    }

    public abstract void doExecute(ClientRequest request) throws DeadObjectException;

    public abstract void onFailure(Exception e);

    public abstract void onResult(Status status);

    public abstract void onSuccess(TaggedHolder taggedHolder, boolean flag);
}
