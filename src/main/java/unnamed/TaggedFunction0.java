/*
 * Zero-argument function whose behavior depends on a kind byte. Kinds 0 to 5, 8 and 9 return the
 * stored payload. Kind 6 gets a ResolvedService from Injector using the payload as the parameter
 * source. Kind 7 resumes a continuation. Any other kind returns a new InstanceRegistry array.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedFunction0 implements Function0 {
    public final Object payload;
    public final byte kind;

    public TaggedFunction0(Object arg, byte i) {
        this.kind = i;
        this.payload = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.payload;
            case 1:
                return this.payload;
            case 2:
                return this.payload;
            case 3:
                return this.payload;
            case 4:
                return this.payload;
            case 5:
                return this.payload;
            case 6:
                // The payload must be a ParamSource here, or the cast throws ClassCastException.
                return Injector.get(ResolvedService.class, InjectionParams.of((ParamSource) this.payload), null, null);
            case 7: {
                // Resumes the captured continuation with Unit
                CancellableContinuation continuation = (CancellableContinuation) this.payload;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                // The caller gets the same Unit that was passed to the continuation.
                return unit;
            }
            case 8:
                return this.payload;
            case 9:
                return this.payload;
            default:
                // The payload must be a Slot array; the result has the same length and every entry
                // is null.
                Slot[] slotStates = (Slot[]) this.payload;
                return new InstanceRegistry[slotStates.length];
        }
    }
}
