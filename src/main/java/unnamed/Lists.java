package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list builders as the code here calls them. */
public final class Lists {
    private Lists() {
    }

    public static List listOfNotNull(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** Each element through mapper, in order. */
    public static List mapAll(Iterable elements, Function1 mapper) {
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
        for (Object element : elements) {
            result.add(mapper.invoke(element));
        }
        return result;
    }
}
