/*
 * A key for a font resource: two keys are equal only when resource id, weight and variation all
 * match, and hashCode mixes those same three fields.
 */
package unnamed

class ResourceFontKey(
	val resId: Int,
	val weight: TextWeight,
	val variation: AxisSettings,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		} else if(other is ResourceFontKey) {
			if(resId != other.resId) {
				return false
			} else if(weight != other.weight) {
				return false
			} else {
				return variation == other.variation
			}
		} else {
			return false
		}
	}
	
	override fun hashCode(): Int {
		return (ArgumentValidator.combine(2, ArgumentValidator.combine(0, (resId * 31 + weight.value) * 31, 31), 31) + variation.value.hashCode())
	}
	
	override fun toString(): String {
		// Only resId and weight come from fields; the style and loading strategy text is fixed.
		return "ResourceFont(resId=" + resId + ", weight=" + weight + ", style=Normal, loadingStrategy=Async)"
	}
}
