/*
 * Holds a shared set of four ItemKind values.
 */
package unnamed;

import java.util.Set;

public abstract class DefaultTypes {
    public static final Set defaultTypes = SetFactory.setOf(new ItemKind[]{ItemKind.ALPHA, ItemKind.BETA, ItemKind.GAMMA, ItemKind.DELTA});
}
