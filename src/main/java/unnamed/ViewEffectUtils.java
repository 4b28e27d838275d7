/*
 * The item comparison that list diffing runs: areContentsSame tells whether two items stand for
 * the same entry (an id, a key), isSameItem whether an entry's content is unchanged, and
 * onCompare what changed, as a payload for a partial rebind (null rebinds the whole item). Beside
 * it, the error a generated deserializer raises when required fields are missing.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public abstract class ViewEffectUtils extends DiffUtil.ItemCallback<Object> {
    public abstract boolean areContentsSame(Object oldItem, Object newItem);

    public abstract boolean isSameItem(Object oldItem, Object newItem);

    public Object onCompare(Object oldItem, Object newItem) {
        return null;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areContentsSame(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        return onCompare(oldItem, newItem);
    }

    /** Throws MissingFieldException naming each field of the descriptor whose bit is absent from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
