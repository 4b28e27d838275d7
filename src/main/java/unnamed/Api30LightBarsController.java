/*
 * Reads and sets light status and navigation bar appearance through the inherited
 * insetsController. Enabling passes the matching APPEARANCE_LIGHT flag, and disabling passes 0.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class Api30LightBarsController extends LightBarsController {

    public Api30LightBarsController(Window window, TaggedWrapper textService) {
        super(window, textService);
    }

    @Override
    public final boolean isLightStatusBars() {
        // Masking keeps only the light status bar bit, so other appearance bits set at the same
        // time do not affect the result.
        return (this.insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        InsetsAppearance.setNavigationBarsAppearance(this.insetsController, z ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        InsetsAppearance.setStatusBarsAppearance(this.insetsController, z ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0);
    }
}
