/*
 * Provider2 pairing a title with a ContentKind. The title is null-checked through getClass();
 * content is stored unchecked.
 */
package unnamed;

public final class TitledContent implements Provider2 {
    public final String title;
    public final ContentKind content;

    public TitledContent(final String title, final ContentKind content) {
        title.getClass();
        this.title = title;
        this.content = content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ContentKind getContent() {
        return this.content;
    }
}
