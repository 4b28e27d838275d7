/*
 * A coroutine block with two modes that runs a query against the connection passed as its first
 * argument. In mode 0, built by the constructor that takes the locale first, it reads every
 * book_progress row for the locale into a list of BookProgressEntity. In mode 1, built by the
 * constructor that takes the mapper first, it returns the bookId of the most recently updated
 * in-progress book for the locale, or null. invoke calls create to build a fresh copy that holds
 * the connection in receiver, then runs invokeSuspend on that copy.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookProgressQuery extends hvd implements Function2 {
    public Object receiver;
    /**
     * Selects the query: 0 lists all rows for the locale, and any other value fetches the latest
     * in-progress bookId. The constructor used sets it once.
     */
    public final byte mode;
    public final String locale;
    public final ReadingStatusMapper repository;

    /**
     * Builds the mode 1 instance, which looks up the latest in-progress book.
     */
    public BookProgressQuery(ReadingStatusMapper readingStatusMapper, String str, z33 continuation) {
        super(2, continuation);
        this.mode = 1;
        BookState bookState = BookState.NON;
        this.repository = readingStatusMapper;
        this.locale = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        r1c connection = (r1c) obj;
        z33 continuation = (z33) obj2;
        // Both branches do the same work: copy through create with the connection, then run the
        // body with Unit.
        switch (b) {
            case 0:
                return ((BookProgressQuery) create(connection, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BookProgressQuery) create(connection, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String bookId;
        switch (this.mode) {
            case 0:
                y53 coroutineSingletons = y53.COROUTINE_SUSPENDED;
                frg.e0(obj);
                // receiver holds the connection that create stored on this copy.
                r1c connection = (r1c) this.receiver;
                n2c statement = connection.b0("SELECT * FROM book_progress WHERE locale = ?");
                try {
                    // Binds the locale to the only placeholder; parameter indices start at 1.
                    statement.C(1, this.locale);
                    // Column indices are looked up by name once, before the row loop.
                    int bookIdIndex = ex1.q(statement, "bookId");
                    int localeIndex = ex1.q(statement, "locale");
                    int formatIndex = ex1.q(statement, "format");
                    int stateIndex = ex1.q(statement, "state");
                    int pagesCountIndex = ex1.q(statement, "pagesCount");
                    int progressCountIndex = ex1.q(statement, "progressCount");
                    int isEverFinishedIndex = ex1.q(statement, "isEverFinished");
                    int isHiddenIndex = ex1.q(statement, "isHidden");
                    int ratingIndex = ex1.q(statement, "rating");
                    int addedIndex = ex1.q(statement, "added");
                    int updatedIndex = ex1.q(statement, "updated");
                    ArrayList arrayList = new ArrayList();
                    while (statement.W()) {
                        // Count and rating columns are narrowed from long to int. isEverFinished
                        // and isHidden are stored as integers, and any non-zero value reads as
                        // true. added and updated stay long.
                        arrayList.add(new BookProgressEntity(statement.M(bookIdIndex), statement.M(localeIndex), ReadingStatusMapper.parseContentType(statement.M(formatIndex)), ReadingStatusMapper.parseStatus(statement.M(stateIndex)), (int) statement.getLong(pagesCountIndex), (int) statement.getLong(progressCountIndex), (int) statement.getLong(isEverFinishedIndex) != 0, (int) statement.getLong(isHiddenIndex) != 0, (int) statement.getLong(ratingIndex), statement.getLong(addedIndex), statement.getLong(updatedIndex)));
                    }
                    // An empty result set yields an empty list, not null.
                    return arrayList;
                } finally {
                    // The finally block closes the statement whether the read returns or throws.
                    statement.close();
                }
            default:
                y53 coroutineSingletons2 = y53.COROUTINE_SUSPENDED;
                frg.e0(obj);
                r1c connection2 = (r1c) this.receiver;
                // Ordering by updated descending with LIMIT 1 keeps only the newest matching row.
                n2c statement2 = connection2.b0("\n\t\tSELECT bookId FROM book_progress\n\t\tWHERE state = ? AND locale = ?\n\t\tORDER BY updated DESC LIMIT 1\n\t\t");
                try {
                    // The state filter uses ReadingStatusMapper's string form of IN_PROGRESS, so
                    // it matches only rows stored with that same string.
                    statement2.C(1, ReadingStatusMapper.toStatusString(BookState.IN_PROGRESS));
                    statement2.C(2, this.locale);
                    // Both no row and a null bookId column produce null.
                    if (statement2.W() && !statement2.isNull(0)) {
                        bookId = statement2.M(0);
                        return bookId;
                    }
                    bookId = null;
                    return bookId;
                } finally {
                    statement2.close();
                }
        }
    }

    /**
     * Builds the mode 0 instance, which lists all rows for the locale.
     */
    public BookProgressQuery(String str, ReadingStatusMapper readingStatusMapper, z33 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.locale = str;
        this.repository = readingStatusMapper;
    }

    @Override
    public final z33 create(Object obj, z33 continuation) {
        byte b = this.mode;
        String str = this.locale;
        ReadingStatusMapper readingStatusMapper = this.repository;
        // Copies locale and mapper into a new instance of the same mode through the matching
        // constructor, then stores the connection argument as receiver for invokeSuspend to read.
        switch (b) {
            case 0:
                BookProgressQuery bookProgressQuery = new BookProgressQuery(str, readingStatusMapper, continuation);
                bookProgressQuery.receiver = obj;
                return bookProgressQuery;
            default:
                BookState bookState = BookState.NON;
                BookProgressQuery bookProgressQuery2 = new BookProgressQuery(readingStatusMapper, str, continuation);
                bookProgressQuery2.receiver = obj;
                return bookProgressQuery2;
        }
    }
}
