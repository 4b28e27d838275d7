/*
 * Passes one fixed value to the callback, chosen by kind, and returns Unit. The callback gets
 * exactly one call per invoke. The kind fixed at construction decides which value is sent: kinds 0
 * to 12 send the singletons of the r2f to k3f classes, 13 and 14 send the FeedTab constants, and
 * 15 to 20 send the ta, ka, ic and jb singletons or ua.a. Any other kind, including negative
 * bytes, sends ma.a.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionInvoker implements Function0 {
    public final byte kind;
    public final Function1 callback;

    public SelectionInvoker(Function1 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Read once before the switch because kinds 16 and 20 both pass this same ua.a instance.
        ua instance = ua.a;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                {
                    callback.invoke(r2f.a);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke(t2f.a);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    callback.invoke(i3f.a);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    callback.invoke(u2f.a);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    callback.invoke(c3f.a);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    callback.invoke(g3f.a);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    callback.invoke(k3f.a);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    callback.invoke(j3f.a);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    callback.invoke(v2f.a);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    callback.invoke(s2f.a);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    callback.invoke(x2f.a);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    callback.invoke(d3f.a);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    callback.invoke(f3f.a);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Kinds 13 and 14 are the only ones that pass enum constants instead of
                    // singleton instances.
                    callback.invoke(FeedTab.ForYou);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    callback.invoke(FeedTab.Saved);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    callback.invoke(ta.a);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    callback.invoke(instance);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    callback.invoke(ka.a);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    callback.invoke(ic.a);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    callback.invoke(jb.a);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    callback.invoke(instance);
                    return Unit.INSTANCE;
                }
            // Kinds above 20, and negative bytes, all send ma.a.
            default:
                {
                    callback.invoke(ma.a);
                    return Unit.INSTANCE;
                }
        }
    }
}
