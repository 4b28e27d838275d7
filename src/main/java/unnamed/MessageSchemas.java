/*
 * Builds once, at class load, the schema for entries that pair a string key with a message value
 * whose default is EntryValueMessage's default instance.
 */
package unnamed;

public abstract class MessageSchemas {
    public static final SchemaPair stringMessageSchema;

    static {
        StringFieldType keyType = WireFieldType.STRING;
        MessageFieldType valueType = WireFieldType.MESSAGE;
        EntryValueMessage defaultValue = EntryValueMessage.getDefaultInstance();
        stringMessageSchema = new SchemaPair(keyType, valueType, defaultValue);
    }
}
