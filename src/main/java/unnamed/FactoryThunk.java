/*
 * A no-argument Kotlin function that wraps its stored ActionItem in an action object chosen by a
 * kind byte and passes that object to the stored one-argument function. Kind 0 builds a
 * PrimaryItemAction, kind 1 a SecondaryItemAction, and any other kind a TertiaryItemAction. Each
 * invocation creates a new wrapper and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FactoryThunk implements Function0 {
    public final byte kind;
    public final Function1 function;
    public final ActionItem argument;

    public FactoryThunk(Function1 function, ActionItem actionItem, byte kind) {
        this.kind = kind;
        this.function = function;
        this.argument = actionItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PrimaryItemAction primaryAction = new PrimaryItemAction(this.argument);
                this.function.invoke(primaryAction);
                return Unit.INSTANCE;
            case 1:
                SecondaryItemAction secondaryAction = new SecondaryItemAction(this.argument);
                this.function.invoke(secondaryAction);
                return Unit.INSTANCE;
            default:
                TertiaryItemAction tertiaryAction = new TertiaryItemAction(this.argument);
                this.function.invoke(tertiaryAction);
                return Unit.INSTANCE;
        }
    }
}
