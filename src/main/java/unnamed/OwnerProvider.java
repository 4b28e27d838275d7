package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Hands a view model lookup its owner (the screen whose store holds the view model). The kind
 * tells which screen made it; every kind returns the owner it was given.
 */
public final class OwnerProvider implements Function0 {
    public final Object owner;
    public final byte kind;

    public OwnerProvider(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }
}
