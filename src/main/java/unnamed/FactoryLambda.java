/*
 * Function that takes an effect scope and returns a ReleaseAction for the held ResourceHolder.
 * Kind 0 passes 0 to ReleaseAction, and any other kind passes 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FactoryLambda implements Function1 {
    public final byte kind;
    public final ResourceHolder holder;

    public FactoryLambda(ResourceHolder holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EffectScope) obj).getClass();
                return new ReleaseAction(this.holder, (byte) 0);
            default:
                ((EffectScope) obj).getClass();
                return new ReleaseAction(this.holder, (byte) 1);
        }
    }
}
