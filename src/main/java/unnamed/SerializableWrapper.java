/*
 * Serialized through WrapperSerializer, exposing a companion and a serializer handle.
 */
package unnamed;

@SerialSpec(with = WrapperSerializer.class)
public interface SerializableWrapper {
    WrapperCompanion Companion = WrapperCompanion.INSTANCE;

    SerializerHandle serializer();
}
