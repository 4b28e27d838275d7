/*
 * Packs many small one-argument callbacks into a single Function1 class and picks the behaviour by
 * the byte id given at construction. Leaf ids hide, show or disable a Presenter, return a field or
 * a localized string, or apply content keys to a builder. Builder ids call
 * TypeBuilder.withTypeOptions with a fresh ActionLambda2 of another id, so one callback configures
 * a builder whose nested callback later acts on a Presenter. For example, id 2 passes a new id-1
 * instance, which hides whatever presenter it is later given. Most branches return Unit.INSTANCE,
 * but ids 10 and 11 return a value instead.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda2 implements Function1<Object, Object> {

    /**
     * Selects the branch of invoke and never changes, so one instance always performs the same
     * action. Values 0 through 28 have their own case; any other byte value, including negatives,
     * falls to the default branch.
     */
    public final byte id;

    public ActionLambda2(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type it expects, so an argument of the wrong kind throws
        // ClassCastException. Where a branch calls getClass(), a null argument throws
        // NullPointerException before any side effect.
        switch (this.id) {
            case 0:
                Presenter presenter = (Presenter) obj;
                presenter.getClass();
                presenter.setVisible(false);
                return Unit.INSTANCE;
            case 1:
                Presenter presenter2 = (Presenter) obj;
                presenter2.getClass();
                presenter2.setVisible(false);
                return Unit.INSTANCE;
            case 2:
                TypeBuilder builder = (TypeBuilder) obj;
                builder.getClass();
                // Cases 2, 3, 4, 6, 9 and 19 pass the same flags and differ only in the nested id
                // (1, 0, 5, 7, 8 and 15). Every one of those nested ids hides the presenter it
                // receives.
                TypeBuilder.withTypeOptions(builder, false, true, new ActionLambda2((byte) 1), 251);
                return Unit.INSTANCE;
            case 3:
                TypeBuilder builder2 = (TypeBuilder) obj;
                builder2.getClass();
                TypeBuilder.withTypeOptions(builder2, false, true, new ActionLambda2((byte) 0), 251);
                return Unit.INSTANCE;
            case 4:
                TypeBuilder builder3 = (TypeBuilder) obj;
                builder3.getClass();
                TypeBuilder.withTypeOptions(builder3, false, true, new ActionLambda2((byte) 5), 251);
                return Unit.INSTANCE;
            case 5:
                Presenter presenter3 = (Presenter) obj;
                presenter3.getClass();
                presenter3.setVisible(false);
                return Unit.INSTANCE;
            case 6:
                TypeBuilder builder4 = (TypeBuilder) obj;
                builder4.getClass();
                TypeBuilder.withTypeOptions(builder4, false, true, new ActionLambda2((byte) 7), 251);
                return Unit.INSTANCE;
            case 7:
                Presenter presenter4 = (Presenter) obj;
                presenter4.getClass();
                presenter4.setVisible(false);
                return Unit.INSTANCE;
            case 8:
                Presenter presenter5 = (Presenter) obj;
                presenter5.getClass();
                presenter5.setVisible(false);
                return Unit.INSTANCE;
            case 9:
                TypeBuilder builder5 = (TypeBuilder) obj;
                builder5.getClass();
                TypeBuilder.withTypeOptions(builder5, false, true, new ActionLambda2((byte) 8), 251);
                return Unit.INSTANCE;
            case 10:
                FlagHolder2 result = (FlagHolder2) obj;
                result.getClass();
                // Returns the holder's value field itself rather than Unit, so callers of this id
                // get data back.
                return result.value;
            case 11:
                Context ctx = (Context) obj;
                ctx.getClass();
                // The string is resolved through the given Context, so the result follows that
                // context's resources.
                String string = ctx.getString(com.miretra.books.R.string.payment_general_popular);
                return string;
            case 12:
                Presenter presenter6 = (Presenter) obj;
                presenter6.getClass();
                presenter6.setEnabled(false);
                return Unit.INSTANCE;
            case 13:
                Presenter presenter7 = (Presenter) obj;
                presenter7.getClass();
                presenter7.setEnabled(false);
                return Unit.INSTANCE;
            case 14:
                Result3 result2 = (Result3) obj;
                return Unit.INSTANCE;
            case 15:
                Presenter presenter8 = (Presenter) obj;
                presenter8.getClass();
                presenter8.setVisible(false);
                return Unit.INSTANCE;
            case 16:
                Presenter presenter9 = (Presenter) obj;
                presenter9.getClass();
                presenter9.setEnabled(false);
                return Unit.INSTANCE;
            case 17:
                Presenter presenter10 = (Presenter) obj;
                presenter10.getClass();
                presenter10.setVisible(false);
                return Unit.INSTANCE;
            case 18:
                Presenter presenter11 = (Presenter) obj;
                presenter11.getClass();
                presenter11.setVisible(false);
                return Unit.INSTANCE;
            case 19:
                TypeBuilder builder6 = (TypeBuilder) obj;
                builder6.getClass();
                TypeBuilder.withTypeOptions(builder6, false, true, new ActionLambda2((byte) 15), 251);
                return Unit.INSTANCE;
            case 20:
                TypeBuilder builder7 = (TypeBuilder) obj;
                builder7.getClass();
                // Applies two option sets to the same builder in order. The first uses flags
                // false/true with a disabling callback (id 16); the second uses true/false with a
                // hiding callback (id 17).
                TypeBuilder.withTypeOptions(builder7, false, true, new ActionLambda2((byte) 16), 251);
                ActionLambda2 callback = new ActionLambda2((byte) 17);
                TypeBuilder.withTypeOptions(builder7, true, false, callback, 253);
                return Unit.INSTANCE;
            case 21:
                TypeBuilder builder8 = (TypeBuilder) obj;
                builder8.getClass();
                ActionLambda2 callback2 = new ActionLambda2((byte) 18);
                TypeBuilder.withTypeOptions(builder8, true, false, callback2, 253);
                return Unit.INSTANCE;
            case 22:
                TypeBuilder builder9 = (TypeBuilder) obj;
                builder9.getClass();
                // Uses the same flag pattern as case 21, but the nested id 23 disables the
                // presenter instead of hiding it.
                TypeBuilder.withTypeOptions(builder9, true, false, new ActionLambda2((byte) 23), 253);
                return Unit.INSTANCE;
            case 23:
                Presenter presenter12 = (Presenter) obj;
                presenter12.getClass();
                presenter12.setEnabled(false);
                return Unit.INSTANCE;
            case 24:
                ContentBuilder contentBuilder = (ContentBuilder) obj;
                contentBuilder.getClass();
                // Cases 24 and 25 are identical: both pass 1 to ContentKeys.apply for the builder.
                ContentKeys.apply(contentBuilder, 1);
                return Unit.INSTANCE;
            case 25:
                ContentBuilder contentBuilder2 = (ContentBuilder) obj;
                contentBuilder2.getClass();
                ContentKeys.apply(contentBuilder2, 1);
                return Unit.INSTANCE;
            case 26:
                Presenter presenter13 = (Presenter) obj;
                presenter13.getClass();
                // This is the only branch that makes a presenter visible; it is reached through
                // the nested callback created in case 27.
                presenter13.setVisible(true);
                return Unit.INSTANCE;
            case 27:
                TypeBuilder builder10 = (TypeBuilder) obj;
                builder10.getClass();
                ActionLambda2 callback3 = new ActionLambda2((byte) 26);
                TypeBuilder.withTypeOptions(builder10, true, false, callback3, 252);
                return Unit.INSTANCE;
            case 28:
                TypeBuilder builder11 = (TypeBuilder) obj;
                builder11.getClass();
                // Registers an Action with id 1 directly through withType instead of the static
                // withTypeOptions helper.
                builder11.withType(1, new Action((byte) 1));
                return Unit.INSTANCE;
            default:
                // Any id without its own case lands here. It sets both flags true and uses an
                // Action with id 0, not an ActionLambda2, as the nested callback.
                TypeBuilder builder12 = (TypeBuilder) obj;
                builder12.getClass();
                TypeBuilder.withTypeOptions(builder12, true, true, new Action((byte) 0), 248);
                return Unit.INSTANCE;
        }
    }
}
