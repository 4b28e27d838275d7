/*
 * Immutable value holding four boolean display options for a survey page, with equality, hashing
 * and text output that all cover every flag.
 */
package unnamed;

public final class SurveyPageConfiguration {

	public final boolean isFullScreen;
	public final boolean isFooterVisible;
	public final boolean hasNavigationButtons;
	public final boolean isFirstSurveyPoint;

	public SurveyPageConfiguration(boolean isFullScreen, boolean isFooterVisible, boolean hasNavigationButtons, boolean isFirstSurveyPoint) {
		this.isFullScreen = isFullScreen;
		this.isFooterVisible = isFooterVisible;
		this.hasNavigationButtons = hasNavigationButtons;
		this.isFirstSurveyPoint = isFirstSurveyPoint;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SurveyPageConfiguration)) {
			return false;
		}
		SurveyPageConfiguration other = (SurveyPageConfiguration) obj;
		// Flags are compared one at a time and the method returns false at the first mismatch; two
		// instances built from the same four arguments are equal.
		if (isFullScreen != other.isFullScreen) {
			return false;
		}
		if (isFooterVisible != other.isFooterVisible) {
			return false;
		}
		if (hasNavigationButtons != other.hasNavigationButtons) {
			return false;
		}
		return isFirstSurveyPoint == other.isFirstSurveyPoint;
	}

	@Override
	public final int hashCode() {
		int result = Boolean.hashCode(isFullScreen);
		// The first flag's hash is scaled by 31, then the next two flags are mixed in through
		// HashUtil.combine with factor 31, and the last flag's hash is simply added.
		int result2 = HashUtil.combine(HashUtil.combine(result * 31, 31, isFooterVisible),  31, hasNavigationButtons);
		return Boolean.hashCode(isFirstSurveyPoint) + result2;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("SurveyPageConfiguration(isFullScreen=");
		sb.append(isFullScreen);
		sb.append(", isFooterVisible=");
		sb.append(isFooterVisible);
		sb.append(", hasNavigationButtons=");
		sb.append(hasNavigationButtons);
		sb.append(", isFirstSurveyPoint=");
		// The last flag and the closing ')' are handed to ToStringBuilders.finish to end the text.
		return ToStringBuilders.finish(sb, isFirstSurveyPoint, ')');
	}
}
