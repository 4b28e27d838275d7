/*
 * Decodes JSON into one of several types chosen by a discriminator field, and never lets decoding
 * fail: every error path falls back to a fixed serializer. Subclasses supply the discriminator
 * name, a map from type name to serializer, the fallback, and whether nested fields are merged.
 * The descriptor is a fixed open kind and does not list the subtypes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public abstract class SafePolymorphicSerializer implements KSerializer {
    public final KSerializer fallbackSerializer;
    public final String discriminator;
    public final Map serializersByName;
    public final boolean mergeDiscriminator;
    public final BuiltDescriptor descriptor;

    public SafePolymorphicSerializer(String discriminator, Map serializersByName, KSerializer fallbackSerializer, boolean mergeDiscriminator) {
        // getClass() makes a null fallback fail at construction, because the error paths rely on
        // it.
        fallbackSerializer.getClass();
        this.discriminator = discriminator;
        this.serializersByName = serializersByName;
        this.fallbackSerializer = fallbackSerializer;
        this.mergeDiscriminator = mergeDiscriminator;
        this.descriptor = CommonDefinitions.build("SafePolymorphicSerializer", SerialKinds.open, new SerialDescriptor[0]);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer fallback = this.fallbackSerializer;
        Object result;
        try {
            // Only JSON decoders work here. Any other decoder throws, and the outer catch then
            // decodes with the fallback through decoder.s.
            JsonInputDecoder jsonDecoder = decoder instanceof JsonInputDecoder ? (JsonInputDecoder) decoder : null;
            if (jsonDecoder == null) {
                throw new IllegalStateException("Decoder must be JsonDecoder");
            }
            JsonElement element = jsonDecoder.decodeElement();
            // The discriminator's value is read as primitive content. If the field is absent,
            // typeName stays null and only the fallback can be chosen.
            JsonElement selectedElement = (JsonElement) JsonPrimitives.asObject(element).get(this.discriminator);
            String typeName = selectedElement != null ? JsonPrimitives.asPrimitive(selectedElement).getContent() : null;

            // Optionally lift the fields nested under the type name up into the top-level object
            if (this.mergeDiscriminator && typeName != null) {
                // Lifts the object stored under the type name to the top level. For example, with
                // discriminator kind, {"kind":"a","a":{"x":1}} becomes {"kind":"a","x":1}. putAll
                // runs after the remove, so nested keys override top-level ones of the same name.
                JsonElement nestedElement = (JsonElement) JsonPrimitives.asObject(element).get(typeName);
                if (nestedElement != null) {
                    JsonObject newElement = JsonPrimitives.asObject(nestedElement);
                    JsonObject oldElement = JsonPrimitives.asObject(element);
                    Map newMap = new LinkedHashMap(oldElement);
                    newMap.remove(typeName);
                    newMap.putAll(newElement);
                    element = new JsonObject(newMap);
                }
            }

            // An unknown or null type name uses the fallback serializer.
            KSerializer actualSerializer = (KSerializer) this.serializersByName.get(typeName);
            if (actualSerializer == null) {
                actualSerializer = fallback;
            }
            actualSerializer.getClass();

            try {
                result = jsonDecoder.getJson().decodeFromElement(actualSerializer, element);
            } catch (Exception exception) {
                JsonFormat json = jsonDecoder.getJson();
                fallback.getClass();
                result = json.decodeFromElement(fallback, element);
            }
        } catch (Exception exception) {
            fallback.getClass();
            result = decoder.s(fallback);
        }
        return result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
    }
}
