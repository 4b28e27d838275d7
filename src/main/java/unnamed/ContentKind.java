package unnamed;

/** The form a piece of content is opened in: read as text or heard as audio. */
public enum ContentKind {
    TEXT,
    AUDIO
}
