/*
 * A mutable builder that gathers media item settings and turns them into a MediaEntry in build.
 * The constructor fills non-null defaults, and the setters store single values. build checks the
 * live settings, creates local settings only when a URI is set, and substitutes an empty id and
 * EMPTY metadata when those were never set.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder
{
    public AdsSettingsBuilder adsConfigurationBuilder;
    public ClippingSettingsBuilder clippingBuilder;
    public String customCacheKey;
    public DrmSettings drmConfiguration;
    public FrozenList tags;
    public long startPositionMs;
    public MetadataInfo mediaMetadata;
    public PlaybackProperties playbackProperties;
    public LiveSettingsBuilder liveConfigurationBuilder;
    public List streamKeys;
    public Uri uri;
    public String mimeType;
    public String mediaId;

    public MediaItemBuilder() {
        super();
        this.clippingBuilder = new ClippingSettingsBuilder();
        this.liveConfigurationBuilder = new LiveSettingsBuilder();
        // streamKeys and tags start as empty collections rather than null, so build passes empty
        // values on when the caller never sets them.
        this.streamKeys = Collections.EMPTY_LIST;
        this.tags = ArrayFrozenList.EMPTY;
        this.adsConfigurationBuilder = new AdsSettingsBuilder();
        this.playbackProperties = PlaybackProperties.DEFAULT;
        this.startPositionMs = -9223372036854775807L;
    }

    public final void setDrmConfiguration(final DrmSettings drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }

    public final void setMediaId(final String s) {
        // getClass makes a null id fail here, even though build accepts a null mediaId when the
        // setter was never called.
        s.getClass();
        this.mediaId = s;
    }

    public final void setMediaMetadata(final MetadataInfo mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }

    public final void setUri(final String s) {
        Uri parse;
        // A null string clears the URI, which makes build produce no local settings.
        if (s == null) {
            parse = null;
        }
        else {
            parse = Uri.parse(s);
        }
        this.uri = parse;
    }

    public final MediaEntry build() {
        final LiveSettingsBuilder liveConfigurationBuilder = this.liveConfigurationBuilder;
        // An endpoint may only be set together with a type.
        SharedHelpers.checkStateFlag(liveConfigurationBuilder.endpoint == null || liveConfigurationBuilder.type != null);
        final Uri uri = this.uri;
        LocalSettings localConfiguration;
        if (uri != null) {
            final String mimeType = this.mimeType;
            final LiveSettingsBuilder liveConfigurationBuilder2 = this.liveConfigurationBuilder;
            LiveSettings liveSettings = null;
            // Live settings are included only when a type is set.
            if (liveConfigurationBuilder2.type != null) {
                liveSettings = new LiveSettings(liveConfigurationBuilder2);
            }
            final DrmSettings drmConfiguration = this.drmConfiguration;
            final List streamKeys = this.streamKeys;
            final String customCacheKey = this.customCacheKey;
            final FrozenList tags = this.tags;
            final long startPositionMs = this.startPositionMs;
            // Local settings take the builder's values as they are at build time.
            localConfiguration = new LocalSettings(uri, mimeType, liveSettings, drmConfiguration, streamKeys, customCacheKey, tags, startPositionMs);
        }
        else {
            localConfiguration = null;
        }
        final Object defaultId = MediaEntry.defaultId;
        final String mediaId = this.mediaId;
        String s;
        if (mediaId == null) {
            // A missing id becomes the empty string.
            s = "";
        }
        else {
            s = mediaId;
        }
        final ClippingSettingsBuilder clippingBuilder = this.clippingBuilder;
        // getClass null-checks each sub-builder before clipping and ads settings are built from
        // it.
        clippingBuilder.getClass();
        final ClippingSettings clipping = new ClippingSettings(clippingBuilder);
        final AdsSettingsBuilder adsConfigurationBuilder = this.adsConfigurationBuilder;
        adsConfigurationBuilder.getClass();
        final AdsSettings ads = new AdsSettings(adsConfigurationBuilder);
        final MetadataInfo mediaMetadata = this.mediaMetadata;
        MetadataInfo m;
        // Missing metadata is replaced by MetadataInfo.EMPTY.
        if ((m = mediaMetadata) == null) {
            m = MetadataInfo.EMPTY;
        }
        return new MediaEntry(s, clipping, localConfiguration, ads, m, this.playbackProperties);
    }
}
