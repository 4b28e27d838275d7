/*
 * Picks which journey area string ids to show from two flags, using three fixed id lists: the full
 * list, a subset to exclude, and a recommended list. The recommended list is not a subset of the
 * full list. It adds flirting and passion, and it lacks self care and exercises.
 */
package unnamed;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class JourneyAreas {
    /**
     * The five ids dropped when neither flag is set; each of them also appears in allAreaIds.
     */
    public static final Set excludedAreaIds = kotlin.collections.ArraysKt.toSet(new Integer[]{Integer.valueOf(R.string.journey_area_spirituality), Integer.valueOf(R.string.journey_area_purpose), Integer.valueOf(R.string.journey_area_moral_growth), Integer.valueOf(R.string.journey_area_mindfulness), Integer.valueOf(R.string.journey_area_gods_wisdom)});
    /**
     * Twenty-one ids; the filtered result keeps this order.
     */
    public static final List allAreaIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.journey_area_motivation), Integer.valueOf(R.string.journey_area_spirituality), Integer.valueOf(R.string.journey_area_leadership), Integer.valueOf(R.string.journey_area_management), Integer.valueOf(R.string.journey_area_planing), Integer.valueOf(R.string.journey_area_time_management), Integer.valueOf(R.string.journey_area_purpose), Integer.valueOf(R.string.journey_area_parenting), Integer.valueOf(R.string.journey_area_emotions), Integer.valueOf(R.string.journey_area_moral_growth), Integer.valueOf(R.string.journey_area_nutrition), Integer.valueOf(R.string.journey_area_habits), Integer.valueOf(R.string.journey_area_self_confidence), Integer.valueOf(R.string.journey_area_intimacy), Integer.valueOf(R.string.journey_area_mindset), Integer.valueOf(R.string.journey_area_mindfulness), Integer.valueOf(R.string.journey_area_self_care), Integer.valueOf(R.string.journey_area_communication), Integer.valueOf(R.string.journey_area_exercises), Integer.valueOf(R.string.journey_area_gods_wisdom), Integer.valueOf(R.string.journey_area_empathy)});
    /**
     * Same count as the filtered list but different content, so switching the intimacy flag
     * changes which areas show, not how many.
     */
    public static final List recommendedAreaIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.journey_area_motivation), Integer.valueOf(R.string.journey_area_leadership), Integer.valueOf(R.string.journey_area_flirting), Integer.valueOf(R.string.journey_area_communication), Integer.valueOf(R.string.journey_area_passion), Integer.valueOf(R.string.journey_area_intimacy), Integer.valueOf(R.string.journey_area_mindset), Integer.valueOf(R.string.journey_area_nutrition), Integer.valueOf(R.string.journey_area_habits), Integer.valueOf(R.string.journey_area_self_confidence), Integer.valueOf(R.string.journey_area_parenting), Integer.valueOf(R.string.journey_area_emotions), Integer.valueOf(R.string.journey_area_management), Integer.valueOf(R.string.journey_area_planing), Integer.valueOf(R.string.journey_area_time_management), Integer.valueOf(R.string.journey_area_empathy)});

    /**
     * intimacyCoach wins over spiritualityEnabled. With intimacyCoach the result is the 16
     * recommended ids; with only spiritualityEnabled, all 21; with neither, a new list of 16 (21
     * minus 5 excluded). The first two cases return the shared static lists.
     */
    public static List filterAreas(boolean spiritualityEnabled, boolean intimacyCoach) {
        if (intimacyCoach) {
            return recommendedAreaIds;
        }
        if (spiritualityEnabled) {
            return allAreaIds;
        }
        // Built fresh on each call by walking allAreaIds in order.
        ArrayList arrayList = new ArrayList();
        Iterator it = allAreaIds.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Each element is unboxed and reboxed for the lookup; for example, motivation survives
            // and spirituality is dropped, leaving 16 of 21.
            if (!excludedAreaIds.contains(Integer.valueOf(((Number) next).intValue()))) {
                arrayList.add(next);
            }
        }
        // Result order follows allAreaIds: motivation, leadership, management and so on, ending
        // with exercises and empathy.
        return arrayList;
    }
}
