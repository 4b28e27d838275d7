/*
 * Runs one parameterized SQL statement per block against a Database, binding argument as its only
 * parameter, and returns a mapped row object, a list of rows, or Unit for deletes. Callers use
 * invoke, which calls create to build a fresh block with the same variant and argument plus the
 * given database, then runs invokeSuspend on that copy with Unit as the resume value. Single-row
 * variants read at most the first matching row and return null when none match, while list
 * variants return an empty list instead. Each prepared Statement is closed in a finally block,
 * whether reading succeeds, returns early or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Runs one of several queries against the database passed to create(); variant selects which one
public final class DatabaseQueryBlock extends SuspendLambdaBase implements Function2 {
    /**
     * Fixed at construction and copied unchanged into each block that create builds for values 0
     * to 11; create turns any other value into 12, which invokeSuspend handles in its default case
     * with the recommendations query.
     */
    public final byte variant;

    /**
     * Null after the constructor and set only by create; invokeSuspend casts it to Database and
     * calls prepare on it, so running invokeSuspend on a block that did not come from create fails
     * with a NullPointerException.
     */
    public Object database;
    /**
     * The one value bound to the single ? placeholder of every statement: a locale for most
     * variants, an id for variants 1, 2 and 5.
     */
    public final String argument;

    /**
     * Leaves database null, so a block built here has to go through invoke or create before any
     * query can run.
     */
    public DatabaseQueryBlock(String str, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.argument = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 0);
                block.database = obj;
                return block;
            }
            case 1: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 1);
                block.database = obj;
                return block;
            }
            case 2: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 2);
                block.database = obj;
                return block;
            }
            case 3: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 3);
                block.database = obj;
                return block;
            }
            case 4: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 4);
                block.database = obj;
                return block;
            }
            case 5: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 5);
                block.database = obj;
                return block;
            }
            case 6: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 6);
                block.database = obj;
                return block;
            }
            case 7: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 7);
                block.database = obj;
                return block;
            }
            case 8: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 8);
                block.database = obj;
                return block;
            }
            case 9: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 9);
                block.database = obj;
                return block;
            }
            case 10: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 10);
                block.database = obj;
                return block;
            }
            case 11: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 11);
                block.database = obj;
                return block;
            }
            default: {
                DatabaseQueryBlock block = new DatabaseQueryBlock(argument, continuation, (byte) 12);
                block.database = obj;
                return block;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DatabaseQueryBlock) create((Database) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The variant picks both the SQL text and how rows are mapped; the database is read once
        // here and used by whichever case runs.
        byte b = this.variant;
        Database db = (Database) this.database;
        switch (b) {
            case 0: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                // Check.throwOnFailure is applied to the resume value before the statement is
                // prepared, in every case.
                Check.throwOnFailure(obj);
                Statement prepare = db.prepare("\n\t\tSELECT * FROM new_releases\n\t\tWHERE locale = ?\n\t\t");
                // The finally block closes the statement on every path, including the early return
                // of a row object and any exception from binding or reading.
                try {
                    // Parameter positions count from 1, so 1 targets the only placeholder in the
                    // query.
                    prepare.bindString(1, argument);
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not depend on the column order that SELECT * produces.
                    int intValue = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "bookIds");
                    // Only the first matching row is read; further rows are ignored, and no row at
                    // all gives null.
                    if (prepare.step()) {
                        String text = prepare.getString(intValue);
                        String text2 = prepare.getString(intValue2);
                        List list;
                        if (text2 == null || StringsKt.N(text2)) {
                            list = null;
                        } else {
                            list = StringsKt.V(text2, new String[]{"\u001f"}, 0, 6);
                            if (list == null) {
                                list = ConfigHolder.EMPTY;
                            }
                        }
                        // Catches the null from the first branch, so NewReleases never receives a
                        // null list.
                        if (list == null) {
                            list = ConfigHolder.EMPTY;
                        }
                        return new NewReleases(text, list);
                    }
                    return null;
                } finally {
                    prepare.close();
                }
            }
            case 1: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Looks up one category by its id rather than by locale.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM categories\n\t\tWHERE id = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "id");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "title");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "imageUrl");
                    int intValue4 = CursorUtil.getColumnIndex(prepare, "bookIds");
                    if (prepare.step()) {
                        String text = prepare.getString(intValue);
                        // Title and imageUrl are checked with isNull and may be null; id and
                        // bookIds are read with getString directly.
                        String text2 = prepare.isNull(intValue2) ? null : prepare.getString(intValue2);
                        String text3 = prepare.isNull(intValue3) ? null : prepare.getString(intValue3);
                        String text4 = prepare.getString(intValue4);
                        List list;
                        if (text4 == null || StringsKt.N(text4)) {
                            list = null;
                        } else {
                            list = StringsKt.V(text4, new String[]{"\u001f"}, 0, 6);
                            if (list == null) {
                                list = ConfigHolder.EMPTY;
                            }
                        }
                        if (list == null) {
                            list = ConfigHolder.EMPTY;
                        }
                        // The constructor takes the id and the list before title and imageUrl, not
                        // in column lookup order.
                        return new Category(text, list, text2, text3);
                    }
                    return null;
                } finally {
                    prepare.close();
                }
            }
            case 2: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Looks up one collection by id; apart from id and bookIds, every column is read
                // as nullable.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM collections \n\t\tWHERE id = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "id");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "title");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "imageUrl");
                    int intValue4 = CursorUtil.getColumnIndex(prepare, "overview");
                    int intValue5 = CursorUtil.getColumnIndex(prepare, "overviewLabel");
                    int intValue6 = CursorUtil.getColumnIndex(prepare, "overviewImageLightThemeUrl");
                    int intValue7 = CursorUtil.getColumnIndex(prepare, "overviewImageDarkThemeUrl");
                    int intValue8 = CursorUtil.getColumnIndex(prepare, "bookIds");
                    if (prepare.step()) {
                        String text = prepare.getString(intValue);
                        String text2 = prepare.isNull(intValue2) ? null : prepare.getString(intValue2);
                        String text3 = prepare.isNull(intValue3) ? null : prepare.getString(intValue3);
                        String text4 = prepare.isNull(intValue4) ? null : prepare.getString(intValue4);
                        String text5 = prepare.isNull(intValue5) ? null : prepare.getString(intValue5);
                        String text6 = prepare.isNull(intValue6) ? null : prepare.getString(intValue6);
                        String text7 = prepare.isNull(intValue7) ? null : prepare.getString(intValue7);
                        String text8 = prepare.getString(intValue8);
                        List list;
                        // Same bookIds fallback as variant 0: null or a true StringsKt.N result
                        // ends as ConfigHolder.EMPTY, never null.
                        if (text8 == null || StringsKt.N(text8)) {
                            list = null;
                        } else {
                            list = StringsKt.V(text8, new String[]{"\u001f"}, 0, 6);
                            if (list == null) {
                                list = ConfigHolder.EMPTY;
                            }
                        }
                        if (list == null) {
                            list = ConfigHolder.EMPTY;
                        }
                        // Arguments follow the column lookup order, with the bookIds list last.
                        return new Collection(text, text2, text3, text4, text5, text6, text7, list);
                    }
                    return null;
                } finally {
                    prepare.close();
                }
            }
            case 3: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Deletes the completed test rows for the locale in argument.
                Statement prepare = db.prepare("\n\t\tDELETE FROM completed_tests\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    // One step executes the delete; its return value is not used, and Unit is
                    // returned only after the statement is closed.
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Orders rows by completedAt descending, so the most recent test comes first in
                // the returned list.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM completed_tests\n\t\tWHERE locale = ?\n\t\tORDER BY completedAt DESC\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "id");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "completedAt");
                    int intValue4 = CursorUtil.getColumnIndex(prepare, "title");
                    int intValue5 = CursorUtil.getColumnIndex(prepare, "resultsReadyTitle");
                    int intValue6 = CursorUtil.getColumnIndex(prepare, "resultsReadyTitleHighlightedPart");
                    int intValue7 = CursorUtil.getColumnIndex(prepare, "resultsImageUrl");
                    int intValue8 = CursorUtil.getColumnIndex(prepare, "resultsUrl");
                    // Starts empty, so a locale with no rows yields an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // completedAt is read with getLong; every other column uses getString with
                        // no isNull check.
                        arrayList.add(new CompletedTest(prepare.getString(intValue), prepare.getString(intValue2), prepare.getLong(intValue3), prepare.getString(intValue4), prepare.getString(intValue5), prepare.getString(intValue6), prepare.getString(intValue7), prepare.getString(intValue8)));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 5: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // The only delete keyed by id; the other deletes match on locale.
                Statement prepare = db.prepare("\n\t\tDELETE FROM highlights  \n\t\tWHERE id = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Deletes infographic rows for the locale in argument; variant 7 clears the
                // offer-preview table with the same pattern.
                Statement prepare = db.prepare("\n\t\tDELETE FROM infographics\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                Statement prepare = db.prepare("\n\t\tDELETE FROM infographics_offer_previews\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Rows come back in ascending orderIndex, and the list keeps that order.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM infographics\n\t\tWHERE locale = ?\n\t\tORDER BY orderIndex ASC\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "id");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "src");
                    int intValue4 = CursorUtil.getColumnIndex(prepare, "image");
                    int intValue5 = CursorUtil.getColumnIndex(prepare, "category");
                    int intValue6 = CursorUtil.getColumnIndex(prepare, "orderIndex");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String text = prepare.getString(intValue);
                        String text2 = prepare.getString(intValue2);
                        String text3 = prepare.getString(intValue3);
                        String text4 = prepare.getString(intValue4);
                        String text5 = prepare.getString(intValue5);
                        // orderIndex is read as a long and narrowed to int; a value outside the
                        // int range keeps only its low 32 bits, so 4294967297 becomes 1.
                        int orderIndex = (int) prepare.getLong(intValue6);
                        // orderIndex is the first constructor argument, ahead of the five text
                        // columns in lookup order.
                        arrayList.add(new Infographic(orderIndex, text, text2, text3, text4, text5));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 9: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Returns every offer preview for the locale, in whatever order the database
                // yields, since no ORDER BY is given.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM infographics_offer_previews\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "goal");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "image");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        arrayList.add(new InfographicOfferPreview(prepare.getString(intValue), prepare.getString(intValue2), prepare.getString(intValue3)));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 10: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Same delete-then-return-Unit pattern as variants 3, 5, 6 and 7, applied to
                // goal_recommendations.
                Statement prepare = db.prepare("DELETE FROM goal_recommendations WHERE locale = ?");
                try {
                    prepare.bindString(1, argument);
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                // Unlike variants 0 and 12, reads all matching rows, producing one
                // GoalRecommendation each.
                Statement prepare = db.prepare("\n\t\tSELECT * FROM goal_recommendations\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "desire");
                    int intValue3 = CursorUtil.getColumnIndex(prepare, "bookIds");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String string = prepare.getString(intValue);
                        String string2 = prepare.getString(intValue2);
                        String string3 = prepare.getString(intValue3);
                        // The null-or-StringsKt.N test runs first and clears string3, so the
                        // branch below needs only a null check; the end result matches the other
                        // bookIds fallbacks, with ConfigHolder.EMPTY in place of null.
                        if (string3 == null || StringsKt.N(string3)) {
                            string3 = null;
                        }
                        List split;
                        if (string3 == null) {
                            split = null;
                        } else {
                            split = StringsKt.V(string3, new String[]{"\u001f"}, 0, 6);
                            if (split == null) {
                                split = ConfigHolder.EMPTY;
                            }
                        }
                        if (split == null) {
                            split = ConfigHolder.EMPTY;
                        }
                        arrayList.add(new GoalRecommendation(string, string2, split));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            default: {
                // Reached by variant 12 and, through create, by any value outside 0 to 11; returns
                // the first recommendations row for the locale, or null.
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                Check.throwOnFailure(obj);
                Statement prepare = db.prepare("\n\t\tSELECT * FROM recommendations\n\t\tWHERE locale = ?\n\t\t");
                try {
                    prepare.bindString(1, argument);
                    int intValue = CursorUtil.getColumnIndex(prepare, "locale");
                    int intValue2 = CursorUtil.getColumnIndex(prepare, "bookIds");
                    if (prepare.step()) {
                        String text = prepare.getString(intValue);
                        String text2 = prepare.getString(intValue2);
                        List list;
                        if (text2 == null || StringsKt.N(text2)) {
                            list = null;
                        } else {
                            list = StringsKt.V(text2, new String[]{"\u001f"}, 0, 6);
                            if (list == null) {
                                list = ConfigHolder.EMPTY;
                            }
                        }
                        if (list == null) {
                            list = ConfigHolder.EMPTY;
                        }
                        return new Recommendation(text, list);
                    }
                    return null;
                } finally {
                    prepare.close();
                }
            }
        }
    }
}
