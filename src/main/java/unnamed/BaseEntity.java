/*
 * Abstract base type that holds a shared metadata holder and a settings node, and leaves
 * describe() to each subclass.
 */
package unnamed;

public abstract class BaseEntity {
    public ResourceHolder metadata;
    public SettingsNode settings;

    public abstract String describe();
}
