/*
 * Holds two extension schemas: the lite one is created directly, and the full one is loaded by
 * reflection once, at class initialisation. If that class or its no-argument constructor is
 * missing or fails, fullSchema stays null. full() then reports an illegal state instead of
 * returning a schema.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class ProtobufSchemas {
    public static final LiteExtensionSchema liteSchema = new LiteExtensionSchema();
    public static final ExtensionSchemaBase fullSchema;

    static {
        ExtensionSchemaBase schema;
        try {
            Class<?> schemaClass = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            Constructor<?> constructor = schemaClass.getDeclaredConstructor();
            schema = (ExtensionSchemaBase) constructor.newInstance();
        } catch (Exception exception) {
            schema = null;
        }
        fullSchema = schema;
    }

    public static ExtensionSchemaBase full() {
        ExtensionSchemaBase schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        ThrowHelper.throwIllegalState("Protobuf runtime is not correctly loaded.");
        return null;
    }
}
