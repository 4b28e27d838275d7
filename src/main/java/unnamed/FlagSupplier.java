/*
 * Function0 that resolves its holder's flag value, passing true for kind 0 and false for every
 * other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final byte kind;
    public final FlagHolder holder;

    public FlagSupplier(FlagHolder stringFlag, byte b) {
        this.kind = b;
        this.holder = stringFlag;
    }

    @Override
    public Object invoke() {
        byte b = this.kind;
        FlagHolder flagHolder = this.holder;
        switch (b) {
            case 0:
                // The flag value is read fresh on each invoke, so later changes to the holder's
                // flag take effect on the next call.
                return ((Configurable) flagHolder.flag.getValue()).resolve(true);
            case 1:
                return ((Configurable) flagHolder.flag.getValue()).resolve(false);
            default:
                return ((Configurable) flagHolder.flag.getValue()).resolve(false);
        }
    }
}
