/*
 * Creates a storage session for a file and enforces, process-wide, that no two sessions are opened
 * on the same canonical path. The file comes from the provider and is canonicalized. Its absolute
 * path is then checked against, and added to, the shared static set while holding the static lock.
 * The migrations provider then supplies the coordinator for that same canonical file.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataStoreFileFactory implements StorageProvider {
    // Absolute paths of the files that already have an active DataStore.
    public static final LinkedHashSet activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();
    public final DataSerializer serializer;
    public final Function1 migrationsProvider;
    public final Function0 fileProvider;

    public DataStoreFileFactory(DataSerializer serializer, Function1 migrationsProvider, Function0 fileProvider) {
        this.serializer = serializer;
        this.migrationsProvider = migrationsProvider;
        this.fileProvider = fileProvider;
    }

    @Override
    public final StorageSession createSession() {
        try {
            // Canonicalizing first makes different spellings of one file, such as paths with '..'
            // or symbolic links, produce the same key.
            File canonicalFile = ((File) this.fileProvider.invoke()).getCanonicalFile();
            synchronized (DataStoreFileFactory.activeFilesLock) {
                String absolutePath = canonicalFile.getAbsolutePath();
                // A path already in the set throws IllegalStateException; this method only ever
                // adds paths, never removes them.
                if (DataStoreFileFactory.activeFiles.contains(absolutePath)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("There are multiple DataStores active for the same file: ");
                    stringBuilder.append(absolutePath);
                    stringBuilder.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                    throw new IllegalStateException(stringBuilder.toString().toString());
                }
                absolutePath.getClass();
                DataStoreFileFactory.activeFiles.add(absolutePath);
            }
            return new FileStorageSession(canonicalFile, serializer, (FileCoordinator) migrationsProvider.invoke(canonicalFile), new FileTask(canonicalFile, (byte) 12));
        } catch (Throwable exception) {
            // Any failure, including the checked IOException from getCanonicalFile, propagates
            // unchanged rather than wrapped.
            throw DataStoreFileFactory.rethrowUnchecked(exception);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
