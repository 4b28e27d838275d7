/*
 * Lets a component restore its saved state from an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateRestorable {
    void restoreState(Bundle bundle);
}
