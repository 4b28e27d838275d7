/*
 * Mutable builder for a Config that holds size limits, tag lists, flags and items keyed by id. The
 * no-argument constructor sets the defaults. copyFrom loads every field from an existing Config,
 * addItem and reset change only the item map, and build passes this builder itself to the Config
 * constructor. Whatever the fields hold when build is called is therefore what Config receives.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ConfigBuilder
{
    public int minItems;
    public int minWidth;
    public int minHeight;
    public int minDepth;
    /**
     * Maximums start at Integer.MAX_VALUE, so no int value exceeds them until they are lowered.
     */
    public int maxItems;
    public int maxWidth;
    public int maxHeight;
    public int maxDepth;
    public int maxLines;
    public int minLines;
    public boolean enabled;
    public boolean visible;
    public MutableListWrapper primaryTags;
    public MutableListWrapper secondaryTags;
    public MutableListWrapper tertiaryTags;
    public int quaternaryCount;
    public MutableListWrapper quinaryTags;
    public MutableListWrapper senaryTags;
    public int offset;
    public int maxOffset;
    public int minOffset;
    public MutableListWrapper excludedTags;
    public OffloadPolicy policy;
    public boolean strict;
    public MutableListWrapper ignoredTags;
    public int level;
    public boolean flagged;
    public MutableListWrapper fallbackTags;
    public int mode;
    public boolean dirty;
    public boolean locked;
    public boolean frozen;
    public boolean sealed;
    /**
     * Items keyed by ConfigItem.key. Adding a second item with the same key replaces the first.
     */
    public HashMap itemsById;
    /**
     * copyFrom gives this builder its own HashSet, so changes made here do not reach the source
     * Config's set.
     */
    public HashSet recordedKeys;

    public ConfigBuilder() {
        maxItems = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        maxDepth = Integer.MAX_VALUE;
        maxLines = Integer.MAX_VALUE;
        minLines = Integer.MAX_VALUE;
        enabled = true;
        visible = true;
        ListWrapperCursor unusedList = MutableListWrapper.DEFAULT_CURSOR;
        // Every tag list starts as the single MediaControlAction.EMPTY instance, so they all share
        // one object until each is reassigned.
        MediaControlAction fallback = MediaControlAction.EMPTY;
        primaryTags = fallback;
        secondaryTags = fallback;
        tertiaryTags = fallback;
        quaternaryCount = 0;
        quinaryTags = fallback;
        senaryTags = fallback;
        offset = 0;
        maxOffset = Integer.MAX_VALUE;
        minOffset = Integer.MAX_VALUE;
        excludedTags = fallback;
        // The policy starts as OffloadPolicy.DEFAULT, and flagged starts true while the other
        // booleans after visible start false.
        policy = OffloadPolicy.DEFAULT;
        strict = false;
        ignoredTags = fallback;
        level = 0;
        flagged = true;
        fallbackTags = fallback;
        mode = 0;
        dirty = false;
        locked = false;
        frozen = false;
        sealed = false;
        itemsById = new HashMap<>();
        recordedKeys = new HashSet<>();
    }

    /**
     * Normalizes each string through StringNormalizer.normalize and adds the results in array
     * order to a builder from MutableListWrapper.builder. The built list is then cast to
     * MediaControlAction. An empty array produces whatever an empty builder builds.
     */
    public static MediaControlAction fromStrings(final String[] array) {
        final ListWrapperBuilder builder = MutableListWrapper.builder();
        for (int length = array.length, i = 0; i < length; ++i) {
            final String value = array[i];
            // getClass() throws NullPointerException on a null element, so a null entry stops the
            // whole conversion before normalize is called.
            value.getClass();
            builder.add(StringNormalizer.normalize(value));
        }
        return (MediaControlAction)builder.build();
    }

    public void addItem(final ConfigItem item) {
        // A later item with an existing key overwrites the earlier one, so the map keeps at most
        // one item per key.
        this.itemsById.put(item.key, item);
    }

    public Config build() {
        return new Config(this);
    }

    /**
     * Clears only itemsById. Limits, flags, tag lists and recordedKeys keep their values. Returns
     * this so calls can be chained.
     */
    public ConfigBuilder reset() {
        this.itemsById.clear();
        return this;
    }

    /**
     * Tag lists and policy are copied by reference and stay shared with the Config. recordedKeys
     * and itemsById get new collections, but the ConfigItem objects inside are the same instances.
     */
    public final void copyFrom(final Config config) {
        this.maxItems = config.maxItems;
        this.maxWidth = config.maxWidth;
        this.maxHeight = config.maxHeight;
        this.maxDepth = config.maxDepth;
        this.minItems = config.minItems;
        this.minWidth = config.minWidth;
        this.minHeight = config.minHeight;
        this.minDepth = config.minDepth;
        this.maxLines = config.maxLines;
        this.minLines = config.minLines;
        this.enabled = config.enabled;
        this.visible = config.visible;
        this.secondaryTags = config.secondaryTags;
        this.primaryTags = config.primaryTags;
        this.tertiaryTags = config.tertiaryTags;
        this.quaternaryCount = config.quaternaryCount;
        this.quinaryTags = config.quinaryTags;
        this.offset = config.offset;
        this.senaryTags = config.senaryTags;
        this.maxOffset = config.maxOffset;
        this.minOffset = config.minOffset;
        this.excludedTags = config.excludedTags;
        this.policy = config.policy;
        this.strict = config.strict;
        this.ignoredTags = config.ignoredTags;
        this.level = config.level;
        this.flagged = config.flagged;
        this.fallbackTags = config.fallbackTags;
        this.mode = config.mode;
        this.dirty = config.dirty;
        this.locked = config.locked;
        this.frozen = config.frozen;
        this.sealed = config.sealed;
        this.recordedKeys = new HashSet<String>(config.recordedKeys);
        this.itemsById = new HashMap<String, ConfigItem>(config.itemsById);
    }

    /**
     * Leaves every field at its Java default: zero, false or null. itemsById and recordedKeys are
     * therefore null, and addItem or reset throw NullPointerException until copyFrom has run.
     */
    public ConfigBuilder(int unused) {
    }
}
