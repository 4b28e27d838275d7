/*
 * Two-argument callback that renders a section for a DataSource: mode 0 draws
 * ContentSections.primary and any other mode draws secondary, each with changed flags computed
 * from 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeDispatcher implements Function2 {
    public final byte mode;
    public final DataSource state;

    /**
     * The int argument is not stored.
     */
    public RecomposeDispatcher(DataSource dataSource, int i, byte b) {
        this.mode = b;
        this.state = dataSource;
    }

    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        DataSource dataSource = this.state;
        cr2 composer = (cr2) obj;
        ((Integer) obj2).intValue();
        // The incoming change flags are unboxed but not used.
        switch (b) {
            case 0:
                ContentSections.primary(dataSource, composer, DisplayUtils.changedFlags(1));
                return Unit.INSTANCE;
            default:
                ContentSections.secondary(dataSource, composer, DisplayUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
