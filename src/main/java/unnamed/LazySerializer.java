/*
 * Supplies a fixed descriptor from DescriptorsHolder and a KSerializer created on first request by
 * SerializerFactory with code 15.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

@qyc
public final class LazySerializer implements DescriptorProvider {

    public static final LazySerializer INSTANCE = new LazySerializer();

    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but all callers get the
     * first stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory((byte) 15));

    @Override
    public final q8c descriptor() {
        return DescriptorsHolder.DESCRIPTOR;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
