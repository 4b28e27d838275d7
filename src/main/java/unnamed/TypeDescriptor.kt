/*
 * Describes a named type with a nullability flag, checked against another descriptor drawn from a
 * second metadata set. resolveAlias follows TypeReference names through metadata.dataTypes until
 * it reaches a descriptor that is not a reference. validateAgainst checks nullability first, then
 * calls the overridable checkType.
 */
package unnamed

import java.util.LinkedHashSet

abstract class TypeDescriptor(val name: String, val nullable: Boolean) {
    companion object {
        @JvmStatic
        fun resolveAlias(
            metadata: FunctionComponentsMetadata,
            type: TypeDescriptor
        ): TypeDescriptor? {
            // A non-reference is returned as is. A reference is looked up by name and followed
            // recursively, so a chain A → B → some TypeInfo ends at that TypeInfo.
            if (type !is TypeReference) {
                return type
            }
            val target = metadata.dataTypes[type.referencedName] as TypeDescriptor?
            if (target != null) {
                if (target is TypeReference) {
                    return resolveAlias(metadata, target)
                }
                return target
            }
            // An unknown name fails with IllegalArgumentException.
            Checks.fail("Unable to resolve ${type.referencedName}")
        }
    }

    /**
     * The default resolves other within otherMetadata and accepts it only if it is a TypeInfo;
     * anything else fails, naming both classes.
     */
    open fun checkType(
        other: TypeDescriptor,
        metadata: FunctionComponentsMetadata,
        otherMetadata: FunctionComponentsMetadata,
        seen: LinkedHashSet<Any>
    ) {
        val resolved = resolveAlias(otherMetadata, other)
        if (resolved is TypeInfo) {
            return
        }
        Checks.fail(
            "Expect ",
            TypeInfo::class.java,
            " but found ",
            resolved!!.javaClass
        )
    }

    fun validateAgainst(
        other: TypeDescriptor,
        metadata: FunctionComponentsMetadata,
        otherMetadata: FunctionComponentsMetadata,
        seen: LinkedHashSet<Any>
    ) {
        // Nullability is checked first, so a mismatch throws IllegalArgumentException from require
        // before checkType ever runs.
        require(nullable == other.nullable) { "Nullable mismatch. Expected: $nullable, actual: ${other.nullable}" }
        checkType(other, metadata, otherMetadata, seen)
    }

    /**
     * Equality needs the exact same runtime class plus equal name and nullability. A subclass
     * instance never equals a base instance with the same fields, and hashCode combines the same
     * two fields as 31 × name hash + nullable hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TypeDescriptor

        if (name != other.name) return false
        if (nullable != other.nullable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + nullable.hashCode()
        return result
    }
}
