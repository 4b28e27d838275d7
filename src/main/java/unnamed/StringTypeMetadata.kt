package unnamed

internal class StringTypeMetadata(
    nullable: Boolean,
    description: String,
    val enumValues: Set<String>?,
    val pattern: String?,
    val format: String?,
) : TypeDescriptor(description, nullable) {
    /**
     * A null enumValues is accepted, but an empty set is logged and rejected with a
     * NullPointerException.
     */
    init {
        if (enumValues != null && enumValues.isEmpty()) {
            Logger2.fail("If specified, enumValues cannot be empty.")
            throw NullPointerException()
        }
    }

    private val cachedDescriptor = LazyFactory.lazyOf(ValueProvider(this, 6))

    override fun checkType(
        other: TypeDescriptor,
        components: AppFunctionComponentsMetadata,
        otherComponents: AppFunctionComponentsMetadata,
        set: LinkedHashSet<*>
    ) {
        // The other type is resolved through otherComponents before any comparison.
        val resolved = TypeDescriptor.resolveAlias(otherComponents, other)
        if (resolved is StringTypeMetadata) {
            val otherEnumValues = resolved.enumValues
            val otherFormat = resolved.format
            val otherPattern = resolved.pattern
            val expectedPattern = this.pattern
            // Pattern, then format, then enum values are compared; only the first mismatch is
            // reported before returning.
            if (expectedPattern == otherPattern) {
                val expectedFormat = this.format
                if (expectedFormat == otherFormat) {
                    val expectedEnumValues = this.enumValues
                    if (expectedEnumValues == otherEnumValues) {
                        return
                    } else {
                        ErrorReporter.reportMismatch("Enum values mismatch for String type. Expected: ", expectedEnumValues, ", actual: ", otherEnumValues)
                        return
                    }
                } else {
                    Logger2.error(StringFormatter.concat("Format mismatch for String type. Expected: ", expectedFormat, ", actual: ", otherFormat))
                    return
                }
            } else {
                Logger2.error(StringFormatter.concat("Pattern mismatch for String type. Expected: ", expectedPattern, ", actual: ", otherPattern))
                return
            }
        } else {
            // Any resolved type that is not a StringTypeMetadata is reported as a class mismatch.
            ErrorReporter.reportMismatch("Expect ", StringTypeMetadata::class.java, " but found ", resolved.javaClass)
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

    /**
     * Null pattern, format or enumValues hash to 0, so two instances that equals treats as equal
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + pattern.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + enumValues.hashCode()
        return result
    }

    override fun toString(): String =
        "AppFunctionStringTypeMetadata(isNullable=$nullable, description=$name, pattern=$pattern, format=$format, enumValues=$enumValues)"
}
