/*
 * Wraps another kotlinx.serialization descriptor and marks it nullable. Every structural query
 * (kind, elements, annotations, inline flag) forwards to the delegate, while the serial name gains
 * a trailing "?" and isNullable is fixed to true. Equality and hashing depend only on the
 * delegate, so two wrappers of equal descriptors compare equal.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class NullableSerialDescriptor(val delegate: SerialDescriptor) : SerialDescriptor, i32 {

    override val serialName: String = delegate.serialName + "?"
    /**
     * Computed once at construction from the delegate and returned unchanged by b().
     */
    private val elementNames: Set<String> = ResourceDisposer.collectSerialNames(delegate)

    override fun b(): Set<String> = elementNames

    override val isNullable: Boolean
        get() = true

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override val kind: SerialKind
        get() = delegate.kind
    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override val annotations: List<Annotation>
        get() = delegate.annotations
    override val isInline: Boolean
        get() = delegate.isInline

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        if (delegate != other.delegate) return false
        return true
    }

    /**
     * Derived from the delegate's hash alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = delegate.hashCode() * 31

    override fun toString(): String = "$delegate?"
}
