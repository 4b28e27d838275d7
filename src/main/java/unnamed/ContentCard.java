/*
 * Immutable card text with a priority. The constructor rejects a null title, subtitle or button
 * text through ArgumentValidator before any field is set. The priority accepts any int.
 */
package unnamed;

public final class ContentCard {
    public final String buttonText;
    public final int priority;
    public final String subtitle;
    public final String title;

    public ContentCard(int priority, String title, String subtitle, String buttonText) {
        ArgumentValidator.checkNotNull(title, subtitle, buttonText);
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getButtonText() {
        return this.buttonText;
    }
}
