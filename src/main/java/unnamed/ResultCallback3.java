/*
 * Callback that receives a result bundle and, separately, integer state changes.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback3 {
    void onResultReceived(Bundle resultData);


    void onStateChanged(int resultCode);
}
