/*
 * Describes a primitive serial type by its name and kind alone. It reports zero elements, and
 * every element accessor throws. Equality and hashing use both name and kind, so two instances
 * with the same pair are equal.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@ExperimentalSerializationApi
class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind): SerialDescriptor {
    override val elementsCount: Int get() = 0
    // Primitive descriptor does not have structure, so every element accessor fails

    override fun getElementName(index: Int): String = error()
    override fun getElementIndex(name: String): Int = error()
    override fun getElementAnnotations(index: Int): List<Annotation> = error()
    override fun getElementDescriptor(index: Int): SerialDescriptor = error()
    override fun isElementOptional(index: Int): Boolean = error()
    /**
     * Other SerialDescriptor types are never equal to this one, even when their name and kind
     * match.
     */
    override fun equals(other: Any?): Boolean = this === other || other is PrimitiveSerialDescriptor && serialName == other.serialName && kind == other.kind
    override fun hashCode(): Int = 31 * kind.hashCode() + serialName.hashCode()

    override fun toString() = "PrimitiveDescriptor($serialName)"
    /**
     * It returns Nothing, so each accessor can use it as its body whatever that accessor's return
     * type is.
     */
    fun error(): Nothing = throw IllegalStateException("Primitive descriptor $serialName does not have elements")
}
