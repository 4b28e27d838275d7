/*
 * A no-argument callback that turns a ConsentState into an event and hands it to the stored
 * Function1, with kind picking the event family. Kind 0 sends a false primary, secondary or
 * tertiary event, chosen by the state's type ordinal, and kind 1 sends a true one. Any other kind,
 * including the 2 set by the two-argument constructor, sends a ConsentValueEvent carrying the
 * state's value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsentSelectionAction implements Function0 {
    public final ConsentState state;
    public final Function1 callback;
    /**
     * Set only by the constructors; only 0 and 1 have their own branches, so every other value
     * behaves like 2.
     */
    public final byte kind;

    public ConsentSelectionAction(final Function1 callback, final ConsentState state) {
        this.kind = 2;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final int ordinal2 = this.state.type.ordinal();
                final Function1 callback = this.callback;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            // Ordinal 3 passes every test without calling back and just returns
                            // Unit; ordinals above 3 report an unmatched branch and return null.
                            if (ordinal2 != 3) {
                                ErrorLog.noWhenBranchMatched();
                                return null;
                            }
                        }
                        else {
                            callback.invoke((Object)new TertiaryConsentEvent(false));
                        }
                    }
                    else {
                        callback.invoke((Object)new SecondaryConsentEvent(false));
                    }
                }
                else {
                    callback.invoke((Object)new PrimaryConsentEvent(false));
                }
                return Unit.INSTANCE;
            }
            // Every inner case returns, so this case never falls through into the value branch
            // below.
            case 1: {
                switch (this.state.type.ordinal()) {
                    default: {
                        ErrorLog.noWhenBranchMatched();
                        return null;
                    }
                    // Type ordinal 3 sends no event here either, matching kind 0.
                    case 3: {
                        return Unit.INSTANCE;
                    }
                    case 2: {
                        this.callback.invoke((Object)new TertiaryConsentEvent(true));
                        return Unit.INSTANCE;
                    }
                    case 1: {
                        this.callback.invoke((Object)new SecondaryConsentEvent(true));
                        return Unit.INSTANCE;
                    }
                    case 0: {
                        this.callback.invoke((Object)new PrimaryConsentEvent(true));
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                // Reads the state's value rather than its type, so the type ordinal plays no part
                // here.
                final ConsentValueEvent obj = new ConsentValueEvent(this.state.value);
                this.callback.invoke((Object)obj);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets callers choose the kind; the parameter order is state then callback, the reverse of the
     * two-argument constructor.
     */
    public ConsentSelectionAction(final ConsentState state, final Function1 callback, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }
}
