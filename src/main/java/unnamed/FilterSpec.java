/*
 * Serializable option-block spec whose fields are filled according to a presence bitmask.
 * buildResult turns the raw JSON items into a de-duplicated list of OptionItem. It also resolves a
 * selection mode from the title and bounds the numeric settings against that mode's option count.
 * It returns null when no option survives or the mode is unhandled.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

@Serializable
public final class FilterSpec {
    public static final FilterSpecCompanion Companion = new FilterSpecCompanion();
    /**
     * Only element 0 (items) and element 5 (excludedIds) have lazily built child serializers; the
     * other slots are null. PUBLICATION mode lets racing threads each build a value, but only one
     * is kept.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 14)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 15)), null, null};
    public final List items;
    public final String title;
    public final Integer limit;
    public final Integer minCount;
    public final Integer maxCount;
    public final List excludedIds;
    public final String hint;
    public final Integer extraLimit;

    /**
     * Bit n of mask marks field n as present; absent items become ConfigHolder.EMPTY and every
     * other absent field becomes null. For example, mask 5 (bits 1 and 4) keeps only items and
     * limit.
     */
    public FilterSpec(int mask, List items, String title, Integer limit, Integer minCount, Integer maxCount, List excludedIds, String hint, Integer extraLimit) {
        this.items = (mask & 1) == 0 ? ConfigHolder.EMPTY : items;
        if ((mask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.limit = null;
        } else {
            this.limit = limit;
        }
        if ((mask & 8) == 0) {
            this.minCount = null;
        } else {
            this.minCount = minCount;
        }
        if ((mask & 16) == 0) {
            this.maxCount = null;
        } else {
            this.maxCount = maxCount;
        }
        if ((mask & 32) == 0) {
            this.excludedIds = null;
        } else {
            this.excludedIds = excludedIds;
        }
        if ((mask & 64) == 0) {
            this.hint = null;
        } else {
            this.hint = hint;
        }
        if ((mask & 128) == 0) {
            this.extraLimit = null;
        } else {
            this.extraLimit = extraLimit;
        }
    }

    /**
     * Pipeline: filter by type, decode, drop duplicates, pick the mode, bound the counts, then
     * assemble the OptionBlock; z is passed through and also gates maxCount.
     */
    public final OptionBlock buildResult(boolean z) throws IOException {
        ArrayList arrayList = new ArrayList<>();
        // Keeps an element when its "type" is "option" or has no non-blank string value;
        // non-object elements get a null type and are kept as well.
        for (Object obj : this.items) {
            kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) obj;
            kotlinx.serialization.json.JsonObject jsonObject = element instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) element : null;
            String type = JsonParsingKt.getNonBlankString(jsonObject != null ? (kotlinx.serialization.json.JsonElement) jsonObject.get("type") : null);
            if (type != null && !type.equals("option")) {
                continue;
            }
            arrayList.add(obj);
        }
        ArrayList options = new ArrayList<>();
        // Any Throwable from decoding becomes a ResultFailure and then null, so a malformed entry
        // is skipped rather than failing the whole block; entries whose toOptionItem gives null
        // are skipped too.
        for (kotlinx.serialization.json.JsonElement element : (ArrayList<kotlinx.serialization.json.JsonElement>) arrayList) {
            Object obj2;
            try {
                ResultCompanion companion = Result.Companion;
                JsonDecoder jsonDecoder = JsonParsingKt.defaultSerializer;
                jsonDecoder.getClass();
                obj2 = jsonDecoder.decode((KSerializer) OptionModel.Companion.serializer(), element);
            } catch (Throwable th) {
                ResultCompanion companion = Result.Companion;
                obj2 = new ResultFailure(th);
            }
            if (obj2 instanceof ResultFailure) {
                obj2 = null;
            }
            OptionModel optionModel = (OptionModel) obj2;
            OptionItem optionItem = null;
            if (optionModel != null) {
                optionItem = optionModel.toOptionItem();
            }
            if (optionItem != null) {
                options.add(optionItem);
            }
        }
        // HashSet.add returns false for an id already seen, so only the first option with each id
        // survives, in original order.
        HashSet collection = new HashSet<>();
        ArrayList arrayList2 = new ArrayList<>();
        for (Object obj3 : options) {
            if (collection.add(((OptionItem) obj3).id)) {
                arrayList2.add(obj3);
            }
        }
        // Nothing usable left means no block at all rather than an empty one.
        if (arrayList2.isEmpty()) {
            return null;
        }
        // Match the title against the mode names, ignoring case and non-alphanumeric characters
        String title = this.title;
        OptionSelectionMode selectionMode = null;
        if (title != null) {
            StringBuilder builder = new StringBuilder();
            int length = title.length();
            for (int i = 0; i < length; i++) {
                char c = title.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }
            // Locale.ROOT keeps lowercasing independent of the device locale. For example, a title
            // of "N-o n e!" reduces to "none" and matches a constant named NONE.
            String str = builder.toString().toLowerCase(Locale.ROOT);
            for (OptionSelectionMode mode : OptionSelectionMode.values()) {
                String name = mode.name();
                StringBuilder builder1 = new StringBuilder();
                int length1 = name.length();
                for (int i = 0; i < length1; i++) {
                    char c = name.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder1.append(c);
                    }
                }
                String str5 = builder1.toString().toLowerCase(Locale.ROOT);
                if (str5.equals(str)) {
                    selectionMode = mode;
                    break;
                }
            }
        }
        // A null title or one matching no constant falls back to NONE.
        if (selectionMode == null) {
            selectionMode = OptionSelectionMode.NONE;
        }
        // The option count per mode: ordinal 0 gives 1, ordinal 1 gives the number of options,
        // ordinal 2 gives 0. Any other ordinal calls ErrorLog.fail and returns null.
        int ordinal = selectionMode.ordinal();
        int count;
        if (ordinal == 0) {
            count = 1;
        } else if (ordinal == 1) {
            count = arrayList2.size();
        } else if (ordinal == 2) {
            count = 0;
        } else {
            ErrorLog.fail();
            return null;
        }
        Integer num = this.minCount;
        Integer rangeMin;
        if (num != null) {
            // The bounds passed are 1 and the count, raised to at least 1. So count 0 still gives
            // the range 1..1, and with 3 options under ordinal 1 the range is 1..3.
            rangeMin = IntClamp.clamp(num, 1, count < 1 ? 1 : count);
        } else {
            rangeMin = null;
        }
        Integer limit2 = this.limit;
        // The upper bound is the smaller of rangeMin (or count when rangeMin is null) and count.
        // For example, count 3 with rangeMin 2 gives bounds 0..2.
        Integer limitOut = limit2 != null
                ? Integer.valueOf(IntClamp.clamp(limit2.intValue(), 0, Math.min(rangeMin != null ? rangeMin.intValue() : count, count)))
                : null;
        Integer num4 = this.maxCount;
        if (num4 != null) {
            // maxCount survives only when z is true and its value appears in
            // BlockJsonParser.spanCounts; otherwise it is dropped to null.
            if (!z || !BlockJsonParser.spanCounts.contains(num4.intValue())) {
                num4 = null;
            }
        }
        List excludedIds2 = this.excludedIds;
        Set excludedSet = excludedIds2 != null ? CollectionsKt.toSet(excludedIds2) : null;
        // A null or unparseable hint yields TextAlignment.LEADING.
        TextAlignment first = JsonParsingKt.parseThemeModeOrDefault(this.hint, TextAlignment.LEADING);
        Integer extraLimit2 = this.extraLimit;
        // Zero or negative extraLimit values are treated as absent before being passed to
        // JsonParsingKt.raw.
        Integer raw2 = JsonParsingKt.raw(extraLimit2 != null && extraLimit2.intValue() > 0 ? extraLimit2 : null);
        return new OptionBlock(arrayList2, z, selectionMode, limitOut, rangeMin, num4, excludedSet, first, raw2);
    }
}
