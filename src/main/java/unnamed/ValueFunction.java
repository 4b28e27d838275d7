/*
 * Two-argument function that repeats one of three render calls with captured arguments, chosen by
 * classId. The ModelHolder constructor fixes classId 2. The ListState constructor takes classId as
 * a parameter: 0 selects ContentBlocks and 1 selects ButtonBlocks. The second argument is cast to
 * Integer and its value discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueFunction implements Function2 {
    public final byte classId;
    public final int $$changed;
    public final int $$default;
    public final int $timeSeconds;
    public final Object this$0;

    public ValueFunction(ModelHolder modelHolder, int i, int i2, int i3, int i4) {
        this.classId = 2;
        this.this$0 = modelHolder;
        this.$timeSeconds = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    public ValueFunction(ListState listState, int i, int i2, int i3, byte classId) {
        this.classId = classId;
        this.this$0 = listState;
        this.$timeSeconds = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored default value is ORed with 1 before updateChangedFlags, so bit 0 is
                // always set in what gets passed on.
                ContentBlocks.render((ListState) this.this$0, this.$timeSeconds, this.$$changed, p0, ComposeUtils.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonBlocks.render((ListState) this.this$0, this.$timeSeconds, this.$$changed, p02, ComposeUtils.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer p03 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this case the third captured int goes as its own argument, and
                // updateChangedFlags receives just 1.
                SurveyBlocks.render((ModelHolder) this.this$0, this.$timeSeconds, this.$$changed, this.$$default, p03, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
