/*
 * Immutable snapshot of eleven settings taken from a SettingsBuilder; toBuilder copies them back
 * into a new builder so a changed copy can be made, and equality and hashing cover every field.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSettings
{
    public final int primary;
    public final int secondary;
    public final int tertiary;
    public final boolean enabled;
    public final boolean visible;
    public final int count;
    public final TrackSelectionConfig style;
    public final int maxLength;
    public final int minLength;
    public final boolean locked;
    public final boolean active;
    
    /**
     * Each builder field is copied once, so later reassignments on the builder do not affect this
     * object.
     */
    public ImmutableSettings(final SettingsBuilder builder) {
        this.primary = builder.primary;
        this.secondary = builder.secondary;
        this.tertiary = builder.tertiary;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.count = builder.count;
        this.style = builder.style;
        this.maxLength = builder.maxLength;
        this.minLength = builder.minLength;
        this.active = builder.active;
        this.locked = builder.locked;
    }
    
    /**
     * Returns a fresh builder on each call, so editing it never changes this instance or any
     * earlier builder.
     */
    public final SettingsBuilder toBuilder() {
        final SettingsBuilder builder = new SettingsBuilder();
        builder.primary = this.primary;
        builder.secondary = this.secondary;
        builder.tertiary = this.tertiary;
        builder.enabled = this.enabled;
        builder.visible = this.visible;
        builder.count = this.count;
        builder.style = this.style;
        builder.maxLength = this.maxLength;
        builder.minLength = this.minLength;
        builder.active = this.active;
        builder.locked = this.locked;
        return builder;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ImmutableSettings immutableSettings = (ImmutableSettings)o;
        // The primitive fields are compared first and style last, using equals, so style must be
        // non-null or this throws NullPointerException once the other fields match.
        return this.primary == immutableSettings.primary && this.secondary == immutableSettings.secondary && this.tertiary == immutableSettings.tertiary && this.enabled == immutableSettings.enabled && this.visible == immutableSettings.visible && this.count == immutableSettings.count && this.maxLength == immutableSettings.maxLength && this.minLength == immutableSettings.minLength && this.active == immutableSettings.active && this.locked == immutableSettings.locked && this.style.equals(immutableSettings.style);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal instances give equal
        // hashes; Objects.hash accepts a null style.
        return Objects.hash(this.primary, this.secondary, this.tertiary, this.enabled, this.visible, this.count, this.style, this.maxLength, this.minLength, this.locked, this.active);
    }
}
