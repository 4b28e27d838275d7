/*
 * Holds a card topic as received, mostly as undecoded JSON elements, and converts it into a
 * JourneyTopic in toModel. The constructor applies defaults from a presence bitmask. toModel then
 * rejects the topic early on a bad type or visibility, chooses between a title and parsed cards,
 * and decodes each optional nested element on its own. A failed decode only nulls or defaults that
 * one field. String-valued modes are matched to enum constants by a normalized name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.b;
import kotlin.collections.EmptyList;

@Serializable2
public final class RemoteConfigPayload {
    public static final RemoteConfigPayloadCompanion Companion = new RemoteConfigPayloadCompanion();
    /**
     * Serializers by property index in constructor parameter order; only index 1, the tags list,
     * has an entry, created lazily in PUBLICATION mode.
     */
    public static final KSerializer2[] childSerializers = {null, LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory((byte) 18)), null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final long durationMillis;
    public final String type;
    /**
     * The b-typed fields keep JSON elements that toModel later decodes or reads as strings;
     * nothing is decoded at construction.
     */
    public final b cta;
    public final String description;
    public final b extras;
    public final String imageUrl;
    public final b layout;
    public final b schedule;
    public final String subtitle;
    public final List tags;
    public final b displayMode;
    public final b displayOrder;
    public final b targeting;
    public final b accessPolicy;
    public final String title;
    public final b rawStatus;

    // Each bit of seen marks a property that was present in the input; absent ones get defaults.
    public RemoteConfigPayload(int seen, String type, List tags, b accessPolicy, String title, b rawStatus, b targeting, b schedule, String subtitle, String description, String imageUrl, long durationMillis, b displayMode, b displayOrder, b cta, b layout, b extras) {
        // Bit value 1 is type, 2 is tags, and so on in parameter order up to 32768 for extras; for
        // example seen = 3 keeps type and tags and leaves every other field at its default. A
        // missing type becomes an empty string, not null.
        this.type = (seen & 1) == 0 ? "" : type;
        if ((seen & 2) == 0) {
            // Missing tags become the shared empty list, so the loop in toModel never iterates a
            // null list.
            this.tags = EmptyList.INSTANCE;
        } else this.tags = tags;
        if ((seen & 4) == 0) {
            this.accessPolicy = null;
        } else this.accessPolicy = accessPolicy;
        if ((seen & 8) == 0) {
            this.title = null;
        } else this.title = title;
        if ((seen & 16) == 0) {
            this.rawStatus = null;
        } else this.rawStatus = rawStatus;
        if ((seen & 32) == 0) {
            this.targeting = null;
        } else this.targeting = targeting;
        if ((seen & 64) == 0) {
            this.schedule = null;
        } else this.schedule = schedule;
        if ((seen & 128) == 0) {
            this.subtitle = null;
        } else this.subtitle = subtitle;
        if ((seen & 256) == 0) {
            this.description = null;
        } else this.description = description;
        if ((seen & 512) == 0) {
            this.imageUrl = null;
        } else this.imageUrl = imageUrl;
        if ((seen & 1024) == 0) {
            // A missing duration is 0L, unlike the other optional fields, which become null.
            this.durationMillis = 0L;
        } else this.durationMillis = durationMillis;
        if ((seen & 2048) == 0) {
            this.displayMode = null;
        } else this.displayMode = displayMode;
        if ((seen & 4096) == 0) {
            this.displayOrder = null;
        } else this.displayOrder = displayOrder;
        if ((seen & 8192) == 0) {
            this.cta = null;
        } else this.cta = cta;
        if ((seen & 16384) == 0) {
            this.layout = null;
        } else this.layout = layout;
        if ((seen & 32768) == 0) {
            this.extras = null;
        } else this.extras = extras;
    }

    public final JourneyTopic toModel() {
        // When StringsKt.N holds for type, null is returned before any other field is examined.
        if (StringsKt.N(this.type)) return null;
        // description and imageUrl are used only here, together, to derive visibility; a null
        // result drops the whole topic.
        final VisibilityFlags visibility = CardJsonUtils.parseVisibility(this.description, this.imageUrl);
        if (visibility == null) return null;
        final String actionName = this.title;
        String trimmed;
        if (actionName != null) {
            // Only a nonempty result of StringsKt.g0 counts as a title; an empty one is treated
            // like a missing title.
            trimmed = StringsKt.g0(actionName).toString();
            if (trimmed == null || trimmed.length() <= 0) {
                trimmed = null;
            }
        } else {
            trimmed = null;
        }
        final List cards;
        // Title and cards are exclusive: with a title the tags are never parsed and cards is the
        // empty list; without one, each tag goes through CardParser and rejected tags are skipped,
        // keeping order.
        if (trimmed == null) {
            cards = new ArrayList();
            final Iterator iterator = this.tags.iterator();
            while (iterator.hasNext()) {
                final b tag = (b) iterator.next();
                final CardModel card = CardParser.parseCard(tag);
                if (card != null) cards.add(card);
            }
        } else {
            cards = EmptyList.INSTANCE;
        }
        // At least one of title or card is required; for example, no title and two tags that both
        // fail to parse returns null here.
        if (trimmed == null && cards.isEmpty()) return null;

        final b accessPolicy = this.accessPolicy;
        final CardButton topBarAccess;
        if (accessPolicy != null) {
            Object deserialized;
            // Every nested decode below follows this pattern: any Throwable is caught, wrapped as
            // a Failure and then mapped to null, so one bad element never aborts the conversion.
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) ButtonDto.Companion.serializer(), accessPolicy);
            } catch (Throwable e) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(e);
            }
            final ButtonDto button = (ButtonDto) (deserialized instanceof Failure ? null : deserialized);
            if (button != null) {
                // The access button is built with the argument "continue", the layout button
                // further down with an empty string.
                topBarAccess = button.toButton("continue");
            } else {
                topBarAccess = null;
            }
        } else {
            topBarAccess = null;
        }

        final b status = this.rawStatus;
        final StatusLine topBarStatus;
        if (status != null) {
            Object deserialized;
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) StatusDto.Companion.serializer(), status);
            } catch (Throwable ex) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(ex);
            }
            final StatusDto statusDto = (StatusDto) (deserialized instanceof Failure ? null : deserialized);
            if (statusDto != null) {
                final String message = statusDto.message;
                final String statusTitle = statusDto.title;
                // Both title and message must pass the StringsKt.N check; if either fails, no
                // status line is produced even though the element decoded.
                topBarStatus = !StringsKt.N(statusTitle) && !StringsKt.N(message) ? new StatusLine(statusTitle, message) : null;
            } else topBarStatus = null;
        } else topBarStatus = null;

        final b targeting = this.targeting;
        final Targeting topBarTargeting;
        if (targeting != null) {
            Object deserialized;
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) TargetingDto.Companion.serializer(), targeting);
            } catch (Throwable ex) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(ex);
            }
            final TargetingDto targetingDto = (TargetingDto) (deserialized instanceof Failure ? null : deserialized);
            if (targetingDto != null) {
                final Integer total = targetingDto.total;
                final boolean enabled = targetingDto.enabled;
                Integer topBarTrigger = targetingDto.current;
                if (topBarTrigger != null) {
                    final int intValue = topBarTrigger.intValue();
                    // current survives only when total is present and 0 <= current <= total; with
                    // total 5, current 5 is kept while 6 or -1 becomes null.
                    if (total == null || intValue < 0 || intValue > total.intValue()) {
                        topBarTrigger = null;
                    }
                } else {
                    topBarTrigger = null;
                }
                // total is checked after current, so total 0 with current 0 keeps current 0 but
                // reports total as null; enabled is passed through unchanged.
                final Integer positiveTotal = total == null || total.intValue() <= 0 ? null : total;
                topBarTargeting = new Targeting(enabled, topBarTrigger, positiveTotal);
            } else topBarTargeting = null;
        } else topBarTargeting = null;

        final b schedule = this.schedule;
        final ButtonAction scheduleAction;
        if (schedule != null) {
            Object deserialized;
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) ScheduleDto.Companion.serializer(), schedule);
            } catch (Throwable ex) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(ex);
            }
            final ScheduleDto scheduleDto = (ScheduleDto) (deserialized instanceof Failure ? null : deserialized);
            if (scheduleDto != null) {
                // Only the value of the decoded schedule is used; a decode failure leaves
                // scheduleAction null.
                scheduleAction = CardJsonUtils.toAction(scheduleDto.value);
            } else {
                scheduleAction = null;
            }
        } else {
            scheduleAction = null;
        }

        // Enum values are matched by name, ignoring case and non-alphanumeric characters.
        final String subtitle = this.subtitle;
        SubtitleKind subtitleKind;
        if (subtitle != null) {
            // Character.isLetterOrDigit also accepts non-ASCII letters, and Locale.ROOT keeps
            // lowercasing independent of the device locale. For example "Top-Banner" becomes
            // "topbanner" and would match a constant named TOP_BANNER.
            final StringBuilder sb = new StringBuilder();
            final int length = subtitle.length();
            for (int i = 0; i < length; i++) {
                final char charAt = subtitle.charAt(i);
                if (Character.isLetterOrDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            final String normalized = sb.toString().toLowerCase(Locale.ROOT);
            final SubtitleKind[] values = SubtitleKind.values();
            final int count = values.length;
            int i = 0;
            // Constants are tried in declaration order and the first match wins; running past the
            // end sets subtitleKind to null.
            while (true) {
                if (i >= count) {
                    subtitleKind = null;
                    break;
                }
                subtitleKind = values[i];
                final String name = subtitleKind.name();
                final StringBuilder sb2 = new StringBuilder();
                final int nameLength = name.length();
                for (int j = 0; j < nameLength; j++) {
                    final char charAt = name.charAt(j);
                    if (Character.isLetterOrDigit(charAt)) {
                        sb2.append(charAt);
                    }
                }
                // Each constant's name is normalized again on every comparison.
                if (sb2.toString().toLowerCase(Locale.ROOT).equals(normalized)) {
                    break;
                }
                i++;
            }
        } else {
            subtitleKind = null;
        }

        // Bounds passed to IntMath.clamp are 0 and 60000 milliseconds.
        final long duration = IntMath.clamp(this.durationMillis, 0L, 60000L);
        // displayMode and displayOrder are read as strings through CardJsonUtils.stringOf rather
        // than decoded; displayOrder is passed on as that string unchanged.
        final String displayName = CardJsonUtils.stringOf(this.displayMode);
        DisplayMode topBarDisplayMode;
        // The labeled block exits via break with the matching constant; reaching its end, whether
        // the name was null or nothing matched, sets null.
        displayLookup:
        {
            if (displayName != null) {
                final StringBuilder sb = new StringBuilder();
                final int length = displayName.length();
                for (int i = 0; i < length; i++) {
                    final char charAt = displayName.charAt(i);
                    if (Character.isLetterOrDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                final String normalized = sb.toString().toLowerCase(Locale.ROOT);
                final DisplayMode[] values = DisplayMode.values();
                final int count = values.length;
                for (int i = 0; i < count; i++) {
                    topBarDisplayMode = values[i];
                    final String name = topBarDisplayMode.name();
                    final StringBuilder sb2 = new StringBuilder();
                    final int nameLength = name.length();
                    for (int j = 0; j < nameLength; j++) {
                        final char charAt = name.charAt(j);
                        if (Character.isLetterOrDigit(charAt)) {
                            sb2.append(charAt);
                        }
                    }
                    if (sb2.toString().toLowerCase(Locale.ROOT).equals(normalized)) {
                        break displayLookup;
                    }
                }
            }
            topBarDisplayMode = null;
        }

        final String topBarDisplayOrder = CardJsonUtils.stringOf(this.displayOrder);
        final b topBarBackground = this.cta;
        final CtaModel topBarCta;
        // Unlike the other nested fields, a missing or undecodable cta gives CtaModel.EMPTY, never
        // null.
        if (topBarBackground != null) {
            Object deserialized;
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) CtaDto.Companion.serializer(), topBarBackground);
            } catch (Throwable ex) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(ex);
            }
            final CtaDto ctaDto = (CtaDto) (deserialized instanceof Failure ? null : deserialized);
            if (ctaDto != null) {
                topBarCta = new CtaModel(ctaDto.label, ctaDto.action);
            } else {
                topBarCta = CtaModel.EMPTY;
            }
        } else {
            topBarCta = CtaModel.EMPTY;
        }

        final b topBarCtaAccess = this.layout;
        final CardButton topBarLayout;
        if (topBarCtaAccess != null) {
            Object deserialized;
            try {
                ResultCompanion companion = Result3.Companion;
                deserialized = CardJsonUtils.json.decodeFromElement((KSerializer) ButtonDto.Companion.serializer(), topBarCtaAccess);
            } catch (Throwable ex) {
                ResultCompanion companion = Result3.Companion;
                deserialized = new Failure(ex);
            }
            final ButtonDto button2 = (ButtonDto) (deserialized instanceof Failure ? null : deserialized);
            if (button2 != null) {
                topBarLayout = button2.toButton("");
            } else {
                topBarLayout = null;
            }
        } else {
            topBarLayout = null;
        }

        // The extras element names the layout style and is matched with the same normalization as
        // subtitle and displayMode.
        final String styleName = CardJsonUtils.stringOf(this.extras);
        LayoutStyle style;
        styleLookup:
        {
            if (styleName != null) {
                final StringBuilder sb = new StringBuilder();
                final int length = styleName.length();
                for (int i = 0; i < length; i++) {
                    final char charAt = styleName.charAt(i);
                    if (Character.isLetterOrDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                final String normalized = sb.toString().toLowerCase(Locale.ROOT);
                final LayoutStyle[] values = LayoutStyle.values();
                final int count = values.length;
                for (int i = 0; i < count; i++) {
                    style = values[i];
                    final String name = style.name();
                    final StringBuilder sb2 = new StringBuilder();
                    final int nameLength = name.length();
                    for (int j = 0; j < nameLength; j++) {
                        final char charAt = name.charAt(j);
                        if (Character.isLetterOrDigit(charAt)) {
                            sb2.append(charAt);
                        }
                    }
                    if (sb2.toString().toLowerCase(Locale.ROOT).equals(normalized)) {
                        break styleLookup;
                    }
                }
            }
            style = null;
        }
        // An unmatched or missing style falls back to STACKED, so the topic always carries a
        // layout style.
        final LayoutStyle layoutStyle = style == null ? LayoutStyle.STACKED : style;
        // trimmed is either the title or null, and cards is empty whenever a title is present.
        return new JourneyTopic(this.type, cards, topBarAccess, trimmed, topBarStatus, topBarTargeting, scheduleAction, subtitleKind, visibility, duration, topBarDisplayMode, topBarDisplayOrder, topBarCta, topBarLayout, layoutStyle);
    }
}
