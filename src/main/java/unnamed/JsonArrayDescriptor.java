/*
 * SerialDescriptor for a JSON array: a LIST kind with a single element slot, whose index,
 * annotation and descriptor queries go to a wrapper around the JsonElement serializer's
 * descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.collections.EmptyList;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final SerialDescriptorWrapper elementDescriptor;

    public JsonArrayDescriptor() {
        final JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // INSTANCE is created at class load, so JsonElementSerializer.INSTANCE must already return
        // a non-null descriptor, or requireNonNull throws.
        this.elementDescriptor = new SerialDescriptorWrapper(Objects.requireNonNull(jsonElementSerializer.getDescriptor()));
    }

    @Override
    public List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int getElementIndex(final String name) {
        return this.elementDescriptor.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(final int index) {
        return this.elementDescriptor.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(final int index) {
        return this.elementDescriptor.getElementDescriptor(index);
    }

    @Override
    public int getElementsCount() {
        // Fixed at 1 no matter how many elements an array holds.
        return 1;
    }

    @Override
    public String getElementName(final int index) {
        // Element names are the decimal index; index 3 gives "3".
        return String.valueOf(index);
    }

    @Override
    public SerialKind getKind() {
        return SerialKinds.LIST;
    }

    @Override
    public String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public boolean isElementOptional(final int index) {
        // The wrapper is still queried with index, so any exception it throws reaches the caller,
        // but the answer is always false.
        this.elementDescriptor.isElementOptional(index);
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
