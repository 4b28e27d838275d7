/*
 * Runs one of thirteen fixed SQL statements against a SqlConnection and returns what that
 * statement produces. The statements delete or read rows of books, key point text, audio and
 * voiceover tables, the selected voiceover name, and category order. The caller calls invoke with
 * a connection; invoke calls create to build a fresh instance that keeps the connection in
 * receiver and has the same queryId and two arguments, then runs invokeSuspend on it.
 * invokeSuspend prepares the SQL chosen by queryId, binds firstArg to parameter 1 and secondArg to
 * parameter 2, steps through the rows, maps them into records, and always closes the statement.
 * Deletes return Unit.INSTANCE, single-row lookups return a record, a string or null, and list
 * queries return an ArrayList that is empty when no row matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

// Runs one of the book database statements chosen by queryId, binding firstArg and secondArg in that order.
public final class BookDbQuery extends BaseSuspendLambda implements Function2 {
    /**
     * Selects the statement: 0 to 11 pick their own case, and every other value runs the category
     * listing in the default branch. It is final, so one instance always runs the same statement.
     */
    public final byte queryId;
    /**
     * Holds the SqlConnection for the run. create sets it after construction, and invokeSuspend
     * casts it back to SqlConnection, so invokeSuspend must only run on an instance made by
     * create.
     */
    public Object receiver;
    /**
     * Bound to parameter 1. For queries 0 to 10 the SQL puts it in the book id, slug or bookId
     * position. For query 11 and the default query it is the locale.
     */
    public final String firstArg;
    /**
     * Bound to parameter 2. For queries 0 to 10 it is the locale. For query 11 and the default
     * query it is the category order type.
     */
    public final String secondArg;

    /**
     * Stores both arguments and queryId unchanged and passes arity 2 and the continuation to the
     * base class, matching the two-argument invoke.
     */
    public BookDbQuery(String firstArg, String secondArg, Continuation continuation, byte queryId) {
        // The 2 is the lambda arity and agrees with Function2, whose invoke takes the connection
        // and the continuation.
        super(2, continuation);
        this.queryId = queryId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Builds a new instance for one run instead of reusing this one, so receiver is never shared
     * between runs. The argument strings are copied by reference into the new instance.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Every switch branch assigns query, so the null initial value never reaches the receiver
        // assignment.
        BookDbQuery query = null;
        String secondArg = this.secondArg;
        String firstArg = this.firstArg;
        // The switch only rebuilds with the same id. Any id outside 0 to 11 becomes 12, which
        // invokeSuspend still sends to the default branch. For example, id 40 is stored as 12 in
        // the copy, and both values run the category listing.
        switch (this.queryId) {
            case 0:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 0);
                break;
            case 1:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 1);
                break;
            case 2:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 2);
                break;
            case 3:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 3);
                break;
            case 4:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 4);
                break;
            case 5:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 5);
                break;
            case 6:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 6);
                break;
            case 7:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 7);
                break;
            case 8:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 8);
                break;
            case 9:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 9);
                break;
            case 10:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 10);
                break;
            case 11:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 11);
                break;
            // Folds all remaining ids into 12, so the copy's queryId can differ from the
            // original's while the statement that runs stays the same.
            default:
                query = new BookDbQuery(firstArg, secondArg, continuation, (byte) 12);
                break;
        }
        // The receiver is set after the constructor returns, so nothing between construction and
        // this line can read the connection.
        query.receiver = receiver;
        return query;
    }

    /**
     * Entry point: object must be a SqlConnection and object2 a Continuation, or the casts throw
     * ClassCastException before any SQL is prepared. invokeSuspend is passed Unit.INSTANCE as the
     * result because no earlier suspension result exists.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch does the same work, create followed by invokeSuspend, so the statement that
        // runs depends only on queryId inside invokeSuspend.
        switch (this.queryId) {
            case 0:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            // Ids outside 0 to 11 take this branch, and the work is identical to every other
            // branch.
            default:
                return ((BookDbQuery) create((SqlConnection) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the whole statement in one pass, with no suspension point. The return type depends on
     * queryId: Unit.INSTANCE for deletes, a BookRecord or null for 2 to 4, a String or null for 8,
     * and an ArrayList of records for 9, 10 and the default query.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The fields are read into locals once, and every branch binds these same two strings.
        byte queryId = this.queryId;
        String secondArg = this.secondArg;
        String firstArg = this.firstArg;
        SqlStatement preparedStatement;
        // The outer try covers every branch. Any failure from prepare, bind, step or reading a
        // column leaves through the catch after the inner finally has closed the statement.
        try {
            Object object;

            // Each case prepares its own statement and returns from inside the case, so no case
            // falls through to the next.
            switch (queryId) {
                // Deletes the book row whose id and locale match. A missing row does nothing, and
                // all matching rows are removed.
                case 0:
                    SqlConnection sqlConnection10 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // result is checked before any statement is prepared, so a failed result stops
                    // the run before the database is touched.
                    Preconditions.throwOnFailure(result);
                    String string = "\n\t\tDELETE FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\t";
                    // The statement is prepared outside the inner try. If prepare throws, there is
                    // nothing to close, and the error goes straight to the outer catch.
                    preparedStatement = sqlConnection10.prepare(string);
                    // The finally closes the statement whether binding or stepping throws, so a
                    // failed delete does not leave a prepared statement open on the connection.
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // A single step runs the DELETE. Its boolean result is ignored because a
                        // DELETE yields no rows to read.
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    // Unit.INSTANCE is returned after the finally has closed the statement.
                    return Unit.INSTANCE;

                // Same as case 0 but keyed on slug instead of id. firstArg must therefore be a
                // slug here.
                case 1:
                    SqlConnection sqlConnection7 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tDELETE FROM books\n\t\tWHERE slug = ? AND locale = ?\n\t\t";
                    preparedStatement = sqlConnection7.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    return Unit.INSTANCE;

                // Reads at most one book by id and locale and maps it into a BookRecord. It
                // returns null when nothing matches.
                case 2:
                    SqlConnection sqlConnection11 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // SELECT * with LIMIT 1 means column positions come from the table layout.
                    // That is why each position is looked up by name below instead of being
                    // assumed.
                    string = "\n\t\tSELECT * FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\tLIMIT 1\n\t\t";
                    preparedStatement = sqlConnection11.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // All seventeen column indexes are resolved by name before the first step.
                        // The getters below then read by index, so a reordered table layout still
                        // maps each column to the right field.
                        int columnIndex = CursorUtil.getColumnIndex(preparedStatement, "id");
                        int localeColIndex = CursorUtil.getColumnIndex(preparedStatement, "locale");
                        int slugColIndex = CursorUtil.getColumnIndex(preparedStatement, "slug");
                        int titleColIndex = CursorUtil.getColumnIndex(preparedStatement, "title");
                        int imageUrlColIndex = CursorUtil.getColumnIndex(preparedStatement, "imageUrl");
                        int authorColIndex = CursorUtil.getColumnIndex(preparedStatement, "author");
                        int authorOverviewColIndex = CursorUtil.getColumnIndex(preparedStatement, "authorOverview");
                        int overviewOldColIndex = CursorUtil.getColumnIndex(preparedStatement, "overviewOld");
                        int overviewColIndex = CursorUtil.getColumnIndex(preparedStatement, "overview");
                        int learningItemsColIndex = CursorUtil.getColumnIndex(preparedStatement, "learningItems");
                        int microtopicsColIndex = CursorUtil.getColumnIndex(preparedStatement, "microtopics");
                        int keyPointsCountColIndex = CursorUtil.getColumnIndex(preparedStatement, "keyPointsCount");
                        int timeToReadColIndex = CursorUtil.getColumnIndex(preparedStatement, "timeToRead");
                        int timeToListenColIndex = CursorUtil.getColumnIndex(preparedStatement, "timeToListen");
                        int amazonUrlColIndex = CursorUtil.getColumnIndex(preparedStatement, "amazonUrl");
                        int donateUrlColIndex = CursorUtil.getColumnIndex(preparedStatement, "donateUrl");
                        int eouUrlColIndex = CursorUtil.getColumnIndex(preparedStatement, "eouUrl");
                        // step returns false when no row matches, and the method then returns
                        // null. Only the first row is read, which LIMIT 1 already guarantees.
                        if (preparedStatement.step()) {
                            String nullableStr = preparedStatement.getText(columnIndex);
                            String nullableStr2 = preparedStatement.getText(localeColIndex);
                            String nullableStr3 = preparedStatement.getText(slugColIndex);
                            String nullableStr4 = preparedStatement.getText(titleColIndex);
                            String nullableStr5 = preparedStatement.getText(imageUrlColIndex);
                            String nullableStr6 = preparedStatement.getText(authorColIndex);
                            String nullableStr7 = preparedStatement.getText(authorOverviewColIndex);
                            String nullableStr8 = preparedStatement.getText(overviewOldColIndex);
                            String nullableStr9 = preparedStatement.getText(overviewColIndex);
                            String learningItemsStr = preparedStatement.getText(learningItemsColIndex);
                            // List columns are stored joined by the unit separator character.
                            List learningItems;
                            // A SQL NULL read as null, an empty string or a blank string all
                            // become EmptyList.INSTANCE. Only non-blank text reaches StringsKt.V.
                            if (learningItemsStr != null) {
                                // Blank text is turned into null so it falls into the same
                                // EmptyList branch as a missing value. For example, "   " gives an
                                // empty list, not a list holding one blank entry.
                                if (StringsKt.isBlank(learningItemsStr)) {
                                    learningItemsStr = null;
                                }

                                if (learningItemsStr != null) {
                                    learningItems = StringsKt.V(learningItemsStr, new String[]{"\u001f"}, 0, 6);
                                    // A null from StringsKt.V is replaced so BookRecord never
                                    // receives a null list for learningItems.
                                    if (learningItems == null) {
                                        learningItems = EmptyList.INSTANCE;
                                    }
                                } else {
                                    learningItems = EmptyList.INSTANCE;
                                }
                            } else {
                                learningItems = EmptyList.INSTANCE;
                            }

                            // microtopics is checked with isNull before reading, so a SQL NULL
                            // becomes null here and then takes the EmptyList path below, like
                            // blank text.
                            String microtopicsStr = preparedStatement.isNull(microtopicsColIndex) ? null : preparedStatement.getText(microtopicsColIndex);
                            List microtopics;
                            if (microtopicsStr != null) {
                                if (StringsKt.isBlank(microtopicsStr)) {
                                    microtopicsStr = null;
                                }

                                if (microtopicsStr != null) {
                                    microtopics = StringsKt.V(microtopicsStr, new String[]{"\u001f"}, 0, 6);
                                    if (microtopics == null) {
                                        microtopics = EmptyList.INSTANCE;
                                    }
                                } else {
                                    microtopics = EmptyList.INSTANCE;
                                }
                            } else {
                                microtopics = EmptyList.INSTANCE;
                            }

                            // getLong is narrowed to int with a plain cast, so a stored value
                            // outside the int range wraps around. For example, 4294967297 becomes
                            // 1.
                            int keyPointsCount = (int) preparedStatement.getLong(keyPointsCountColIndex);
                            int timeToRead = (int) preparedStatement.getLong(timeToReadColIndex);
                            int timeToListen = (int) preparedStatement.getLong(timeToListenColIndex);
                            // The three URL columns are read as text with no isNull check and
                            // passed to BookRecord unchanged.
                            String amazonUrlStr = preparedStatement.getText(amazonUrlColIndex);
                            String donateUrlStr = preparedStatement.getText(donateUrlColIndex);
                            String eouUrlStr = preparedStatement.getText(eouUrlColIndex);

                            // The arguments go to BookRecord in a fixed order: the nine text
                            // columns, the two lists, the three counts and the three URLs.
                            // Changing the order here must match the BookRecord constructor.
                            BookRecord bookRecord = new BookRecord(nullableStr, nullableStr2, nullableStr3, nullableStr4, nullableStr5,
                                    nullableStr6, nullableStr7, nullableStr8, nullableStr9, learningItems, microtopics,
                                    keyPointsCount, timeToRead, timeToListen, amazonUrlStr, donateUrlStr, eouUrlStr);
                            return bookRecord;
                        } else {
                            // null signals that no book matched the id and locale. The finally
                            // below still closes the statement.
                            return null;
                        }
                    } finally {
                        // Closing in finally runs after the return value has been computed, so the
                        // BookRecord is fully built before the statement is released.
                        preparedStatement.close();
                    }

                // Reads at most one book by slug and locale. The column mapping, list handling and
                // int narrowing are the same as in case 2.
                case 3:
                    SqlConnection sqlConnection17 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // Only the WHERE column differs from case 2. firstArg is matched against slug.
                    string = "\n\t\tSELECT * FROM books\n\t\tWHERE slug = ? AND locale = ?\n\t\tLIMIT 1\n\t\t";
                    preparedStatement = sqlConnection17.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        int columnIndex = CursorUtil.getColumnIndex(preparedStatement, "id");
                        int localeColumnIndex4 = CursorUtil.getColumnIndex(preparedStatement, "locale");
                        int slugColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "slug");
                        int titleColumnIndex3 = CursorUtil.getColumnIndex(preparedStatement, "title");
                        int imageUrlColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "imageUrl");
                        int authorColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "author");
                        int authorOverviewColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "authorOverview");
                        int overviewOldColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "overviewOld");
                        int overviewColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "overview");
                        int learningItemsColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "learningItems");
                        int microtopicsColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "microtopics");
                        int keyPointsCountColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "keyPointsCount");
                        int timeToReadColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "timeToRead");
                        int timeToListenColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "timeToListen");
                        int amazonUrlColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "amazonUrl");
                        int donateUrlColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "donateUrl");
                        int eouUrlColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "eouUrl");
                        if (preparedStatement.step()) {
                            String nullableStr = preparedStatement.getText(columnIndex);
                            String nullableStr2 = preparedStatement.getText(localeColumnIndex4);
                            String nullableStr3 = preparedStatement.getText(slugColumnIndex2);
                            String nullableStr4 = preparedStatement.getText(titleColumnIndex3);
                            String nullableStr5 = preparedStatement.getText(imageUrlColumnIndex2);
                            String nullableStr6 = preparedStatement.getText(authorColumnIndex2);
                            String nullableStr7 = preparedStatement.getText(authorOverviewColumnIndex2);
                            String nullableStr8 = preparedStatement.getText(overviewOldColumnIndex2);
                            String nullableStr9 = preparedStatement.getText(overviewColumnIndex2);
                            String learningItemsStr = preparedStatement.getText(learningItemsColumnIndex2);
                            List learningItems;
                            if (learningItemsStr != null) {
                                if (StringsKt.isBlank(learningItemsStr)) {
                                    learningItemsStr = null;
                                }

                                if (learningItemsStr != null) {
                                    learningItems = StringsKt.V(learningItemsStr, new String[]{"\u001f"}, 0, 6);
                                    if (learningItems == null) {
                                        learningItems = EmptyList.INSTANCE;
                                    }
                                } else {
                                    learningItems = EmptyList.INSTANCE;
                                }
                            } else {
                                learningItems = EmptyList.INSTANCE;
                            }

                            String microtopicsStr = preparedStatement.isNull(microtopicsColumnIndex2) ? null : preparedStatement.getText(microtopicsColumnIndex2);
                            List microtopics;
                            if (microtopicsStr != null) {
                                if (StringsKt.isBlank(microtopicsStr)) {
                                    microtopicsStr = null;
                                }

                                if (microtopicsStr != null) {
                                    microtopics = StringsKt.V(microtopicsStr, new String[]{"\u001f"}, 0, 6);
                                    if (microtopics == null) {
                                        microtopics = EmptyList.INSTANCE;
                                    }
                                } else {
                                    microtopics = EmptyList.INSTANCE;
                                }
                            } else {
                                microtopics = EmptyList.INSTANCE;
                            }

                            int keyPointsCount = (int) preparedStatement.getLong(keyPointsCountColumnIndex2);
                            int timeToRead = (int) preparedStatement.getLong(timeToReadColumnIndex2);
                            int timeToListen = (int) preparedStatement.getLong(timeToListenColumnIndex2);
                            String amazonUrlStr = preparedStatement.getText(amazonUrlColumnIndex2);
                            String donateUrlStr = preparedStatement.getText(donateUrlColumnIndex2);
                            String eouUrlStr = preparedStatement.getText(eouUrlColumnIndex2);

                            return new BookRecord(nullableStr, nullableStr2, nullableStr3, nullableStr4, nullableStr5,
                                    nullableStr6, nullableStr7, nullableStr8, nullableStr9, learningItems, microtopics,
                                    keyPointsCount, timeToRead, timeToListen, amazonUrlStr, donateUrlStr, eouUrlStr);
                        } else {
                            return null;
                        }
                    } finally {
                        preparedStatement.close();
                    }

                // Runs the same SQL and the same row mapping as case 2, looking up one book by id
                // and locale, and returns a BookRecord or null.
                case 4:
                    SqlConnection sqlConnection16 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // The SQL is identical to case 2, so ids 2 and 4 give the same result for the
                    // same arguments.
                    string = "\n\t\tSELECT * FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\tLIMIT 1\n\t\t";
                    preparedStatement = sqlConnection16.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        int columnIndex = CursorUtil.getColumnIndex(preparedStatement, "id");
                        int localeColumnIndex3 = CursorUtil.getColumnIndex(preparedStatement, "locale");
                        int slugColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "slug");
                        int titleColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "title");
                        int imageUrlColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "imageUrl");
                        int authorColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "author");
                        int authorOverviewColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "authorOverview");
                        int overviewOldColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "overviewOld");
                        int overviewColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "overview");
                        int learningItemsColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "learningItems");
                        int microtopicsColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "microtopics");
                        int keyPointsCountColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "keyPointsCount");
                        int timeToReadColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "timeToRead");
                        int timeToListenColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "timeToListen");
                        int amazonUrlColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "amazonUrl");
                        int donateUrlColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "donateUrl");
                        int eouUrlColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "eouUrl");
                        if (preparedStatement.step()) {
                            String nullableStr = preparedStatement.getText(columnIndex);
                            String nullableStr2 = preparedStatement.getText(localeColumnIndex3);
                            String nullableStr3 = preparedStatement.getText(slugColumnIndex);
                            String nullableStr4 = preparedStatement.getText(titleColumnIndex2);
                            String nullableStr5 = preparedStatement.getText(imageUrlColumnIndex);
                            String nullableStr6 = preparedStatement.getText(authorColumnIndex);
                            String nullableStr7 = preparedStatement.getText(authorOverviewColumnIndex);
                            String nullableStr8 = preparedStatement.getText(overviewOldColumnIndex);
                            String nullableStr9 = preparedStatement.getText(overviewColumnIndex);
                            String learningItemsStr = preparedStatement.getText(learningItemsColumnIndex);
                            List learningItems2;
                            if (learningItemsStr != null) {
                                if (StringsKt.isBlank(learningItemsStr)) {
                                    learningItemsStr = null;
                                }

                                if (learningItemsStr != null) {
                                    learningItems2 = StringsKt.V(learningItemsStr, new String[]{"\u001f"}, 0, 6);
                                    if (learningItems2 == null) {
                                        learningItems2 = EmptyList.INSTANCE;
                                    }
                                } else {
                                    learningItems2 = EmptyList.INSTANCE;
                                }
                            } else {
                                learningItems2 = EmptyList.INSTANCE;
                            }

                            String microtopicsStr = preparedStatement.isNull(microtopicsColumnIndex) ? null : preparedStatement.getText(microtopicsColumnIndex);
                            List microtopics2;
                            if (microtopicsStr != null) {
                                if (StringsKt.isBlank(microtopicsStr)) {
                                    microtopicsStr = null;
                                }

                                if (microtopicsStr != null) {
                                    microtopics2 = StringsKt.V(microtopicsStr, new String[]{"\u001f"}, 0, 6);
                                    if (microtopics2 == null) {
                                        microtopics2 = EmptyList.INSTANCE;
                                    }
                                } else {
                                    microtopics2 = EmptyList.INSTANCE;
                                }
                            } else {
                                microtopics2 = EmptyList.INSTANCE;
                            }

                            int keyPointsCount = (int) preparedStatement.getLong(keyPointsCountColumnIndex);
                            int timeToRead = (int) preparedStatement.getLong(timeToReadColumnIndex);
                            int timeToListen = (int) preparedStatement.getLong(timeToListenColumnIndex);
                            String amazonUrlStr = preparedStatement.getText(amazonUrlColumnIndex);
                            String donateUrlStr = preparedStatement.getText(donateUrlColumnIndex);
                            String eouUrlStr = preparedStatement.getText(eouUrlColumnIndex);

                            return new BookRecord(nullableStr, nullableStr2, nullableStr3, nullableStr4, nullableStr5,
                                    nullableStr6, nullableStr7, nullableStr8, nullableStr9, learningItems2, microtopics2,
                                    keyPointsCount, timeToRead, timeToListen, amazonUrlStr, donateUrlStr, eouUrlStr);
                        } else {
                            return null;
                        }
                    } finally {
                        preparedStatement.close();
                    }

                // Deletes every key_point_text_content row for the book id and locale. Zero
                // matching rows is not an error.
                case 5:
                    SqlConnection sqlConnection9 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tDELETE FROM key_point_text_content\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection9.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    return Unit.INSTANCE;

                // Deletes every key_point_audio row for the book id and locale, with the same
                // bind, step and close pattern as the other deletes.
                case 6:
                    SqlConnection sqlConnection6 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tDELETE FROM key_point_audio\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection6.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    return Unit.INSTANCE;

                // Deletes every key_point_audio_voiceover row for the book id and locale.
                case 7:
                    SqlConnection sqlConnection8 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tDELETE FROM key_point_audio_voiceover\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection8.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    return Unit.INSTANCE;

                // Looks up the voiceoverName stored in key_point_audio_voiceover_selected for the
                // book and locale, and returns it as a String or null.
                case 8:
                    SqlConnection sqlConnection3 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tSELECT voiceoverName FROM key_point_audio_voiceover_selected\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection3.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // The two conditions run in order: no row, or a row whose only selected
                        // column is NULL, both return null. Column 0 is voiceoverName because the
                        // SELECT names just that column. Only the first matching row is read.
                        if (preparedStatement.step() && !preparedStatement.isNull(0)) {
                            return preparedStatement.getText(0);
                        } else {
                            return null;
                        }
                    } finally {
                        preparedStatement.close();
                    }

                // Lists every key_point_audio row for the book and locale as KeyPointAudioRecord
                // objects, in the order the database returns them, since the SQL has no ORDER BY.
                case 9:
                    SqlConnection sqlConnection4 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tSELECT * FROM key_point_audio\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection4.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // The bookId, locale, title and index columns are resolved by name once,
                        // before stepping, because SELECT * leaves their positions to the table
                        // layout.
                        int columnIndex = CursorUtil.getColumnIndex(preparedStatement, "bookId");
                        int localeColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "locale");
                        int titleColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "title");
                        int indexColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "index");
                        ArrayList arrayList2 = new ArrayList();
                        // Each successful step adds one record. When no row matches, the loop
                        // never runs and an empty list is returned.
                        while (preparedStatement.step()) {
                            String string5 = preparedStatement.getText(columnIndex);
                            String string6 = preparedStatement.getText(localeColumnIndex);
                            String string7 = preparedStatement.getText(titleColumnIndex);
                            int int1 = (int) preparedStatement.getLong(indexColumnIndex);

                            // The narrowed index value is passed first, ahead of bookId, locale
                            // and title. This order must match the KeyPointAudioRecord
                            // constructor.
                            arrayList2.add(new KeyPointAudioRecord(int1, string5, string6, string7));
                        }
                        // The list is returned before the finally closes the statement. All rows
                        // were read inside the loop, so none depend on the open statement.
                        return arrayList2;
                    } finally {
                        preparedStatement.close();
                    }

                // Lists every key_point_audio_voiceover row for the book and locale as
                // KeyPointAudioVoiceoverRecord objects, one per row, in database order.
                case 10:
                    SqlConnection sqlConnection5 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    string = "\n\t\tSELECT * FROM key_point_audio_voiceover\n\t\tWHERE bookId = ? AND locale = ?\n\t";
                    preparedStatement = sqlConnection5.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // Nine columns are resolved by name before the first step. Only hls and
                        // sex are later checked for NULL.
                        int idColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "bookId");
                        int localeColumnIndex2 = CursorUtil.getColumnIndex(preparedStatement, "locale");
                        int keyPointColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "keyPoint");
                        int urlColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "url");
                        int hlsColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "hls");
                        int durationColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "duration");
                        int audioIndexColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "index");
                        int nameColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "name");
                        int sexColumnIndex = CursorUtil.getColumnIndex(preparedStatement, "sex");
                        ArrayList arrayList3 = new ArrayList();
                        while (preparedStatement.step()) {
                            String nullableStr = preparedStatement.getText(idColumnIndex);
                            String nullableStr2 = preparedStatement.getText(localeColumnIndex2);
                            int keyPoint = (int) preparedStatement.getLong(keyPointColumnIndex);
                            String urlStr = preparedStatement.getText(urlColumnIndex);
                            // hls may be NULL in the table. The isNull check keeps a SQL NULL as a
                            // Java null instead of reading it as text.
                            String hlsStr = preparedStatement.isNull(hlsColumnIndex) ? null : preparedStatement.getText(hlsColumnIndex);
                            int duration = (int) preparedStatement.getLong(durationColumnIndex);
                            int audioIndex = (int) preparedStatement.getLong(audioIndexColumnIndex);
                            String nameStr = preparedStatement.getText(nameColumnIndex);
                            // sex gets the same NULL handling as hls. name, url, bookId and locale
                            // are read without the check.
                            String sexStr = preparedStatement.isNull(sexColumnIndex) ? null : preparedStatement.getText(sexColumnIndex);

                            // keyPoint, duration and index are each narrowed from long to int
                            // before the record is built, so values beyond the int range wrap.
                            arrayList3.add(new KeyPointAudioVoiceoverRecord(nullableStr, nullableStr2, keyPoint, urlStr, hlsStr, duration, audioIndex, nameStr, sexStr));
                        }
                        return arrayList3;
                    } finally {
                        preparedStatement.close();
                    }

                // Clears the category_order rows for one locale and type. Here firstArg is the
                // locale and secondArg is the type, unlike the book queries where the locale comes
                // second.
                case 11:
                    SqlConnection sqlConnection2 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // Both placeholders are bound positionally, so the order locale then type in
                    // the WHERE clause fixes which argument goes where.
                    string = "\n\t\tDELETE FROM category_order  \n\t\tWHERE locale = ? AND type = ?\n\t\t";
                    preparedStatement = sqlConnection2.prepare(string);
                    try {
                        // Parameter 1 is the locale here, so a caller must pass the locale as
                        // firstArg for this id.
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        preparedStatement.step();
                    } finally {
                        preparedStatement.close();
                    }
                    return Unit.INSTANCE;

                // Lists categories for one locale and type in stored order, as CategoryRecord
                // objects. This branch also runs for 12 and for any id not matched above.
                default:
                    SqlConnection sqlConnection1 = (SqlConnection) this.receiver;
                    object = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // The join keeps only order rows that have a matching category. Sorting
                    // ascending by orderIndex fixes the list order. The three selected columns
                    // make positions 0, 1 and 2 fixed, so no name lookup is needed.
                    string = "\n        SELECT c.id, c.title, c.imageUrl\n        FROM category_order co\n        JOIN categories c ON c.id = co.categoryId\n        WHERE co.locale = ? AND co.type = ?\n        ORDER BY co.orderIndex ASC;\n        ";
                    preparedStatement = sqlConnection1.prepare(string);
                    try {
                        preparedStatement.bindText(1, firstArg);
                        preparedStatement.bindText(2, secondArg);
                        // The list starts empty, so a locale and type with no order rows gives an
                        // empty list rather than null.
                        ArrayList arrayList = new ArrayList();
                        while (preparedStatement.step()) {
                            // c.id is read without an isNull check, while title and imageUrl below
                            // may come back as null.
                            String string2 = preparedStatement.getText(0);
                            // The isNull checks on positions 1 and 2 turn a SQL NULL title or
                            // imageUrl into a Java null in the CategoryRecord.
                            String string3 = preparedStatement.isNull(1) ? null : preparedStatement.getText(1);
                            String string4 = preparedStatement.isNull(2) ? null : preparedStatement.getText(2);
                            arrayList.add(new CategoryRecord(string2, string3, string4));
                        }
                        // The list is stored in object so the return after the finally hands back
                        // the rows read before the statement was closed.
                        object = arrayList;
                    } finally {
                        preparedStatement.close();
                    }
                    // object holds the ArrayList here, because every path that reaches this line
                    // assigned it at the end of the inner try.
                    return object;
            }
        } catch (Throwable throwable) {
            // Every Throwable from any branch is rethrown through rethrow. Since rethrow never
            // returns, the throw keyword only satisfies the compiler's return-path check.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked under erasure, so the original throwable is thrown with its
        // own type, checked or not. The caller sees the same exception object that the database
        // call raised.
        throw (T) th;
    }
}
