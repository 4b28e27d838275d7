/*
 * Immutable value describing one daily mission task, with equality and hashing over title, image
 * URL, target and progress, and completion derived from progress.
 */
package unnamed

class DailyMissionTask(
    val title: String,
    val target: Int,
    val progress: Int,
    val imageUrl: String
) {
    /**
     * Computed once at construction, so progress 5 against target 3 also counts as completed.
     */
    val isCompleted = progress >= target

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyMissionTask) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (target != other.target) return false
        return progress == other.progress
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + target.hashCode()
        return result * 31 + progress.hashCode()
    }

    override fun toString(): String =
        "DailyMissionTask(title=$title, imageUrl=$imageUrl, target=$target, progress=$progress)"
}
