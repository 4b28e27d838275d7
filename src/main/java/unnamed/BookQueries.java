/*
 * Runs one fixed SQL statement per instance against a database handle and turns the outcome into
 * Unit, a single RoomBook, a voiceover name or a list of row objects. A caller invokes an instance
 * with the handle and a completion. invoke asks create for a fresh copy that carries the same key,
 * locale and label and holds the handle in scope, then runs that copy's invokeSuspend once.
 * invokeSuspend switches on label, passes key and locale as the statement's two arguments, reads
 * any rows, and closes the statement in a finally block. Every failure leaves through one catch
 * that rethrows it unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Query bodies for the book tables; label selects which statement runs.
// List columns are stored as text joined with the unit separator character.
public final class BookQueries extends hvd implements Function2 {
    /**
     * Holds the database handle for invokeSuspend. Only create assigns it, so an instance made
     * straight from the constructor has null here, and its invokeSuspend would throw a
     * NullPointerException at the first call on the handle. Run statements through invoke or
     * create.
     */
    public Object scope;
    /**
     * Picks the statement. Labels 0 to 11 each have their own branch in create and invokeSuspend,
     * and every other value falls to the default branch, the category join. It is final, so one
     * instance always runs the same statement.
     */
    public final byte label;
    /**
     * Passed with position 1 on every branch. It is matched against books.id for labels 0, 2 and
     * 4, against books.slug for 1 and 3, against bookId for 5 to 10, and against the locale column
     * of category_order for 11 and the default.
     */
    public final String key;
    /**
     * Passed with position 2 on every branch. It is matched against a locale column for labels 0
     * to 10, but against the type column of category_order for label 11 and the default.
     */
    public final String locale;

    /**
     * Only copies the arguments. completion goes to the superclass together with 2, and scope is
     * left null until create sets it.
     */
    public BookQueries(String key, String locale, z33 completion, byte label) {
        super(2, completion);
        this.label = label;
        this.key = key;
        this.locale = locale;
    }

    /**
     * Makes a new instance with the same key and locale and the given completion, puts value into
     * its scope and returns it, leaving this instance unchanged. value must be the database
     * handle, because invokeSuspend casts scope to r1c.
     */
    @Override
    public final z33 create(Object value, z33 completion) {
        byte label = this.label;
        String locale = this.locale;
        String key = this.key;
        // Each case rebuilds with its own label value, so the copy runs the same statement as this
        // instance.
        switch (label) {
            case 0:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 0);
                    copy.scope = value;
                    return copy;
                }
            case 1:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 1);
                    copy.scope = value;
                    return copy;
                }
            case 2:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 2);
                    copy.scope = value;
                    return copy;
                }
            case 3:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 3);
                    copy.scope = value;
                    return copy;
                }
            case 4:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 4);
                    copy.scope = value;
                    return copy;
                }
            case 5:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 5);
                    copy.scope = value;
                    return copy;
                }
            case 6:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 6);
                    copy.scope = value;
                    return copy;
                }
            case 7:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 7);
                    copy.scope = value;
                    return copy;
                }
            case 8:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 8);
                    copy.scope = value;
                    return copy;
                }
            case 9:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 9);
                    copy.scope = value;
                    return copy;
                }
            case 10:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 10);
                    copy.scope = value;
                    return copy;
                }
            case 11:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 11);
                    copy.scope = value;
                    return copy;
                }
            // Any label outside 0 to 11 yields a copy labelled 12. For example, label 40 or -3
            // becomes 12, and both still reach the default branch of invokeSuspend, so the
            // statement that runs does not change.
            default:
                {
                    BookQueries copy = new BookQueries(key, locale, completion, (byte) 12);
                    copy.scope = value;
                    return copy;
                }
        }
    }

    /**
     * The first argument must be an r1c and the second a z33, or the casts throw
     * ClassCastException. Every label takes the same path: make a copy through create, then run
     * its body once with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        byte label = this.label;
        r1c database = (r1c) o;
        z33 completion = (z33) o1;
        switch (label) {
            case 0:
                // create stores database in the copy's scope, so the copy runs the statement, not
                // this instance, and this instance's own scope is not touched.
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BookQueries) create(database, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the statement for label against the r1c in scope. Deletes return Unit.INSTANCE. Single-row
     * lookups return the row or null. List queries return an ArrayList, which is empty when
     * nothing matches. No branch returns y53.COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The try spans all branches, so the single catch at the end sees every failure, including
        // one thrown while closing a statement.
        try {
            byte label = this.label;
            Object value = null;
            String locale = this.locale;
            String key = this.key;
            // Labels 0 and 1 delete a book by id or by slug. Labels 2 and 4 fetch a book by id and
            // 3 fetches one by slug. Labels 5 to 7 delete a book's key point text, audio and
            // voiceover rows. Label 8 reads the selected voiceover name, 9 and 10 list the audio
            // and voiceover rows, 11 deletes category order rows, and the default lists categories
            // in order.
            switch (label) {
                case 0:
                    {
                        // scope is read on each call. If this instance did not come from create,
                        // scope is null, and the first call on db throws a NullPointerException
                        // that the catch rethrows.
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // The first ? is id and the second is locale, matching the order in which
                        // key and locale are passed below.
                        n2c statement = db.b0("\n\t\tDELETE FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\t");
                        try {
                            // key is passed with 1 and locale with 2, the same pairing that every
                            // branch uses.
                            statement.C(1, key);
                            statement.C(2, locale);
                            // The return value of this call is not used for a delete. The branch
                            // returns Unit.INSTANCE whether or not any row matched.
                            statement.W();
                        } finally {
                            // Closing in finally releases the statement even when a call above
                            // throws; the exception then continues to the outer catch.
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Same as label 0 except that the row is matched on slug, so key must hold
                        // a slug here.
                        n2c statement = db.b0("\n\t\tDELETE FROM books\n\t\tWHERE slug = ? AND locale = ?\n\t\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            statement.W();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // LIMIT 1 means at most one row comes back even if several books share the
                        // id and locale, and only that row is mapped below.
                        n2c statement = db.b0("\n\t\tSELECT * FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\tLIMIT 1\n\t\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            // Each column's int is obtained once by name before any row is read.
                            // Because every read below uses these ints rather than fixed
                            // positions, the column order produced by SELECT * does not matter.
                            int idIndex = ex1.q(statement, "id");
                            int localeIndex = ex1.q(statement, "locale");
                            int slugIndex = ex1.q(statement, "slug");
                            int titleIndex = ex1.q(statement, "title");
                            int imageUrlIndex = ex1.q(statement, "imageUrl");
                            int authorIndex = ex1.q(statement, "author");
                            int authorOverviewIndex = ex1.q(statement, "authorOverview");
                            int overviewOldIndex = ex1.q(statement, "overviewOld");
                            int overviewIndex = ex1.q(statement, "overview");
                            int learningItemsIndex = ex1.q(statement, "learningItems");
                            int microtopicsIndex = ex1.q(statement, "microtopics");
                            int keyPointsCountIndex = ex1.q(statement, "keyPointsCount");
                            int timeToReadIndex = ex1.q(statement, "timeToRead");
                            int timeToListenIndex = ex1.q(statement, "timeToListen");
                            int amazonUrlIndex = ex1.q(statement, "amazonUrl");
                            int donateUrlIndex = ex1.q(statement, "donateUrl");
                            int eouUrlIndex = ex1.q(statement, "eouUrl");
                            // A RoomBook is built only when this call returns true; otherwise
                            // value stays null and null is returned. For example, an id that has
                            // no row in the requested locale gives null, not an exception.
                            if (statement.W()) {
                                // These text columns are read without an isNull check and passed
                                // to RoomBook as they come back.
                                String id = statement.M(idIndex);
                                String locale1 = statement.M(localeIndex);
                                String slug = statement.M(slugIndex);
                                String title = statement.M(titleIndex);
                                String imageUrl = statement.M(imageUrlIndex);
                                String author = statement.M(authorIndex);
                                String authorOverview = statement.M(authorOverviewIndex);
                                String overviewOld = statement.M(overviewOldIndex);
                                String overview = statement.M(overviewIndex);
                                // learningItems is read without an isNull check, unlike
                                // microtopics below; only the returned string is compared with
                                // null.
                                String learningItemsText = statement.M(learningItemsIndex);
                                List learningItems;
                                if (learningItemsText != null) {
                                    // When StringsKt.N returns true for the text, it is handled
                                    // like a missing value. Such text and a null column therefore
                                    // both end in the gc4.a fallback.
                                    if (StringsKt.N(learningItemsText)) {
                                        learningItemsText = null;
                                    }
                                    if (learningItemsText != null) {
                                        learningItems = StringsKt.V(learningItemsText, new String[]{"\u001f"}, 0, 6);
                                        if (learningItems == null) {
                                            learningItems = gc4.a;
                                        }
                                    } else {
                                        learningItems = gc4.a;
                                    }
                                } else {
                                    learningItems = gc4.a;
                                }
                                String microtopicsText;
                                // microtopics is checked with isNull first, so a null column skips
                                // the read and goes straight to the gc4.a fallback.
                                if (statement.isNull(microtopicsIndex)) {
                                    microtopicsText = null;
                                } else {
                                    microtopicsText = statement.M(microtopicsIndex);
                                }
                                List microtopics;
                                if (microtopicsText != null) {
                                    if (StringsKt.N(microtopicsText)) {
                                        microtopicsText = null;
                                    }
                                    if (microtopicsText != null) {
                                        microtopics = StringsKt.V(microtopicsText, new String[]{"\u001f"}, 0, 6);
                                        if (microtopics == null) {
                                            microtopics = gc4.a;
                                        }
                                    } else {
                                        microtopics = gc4.a;
                                    }
                                } else {
                                    microtopics = gc4.a;
                                }
                                // Each count is read as a long and narrowed to int by the cast,
                                // which keeps only the low 32 bits. A stored 4294967297 becomes 1,
                                // and 2147483648 becomes -2147483648.
                                int keyPointsCount = (int) statement.getLong(keyPointsCountIndex);
                                int timeToRead = (int) statement.getLong(timeToReadIndex);
                                int timeToListen = (int) statement.getLong(timeToListenIndex);
                                String amazonUrl = statement.M(amazonUrlIndex);
                                String donateUrl = statement.M(donateUrlIndex);
                                String eouUrl = statement.M(eouUrlIndex);
                                // The arguments follow the same order as the column lookups above.
                                // Adding a column therefore means adding its lookup, its read and
                                // its argument at the matching position.
                                value = new RoomBook(id, locale1, slug, title, imageUrl, author, authorOverview, overviewOld, overview, learningItems, microtopics, keyPointsCount, timeToRead, timeToListen, amazonUrl, donateUrl, eouUrl);
                            }
                        } finally {
                            statement.close();
                        }
                        // value is null here unless a row was found, so callers must handle a null
                        // result.
                        return value;
                    }
                case 3:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Same mapping as label 2, but matched on slug instead of id, so key must
                        // hold a slug.
                        n2c statement = db.b0("\n\t\tSELECT * FROM books\n\t\tWHERE slug = ? AND locale = ?\n\t\tLIMIT 1\n\t\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            int idIndex = ex1.q(statement, "id");
                            int localeIndex = ex1.q(statement, "locale");
                            int slugIndex = ex1.q(statement, "slug");
                            int titleIndex = ex1.q(statement, "title");
                            int imageUrlIndex = ex1.q(statement, "imageUrl");
                            int authorIndex = ex1.q(statement, "author");
                            int authorOverviewIndex = ex1.q(statement, "authorOverview");
                            int overviewOldIndex = ex1.q(statement, "overviewOld");
                            int overviewIndex = ex1.q(statement, "overview");
                            int learningItemsIndex = ex1.q(statement, "learningItems");
                            int microtopicsIndex = ex1.q(statement, "microtopics");
                            int keyPointsCountIndex = ex1.q(statement, "keyPointsCount");
                            int timeToReadIndex = ex1.q(statement, "timeToRead");
                            int timeToListenIndex = ex1.q(statement, "timeToListen");
                            int amazonUrlIndex = ex1.q(statement, "amazonUrl");
                            int donateUrlIndex = ex1.q(statement, "donateUrl");
                            int eouUrlIndex = ex1.q(statement, "eouUrl");
                            // As in label 2, a missing row leaves value null.
                            if (statement.W()) {
                                String id = statement.M(idIndex);
                                String locale1 = statement.M(localeIndex);
                                String slug = statement.M(slugIndex);
                                String title = statement.M(titleIndex);
                                String imageUrl = statement.M(imageUrlIndex);
                                String author = statement.M(authorIndex);
                                String authorOverview = statement.M(authorOverviewIndex);
                                String overviewOld = statement.M(overviewOldIndex);
                                String overview = statement.M(overviewIndex);
                                String learningItemsText = statement.M(learningItemsIndex);
                                List learningItems;
                                if (learningItemsText != null) {
                                    if (StringsKt.N(learningItemsText)) {
                                        learningItemsText = null;
                                    }
                                    if (learningItemsText != null) {
                                        learningItems = StringsKt.V(learningItemsText, new String[]{"\u001f"}, 0, 6);
                                        if (learningItems == null) {
                                            learningItems = gc4.a;
                                        }
                                    } else {
                                        learningItems = gc4.a;
                                    }
                                } else {
                                    learningItems = gc4.a;
                                }
                                String microtopicsText;
                                if (statement.isNull(microtopicsIndex)) {
                                    microtopicsText = null;
                                } else {
                                    microtopicsText = statement.M(microtopicsIndex);
                                }
                                List microtopics;
                                if (microtopicsText != null) {
                                    if (StringsKt.N(microtopicsText)) {
                                        microtopicsText = null;
                                    }
                                    if (microtopicsText != null) {
                                        microtopics = StringsKt.V(microtopicsText, new String[]{"\u001f"}, 0, 6);
                                        if (microtopics == null) {
                                            microtopics = gc4.a;
                                        }
                                    } else {
                                        microtopics = gc4.a;
                                    }
                                } else {
                                    microtopics = gc4.a;
                                }
                                int keyPointsCount = (int) statement.getLong(keyPointsCountIndex);
                                int timeToRead = (int) statement.getLong(timeToReadIndex);
                                int timeToListen = (int) statement.getLong(timeToListenIndex);
                                String amazonUrl = statement.M(amazonUrlIndex);
                                String donateUrl = statement.M(donateUrlIndex);
                                String eouUrl = statement.M(eouUrlIndex);
                                value = new RoomBook(id, locale1, slug, title, imageUrl, author, authorOverview, overviewOld, overview, learningItems, microtopics, keyPointsCount, timeToRead, timeToListen, amazonUrl, donateUrl, eouUrl);
                            }
                        } finally {
                            statement.close();
                        }
                        return value;
                    }
                case 4:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Label 4 uses the same SQL text and the same row mapping as label 2, so
                        // both labels give the same result for the same key and locale.
                        n2c statement = db.b0("\n\t\tSELECT * FROM books\n\t\tWHERE id = ? AND locale = ?\n\t\tLIMIT 1\n\t\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            int idIndex = ex1.q(statement, "id");
                            int localeIndex = ex1.q(statement, "locale");
                            int slugIndex = ex1.q(statement, "slug");
                            int titleIndex = ex1.q(statement, "title");
                            int imageUrlIndex = ex1.q(statement, "imageUrl");
                            int authorIndex = ex1.q(statement, "author");
                            int authorOverviewIndex = ex1.q(statement, "authorOverview");
                            int overviewOldIndex = ex1.q(statement, "overviewOld");
                            int overviewIndex = ex1.q(statement, "overview");
                            int learningItemsIndex = ex1.q(statement, "learningItems");
                            int microtopicsIndex = ex1.q(statement, "microtopics");
                            int keyPointsCountIndex = ex1.q(statement, "keyPointsCount");
                            int timeToReadIndex = ex1.q(statement, "timeToRead");
                            int timeToListenIndex = ex1.q(statement, "timeToListen");
                            int amazonUrlIndex = ex1.q(statement, "amazonUrl");
                            int donateUrlIndex = ex1.q(statement, "donateUrl");
                            int eouUrlIndex = ex1.q(statement, "eouUrl");
                            if (statement.W()) {
                                String id = statement.M(idIndex);
                                String locale1 = statement.M(localeIndex);
                                String slug = statement.M(slugIndex);
                                String title = statement.M(titleIndex);
                                String imageUrl = statement.M(imageUrlIndex);
                                String author = statement.M(authorIndex);
                                String authorOverview = statement.M(authorOverviewIndex);
                                String overviewOld = statement.M(overviewOldIndex);
                                String overview = statement.M(overviewIndex);
                                String learningItemsText = statement.M(learningItemsIndex);
                                List learningItems;
                                if (learningItemsText != null) {
                                    if (StringsKt.N(learningItemsText)) {
                                        learningItemsText = null;
                                    }
                                    if (learningItemsText != null) {
                                        learningItems = StringsKt.V(learningItemsText, new String[]{"\u001f"}, 0, 6);
                                        if (learningItems == null) {
                                            learningItems = gc4.a;
                                        }
                                    } else {
                                        learningItems = gc4.a;
                                    }
                                } else {
                                    learningItems = gc4.a;
                                }
                                String microtopicsText;
                                if (statement.isNull(microtopicsIndex)) {
                                    microtopicsText = null;
                                } else {
                                    microtopicsText = statement.M(microtopicsIndex);
                                }
                                List microtopics;
                                if (microtopicsText != null) {
                                    if (StringsKt.N(microtopicsText)) {
                                        microtopicsText = null;
                                    }
                                    if (microtopicsText != null) {
                                        microtopics = StringsKt.V(microtopicsText, new String[]{"\u001f"}, 0, 6);
                                        if (microtopics == null) {
                                            microtopics = gc4.a;
                                        }
                                    } else {
                                        microtopics = gc4.a;
                                    }
                                } else {
                                    microtopics = gc4.a;
                                }
                                int keyPointsCount = (int) statement.getLong(keyPointsCountIndex);
                                int timeToRead = (int) statement.getLong(timeToReadIndex);
                                int timeToListen = (int) statement.getLong(timeToListenIndex);
                                String amazonUrl = statement.M(amazonUrlIndex);
                                String donateUrl = statement.M(donateUrlIndex);
                                String eouUrl = statement.M(eouUrlIndex);
                                value = new RoomBook(id, locale1, slug, title, imageUrl, author, authorOverview, overviewOld, overview, learningItems, microtopics, keyPointsCount, timeToRead, timeToListen, amazonUrl, donateUrl, eouUrl);
                            }
                        } finally {
                            statement.close();
                        }
                        return value;
                    }
                case 5:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Removes every key point text row of the book in this locale, with key
                        // matched against bookId. Any number of rows may be removed, including
                        // none.
                        n2c statement = db.b0("\n\t\tDELETE FROM key_point_text_content\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            statement.W();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Same pattern as label 5, for the key_point_audio table.
                        n2c statement = db.b0("\n\t\tDELETE FROM key_point_audio\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            statement.W();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Same pattern, for key_point_audio_voiceover. This branch does not touch
                        // the selected voiceover in key_point_audio_voiceover_selected.
                        n2c statement = db.b0("\n\t\tDELETE FROM key_point_audio_voiceover\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            statement.W();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // voiceoverName is the only selected column and sits at position 0, so the
                        // read below uses 0 rather than a looked-up index.
                        n2c statement = db.b0("\n\t\tSELECT voiceoverName FROM key_point_audio_voiceover_selected\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            // Returns the name only when the first call returns true and column 0
                            // is not null; otherwise it returns value, which is still null. The
                            // return happens inside try, so finally still closes the statement
                            // after the result is read.
                            return statement.W() && !statement.isNull(0) ? statement.M(0) : value;
                        } finally {
                            statement.close();
                        }
                    }
                case 9:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // The SQL has no ORDER BY, so the list follows whatever order the database
                        // returns the rows in.
                        n2c statement = db.b0("\n\t\tSELECT * FROM key_point_audio\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        ArrayList rows;
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            int bookIdIndex = ex1.q(statement, "bookId");
                            int localeIndex = ex1.q(statement, "locale");
                            int titleIndex = ex1.q(statement, "title");
                            int indexIndex = ex1.q(statement, "index");
                            // A new list is made on each call and stays empty when no row matches,
                            // so callers get an empty list rather than null.
                            rows = new ArrayList<>();
                            while (statement.W()) {
                                String bookId = statement.M(bookIdIndex);
                                String locale1 = statement.M(localeIndex);
                                String title = statement.M(titleIndex);
                                int index = (int) statement.getLong(indexIndex);
                                // KeyPointAudioRow takes index first, before bookId, locale and
                                // title, which differs from the order in which the columns are
                                // read.
                                rows.add(new KeyPointAudioRow(index, bookId, locale1, title));
                            }
                        } finally {
                            statement.close();
                        }
                        return rows;
                    }
                case 10:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Lists every voiceover row of the book in this locale, one ItemRecord per
                        // row, again without ORDER BY.
                        n2c statement = db.b0("\n\t\tSELECT * FROM key_point_audio_voiceover\n\t\tWHERE bookId = ? AND locale = ?\n\t");
                        ArrayList rows;
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            int bookIdIndex = ex1.q(statement, "bookId");
                            int localeIndex = ex1.q(statement, "locale");
                            int keyPointIndex = ex1.q(statement, "keyPoint");
                            int urlIndex = ex1.q(statement, "url");
                            int hlsIndex = ex1.q(statement, "hls");
                            int durationIndex = ex1.q(statement, "duration");
                            int indexIndex = ex1.q(statement, "index");
                            int nameIndex = ex1.q(statement, "name");
                            int sexIndex = ex1.q(statement, "sex");
                            rows = new ArrayList<>();
                            while (statement.W()) {
                                String bookId = statement.M(bookIdIndex);
                                String locale1 = statement.M(localeIndex);
                                int keyPoint = (int) statement.getLong(keyPointIndex);
                                String url = statement.M(urlIndex);
                                // hls and sex may be null and are checked with isNull before
                                // reading; url and name are read without that check.
                                String hls = statement.isNull(hlsIndex) ? null : statement.M(hlsIndex);
                                // duration, like keyPoint and index, is narrowed from long to int
                                // by the cast.
                                int duration = (int) statement.getLong(durationIndex);
                                int index = (int) statement.getLong(indexIndex);
                                String name = statement.M(nameIndex);
                                String sex = statement.isNull(sexIndex) ? null : statement.M(sexIndex);
                                // ItemRecord receives the values in the order in which the columns
                                // were looked up.
                                rows.add(new ItemRecord(bookId, locale1, keyPoint, url, hls, duration, index, name, sex));
                            }
                        } finally {
                            statement.close();
                        }
                        return rows;
                    }
                case 11:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // The first ? is the locale column and the second is the type column. Here
                        // key therefore supplies the locale value and the locale field supplies
                        // the type value.
                        n2c statement = db.b0("\n\t\tDELETE FROM category_order  \n\t\tWHERE locale = ? AND type = ?\n\t\t");
                        try {
                            statement.C(1, key);
                            statement.C(2, locale);
                            statement.W();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        r1c db = (r1c) this.scope;
                        y53 suspended = y53.COROUTINE_SUSPENDED;
                        frg.e0(result);
                        // Joins each category_order row with its category and sorts by orderIndex
                        // ascending, so the list comes back in stored order. The inner join leaves
                        // out category_order rows whose categoryId has no match in categories.
                        n2c statement = db.b0("\n        SELECT c.id, c.title, c.imageUrl\n        FROM category_order co\n        JOIN categories c ON c.id = co.categoryId\n        WHERE co.locale = ? AND co.type = ?\n        ORDER BY co.orderIndex ASC;\n        ");
                        ArrayList rows;
                        try {
                            // Same pairing as label 11: key is compared with co.locale, and
                            // this.locale with co.type.
                            statement.C(1, key);
                            statement.C(2, locale);
                            rows = new ArrayList<>();
                            while (statement.W()) {
                                // Columns are read by position, which follows the select list
                                // c.id, c.title, c.imageUrl; reordering that list would swap the
                                // fields given to CategoryRow. Only title and imageUrl are checked
                                // with isNull.
                                String id = statement.M(0);
                                String title = statement.isNull(1) ? null : statement.M(1);
                                String imageUrl = statement.isNull(2) ? null : statement.M(2);
                                rows.add(new CategoryRow(id, title, imageUrl));
                            }
                        } finally {
                            statement.close();
                        }
                        // The list is empty when no category matches, never null.
                        return rows;
                    }
            }
        } catch (Throwable failure) {
            // rethrowUnchecked never returns normally, so the throw here only serves to end the
            // method. The caller receives the original throwable, checked or not, without
            // wrapping.
            throw rethrowUnchecked(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and cannot fail. The same object is
        // thrown, and the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
