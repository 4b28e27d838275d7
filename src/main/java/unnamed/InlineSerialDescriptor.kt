/*
 * Describes an inline class for kotlinx.serialization as a plugin-generated descriptor with
 * exactly one element and isInline fixed to true. Two instances are equal when serial name, type
 * parameter descriptors, element count and each element's serial name and kind all match.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class InlineSerialDescriptor(
    name: String,
    generatedSerializer: uh6?,
) : PluginGeneratedSerialDescriptor(name, generatedSerializer, elementsCount = 1) {
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false
        val otherDescriptor: SerialDescriptor = other
        // other.isInline is always true here, because the class is final and fixes isInline to
        // true.
        return serialName == other.serialName && other.isInline &&
                typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                elementsCount == otherDescriptor.elementsCount &&
                ((0 until elementsCount).all {
                    getElementDescriptor(it).serialName == otherDescriptor.getElementDescriptor(it).serialName &&
                            getElementDescriptor(it).kind == otherDescriptor.getElementDescriptor(it).kind
                })
    }

    override fun hashCode(): Int = super.hashCode() * 31
}
