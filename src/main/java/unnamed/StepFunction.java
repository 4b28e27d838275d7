/*
 * One-argument callback whose kind selects a step. Builder kinds call TypeBuilder.withTypeOptions
 * with two flags, a nested StepFunction and a number. Presenter kinds switch off primary or
 * secondary on a Presenter. Each builder kind that passes true, true and 249 nests a kind that
 * calls setSecondary(false), and each one that passes false, true and 251 nests a kind that calls
 * setPrimary(false). An argument of the wrong type for the kind fails its cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepFunction implements Function1 {
    /**
     * Builder kinds are 0, 2, 3, 6, 8, 10, 12, 13, 16, 18, 19, 22, 23, 26 and 27; every other
     * value, including any above 28, expects a Presenter.
     */
    public final byte kind;

    public StepFunction(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                TypeBuilder withTypeOptions = (TypeBuilder) p0;
                // A null argument throws here, before the builder is used.
                withTypeOptions.getClass();
                // Kind 0 nests kind 1, which turns secondary off.
                TypeBuilder.withTypeOptions(withTypeOptions, true, true, new StepFunction((byte) 1), 249);
                return Unit.INSTANCE;
            case 1:
                Presenter show = (Presenter) p0;
                show.getClass();
                // Kind 1 only sets secondary false and creates nothing further.
                show.setSecondary(false);
                return Unit.INSTANCE;
            case 2:
                TypeBuilder withTypeOptions2 = (TypeBuilder) p0;
                withTypeOptions2.getClass();
                // Kind 2 sets the first flag false and nests kind 5, skipping 3 and 4, which form
                // their own pair.
                TypeBuilder.withTypeOptions(withTypeOptions2, false, true, new StepFunction((byte) 5), 251);
                return Unit.INSTANCE;
            case 3:
                TypeBuilder withTypeOptions3 = (TypeBuilder) p0;
                withTypeOptions3.getClass();
                // Kind 3 nests kind 4, a secondary-off step.
                TypeBuilder.withTypeOptions(withTypeOptions3, true, true, new StepFunction((byte) 4), 249);
                return Unit.INSTANCE;
            case 4:
                Presenter show2 = (Presenter) p0;
                show2.getClass();
                show2.setSecondary(false);
                return Unit.INSTANCE;
            case 5:
                Presenter show3 = (Presenter) p0;
                show3.getClass();
                // Kind 5 is reached from kind 2 and turns primary off.
                show3.setPrimary(false);
                return Unit.INSTANCE;
            case 6:
                TypeBuilder withTypeOptions4 = (TypeBuilder) p0;
                withTypeOptions4.getClass();
                // Kinds 6, 8 and 10 each nest the next kind, which turns secondary off.
                TypeBuilder.withTypeOptions(withTypeOptions4, true, true, new StepFunction((byte) 7), 249);
                return Unit.INSTANCE;
            case 7:
                Presenter show4 = (Presenter) p0;
                show4.getClass();
                show4.setSecondary(false);
                return Unit.INSTANCE;
            case 8:
                TypeBuilder withTypeOptions5 = (TypeBuilder) p0;
                withTypeOptions5.getClass();
                TypeBuilder.withTypeOptions(withTypeOptions5, true, true, new StepFunction((byte) 9), 249);
                return Unit.INSTANCE;
            case 9:
                Presenter show5 = (Presenter) p0;
                show5.getClass();
                show5.setSecondary(false);
                return Unit.INSTANCE;
            case 10:
                TypeBuilder withTypeOptions6 = (TypeBuilder) p0;
                withTypeOptions6.getClass();
                TypeBuilder.withTypeOptions(withTypeOptions6, true, true, new StepFunction((byte) 11), 249);
                return Unit.INSTANCE;
            case 11:
                Presenter show6 = (Presenter) p0;
                show6.getClass();
                show6.setSecondary(false);
                return Unit.INSTANCE;
            case 12:
                TypeBuilder withTypeOptions7 = (TypeBuilder) p0;
                withTypeOptions7.getClass();
                // Kind 12 nests kind 15, not 13; kind 13 nests 14 instead.
                TypeBuilder.withTypeOptions(withTypeOptions7, false, true, new StepFunction((byte) 15), 251);
                return Unit.INSTANCE;
            case 13:
                TypeBuilder withTypeOptions8 = (TypeBuilder) p0;
                withTypeOptions8.getClass();
                TypeBuilder.withTypeOptions(withTypeOptions8, true, true, new StepFunction((byte) 14), 249);
                return Unit.INSTANCE;
            case 14:
                Presenter show7 = (Presenter) p0;
                show7.getClass();
                show7.setSecondary(false);
                return Unit.INSTANCE;
            case 15:
                Presenter show8 = (Presenter) p0;
                show8.getClass();
                // Kind 15 is the primary-off partner of kind 12.
                show8.setPrimary(false);
                return Unit.INSTANCE;
            case 16:
                TypeBuilder withTypeOptions9 = (TypeBuilder) p0;
                withTypeOptions9.getClass();
                // Kind 16 nests kind 17, secondary off.
                TypeBuilder.withTypeOptions(withTypeOptions9, true, true, new StepFunction((byte) 17), 249);
                return Unit.INSTANCE;
            case 17:
                Presenter show9 = (Presenter) p0;
                show9.getClass();
                show9.setSecondary(false);
                return Unit.INSTANCE;
            case 18:
                TypeBuilder withTypeOptions10 = (TypeBuilder) p0;
                withTypeOptions10.getClass();
                // Kind 18 nests kind 21, which turns primary off.
                TypeBuilder.withTypeOptions(withTypeOptions10, false, true, new StepFunction((byte) 21), 251);
                return Unit.INSTANCE;
            case 19:
                TypeBuilder withTypeOptions11 = (TypeBuilder) p0;
                withTypeOptions11.getClass();
                // Kind 19 nests kind 20, a secondary-off step.
                TypeBuilder.withTypeOptions(withTypeOptions11, true, true, new StepFunction((byte) 20), 249);
                return Unit.INSTANCE;
            case 20:
                Presenter show10 = (Presenter) p0;
                show10.getClass();
                show10.setSecondary(false);
                return Unit.INSTANCE;
            case 21:
                Presenter show11 = (Presenter) p0;
                show11.getClass();
                show11.setPrimary(false);
                return Unit.INSTANCE;
            case 22:
                TypeBuilder withTypeOptions12 = (TypeBuilder) p0;
                withTypeOptions12.getClass();
                // Kind 22 nests kind 24 (primary off), while kind 23 nests kind 25 (secondary
                // off), so the two pairs are crossed.
                TypeBuilder.withTypeOptions(withTypeOptions12, false, true, new StepFunction((byte) 24), 251);
                return Unit.INSTANCE;
            case 23:
                TypeBuilder withTypeOptions13 = (TypeBuilder) p0;
                withTypeOptions13.getClass();
                TypeBuilder.withTypeOptions(withTypeOptions13, true, true, new StepFunction((byte) 25), 249);
                return Unit.INSTANCE;
            case 24:
                Presenter show12 = (Presenter) p0;
                show12.getClass();
                // Kind 24, reached from kind 22, turns primary off.
                show12.setPrimary(false);
                return Unit.INSTANCE;
            case 25:
                Presenter show13 = (Presenter) p0;
                show13.getClass();
                // Kind 25, reached from kind 23, turns secondary off.
                show13.setSecondary(false);
                return Unit.INSTANCE;
            case 26:
                TypeBuilder withTypeOptions14 = (TypeBuilder) p0;
                withTypeOptions14.getClass();
                // Kind 26 nests kind 29, which has no case of its own and is handled by the
                // default branch.
                TypeBuilder.withTypeOptions(withTypeOptions14, false, true, new StepFunction((byte) 29), 251);
                return Unit.INSTANCE;
            case 27:
                TypeBuilder withTypeOptions15 = (TypeBuilder) p0;
                withTypeOptions15.getClass();
                // Kind 27 nests kind 28, secondary off.
                TypeBuilder.withTypeOptions(withTypeOptions15, true, true, new StepFunction((byte) 28), 249);
                return Unit.INSTANCE;
            case 28:
                Presenter show14 = (Presenter) p0;
                show14.getClass();
                show14.setSecondary(false);
                return Unit.INSTANCE;
            default:
                Presenter show15 = (Presenter) p0;
                // Reached for kind 29 and any other unlisted value; turns primary off.
                show15.getClass();
                show15.setPrimary(false);
                return Unit.INSTANCE;
        }
    }
}
