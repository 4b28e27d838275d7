package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Kotlin's list builders as the code here calls them, and Compose's lazy row. */
public final class Lists {
    private Lists() {
    }

    /** LazyRow: its state, content padding, arrangement and fling; scrolling on, not reversed. */
    public static void row(Modifier modifier, LazyListState state, PaddingValues padding, Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, FlingBehavior fling, boolean reverse, Object overscroll, Function1 content,
            Composer composer, int changed, int defaults) {
        RecapComposeCallsKt.RecapLazyRow(modifier, state, padding, arrangement, fling, content, composer, 0);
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
