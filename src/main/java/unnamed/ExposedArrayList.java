package unnamed;

import java.util.ArrayList;

/**
 * removeRange removes indices from fromIndex up to but excluding toIndex. Equal indices remove
 * nothing.
 */
public final class ExposedArrayList extends ArrayList {
    // Makes the protected removeRange callable from outside.
    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
