/*
 * Wraps a list of strings in a TextSet, built from an array copy of the list, alongside a helper
 * object. A static block registers a dispatcher with its configuration when the class is first
 * loaded.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class TextListSet {

    public final TextSet items;
    public final RoomDatabaseHelper lookup;

    static {
        Dimens.register(new Function2Dispatcher((byte) 23), TextListSetConfig.INSTANCE);
    }

    public TextListSet(List list) {
        // Rejects a null list before conversion.
        list.getClass();
        // Elements must be Strings. Any other element makes toArray throw ArrayStoreException.
        String[] args = (String[]) list.toArray(new String[0]);
        Object[] data = Arrays.copyOf(args, args.length);
        TextSet payload = new TextSet();
        payload.addAll((Collection) ArrayConversions.toList(data));
        this.items = payload;
        this.lookup = new RoomDatabaseHelper((byte) 22);
    }
}
