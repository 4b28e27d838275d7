/*
 * A Kotlin one-argument function that forwards a value to a ViewState2 according to a kind byte.
 * Kind 0 reads a DelayMillisHolder and schedules its delay with BookMapping.DEFAULT, while every
 * other kind treats the argument as a SizedValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function1 {
    public final byte kind;
    public final ViewState2 sink;

    public ConsumerFunction(ViewState2 viewState2, byte kind) {
        this.kind = kind;
        this.sink = viewState2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ViewState2 viewState2 = this.sink;
        switch (kind) {
            case 0:
                viewState2.schedule(((DelayMillisHolder) obj).delayMillis, BookMapping.DEFAULT);
                return Unit.INSTANCE;
            case 1:
                SizedValue sizedValue = (SizedValue) obj;
                // Kind 1 and the default branch run identical steps: the visible size is computed
                // with the flag false, and release() is called only after that.
                viewState2.setVisibleSize(CommonUtils4.computeVisibleSize(sizedValue, false));
                sizedValue.release();
                return Unit.INSTANCE;
            default:
                SizedValue sizedValue2 = (SizedValue) obj;
                viewState2.setVisibleSize(CommonUtils4.computeVisibleSize(sizedValue2, false));
                sizedValue2.release();
                return Unit.INSTANCE;
        }
    }
}
