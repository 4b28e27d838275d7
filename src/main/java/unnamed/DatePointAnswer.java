/*
 * Survey answer that links a text answer to a numeric point id. Two answers are equal only when
 * both fields match, and the hash is built from the same two fields.
 */
package unnamed;

public final class DatePointAnswer extends SurveyAnswer {
    public final String answer;
    public final long pointId;

    public DatePointAnswer(long j, String str) {
        this.pointId = j;
        this.answer = str;
    }

    @Override
    public final long getPointId() {
        return this.pointId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePointAnswer)) {
            return false;
        }
        DatePointAnswer datePointAnswer = (DatePointAnswer) obj;
        // A null answer here, or in hashCode, throws NullPointerException, since answer is
        // dereferenced without a check.
        return this.pointId == datePointAnswer.pointId && this.answer.equals(datePointAnswer.answer);
    }

    @Override
    public final int hashCode() {
        // For pointId 2 the hash is answer.hashCode() + 62, because Long.hashCode(2) is 2 and that
        // is multiplied by 31.
        return this.answer.hashCode() + (Long.hashCode(this.pointId) * 31);
    }

    @Override
    public final String toString() {
        return "Date(pointId=" + this.pointId + ", answer=" + this.answer + ')';
    }
}
