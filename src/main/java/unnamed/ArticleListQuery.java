/*
 * Database work for article summaries, run as a suspendable block whose behaviour is chosen by
 * $$id. Id 0 takes a connection, prepares the query's SQL, binds its parameters, reads every row
 * into a SummaryEntity and returns the list. Any other id takes an already prepared statement,
 * binds it and returns statement.readInt() from its first row, or 0 when there is no row. create
 * copies the query and id into a fresh instance that holds the receiver, and invoke runs that
 * instance's body at once with Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ArticleListQuery extends SuspendLambdaBase implements Function2 {
    /**
     * Receiver passed to create: a DbConnection for id 0 and a DbStatement for any other id;
     * invokeSuspend reads it once at the start.
     */
    public Object L$0;
    /**
     * Only 0 is checked; create turns any other value into 1, so the two branches are the only
     * behaviours.
     */
    public final byte $$id;
    public final BoundQuery $$this$query;

    public ArticleListQuery(BoundQuery query, Continuation2 $completion, byte $id) {
        super(2, $completion);
        this.$$id = $id;
        $$this$query = query;
    }

    @Override
    public final Continuation2 create(Object $receiver, Continuation2 completion) {
        switch ($$id) {
            case 0:
                // A new instance per call keeps each run's receiver separate instead of
                // overwriting L$0 on a shared lambda.
                ArticleListQuery $this$createString = new ArticleListQuery($$this$query, completion, (byte) 0);
                $this$createString.L$0 = $receiver;
                return $this$createString;
            default:
                ArticleListQuery $this$createString2 = new ArticleListQuery($$this$query, completion, (byte) 1);
                $this$createString2.L$0 = $receiver;
                return $this$createString2;
        }
    }

    @Override
    public final Object invoke(Object $receiver, Object $completion) {
        switch ($$id) {
            case 0:
                // The receiver is cast to the type the branch expects, so a mismatched receiver
                // throws ClassCastException before any query runs.
                return ((ArticleListQuery) create((DbConnection) $receiver, (Continuation2) $completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ArticleListQuery) create((DbStatement) $receiver, (Continuation2) $completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch ($$id) {
            case 0: {
                CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure($result);
                DbConnection $this$transactionWithResult = (DbConnection) L$0;
                // The statement is owned here and closed in the finally block, even when binding,
                // a column lookup or a row read throws.
                DbStatement cursor = $this$transactionWithResult.prepare($$this$query.sql);
                ArrayList arrayList;
                try {
                    // Parameters are bound before the column lookups and stepping, so the query
                    // runs with the caller's arguments.
                    $$this$query.binder.invoke(cursor);
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row.
                    int idIndex = StatementUtils.columnIndexOrThrow(cursor, "id");
                    int localeIndex = StatementUtils.columnIndexOrThrow(cursor, "locale");
                    int slugIndex = StatementUtils.columnIndexOrThrow(cursor, "slug");
                    int titleIndex = StatementUtils.columnIndexOrThrow(cursor, "title");
                    int imageUrlIndex = StatementUtils.columnIndexOrThrow(cursor, "imageUrl");
                    int authorIndex = StatementUtils.columnIndexOrThrow(cursor, "author");
                    int authorOverviewIndex = StatementUtils.columnIndexOrThrow(cursor, "authorOverview");
                    int overviewOldIndex = StatementUtils.columnIndexOrThrow(cursor, "overviewOld");
                    int overviewIndex = StatementUtils.columnIndexOrThrow(cursor, "overview");
                    int learningItemsIndex = StatementUtils.columnIndexOrThrow(cursor, "learningItems");
                    int microtopicsIndex = StatementUtils.columnIndexOrThrow(cursor, "microtopics");
                    int keyPointsCountIndex = StatementUtils.columnIndexOrThrow(cursor, "keyPointsCount");
                    int timeToReadIndex = StatementUtils.columnIndexOrThrow(cursor, "timeToRead");
                    int timeToListenIndex = StatementUtils.columnIndexOrThrow(cursor, "timeToListen");
                    int amazonUrlIndex = StatementUtils.columnIndexOrThrow(cursor, "amazonUrl");
                    int donateUrlIndex = StatementUtils.columnIndexOrThrow(cursor, "donateUrl");
                    int eouUrlIndex = StatementUtils.columnIndexOrThrow(cursor, "eouUrl");
                    arrayList = new ArrayList();
                    // Each step moves to the next row; with no rows the loop never runs and an
                    // empty list is returned.
                    while (cursor.step()) {
                        String id = cursor.getText(idIndex);
                        String locale = cursor.getText(localeIndex);
                        String slug = cursor.getText(slugIndex);
                        String title = cursor.getText(titleIndex);
                        String imageUrl = cursor.getText(imageUrlIndex);
                        String author = cursor.getText(authorIndex);
                        String authorOverview = cursor.getText(authorOverviewIndex);
                        String overviewOld = cursor.getText(overviewOldIndex);
                        String overview = cursor.getText(overviewIndex);
                        // Blank or missing text maps to an empty list, otherwise it is split on the unit separator
                        String learningItemsText = cursor.getText(learningItemsIndex);
                        if (learningItemsText != null && StringsKt.N(learningItemsText)) {
                            learningItemsText = null;
                        }
                        List learningItems = null;
                        if (learningItemsText != null) {
                            learningItems = StringsKt.V(learningItemsText, new String[]{"\u001f"}, 0, 6);
                        }
                        if (learningItems == null) {
                            learningItems = EmptyItems.INSTANCE;
                        }
                        // Unlike learningItems, a SQL NULL here is detected with isNull before the
                        // text is read; both columns end as an empty list rather than null.
                        String microtopicsText = cursor.isNull(microtopicsIndex) ? null : cursor.getText(microtopicsIndex);
                        if (microtopicsText != null && StringsKt.N(microtopicsText)) {
                            microtopicsText = null;
                        }
                        List microtopics = null;
                        if (microtopicsText != null) {
                            microtopics = StringsKt.V(microtopicsText, new String[]{"\u001f"}, 0, 6);
                        }
                        if (microtopics == null) {
                            microtopics = EmptyItems.INSTANCE;
                        }
                        // The count and duration columns are read as long and cast to int, so
                        // values outside the int range wrap.
                        arrayList.add(new SummaryEntity(id, locale, slug, title, imageUrl, author, authorOverview, overviewOld, overview, learningItems, microtopics, (int) cursor.getLong(keyPointsCountIndex), (int) cursor.getLong(timeToReadIndex), (int) cursor.getLong(timeToListenIndex), cursor.getText(amazonUrlIndex), cursor.getText(donateUrlIndex), cursor.getText(eouUrlIndex)));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            default: {
                CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure($result);
                DbStatement statement = (DbStatement) L$0;
                $$this$query.binder.invoke(statement);
                // Only the first row is read; if step finds no row, the result is 0.
                return new Integer(statement.step() ? statement.readInt() : 0);
            }
        }
    }
}
