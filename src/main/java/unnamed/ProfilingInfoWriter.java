/*
 * A consumer that takes an Integer, wraps it in a stamp and a crash report, and encodes the report
 * to text. It writes that text to the "profiling-manager-info" file under this writer's profile id
 * in the profiling storage.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoWriter implements Consumer {

    public final ProfilingContext profilingManager;
    public final String profileId;

    public ProfilingInfoWriter(ProfilingContext profilingManager, String profileId) {
        super();
        this.profilingManager = profilingManager;
        this.profileId = profileId;
    }

    @Override
    public final void accept(Object object) {
        String profileId = this.profileId;
        // The argument must be an Integer. A null or another type throws here, before anything is
        // written.
        Integer value = (Integer) object;
        ProfilingStorage storage = (ProfilingStorage) this.profilingManager.storage;
        ProfileStamp stamp = new ProfileStamp(value.intValue());
        CrashReport crashReport = new CrashReport(stamp);
        try {
            String encoded = ProfilingInfoCodec.INSTANCE.encode(crashReport);
            // The file path is resolved from the profile id fixed at construction, so each writer
            // always targets one file.
            ProfilingStorage.writeFile(storage.files.resolve(profileId, "profiling-manager-info"), encoded);
        } catch (IOException e) {
            // a failed write is ignored
        }
    }
}
