/*
 * Offset source for a carousel: mode 0 always gives 0, and any other mode gives the layout
 * manager's J when T0() is true.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollHelper {
    public final boolean reversed;
    public byte mode;
    public CarouselLayoutManager layoutManager;

    public final int getOffset() {
        int i;
        byte b = this.mode;
        switch (b) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.T0()) {
                    i = carouselLayoutManager.J;
                } else {
                    i = 0;
                }
                return i;
        }
    }

    public CarouselScrollHelper(CarouselLayoutManager layoutManager, byte mode) {
        // reversed is false only for mode 1, which passes 0; every other mode passes 1 and sets it
        // to true.
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    /**
     * Any non-zero flag counts as reversed.
     */
    public CarouselScrollHelper(int flag) {
        this.reversed = flag != 0;
    }
}
