package unnamed;

import android.view.Window;

public final class Api30LightBarsController extends LightBarsController {

    public Api30LightBarsController(Window window, TaggedWrapper textService) {
        super(window, textService);
    }

    @Override
    public final boolean isLightStatusBars() {
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        InsetsAppearance.setNavigationBarsAppearance(this.insetsController, z ? 16 : 0);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        InsetsAppearance.setStatusBarsAppearance(this.insetsController, z ? 8 : 0);
    }
}
