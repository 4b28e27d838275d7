/*
 * Value holder for a survey's translated message set; equality, hash code and string form all
 * derive solely from messages.
 */
package unnamed;

public final class SurveySettingsTranslation {

    public final MessageSet messages;

    public SurveySettingsTranslation(MessageSet messages) {
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another SurveySettingsTranslation whose messages are equal; the class is
        // final, so subclasses cannot join in.
        return this == obj || ((obj instanceof SurveySettingsTranslation) && this.messages.equals(((SurveySettingsTranslation) obj).messages));
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "SurveySettingsTranslation(messages=" + this.messages + ")";
    }
}
