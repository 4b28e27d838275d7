/*
 * Describes a primitive kotlinx.serialization type with no elements: elementsCount is 0, and every
 * element lookup throws IllegalStateException through throwNoElements.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveDescriptorKind) :
    SerialDescriptor {

    override val elementsCount: Int
        get() = 0

    /**
     * Throws instead of returning an unknown-name index, even for any name.
     */
    override fun getElementIndex(name: String): Int {
        throwNoElements()
    }

    override fun equals(other: Any?) = this === other ||
            (other is PrimitiveDescriptor &&
                    serialName == other.serialName && kind == other.kind)

    override fun getElementName(index: Int): String = throwNoElements()

    override fun getElementAnnotations(index: Int): List<Annotation> = throwNoElements()

    /**
     * Uses the same two fields as equals, so equal descriptors hash equally.
     */
    override fun hashCode() = kind.hashCode() * 31 + serialName.hashCode()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throwNoElements()

    override fun isElementOptional(index: Int): Boolean = throwNoElements()

    override fun toString() = "PrimitiveDescriptor($serialName)"

    fun throwNoElements(): Nothing =
        throw IllegalStateException(
            "Primitive descriptor $serialName does not have elements")
}
