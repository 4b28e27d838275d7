/*
 * Remote callback that exposes a version and receives events carrying a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IRemoteEventListener extends IInterface {
    int getVersion();

    void notifyEvent(String str, String str2, Bundle bundle, long j);
}
