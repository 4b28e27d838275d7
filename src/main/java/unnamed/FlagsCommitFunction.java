/*
 * Function that uses its type byte to decide what the payload and argument are. Type 0 pairs a
 * FlagConfig with a Throwable and builds a message naming the config. Any other type pairs a
 * FlagStore with a FlagSnapshot and writes the snapshot's ce and de data to the store's two files.
 * Both branches return null.
 */
package unnamed;

import android.os.StrictMode;

import java.io.IOException;

public final class FlagsCommitFunction implements FlagFunction {
    public final byte type;
    public final Object payload;

    public FlagsCommitFunction(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object value) {
        byte type = this.type;
        Object payload = this.payload;

        switch (type) {
            case 0:
                FlagConfig target = (FlagConfig) payload;
                Throwable throwable = (Throwable) value;

                "Failed to commit to updated flags for ".concat(String.valueOf(target.name));
                return null;

            default:
                FlagStore store = (FlagStore) payload;
                FlagSnapshot snapshot = (FlagSnapshot) value;

                // Disk writes are allowed on this thread only while the files are written. The
                // previous policy is restored in finally, even when a write throws.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
                try {
                    // Each file is written under its own lock, ce first and then de. The two locks
                    // are never held at the same time.
                    synchronized (FlagStore.CE_LOCK) {
                        FlagStore.writeFile(
                                (String) store.cePath.get(),
                                snapshot.ceData(),
                                "ce-tmp");
                        // The cached ceData is replaced only after writeFile returns, so a failed
                        // write leaves the old value in place.
                        store.ceData = snapshot.ceData();
                    }
                    synchronized (FlagStore.DE_LOCK) {
                        FlagStore.writeFile(
                                (String) store.dePath.get(),
                                snapshot.deData(),
                                "de-tmp");
                        snapshot.deData();
                    }
                } catch (IOException e) {
                    // IOException is rethrown unchecked. If the ce write fails, the de write is
                    // skipped entirely.
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }
                return null;
        }
    }
}
