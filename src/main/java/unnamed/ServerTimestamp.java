package unnamed;

/** The field value that the server replaces with its own time when it writes the document. */
public final class ServerTimestamp extends FieldValue {
}
