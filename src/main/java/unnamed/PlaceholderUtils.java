/*
 * Turns event templates into TrackedEvent objects, replacing placeholder parameter values with
 * data derived from a list of answers. buildEvent walks the template's parameters and sends
 * PlaceholderRef values, and plain strings found in PLACEHOLDER_KEYS, through resolvePlaceholder.
 * Any parameter whose value is null or resolves to null is dropped. Step labels fall back from
 * title to key to id, and a view event is built only for steps whose meta has a key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class PlaceholderUtils {
    /**
     * Plain string parameter values that count as placeholders.
     */
    public static final Set PLACEHOLDER_KEYS = SetFactory.toSet(new String[]{"{answer}", "{answers}", "{count}", "{number}", "{statement}", "{goalBooksCount}"});

    public static final TrackedEvent buildEvent(EventTemplate template, EventLabel label, List list, Map map, Map map2) {
        String str = template.name;
        Map map3 = template.params;
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map3.entrySet()) {
            String str2 = (String) entry.getKey();
            Object value = entry.getValue();
            Pair pair = null;
            Object o = value;
            if (value != null) {
                // A PlaceholderRef is resolved with its own label map instead of the map passed by
                // the caller.
                if (value instanceof PlaceholderRef) {
                    PlaceholderRef ref = (PlaceholderRef) value;
                    o = resolvePlaceholder(ref.key, list, ref.labels, map2);
                } else if ((value instanceof String) && PLACEHOLDER_KEYS.contains(value)) {
                    o = resolvePlaceholder((String) value, list, map, map2);
                }
            }
            // A null value, or a placeholder that resolves to null, leaves the parameter out of
            // the event.
            if (o != null) {
                pair = new Pair(str2, o);
            }
            if (pair != null) {
                arrayList2.add(pair);
            }
        }
        return new TrackedEvent(label, str, MapConverter.toMap(arrayList2));
    }

    /**
     * {count} yields the answer count. {answers} and {answer} work on the labeled answers. Every
     * other key, including {number}, {statement} and {goalBooksCount}, is looked up in map2.
     */
    public static final Object resolvePlaceholder(String str, List list, Map map, Map map2) {
        // answers replaced by their labels where a label exists
        ArrayList labeled = new ArrayList(IterableSizes.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each answer is swapped for its label when map has one, so ["a","b"] with a→"Yes"
            // becomes ["Yes","b"].
            Object next = (String) it.next();
            Object label = map.get(next);
            if (label != null) {
                next = label;
            }
            labeled.add(next);
        }
        // The hash comparisons only narrow the choice; the equals checks decide. A key that
        // matches none of the branches falls through to the map2 lookup.
        int hashCode = str.hashCode();
        if (hashCode != -1230092380) {
            if (hashCode == 434194825) {
                if (str.equals("{count}")) {
                    // This counts the raw list, so labels do not affect it; three answers give 3.
                    return Integer.valueOf(list.size());
                }
            } else if (hashCode == 521841699 && str.equals("{answers}")) {
                ArrayList strings = new ArrayList(IterableSizes.collectionSizeOrDefault(labeled, 10));
                for (Object o : labeled) {
                    strings.add(o.toString());
                }
                Collection collection = CollectionsKt.d0(strings);
                // An empty result becomes null, so buildEvent drops the parameter.
                if (!collection.isEmpty()) {
                    return collection;
                }
                return null;
            }
        } else if (str.equals("{answer}")) {
            int size = CollectionsKt.n0(CollectionsKt.q0(labeled)).size();
            // A size of 0 gives null, a size of 1 takes the single-value path, and larger sizes
            // build text joined with ", ".
            if (size != 0) {
                if (size != 1) {
                    ArrayList strings = new ArrayList(IterableSizes.collectionSizeOrDefault(labeled, 10));
                    for (Object o : labeled) {
                        strings.add(o.toString());
                    }
                    return CollectionsKt.R(CollectionsKt.d0(CollectionsKt.n0(CollectionsKt.q0(strings))), ", ", null, null, null, 62);
                }
                return CollectionsKt.M(labeled);
            }
            return null;
        }
        return map2.get(str);
    }

    /**
     * Bits of i select defaults: bit 2 replaces list with ConfigHolder.EMPTY and bit 4 replaces
     * map with DefaultProperties.EMPTY. map2 is always DefaultProperties.EMPTY here.
     */
    public static TrackedEvent buildEventWithDefaults(EventTemplate template, EventLabel label, List list, Map map, int i) {
        if ((i & 2) != 0) {
            list = ConfigHolder.EMPTY;
        }
        if ((i & 4) != 0) {
            map = DefaultProperties.EMPTY;
        }
        return buildEvent(template, label, list, map, DefaultProperties.EMPTY);
    }

    public static final EventLabel createLabel(JourneyStep journeyStep) {
        StepMeta meta = journeyStep.meta;
        String str = meta != null ? meta.title : null;
        if (str == null) {
            str = meta != null ? meta.key : null;
            if (str == null) {
                str = journeyStep.id;
            }
        }
        return new EventLabel(str, false, null);
    }

    public static final TrackedEvent createViewMessage(JourneyStep journeyStep) {
        String str;
        StepMeta meta = journeyStep.meta;
        // Steps with no meta or no key give null. A key of "intro" gives an event named
        // "intro_view".
        if (meta == null || (str = meta.key) == null) {
            return null;
        }
        return new TrackedEvent(createLabel(journeyStep), str.concat("_view"), DefaultProperties.EMPTY);
    }
}
