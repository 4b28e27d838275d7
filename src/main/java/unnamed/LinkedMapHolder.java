/*
 * Screen view model that keeps its entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends ScreenViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
