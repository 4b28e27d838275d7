/*
 * Forwards analytics events to a delegate SegmentAnalytics pipeline, but only after setup has
 * built that pipeline. setup must run first. It attaches this plugin and its timeline to the given
 * analytics object, registers a metadata enrichment step, creates segmentPlugin with the chosen
 * plugin list and then launches a background task. Until then segmentPlugin is null, so each event
 * method returns its payload without forwarding it and flush does nothing. update turns the
 * destination on only when the remote settings hold an entry under its name. That entry can also
 * replace the delegate's write key.
 */
package unnamed;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.TrackEvent;
import com.segment.analytics.kotlin.core.platform.plugins.SegmentSettings;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class SegmentDestination extends BaseDestinationPlugin implements AnalyticsSetup {
    /**
     * Plugin list handed to the delegate when it is built; it stays null until setup assigns it.
     */
    public List defaultPlugins;
    /**
     * Delegate pipeline, null until setup runs; every forwarding method checks for null before
     * using it.
     */
    public SegmentAnalytics segmentPlugin;

    @Override
    public String getDestinationName() {
        return "Segment.io";
    }

    /**
     * Flushing is done by sending the shared FLUSH_EVENT marker through the delegate's process
     * call, the same path ordinary events take.
     */
    @Override
    public void flush() {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(SegmentAnalytics.FLUSH_EVENT);
        }
    }

    /**
     * Forwards the event and returns the same instance, so the caller continues with an unchanged
     * payload whether or not a delegate exists.
     */
    @Override
    public GroupEvent group(GroupEvent payload) {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(payload);
        }
        return payload;
    }

    @Override
    public ScreenEvent screen(ScreenEvent payload) {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(payload);
        }
        return payload;
    }

    /**
     * Same forward-and-return pattern as group; the payload is never altered here.
     */
    @Override
    public TrackEvent track(TrackEvent payload) {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(payload);
        }
        return payload;
    }

    @Override
    public AliasEvent alias(AliasEvent payload) {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(payload);
        }
        return payload;
    }

    @Override
    public IdentifyEvent identify(IdentifyEvent payload) {
        SegmentAnalytics segmentAnalytics = this.segmentPlugin;
        if (segmentAnalytics != null) {
            segmentAnalytics.analytics.process(payload);
        }
        return payload;
    }

    @Override
    public void setup(BookStore analytics) {
        // Order matters here: the analytics reference must be set on this plugin before the
        // enrichment step below reads it back through getAnalytics().
        setAnalytics(analytics);
        this.timeline.analytics = analytics;
        ViewProperty properties = analytics.properties;
        // config supplies the plugin list, write key, flush interval in seconds and the flushAt
        // threshold. The interval is multiplied by 1000 for the fallback plugin, so 30 seconds
        // becomes 30000.
        SegmentConfig config = analytics.config;
        // Without configured plugins, fall back to the write key and flush interval plugins.
        this.defaultPlugins = config.plugins.isEmpty() ? kotlin.collections.b.h(new PluginEntry[]{new WriteKeyPlugin(config.writeKey), new FlushIntervalPlugin(config.flushIntervalSeconds * 1000L)}) : config.plugins;
        DestinationMetadataEnrichment destinationMetadataEnrichment = new DestinationMetadataEnrichment();
        destinationMetadataEnrichment.analytics = getAnalytics();
        this.timeline.add(destinationMetadataEnrichment);
        // Built only after the plugin list is settled, so the delegate receives either the
        // configured plugins or the two fallbacks, along with the destination name and
        // config.flushAt.
        this.segmentPlugin = new SegmentAnalytics(analytics, getDestinationName(), this.defaultPlugins, config.flushAt);
        // Runs as the last step, after segmentPlugin is assigned. It launches a task built from
        // analytics and this plugin on the scope and dispatcher taken from analytics.properties.
        CoroutineLauncher.launch((ScopeType) properties.scope, (DispatcherType) properties.dispatcher, null, new RiveWorkerEffect((byte) 24, null, analytics, this), 2);
    }

    /**
     * Re-derives enabled from each new settings object and always posts the settings to the
     * timeline. The write key changes only when this destination's entry decodes to settings with
     * a non-null key.
     */
    @Override
    public void update(Settings settings, int type) {
        StringFormatter.checkType(type);
        StringFormatter.checkType(type);
        kotlinx.serialization.json.c destinationSettings = settings.a;
        // If this destination's name is missing from the settings, the destination is disabled,
        // but the settings are still posted to the timeline below.
        this.enabled = destinationSettings.containsKey(getDestinationName());
        this.timeline.post(new SettingsUpdate(settings, type));
        if (destinationSettings.containsKey(getDestinationName())) {
            KSerializer serializer = (KSerializer) SegmentSettings.Companion.serializer();
            kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) destinationSettings.get(getDestinationName());
            SegmentSettings segmentSettings = null;
            if (element != null) {
                JsonConfig jsonConfig = JsonSerializers.format;
                // Only a JSON object entry is decoded. Any other element type leaves
                // segmentSettings null and keeps the current write key.
                kotlinx.serialization.json.c jsonObject = element instanceof kotlinx.serialization.json.c ? (kotlinx.serialization.json.c) element : null;
                if (jsonObject != null) {
                    segmentSettings = (SegmentSettings) JsonSerializers.decoder.decode(serializer, jsonObject);
                }
            }
            if (segmentSettings != null) {
                String writeKey = segmentSettings.a();
                if (writeKey != null) {
                    // A write key that arrives before setup is dropped, because there is no
                    // delegate yet to receive it.
                    SegmentAnalytics segmentAnalytics = this.segmentPlugin;
                    if (segmentAnalytics != null) {
                        segmentAnalytics.writeKey = writeKey;
                    }
                }
            }
        }
    }
}
