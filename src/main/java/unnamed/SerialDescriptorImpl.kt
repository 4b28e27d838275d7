/*
 * An immutable SerialDescriptor built from a DescriptorBuilder's collected data. Element names,
 * descriptors, annotations and optionality are copied into arrays indexed by element position, and
 * a name-to-index map is added. Equality checks the serial name, type parameters, element count
 * and each element's serial name and kind; it does not check annotations or optionality. The hash
 * code is computed on first use and cached.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, NamesCache {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * As a set, this collapses duplicate names, while elementNames keeps each one in position.
     */
    override val serialNames: Set<String> = HashSet(builder.elementNames)
    @JvmField val elementNames: Array<String> = builder.elementNames.toTypedArray()
    @JvmField val elementDescriptors: Array<SerialDescriptor> = CommonHelpers.compactArray(builder.elementDescriptors)
    @JvmField val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    @JvmField val elementOptionality = builder.elementOptionality.toBooleanArray()
    /**
     * With duplicate names, associate keeps the last index, so lookups return the later element.
     */
    @JvmField val name2Index = elementNames.withIndex().associate { it.value to it.index }
    @JvmField val typeParameterDescriptors: Array<SerialDescriptor> = CommonHelpers.compactArray(typeParameters)
    /**
     * Evaluated on the first hashCode call and reused after that.
     */
    @JvmField val lazyHashCode: Lazy<Int> = lazy { hashCodeImpl(typeParameterDescriptors) }

    /**
     * These index accessors throw ArrayIndexOutOfBoundsException for an index outside 0 until the
     * array size.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptionality[index]
    }

    override fun getElementName(index: Int): String {
        return elementNames[index]
    }

    /**
     * Unknown names map to CompositeDecoder.UNKNOWN_NAME and do not throw.
     */
    override fun getElementIndex(name: String): Int = name2Index[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        // Elements are compared only by serial name and kind, one level deep; two descriptors
        // whose children differ in their own elements can still be equal.
        if (typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) && elementsCount == other.elementsCount) {
            for (index in 0 until elementsCount) {
                val descriptor1 = getElementDescriptor(index)
                val descriptor2 = other.getElementDescriptor(index)
                if (descriptor1.serialName == descriptor2.serialName && descriptor1.kind == descriptor2.kind) {
                    continue
                } else {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int = lazyHashCode.value

    override fun toString(): String {
        return DescriptorStrings.describe(this)
    }
}
