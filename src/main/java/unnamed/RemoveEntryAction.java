/*
 * Invoking this deferred callback removes the entry stored under key from the owner's registry,
 * but only when shouldRemove is true, and returns Unit in every case. The removal runs while
 * holding registry.lock, so it is serialized with other code that locks the same object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEntryAction implements Function0 {
    public final boolean shouldRemove;
    public final RegistryOwner owner;
    public final String key;

    public RemoveEntryAction(boolean shouldRemove, RegistryOwner owner, String key) {
        this.shouldRemove = shouldRemove;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (this.shouldRemove) {
            EntryRegistry registry = this.owner.registry;
            synchronized (registry.lock) {
                RegistryEntry removed = (RegistryEntry) registry.entries.remove(this.key);
            }
        }
        return Unit.INSTANCE;
    }
}
