/*
 * Declares a serializable type whose only member returns its definition data.
 */
package unnamed;

@SerializableWith(with = ActionDefinitionSerializer.class)
public interface ActionDefinition {

    ActionDefinitionCompanion Companion = ActionDefinitionCompanion.INSTANCE;

    DefinitionData getDefinition();
}
