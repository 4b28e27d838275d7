/*
 * Describes a string type with optional enum values, pattern and format, and checks another type
 * descriptor against it. checkType first resolves the other descriptor through the other side's
 * components, then requires a StringTypeMetadata. It compares pattern, format and enum values in
 * turn and reports the first mismatch through Checks.fail. equals and hashCode both combine the
 * superclass with these same three fields, so equal descriptors hash alike.
 */
package unnamed

internal class StringTypeMetadata(
    nullable: Boolean,
    description: String,
    val enumValues: Set<String>?,
    val pattern: String?,
    val format: String?,
) : TypeDescriptor(description, nullable) {
    /**
     * A null enumValues is accepted, but an empty set is rejected with an IllegalArgumentException.
     */
    init {
        if (enumValues != null && enumValues.isEmpty()) {
            Checks.fail("If specified, enumValues cannot be empty.")
        }
    }

    override fun checkType(
        other: TypeDescriptor,
        components: AppFunctionComponentsMetadata,
        otherComponents: AppFunctionComponentsMetadata,
        set: LinkedHashSet<Any>
    ) {
        // Resolving first lets an alias stand for a string type; the result may be null, hence the
        // safe call in the last failure message.
        val resolved = TypeDescriptor.resolveAlias(otherComponents, other)
        if (resolved is StringTypeMetadata) {
            val otherEnumValues = resolved.enumValues
            val otherFormat = resolved.format
            val otherPattern = resolved.pattern
            val expectedPattern = this.pattern
            // Pattern, then format, then enum values are compared; the first mismatch fails.
            if (expectedPattern == otherPattern) {
                val expectedFormat = this.format
                if (expectedFormat == otherFormat) {
                    val expectedEnumValues = this.enumValues
                    // Set equality ignores order, so {"a","b"} matches {"b","a"}. Null matches
                    // only null, and null against {"a"} mismatches.
                    if (expectedEnumValues == otherEnumValues) {
                        return
                    } else {
                        Checks.fail("Enum values mismatch for String type. Expected: ", expectedEnumValues, ", actual: ", otherEnumValues)
                        return
                    }
                } else {
                    Checks.fail("Format mismatch for String type. Expected: ", expectedFormat, ", actual: ", otherFormat)
                    return
                }
            } else {
                Checks.fail("Pattern mismatch for String type. Expected: ", expectedPattern, ", actual: ", otherPattern)
                return
            }
        } else {
            // Reached when the resolved descriptor is some other type or null.
            Checks.fail("Expect ", StringTypeMetadata::class.java, " but found ", resolved?.javaClass)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringTypeMetadata) return false
        return super.equals(other) &&
            this.pattern == other.pattern &&
            this.format == other.format &&
            this.enumValues == other.enumValues
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for null, so absent fields still hash.
        result = 31 * result + pattern.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + enumValues.hashCode()
        return result
    }

    override fun toString(): String =
        "AppFunctionStringTypeMetadata(isNullable=$nullable, description=$name, pattern=$pattern, format=$format, enumValues=$enumValues)"
}
