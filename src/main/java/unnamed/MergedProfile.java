/*
 * Presents two profile views as one object. Label, priority, category and source come from
 * primary, while description, image URL and enabled state come from secondary. The config is kept
 * as given and its label is copied into the label field, though getLabel reads primary rather than
 * that field.
 */
package unnamed;

public final class MergedProfile implements ProfileSource, ProfileDetails {

    public final ProfileSource primary;
    public final ProfileDetails secondary;
    public final ProfileConfig config;
    public final String label;

    public MergedProfile(ProfileSource source, ProfileDetails details, ProfileConfig profileConfig) {
        // profileConfig is read first, so a null config fails before any field is assigned.
        String label = profileConfig.label;
        this.primary = source;
        this.secondary = details;
        this.config = profileConfig;
        this.label = label;
    }

    @Override
    public final String getDescription() {
        return this.secondary.getDescription();
    }

    @Override
    public final String getLabel() {
        return this.primary.getLabel();
    }

    @Override
    public final String getImageUrl() {
        return this.secondary.getImageUrl();
    }

    @Override
    public final Integer getPriority() {
        return this.primary.getPriority();
    }

    @Override
    public final String getCategory() {
        return this.primary.getCategory();
    }

    @Override
    public final String getSource() {
        return this.primary.getSource();
    }

    @Override
    public final boolean isEnabled() {
        return this.secondary.isEnabled();
    }
}
