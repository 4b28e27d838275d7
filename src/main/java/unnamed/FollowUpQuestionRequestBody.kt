/*
 * Request body carrying a dialog list, an optional language and a workspace key. One constructor
 * is for deserialization and checks a field-presence mask, and the other is for direct use.
 * Equality, hash and string form cover all three properties.
 */
package unnamed

@SerialModel
public class FollowUpQuestionRequestBody {
    public val dialogs: List<Any>

    public val language: String?

    public val workspaceKey: String

    // Used by the generated serializer; all three fields are required.
    public constructor(seen: Int, language: String?, workspaceKey: String, dialogs: List<Any>) {
        // seen has one bit per decoded field, and 7 is bits 0 to 2 together. For example, seen = 5
        // (binary 101) lacks bit 1, so the reporter receives 5, the required mask 7 and the
        // descriptor.
        if (7 != (seen and 7)) {
            MissingFieldReporter.report(seen, 7, FollowUpQuestionRequestBodySerializer.INSTANCE.descriptor)
        }
        this.dialogs = dialogs
        this.language = language
        this.workspaceKey = workspaceKey
    }

    /**
     * Sets the fields directly with no presence check.
     */
    public constructor(language: String?, workspaceKey: String, dialogs: List<Any>) {
        this.dialogs = dialogs
        this.language = language
        this.workspaceKey = workspaceKey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowUpQuestionRequestBody) return false

        if (dialogs != other.dialogs) return false
        if (language != other.language) return false
        if (workspaceKey != other.workspaceKey) return false

        return true
    }

    /**
     * Folds the fields in the order dialogs, language, workspaceKey with multiplier 31; a null
     * language contributes 0, matching equals, which treats two null languages as equal.
     */
    override fun hashCode(): Int {
        var result = dialogs.hashCode()

        result *= 31

        val lang = language
        result += (lang?.hashCode() ?: 0)

        result *= 31

        result += workspaceKey.hashCode()

        return result
    }

    public override fun toString(): String {
        return "FollowUpQuestionRequestBody(dialogs=${this.dialogs}, language=${this.language}, workspaceKey=${this.workspaceKey})"
    }

    public companion object {
        /**
         * One slot per property; only the first holds a value, a LazyFactory result built from
         * ServiceProvider(1), and the other two are null.
         */
        @JvmField
        internal val serializers = arrayOf(
            LazyFactory.create(LazyMode.PUBLICATION, ServiceProvider(1.toByte())),
            null,
            null,
        )
    }
}
