/*
 * Saves state to a Parcelable and restores it from one later.
 */
package unnamed;

import android.os.Parcelable;

public interface StateSaver {
    
    Parcelable onSaveInstanceState();
    void onRestoreInstanceState(Parcelable state);
}
