/*
 * Gives access to an Android Context and four other shared service objects.
 */
package unnamed;

import android.content.Context;

public interface AppServices {
    Context getContext();

    kyg getTaskRunner();

    g1h getRepository();

    lhb getNetworkMonitor();

    arg getSessionStore();
}
