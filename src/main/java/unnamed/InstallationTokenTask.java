/*
 * Runnable that works on an InstallationsClient, chosen by mode. Modes 0 and 1 both call
 * syncEntry, and any other mode runs a full refresh. The refresh reads the stored
 * InstallationEntry, then either registers it or fetches a new auth token, and writes the result
 * back. It then tells id listeners when the id is new, caches the id once registered, and finally
 * reports either an error or the new entry to the client. Every read and write of entryStore
 * happens under both the shared LOCK monitor and a FileLock taken from the app context.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationTokenTask implements Runnable {
    public final byte mode;
    public final InstallationsClient client;

    public InstallationTokenTask(InstallationsClient installationsClient, byte type) {
        this.mode = type;
        this.client = installationsClient;
    }

    @Override
    public final void run() {
        InstallationEntry entry;
        switch (this.mode) {
            case 0:
                this.client.syncEntry();
                return;
            case 1:
                this.client.syncEntry();
                return;
            default:
                Object lock = InstallationsClient.LOCK;
                synchronized (lock) {
                    AppInstance app = this.client.app;
                    // checkAlive runs before the file lock is taken. The lock is released in
                    // finally, and only when acquire returned one.
                    app.checkAlive();
                    FileLock fileLock = FileLock.acquire(app.context);
                    try {
                        entry = this.client.entryStore.read();
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Status 5 or 3 sends the entry to registerEntry. For any other status,
                    // tokenChecker decides; when it reports no refresh is needed, the task ends
                    // without writing or notifying.
                    if (entry.status == 5 || entry.status == 3) {
                        updated = this.client.registerEntry(entry);
                    } else if (!this.client.tokenChecker.shouldRefresh(entry)) {
                        return;
                    } else {
                        updated = this.client.fetchAuthToken(entry);
                    }
                } catch (InstallationsException e) {
                    this.client.notifyError(e);
                    return;
                }
                // The new entry is written under the same two locks as the read, before listeners
                // or callers hear of it.
                synchronized (lock) {
                    AppInstance app = this.client.app;
                    app.checkAlive();
                    FileLock fileLock = FileLock.acquire(app.context);
                    try {
                        this.client.entryStore.write(updated);
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                InstallationsClient owner = this.client;
                synchronized (owner) {
                    // Example: an entry with status 3 and id "a" that comes back with status 4 and
                    // id "a" notifies, because the old status was not 4. One with status 4 both
                    // times and the same id does not.
                    boolean registered = updated.status == 4;
                    String newId = updated.id;
                    boolean notify = registered && !TextUtils.isEmpty(newId);
                    if (notify) {
                        // Listeners hear about a new or newly registered id.
                        notify = !TextUtils.equals(entry.id, newId) || entry.status != 4;
                    }
                    if (notify) {
                        for (IdChangeListener listener : (HashSet<IdChangeListener>) owner.fidListeners) {
                            FirebaseMessaging messaging = listener.messaging;
                            // Listeners whose messaging.e() gives null are skipped. For the rest,
                            // messaging.i(0L) runs under the messaging object's lock, and only
                            // while messaging.l is false.
                            if (messaging.e() == null) {
                                continue;
                            }
                            synchronized (messaging) {
                                if (!messaging.l) {
                                    messaging.i(0L);
                                }
                            }
                        }
                    }
                }
                // cachedFid is set under the client's monitor, the same monitor that guards the
                // listener loop above.
                if (updated.status == 4) {
                    String id = updated.id;
                    synchronized (this.client) {
                        this.client.cachedFid = id;
                    }
                }
                // Status 5 is reported as an InstallationsException, and statuses 2 and 1 as an
                // IOException. Every other status goes to notifyEntry.
                if (updated.status == 5) {
                    this.client.notifyError(new InstallationsException((byte) 0));
                    return;
                } else if (updated.status == 2 || updated.status == 1) {
                    this.client.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    this.client.notifyEntry(updated);
                    return;
                }
        }
    }
}
