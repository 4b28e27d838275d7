/*
 * Resolves and caches one ProtoSchema per message class in a process-wide registry. A cache miss
 * fetches the class's ProtoInfo through messageInfoFactory's lookup, then builds either a
 * set-based schema or a structural schema depending on a flag bit, lite versus full message type
 * and the syntax version. The result is stored with putIfAbsent, so every caller for the same
 * class gets the one stored schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
   public static final MessageSchemaRegistry instance = new MessageSchemaRegistry();
   public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
   public final ManifestRegistry messageInfoFactory = new ManifestRegistry((byte)1);

   public final ProtoSchema messageInfoFor(Class messageType) {
      ArgChecks.checkNotNull(messageType, "messageType");
      ConcurrentHashMap cache = this.messageInfoCache;
      ProtoSchema cached = (ProtoSchema)cache.get(messageType);
      if (cached == null) {
         Class generatedBase = GeneratedRuntime.generatedMessageBase;
         boolean isLite = LiteMessage.class.isAssignableFrom(messageType);
         SchemaSource noSource = null;
         // Non-lite classes must extend the generated message base, but the check is skipped when
         // that base class is null.
         if (!isLite) {
            Class fullBase = GeneratedRuntime.generatedMessageBase;
            if (fullBase != null && !fullBase.isAssignableFrom(messageType)) {
               ErrorHelper.throwIllegalArgumentMessage("Message classes must extend GeneratedMessage or GeneratedMessageLite");
               return null;
            }
         }

         ProtoInfo info = ((MessageInfoLookup)this.messageInfoFactory.lookup).lookup(messageType);
         ProtoSchema schema;
         // Flag bit 2 selects a set-based schema: flags 3 or 6 have it, while flags 5 has it clear
         // and builds a structural schema.
         if ((info.flags & 2) == 2) {
            if (LiteMessage.class.isAssignableFrom(messageType)) {
               schema = SetSchemaFactory.create(GeneratedRuntime.schemaFactoryFull, SchemaSources.lite, info.messageClass);
            } else {
               FieldSetSchema fieldSchema = GeneratedRuntime.schemaFactory;
               SchemaSource source = SchemaSources.full;
               // The full source is null when the full runtime is absent, which is reported as an
               // IllegalStateException.
               if (source == null) {
                  ErrorHelper.throwIllegalState("Protobuf runtime is not correctly loaded.");
                  return null;
               }

               schema = SetSchemaFactory.create(fieldSchema, source, info.messageClass);
            }
         } else if (LiteMessage.class.isAssignableFrom(messageType)) {
            // Syntax version 1 gets a null source; any other version gets the lite source.
            schema = StructuralSchemaFactory.create(info, UnknownFieldSchemas.liteSchema, ExtensionSchemaSet.liteSchema, GeneratedRuntime.schemaFactoryFull,
                  ProtoUtil.getVersion(info.syntax()) != 1 ? SchemaSources.lite : noSource, MessageInfoStrategy.lite);
         } else {
            FieldSchemas instanceSchema = UnknownFieldSchemas.fullSchema;
            ExtensionSchemaType extensionSchema = ExtensionSchemaSet.fullExtensionSchema;
            FieldSetSchema fieldSchema = GeneratedRuntime.schemaFactory;
            SchemaSource extensionSource;
            if (ProtoUtil.getVersion(info.syntax()) != 1) {
               extensionSource = SchemaSources.full;
               if (extensionSource == null) {
                  ErrorHelper.throwIllegalState("Protobuf runtime is not correctly loaded.");
                  return null;
               }
            } else {
               extensionSource = null;
            }

            schema = StructuralSchemaFactory.create(info, instanceSchema, extensionSchema, fieldSchema, extensionSource, MessageInfoStrategy.full);
         }

         // Two threads missing at once may each build a schema; only the first one stored is kept
         // and returned to both.
         ProtoSchema existing = (ProtoSchema)cache.putIfAbsent(messageType, schema);
         if (existing != null) {
            return existing;
         }

         return schema;
      } else {
         return cached;
      }
   }
}
