/*
 * Identifies a composition group frame by its key and optional offset. The source info passed to
 * the constructor is dropped, so equality, hashing and the string form all treat it as null.
 */
package unnamed

class ComposeStackTraceFrame(
    @JvmField val groupKey: Int,
    sourceInfo: GroupSourceInfo?,
    @JvmField val groupOffset: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStackTraceFrame) {
            return false
        }
        if (groupKey != other.groupKey) {
            return false
        }
        if (groupOffset != other.groupOffset) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The source info is not retained and always hashes as null
        val i = (groupKey.hashCode() * 31 + 0) * 31
        // A null offset adds 0, so key 5 with no offset hashes to (5 * 31 + 0) * 31 = 4805.
        return i + (groupOffset?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=null, groupOffset=$groupOffset)"
    }
}
