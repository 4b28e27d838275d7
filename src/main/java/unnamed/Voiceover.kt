/*
 * Holds one voiceover track's duration, index, url, name, optional sex and preferred flag, with
 * value equality over all six fields.
 */
package unnamed

class Voiceover(
	val duration: Int,
	val index: Int,
	val url: String,
	val name: String,
	val sex: String?,
	val isPreferred: Boolean,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Voiceover) return false
		if (url != other.url) return false
		if (duration != other.duration) return false
		if (index != other.index) return false
		if (name != other.name) return false
		if (sex != other.sex) return false
		return isPreferred == other.isPreferred
	}

	/**
	 * The hash folds the fields in starting with url, multiplying by 31 before each addition; a
	 * null sex adds 0, so the hash follows the equality check field for field.
	 */
	override fun hashCode(): Int {
		var result = url.hashCode()
		result = result * 31 + duration
		result = result * 31 + index
		result = result * 31 + name.hashCode()
		result = result * 31 + (sex?.hashCode() ?: 0)
		result = result * 31 + isPreferred.hashCode()
		return result
	}

	override fun toString(): String =
		"Voiceover(url=$url, duration=$duration, index=$index, name=$name, sex=$sex, isPreferred=$isPreferred)"

}
