/*
 * Binder interface whose callbacks report results, item changes, commands, state, progress,
 * pending intents, errors and completion. Because calls can cross processes, every method may
 * throw RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbackInterface extends IInterface {
    void onItemsResult(int code, int value, Bundle extras, String text) throws RemoteException;

    void onItemsChanged(int code, int value, Bundle extras, String text) throws RemoteException;

    void onCommand(int code, Bundle command, Bundle extras) throws RemoteException;

    void onStateChanged(int code, Bundle state, boolean flag) throws RemoteException;

    void onCommandResult(int code, Bundle command, Bundle extras) throws RemoteException;

    void onProgress(int code, int first, int second) throws RemoteException;

    void onPendingIntent(int code, PendingIntent intent) throws RemoteException;

    void onError(int code) throws RemoteException;

    /**
     * The only callback here with no arguments; every other method takes an int code first.
     */
    void onFinished() throws RemoteException;

    void onResult(int code, Bundle data) throws RemoteException;

    void onUpdate(int code, Bundle data) throws RemoteException;

    void onStatus(int code, Bundle data) throws RemoteException;

    void onEvent(int code, Bundle data) throws RemoteException;

    void onData(int code, Bundle data) throws RemoteException;
}
