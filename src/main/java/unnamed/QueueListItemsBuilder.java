/*
 * Turns a list of Pair items into display rows for an audio queue. Items whose key from
 * PairKeys.keyOf is in the given set go to a saved group, the rest to a second group that is
 * passed through CollectionsKt.d0 with 10 to form the recommended list. invoke takes the list, the
 * key set and a Boolean that is copied into every QueueBookItem, and returns either plain item
 * rows or sectioned rows with QueueHeaderItem headers.
 */
package unnamed;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class QueueListItemsBuilder extends FunctionReferenceBase implements ComposeItemRenderer, KFunctionMarker {
    public static final QueueListItemsBuilder INSTANCE = new QueueListItemsBuilder(4, QueueItemsOwner.class, "buildQueueListItems", "buildQueueListItems(Ljava/util/List;Ljava/util/Set;Z)Ljava/util/List;", 5);

    public QueueListItemsBuilder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Iterable items = (List) obj;
        Set savedKeys = (Set) obj2;
        boolean itemFlag = (Boolean) obj3;
        ArrayList saved = new ArrayList<>();
        ArrayList others = new ArrayList<>();
        // Both groups keep the input order, and each item lands in exactly one of them.
        for (Object item : items) {
            if (savedKeys.contains(PairKeys.keyOf((Pair) item))) {
                saved.add(item);
                continue;
            }
            others.add(item);
        }
        List recommended = CollectionsKt.d0(others, 10);
        // Without saved keys only the recommendations are listed, with no section headers.
        if (savedKeys.isEmpty()) {
            // The recommended size is used as the capacity hint, with 10 as the fallback the
            // helper receives.
            ArrayList result = new ArrayList<>(IterableSizes.sizeOrDefault(recommended, 10));
            for (Pair pair : (List<Pair>) recommended) {
                result.add(new QueueBookItem(pair, false, itemFlag));
            }
            return result;
        }
        // Reached only when savedKeys is non-empty; each header is added only if its group has
        // items, so keys that match nothing give just the recommended section with its header, and
        // saved rows always come before recommended ones.
        ItemListBuilder builder = kotlin.collections.a.b();
        if (!saved.isEmpty()) {
            builder.add(new QueueHeaderItem(R.string.book_reader_audio_queue_saved_summaries));
            for (Pair pair : (ArrayList<Pair>) saved) {
                // true marks rows from the saved group, while recommended rows get false.
                builder.add(new QueueBookItem(pair, true, itemFlag));
            }
        }
        if (!recommended.isEmpty()) {
            builder.add(new QueueHeaderItem(R.string.book_reader_audio_queue_recommended_summaries));
            for (Pair pair : (List<Pair>) recommended) {
                builder.add(new QueueBookItem(pair, false, itemFlag));
            }
        }
        return kotlin.collections.a.a(builder);
    }
}
