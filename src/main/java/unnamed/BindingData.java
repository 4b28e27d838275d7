/*
 * Pair of a survey point and a question header binding, with final fields. Equality and hashing
 * both use the two fields together, so the two methods agree.
 */
package unnamed;

public final class BindingData {
    public final SurveyPoint surveyPoint;
    public final QuestionHeaderBindingData headerBindingData;

    public BindingData(SurveyPoint surveyPoint, QuestionHeaderBindingData questionHeaderBindingData) {
        this.surveyPoint = surveyPoint;
        this.headerBindingData = questionHeaderBindingData;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a BindingData
        // whose two fields are both equal. A null surveyPoint or headerBindingData on this side
        // throws NullPointerException here.
        if (this != other) {
            if (other instanceof BindingData) {
                BindingData data = (BindingData) other;
                if (this.surveyPoint.equals(data.surveyPoint) && this.headerBindingData.equals(data.headerBindingData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with the survey point weighted by 31, so equal pairs
        // give equal hashes.
        return this.headerBindingData.hashCode() + (this.surveyPoint.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BindingData(surveyPoint=" + this.surveyPoint + ", questionHeaderBindingData=" + this.headerBindingData + ')';
    }
}
