/*
 * Describes an enum-kind serial type for kotlinx.serialization on top of the plugin-generated
 * descriptor base, creating element descriptors through ElementDescriptors. Equality accepts any
 * ENUM-kind SerialDescriptor with the same serial name and matching elementNameSet, while hashCode
 * and toString walk the element names in index order.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class GeneratedSerialDescriptor(name: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(name, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM

    // element descriptors are built on first access
    private val elementDescriptors: Array<SerialDescriptor> by lazy(ElementDescriptors(elementsCount, name, this))

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Compares only kind, serial name and element names, so other descriptor implementations
        // can match.
        return other.kind === SerialKind.ENUM &&
            serialName == other.serialName &&
            elementNameSet(this) == elementNameSet(other)
    }

    // serial name combined with the ordered element names
    override fun hashCode(): Int {
        val hash = serialName.hashCode()
        // Starts at 1 and folds each name in with 31, the same scheme List.hashCode uses.
        var namesHash = 1
        for (name in List(elementsCount) { i -> getElementName(i) }) {
            namesHash = namesHash * 31 + name.hashCode()
        }
        return hash * 31 + namesHash
    }

    override fun toString(): String = List(elementsCount) { i -> getElementName(i) }
        .joinToString(", ", "$serialName(", ")")
}
