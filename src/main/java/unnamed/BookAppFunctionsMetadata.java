/*
 * Builds a fixed description of the app's callable functions: a map from function id to each
 * function's metadata, and a components entry describing the shared book result type with three
 * string fields. Everything is built once in the constructor, and the two getters hand out the
 * same objects on every call. Each instance builds its own copies.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BookAppFunctionsMetadata implements AppFunctionsMetadata {
    public final List bookResultFieldNames;
    public final AppFunctionComponentsMetadata componentsMetadata;
    public final Map functionIdToMetadataMap;

    public BookAppFunctionsMetadata() {
        // Each key is a qualified class name, then '#', then the method name, so function ids stay
        // unique per method. The eight keys are distinct, so the map holds eight entries.
        this.functionIdToMetadataMap = MapsKt.mapOf(new Pair[] {
            new Pair("app_functions.HeadwayAppFunctions#searchBooks", SearchBooksFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#openBook", OpenBookFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#readBook", ReadBookFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#listenToBook", ListenBookFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#continueReading", ContinueReadingFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#getRecommendations", RecommendationsFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#playRecommendations", PlayRecommendationsFunction.metadata),
            new Pair("app_functions.HeadwayAppFunctions#openSubscriptionOffer", SubscriptionOfferFunction.metadata)
        });
        // Describes each field of the book result, keyed by field name. These keys are the same
        // three names listed in bookResultFieldNames, so each listed field has a description.
        Map mapOf = MapsKt.mapOf(new Pair[] {
            new Pair(
                "author",
                new StringTypeMetadata(false, "Author of the book.", null, null, null)
            ),
            new Pair(
                "id",
                new StringTypeMetadata(false, "Stable book id; pass it to openBook, readBook or listenToBook.", null, null, null)
            ),
            new Pair(
                "title",
                new StringTypeMetadata(false, "Book title.", null, null, null)
            )
        });
        // The list orders the fields id, title, author, which differs from the order of the
        // descriptions above. It is the list, not the map, that MetadataEntry receives as its
        // second argument.
        this.bookResultFieldNames = CollectionsKt.listOf(new String[] {"id", "title", "author"});
        // The components map has a single entry, keyed by the same qualified type name that
        // MetadataEntry is also given, so a lookup by the entry's own name finds it.
        this.componentsMetadata = new AppFunctionComponentsMetadata(
            MapCapacity.mapOf(
                new Pair(
                    "app_functions.functions.common.BookResult",
                    new MetadataEntry(
                        mapOf,
                        this.bookResultFieldNames,
                        "app_functions.functions.common.BookResult",
                        true,
                        "A Pagewell book summary."
                    )
                )
            )
        );
    }

    @Override
    public final AppFunctionComponentsMetadata getComponentsMetadata() {
        return this.componentsMetadata;
    }

    @Override
    public final Map getFunctionIdToMetadataMap() {
        return this.functionIdToMetadataMap;
    }
}
