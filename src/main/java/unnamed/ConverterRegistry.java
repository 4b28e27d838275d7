/*
 * Builds the shared SessionHolder3 in registry once, when the class loads, from two maps. The
 * first maps seven classes, this one included, to their converter singletons; the second only
 * receives remove calls for the same keys, so it stays empty. Both maps are copied into new
 * HashMaps before being handed to SessionHolder3.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {
    public static final SessionHolder3 registry;

    static {
        HashMap converters = new HashMap<>();
        HashMap otherConverters = new HashMap<>();
        converters.put(ConverterRegistry.class, RegistryConverter.INSTANCE);
        otherConverters.remove(ConverterRegistry.class);
        converters.put(ValueHolder.class, ValueHolderConverter.INSTANCE);
        otherConverters.remove(ValueHolder.class);
        converters.put(LongPair2.class, LongPair2Converter.INSTANCE);
        otherConverters.remove(LongPair2.class);
        converters.put(BoolHolder.class, BoolHolderConverter.INSTANCE);
        otherConverters.remove(BoolHolder.class);
        converters.put(IntHolder.class, IntHolderConverter.INSTANCE);
        otherConverters.remove(IntHolder.class);
        converters.put(ListHolder.class, ListHolderConverter.INSTANCE);
        otherConverters.remove(ListHolder.class);
        converters.put(LongPair.class, LongPairConverter.INSTANCE);
        otherConverters.remove(LongPair.class);
        registry = new SessionHolder3(new HashMap(converters), new HashMap(otherConverters), (byte) 18);
    }
}
