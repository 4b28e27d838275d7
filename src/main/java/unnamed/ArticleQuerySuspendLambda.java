/*
 * Runs one of three suspend bodies chosen by the kind byte. Kinds 0 and 1 share one body: on a
 * BookDatabase receiver they compile the sql text, bind each string of the args list and then
 * lastArg, and turn every result row into a RoomBook, returning the list. Any other kind looks up
 * a listener by the sql text in the CacheHolder's registry, calls it with the EventSource,
 * argCount and lastArg, and then removes it. Callers go through invoke, which asks create for a
 * fresh instance tied to the receiver and continuation and runs invokeSuspend on it at once with
 * Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

public final class ArticleQuerySuspendLambda extends SuspendLambda implements Function2 {
    /**
     * For kinds 0 and 1 this is the SQL to compile; for the other kind it is the key under which
     * the listener is looked up and then removed.
     */
    public final String sql;

    /**
     * Holds a List of String bind values for kinds 0 and 1, or the EventSource handed to the
     * listener otherwise; each branch casts it to the type it expects, so a kind paired with the
     * wrong payload fails with ClassCastException.
     */
    public final Object args;

    /**
     * For kinds 0 and 1, lastArg is bound at placeholder argCount + 1, so this must equal the
     * number of list items; for the other kind it is the Integer passed to the listener.
     */
    public final int argCount;

    /**
     * The trailing bind value for kinds 0 and 1, or the third listener argument otherwise.
     */
    public final String lastArg;

    /**
     * Selects the branch in invokeSuspend, create and invoke: 0 and 1 run the query, and any other
     * value (the first constructor sets 2) fires a listener.
     */
    public final byte kind;

    /**
     * Not final because create sets it after construction; it holds the BookDatabase for kinds 0
     * and 1 and the CacheHolder for the listener kind, and each branch casts it accordingly.
     */
    public Object receiver;

    /**
     * Builds the listener kind: kind is fixed at 2 and the CacheHolder is stored as receiver up
     * front, because create ignores its object argument for this kind. The 2 given to super is the
     * lambda's arity, matching the two arguments invoke takes.
     */
    public ArticleQuerySuspendLambda(CacheHolder cacheHolder, String sql, EventSource eventSource, int i, String str, Continuation3 continuation3) {
        super(2, continuation3);
        this.kind = 2;
        this.receiver = cacheHolder;
        this.sql = sql;
        this.args = eventSource;
        this.argCount = i;
        this.lastArg = str;
    }

    /**
     * Builds a query kind whose receiver stays null until create sets the database, so only
     * instances made by create should run the body.
     */
    public ArticleQuerySuspendLambda(String sql, List list, int i, String str, Continuation3 continuation3, byte b) {
        super(2, continuation3);
        this.kind = b;
        this.sql = sql;
        this.args = list;
        this.argCount = i;
        this.lastArg = str;
    }

    /**
     * Has no suspension point, so it returns the finished result in the same call: an ArrayList of
     * RoomBook for kinds 0 and 1 (empty when no row matches), and Unit for the other kind. Any
     * Throwable, checked or not, leaves through rethrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.kind;
            String str = this.lastArg;
            int i = this.argCount;
            Object obj2 = this.args;
            String str2 = this.sql;
            switch (b) {
                case 0: {
                    BookDatabase bookDatabase = (BookDatabase) this.receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // obj is the value invoke passes in (Unit); it is checked before the statement
                    // is compiled, so nothing is opened if the check throws.
                    SharedHelpers.throwIfFailure(obj);
                    // This branch owns the compiled statement, and the finally below closes it on
                    // every exit, whether all rows were read or a bind or read threw.
                    ContextHolder2 contextHolder2_adaptstatementobj = bookDatabase.compileStatement(str2);
                    try {
                        Iterator iterator = ((List) obj2).iterator();
                        // Bind positions are 1-based, so the first list item goes to placeholder
                        // 1.
                        int i2 = 1;
                        while (iterator.hasNext()) {
                            contextHolder2_adaptstatementobj.bindString(i2, (String) iterator.next());
                            i2++;
                        }
                        // For example, with args ["a","b","c"] and argCount 3, the loop fills
                        // placeholders 1 to 3 and lastArg fills 4; argCount must equal the list
                        // size for lastArg to take the placeholder right after the list.
                        contextHolder2_adaptstatementobj.bindString(i + 1, str);
                        // Column positions are looked up by name once, before stepping, so the row
                        // loop reads by index; the SQL must return columns with these names.
                        int iColumnIndex_statementobjidColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "id");
                        int iColumnIndex_statementobjlocaleColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "locale");
                        int iColumnIndex_statementobjslugColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "slug");
                        int iColumnIndex_statementobjtitleColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "title");
                        int iColumnIndex_statementobjimageUrlColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "imageUrl");
                        int iColumnIndex_statementobjauthorColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "author");
                        int iColumnIndex_statementobjauthorOverviewColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "authorOverview");
                        int iColumnIndex_statementobjoverviewOldColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "overviewOld");
                        int iColumnIndex_statementobjoverviewColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "overview");
                        int iColumnIndex_statementobjlearningItemsColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "learningItems");
                        int iColumnIndex_statementobjmicrotopicsColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "microtopics");
                        int iColumnIndex_statementobjkeyPointsCountColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "keyPointsCount");
                        int iColumnIndex_statementobjtimeToReadColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "timeToRead");
                        int iColumnIndex_statementobjtimeToListenColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "timeToListen");
                        int iColumnIndex_statementobjamazonUrlColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "amazonUrl");
                        int iColumnIndex_statementobjdonateUrlColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "donateUrl");
                        int iColumnIndex_statementobjeouUrlColumn = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "eouUrl");
                        ArrayList books = new ArrayList();
                        // step moves to the next row and returns false after the last one, so a
                        // query with no rows yields an empty list.
                        while (contextHolder2_adaptstatementobj.step()) {
                            String string_statementobjidColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjidColumn);
                            String string_statementobjlocaleColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjlocaleColumn);
                            String string_statementobjslugColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjslugColumn);
                            String string_statementobjtitleColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjtitleColumn);
                            String string_statementobjimageUrlColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjimageUrlColumn);
                            String string_statementobjauthorColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjauthorColumn);
                            String string_statementobjauthorOverviewColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjauthorOverviewColumn);
                            String string_statementobjoverviewOldColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjoverviewOldColumn);
                            String string_statementobjoverviewColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjoverviewColumn);
                            // list columns hold items separated by U+001F; a blank value becomes an empty list
                            String string_statementobjlearningItemsColumn = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjlearningItemsColumn);
                            if (string_statementobjlearningItemsColumn != null && StringsKt.N(string_statementobjlearningItemsColumn)) {
                                string_statementobjlearningItemsColumn = null;
                            }
                            List listRaw_statementobjlearningItemsColumn = string_statementobjlearningItemsColumn != null ? StringsKt.V(string_statementobjlearningItemsColumn, new String[]{"\u001f"}, 0, 6) : null;
                            // Both an absent column value and a value cleared by the check above
                            // end here, so RoomBook always receives a list for learningItems,
                            // never null.
                            if (listRaw_statementobjlearningItemsColumn == null) {
                                listRaw_statementobjlearningItemsColumn = EmptyList.INSTANCE;
                            }
                            // Unlike learningItems, this column is tested with isNull before
                            // getString, so an SQL NULL goes straight to null and then to the
                            // empty list.
                            String string_statementobjmicrotopicsColumn = contextHolder2_adaptstatementobj.isNull(iColumnIndex_statementobjmicrotopicsColumn) ? null : contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjmicrotopicsColumn);
                            if (string_statementobjmicrotopicsColumn != null && StringsKt.N(string_statementobjmicrotopicsColumn)) {
                                string_statementobjmicrotopicsColumn = null;
                            }
                            List listRaw_statementobjmicrotopicsColumn = string_statementobjmicrotopicsColumn != null ? StringsKt.V(string_statementobjmicrotopicsColumn, new String[]{"\u001f"}, 0, 6) : null;
                            if (listRaw_statementobjmicrotopicsColumn == null) {
                                listRaw_statementobjmicrotopicsColumn = EmptyList.INSTANCE;
                            }
                            // The arguments follow the column order fetched above. The three count
                            // columns are read as long and narrowed with an int cast, which keeps
                            // only the low 32 bits of any value outside the int range.
                            books.add(new RoomBook(
                                    string_statementobjidColumn,
                                    string_statementobjlocaleColumn,
                                    string_statementobjslugColumn,
                                    string_statementobjtitleColumn,
                                    string_statementobjimageUrlColumn,
                                    string_statementobjauthorColumn,
                                    string_statementobjauthorOverviewColumn,
                                    string_statementobjoverviewOldColumn,
                                    string_statementobjoverviewColumn,
                                    listRaw_statementobjlearningItemsColumn,
                                    listRaw_statementobjmicrotopicsColumn,
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjkeyPointsCountColumn),
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjtimeToReadColumn),
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjtimeToListenColumn),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjamazonUrlColumn),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjdonateUrlColumn),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjeouUrlColumn)));
                        }
                        // The list is returned from inside try, so the finally closes the
                        // statement after the result is complete but before the caller receives
                        // it.
                        return books;
                    } finally {
                        contextHolder2_adaptstatementobj.close();
                    }
                }
                // Same body as kind 0, since both kinds build RoomBook lists from the compiled
                // sql; any change to the row mapping in one has to be copied to the other to keep
                // them alike.
                case 1: {
                    BookDatabase bookDatabase = (BookDatabase) this.receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    SharedHelpers.throwIfFailure(obj);
                    ContextHolder2 contextHolder2_adaptstatementobj = bookDatabase.compileStatement(str2);
                    try {
                        Iterator iterator = ((List) obj2).iterator();
                        int i2 = 1;
                        while (iterator.hasNext()) {
                            contextHolder2_adaptstatementobj.bindString(i2, (String) iterator.next());
                            i2++;
                        }
                        contextHolder2_adaptstatementobj.bindString(i + 1, str);
                        int iColumnIndex_statementobjidColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "id");
                        int iColumnIndex_statementobjlocaleColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "locale");
                        int iColumnIndex_statementobjslugColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "slug");
                        int iColumnIndex_statementobjtitleColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "title");
                        int iColumnIndex_statementobjimageUrlColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "imageUrl");
                        int iColumnIndex_statementobjauthorColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "author");
                        int iColumnIndex_statementobjauthorOverviewColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "authorOverview");
                        int iColumnIndex_statementobjoverviewOldColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "overviewOld");
                        int iColumnIndex_statementobjoverviewColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "overview");
                        int iColumnIndex_statementobjlearningItemsColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "learningItems");
                        int iColumnIndex_statementobjmicrotopicsColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "microtopics");
                        int iColumnIndex_statementobjkeyPointsCountColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "keyPointsCount");
                        int iColumnIndex_statementobjtimeToReadColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "timeToRead");
                        int iColumnIndex_statementobjtimeToListenColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "timeToListen");
                        int iColumnIndex_statementobjamazonUrlColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "amazonUrl");
                        int iColumnIndex_statementobjdonateUrlColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "donateUrl");
                        int iColumnIndex_statementobjeouUrlColumn2 = CursorUtil.getColumnIndex(contextHolder2_adaptstatementobj, "eouUrl");
                        ArrayList books2 = new ArrayList();
                        while (contextHolder2_adaptstatementobj.step()) {
                            String string_statementobjidColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjidColumn2);
                            String string_statementobjlocaleColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjlocaleColumn2);
                            String string_statementobjslugColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjslugColumn2);
                            String string_statementobjtitleColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjtitleColumn2);
                            String string_statementobjimageUrlColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjimageUrlColumn2);
                            String string_statementobjauthorColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjauthorColumn2);
                            String string_statementobjauthorOverviewColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjauthorOverviewColumn2);
                            String string_statementobjoverviewOldColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjoverviewOldColumn2);
                            String string_statementobjoverviewColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjoverviewColumn2);
                            // list columns hold items separated by U+001F; a blank value becomes an empty list
                            String string_statementobjlearningItemsColumn2 = contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjlearningItemsColumn2);
                            if (string_statementobjlearningItemsColumn2 != null && StringsKt.N(string_statementobjlearningItemsColumn2)) {
                                string_statementobjlearningItemsColumn2 = null;
                            }
                            List listRaw_statementobjlearningItemsColumn2 = string_statementobjlearningItemsColumn2 != null ? StringsKt.V(string_statementobjlearningItemsColumn2, new String[]{"\u001f"}, 0, 6) : null;
                            if (listRaw_statementobjlearningItemsColumn2 == null) {
                                listRaw_statementobjlearningItemsColumn2 = EmptyList.INSTANCE;
                            }
                            String string_statementobjmicrotopicsColumn2 = contextHolder2_adaptstatementobj.isNull(iColumnIndex_statementobjmicrotopicsColumn2) ? null : contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjmicrotopicsColumn2);
                            if (string_statementobjmicrotopicsColumn2 != null && StringsKt.N(string_statementobjmicrotopicsColumn2)) {
                                string_statementobjmicrotopicsColumn2 = null;
                            }
                            List listRaw_statementobjmicrotopicsColumn2 = string_statementobjmicrotopicsColumn2 != null ? StringsKt.V(string_statementobjmicrotopicsColumn2, new String[]{"\u001f"}, 0, 6) : null;
                            if (listRaw_statementobjmicrotopicsColumn2 == null) {
                                listRaw_statementobjmicrotopicsColumn2 = EmptyList.INSTANCE;
                            }
                            books2.add(new RoomBook(
                                    string_statementobjidColumn2,
                                    string_statementobjlocaleColumn2,
                                    string_statementobjslugColumn2,
                                    string_statementobjtitleColumn2,
                                    string_statementobjimageUrlColumn2,
                                    string_statementobjauthorColumn2,
                                    string_statementobjauthorOverviewColumn2,
                                    string_statementobjoverviewOldColumn2,
                                    string_statementobjoverviewColumn2,
                                    listRaw_statementobjlearningItemsColumn2,
                                    listRaw_statementobjmicrotopicsColumn2,
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjkeyPointsCountColumn2),
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjtimeToReadColumn2),
                                    (int) contextHolder2_adaptstatementobj.getLong(iColumnIndex_statementobjtimeToListenColumn2),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjamazonUrlColumn2),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjdonateUrlColumn2),
                                    contextHolder2_adaptstatementobj.getString(iColumnIndex_statementobjeouUrlColumn2)));
                        }
                        return books2;
                    } finally {
                        contextHolder2_adaptstatementobj.close();
                    }
                }
                // Listener kind: receiver is the CacheHolder set by the first constructor, sql is
                // the registry key, and args, argCount and lastArg become the listener's three
                // arguments.
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    SharedHelpers.throwIfFailure(obj);
                    // fires the listener registered under this key once, then drops it
                    ListenerRegistry2 listenerRegistry = ((CacheHolder) this.receiver).registry;
                    ComposableContentFunction composableContentFunction = (ComposableContentFunction) listenerRegistry.listeners.get(str2);
                    // When no listener is registered under the key, nothing is called and Unit is
                    // still returned.
                    if (composableContentFunction != null) {
                        composableContentFunction.invoke((EventSource) obj2, Integer.valueOf(i), str);
                        // Removal comes after the call, so if invoke throws, the listener stays
                        // registered and a later run with the same key calls it again.
                        listenerRegistry.listeners.remove(str2);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Passes the original Throwable on as it is, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Builds the instance that invoke runs. For kinds 0 and 1 it copies sql, args, argCount and
     * lastArg into a new instance of the same kind and makes obj, the database, its receiver. For
     * the listener kind obj is not used, and the new instance keeps this instance's CacheHolder.
     */
    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.args;
                String str = this.lastArg;
                ArticleQuerySuspendLambda articleQuerySuspendLambda = new ArticleQuerySuspendLambda(this.sql, list, this.argCount, str, continuation3, (byte) 0);
                // Set after construction because the query constructor has no receiver parameter.
                articleQuerySuspendLambda.receiver = obj;
                return articleQuerySuspendLambda;
            }
            case 1: {
                List list2 = (List) this.args;
                String str2 = this.lastArg;
                ArticleQuerySuspendLambda articleQuerySuspendLambda2 = new ArticleQuerySuspendLambda(this.sql, list2, this.argCount, str2, continuation3, (byte) 1);
                articleQuerySuspendLambda2.receiver = obj;
                return articleQuerySuspendLambda2;
            }
            default: {
                CacheHolder cacheHolder = (CacheHolder) this.receiver;
                EventSource eventSource = (EventSource) this.args;
                int i = this.argCount;
                String str3 = this.lastArg;
                ArticleQuerySuspendLambda articleQuerySuspendLambda3 = new ArticleQuerySuspendLambda(cacheHolder, this.sql, eventSource, i, str3, continuation3);
                return articleQuerySuspendLambda3;
            }
        }
    }

    /**
     * obj is the receiver: a BookDatabase for kinds 0 and 1, or a CoroutineScope3 for the listener
     * kind, which create then ignores. obj2 is the continuation. Each call works on a fresh
     * instance from create, so calling this never changes this instance's own receiver.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticleQuerySuspendLambda articleQuerySuspendLambda_create;
        switch (this.kind) {
            case 0: {
                articleQuerySuspendLambda_create = (ArticleQuerySuspendLambda) create((BookDatabase) obj, (Continuation3) obj2);
                return articleQuerySuspendLambda_create.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                articleQuerySuspendLambda_create = (ArticleQuerySuspendLambda) create((BookDatabase) obj, (Continuation3) obj2);
                return articleQuerySuspendLambda_create.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                articleQuerySuspendLambda_create = (ArticleQuerySuspendLambda) create((CoroutineScope3) obj, (Continuation3) obj2);
                return articleQuerySuspendLambda_create.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
