/*
 * Builds the text/plain media type once, at class load, and exposes it through textPlain and
 * getTextPlain.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class MediaTypes {
    public static final MediaType textPlain;

    static {
        final EmptyList emptyList;
        new MediaType("text", "*", emptyList = EmptyList.INSTANCE);
        // textPlain has type text, subtype plain and no parameters, sharing EmptyList.INSTANCE.
        textPlain = new MediaType("text", "plain", emptyList);
        new MediaType("text", "css", emptyList);
        new MediaType("text", "csv", emptyList);
        new MediaType("text", "html", emptyList);
        new MediaType("text", "javascript", emptyList);
        new MediaType("text", "markdown", emptyList);
        new MediaType("text", "vcard", emptyList);
        new MediaType("text", "xml", emptyList);
        new MediaType("text", "event-stream", emptyList);
    }

    public static MediaType getTextPlain() {
        return textPlain;
    }
}
