/*
 * Survey answer that records a point id and the list of chosen answer ids. Two answers are equal
 * when the point ids match and the lists match element by element in order.
 */
package unnamed;

import java.util.ArrayList;

public final class MultipleChoiceAnswer
        extends SurveyAnswer {
    public final ArrayList answerIds;
    public final long pointId;

    public MultipleChoiceAnswer(long l, ArrayList arrayList) {
        this.pointId = l;
        this.answerIds = arrayList;
    }

    @Override
    public final long getPointId() {
        return this.pointId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MultipleChoiceAnswer) {
                MultipleChoiceAnswer multipleChoiceAnswer = (MultipleChoiceAnswer) object;
                if (this.pointId == multipleChoiceAnswer.pointId && this.answerIds.equals(multipleChoiceAnswer.answerIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the point id hash and the list hash with the usual multiply-by-31 scheme,
        // consistent with equals.
        return Long.hashCode(this.pointId) * 31 + this.answerIds.hashCode();
    }

    @Override
    public final String toString() {
        return "Multiple(pointId=" + this.pointId + ", answersIds=" + this.answerIds + ")";
    }
}
