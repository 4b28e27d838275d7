/*
 * Writes a fixed string into the owner's entry, then triggers one of two actions on the target,
 * acting as a one-argument function that returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextAssignAction implements Function1 {
    public final byte kind;

    public final TextEntryOwner owner;
    public final String text;
    public TextAssignAction(TextEntryOwner owner, String text, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    // Stores the text on the owner, then runs the action picked by kind on the target.
    @Override
    public final Object invoke(Object obj) {
        TextEntryOwner owner = this.owner;
        String text = this.text;
        TextEntryTarget target = (TextEntryTarget) obj;
        owner.entry.text = text;
        // Kind 0 runs the primary action; every other kind value runs the secondary one.
        switch (kind) {
            case 0 -> target.onPrimaryAction();
            default -> target.onSecondaryAction();
        }
        return Unit.INSTANCE;
    }

}
