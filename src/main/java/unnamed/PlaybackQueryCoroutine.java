/*
 * Two-argument suspend lambdas for book playback, selected by kind. Kind 0 binds strings into a
 * prepared statement and runs it once. Kind 1 runs a query and maps each row to a
 * NarrationTextEntity. Kind 2 starts two playback jobs in a coroutine scope. invoke calls create
 * to copy the captured values into a new instance whose scope is the first argument, then runs
 * invokeSuspend on it directly with Unit. Both database kinds close the statement in a finally
 * block, even when binding or stepping throws.
 */
package unnamed;

import feature.book_playback.BookPlaybackService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackQueryCoroutine extends CoroutineLambda implements Function2 {
    // Selects the work done: 0 and 1 run a statement on the database, 2 launches playback jobs.
    public final byte kind;
    /**
     * Set by create: a BookDatabase for kinds 0 and 1, a CoroutineScope3 for kind 2.
     */
    public Object scope;
    /**
     * Kinds 0 and 1 use it to place parameters after the list; kind 2 passes it to both launched
     * jobs.
     */
    public final int offset;
    /**
     * A bound string for kinds 0 and 1, and the BookPlaybackService for kind 2.
     */
    public final Object payload;
    /**
     * The list of strings to bind for kinds 0 and 1, and a nullable Integer for kind 2.
     */
    public final Object extra;
    // For kinds 0 and 1 this holds the SQL text that is prepared.
    public final String bookId;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    BookDatabase bookDatabase = (BookDatabase)this.scope;
                    SharedHelpers.extractCompletedFailure(result);
                    ContextHolder2 statement = bookDatabase.prepare(this.bookId);
                    try {
                        // Parameters are 1-based: the list strings take 1 to k, and payload then
                        // goes to offset + 1. For example, a two-item list with offset 2 binds the
                        // list at 1 and 2 and payload at 3.
                        int n = 1;
                        Iterator iterator = ((List)this.extra).iterator();
                        while (iterator.hasNext()) {
                            statement.bindText(n, (String)iterator.next());
                            ++n;
                        }
                        int n2 = this.offset;
                        statement.bindText(n2 + 1, (String)this.payload);
                        // The statement is stepped once, any rows are ignored, and Unit is
                        // returned.
                        statement.step();
                        return Unit.INSTANCE;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 1: {
                    BookDatabase bookDatabase = (BookDatabase)this.scope;
                    SharedHelpers.extractCompletedFailure(result);
                    ContextHolder2 statement = bookDatabase.prepare(this.bookId);
                    try {
                        // Here payload comes first, at 1, and the list starts at 2. With a
                        // three-item list and offset 3, the list fills 2 to 4 and nulls go to 5
                        // and 6.
                        statement.bindText(1, (String)this.payload);
                        Iterator iterator = ((List)this.extra).iterator();
                        int n = 2;
                        while (iterator.hasNext()) {
                            statement.bindText(n, (String)iterator.next());
                            ++n;
                        }
                        int n3 = this.offset;
                        statement.bindNull(n3 + 2);
                        statement.bindNull(n3 + 3);
                        // Column indexes are looked up once by name, before the first step, and
                        // then reused for every row.
                        int n4 = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int n5 = CursorUtil.getColumnIndexOrThrow(statement, "bookId");
                        int n6 = CursorUtil.getColumnIndexOrThrow(statement, "locale");
                        int n7 = CursorUtil.getColumnIndexOrThrow(statement, "text");
                        int n8 = CursorUtil.getColumnIndexOrThrow(statement, "timestamp");
                        int n9 = CursorUtil.getColumnIndexOrThrow(statement, "keyPointIndex");
                        int n10 = CursorUtil.getColumnIndexOrThrow(statement, "start");
                        int n11 = CursorUtil.getColumnIndexOrThrow(statement, "end");
                        int n12 = CursorUtil.getColumnIndexOrThrow(statement, "type");
                        int n13 = CursorUtil.getColumnIndexOrThrow(statement, "componentIndex");
                        int n14 = CursorUtil.getColumnIndexOrThrow(statement, "narrator");
                        int n15 = CursorUtil.getColumnIndexOrThrow(statement, "sentences");
                        ArrayList<NarrationTextEntity> arrayList = new ArrayList<NarrationTextEntity>();
                        while (statement.step()) {
                            String string = statement.getText(n4);
                            String string2 = statement.getText(n5);
                            String string3 = statement.getText(n6);
                            String string4 = statement.getText(n7);
                            long l = statement.getLong(n8);
                            // Integer columns are read as long and narrowed with an int cast, so
                            // values outside the int range wrap.
                            int n16 = (int)statement.getLong(n9);
                            int n17 = (int)statement.getLong(n10);
                            int n18 = (int)statement.getLong(n11);
                            String string5 = statement.getText(n12);
                            // componentIndex, narrator and sentences are the columns checked for
                            // NULL, which becomes Java null. The sentences text, possibly null, is
                            // then passed to ReadiumValueUtil.parseStringList.
                            Integer n19 = null;
                            if (!statement.isNull(n13)) {
                                int n20 = (int)statement.getLong(n13);
                                n19 = new Integer(n20);
                            }
                            String string6 = statement.isNull(n14) ? null : statement.getText(n14);
                            String string7 = statement.isNull(n15) ? null : statement.getText(n15);
                            arrayList.add(new NarrationTextEntity(string, string2, string3, string4, l, n16, n17, n18, string5, n19, string6, ReadiumValueUtil.parseStringList(string7)));
                        }
                        return arrayList;
                    }
                    finally {
                        statement.close();
                    }
                }
            }
            // Kind 2 passes PlaybackValueSetter and then PlaybackPositionUpdater to
            // CoroutineLauncher.launch in the scope, and returns Unit right after both calls.
            CoroutineScope3 coroutineScope3 = (CoroutineScope3)this.scope;
            SharedHelpers.extractCompletedFailure(result);
            BookPlaybackService bookPlaybackService = (BookPlaybackService)this.payload;
            String string = this.bookId;
            CoroutineLauncher.launch(coroutineScope3, null, null, new PlaybackValueSetter(bookPlaybackService, string, this.offset, null), 3);
            Integer n = (Integer)this.extra;
            int n2 = this.offset;
            CoroutineLauncher.launch(coroutineScope3, null, null, new PlaybackPositionUpdater(n2, null, bookPlaybackService, n, string), 3);
            return Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Every kind goes through create and then invokeSuspend with Unit. Kinds 0 and 1 expect a
     * BookDatabase as the first argument, kind 2 a CoroutineScope3.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                return ((PlaybackQueryCoroutine)this.create((BookDatabase)object, (Continuation3)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((PlaybackQueryCoroutine)this.create((BookDatabase)object, (Continuation3)object2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return ((PlaybackQueryCoroutine)this.create((CoroutineScope3)object, (Continuation3)object2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies bookId, payload, extra and offset into a new instance through the constructor that
     * matches kind, then sets its scope to the received object.
     */
    @Override
    public final Continuation3 create(Object object, Continuation3 continuation3) {
        switch (this.kind) {
            case 0: {
                PlaybackQueryCoroutine playbackQueryCoroutine = new PlaybackQueryCoroutine(this.bookId, (List)this.extra, this.offset, (String)this.payload, continuation3);
                playbackQueryCoroutine.scope = object;
                return playbackQueryCoroutine;
            }
            case 1: {
                PlaybackQueryCoroutine playbackQueryCoroutine = new PlaybackQueryCoroutine(this.bookId, (String)this.payload, (List)this.extra, this.offset, continuation3);
                playbackQueryCoroutine.scope = object;
                return playbackQueryCoroutine;
            }
        }
        PlaybackQueryCoroutine playbackQueryCoroutine = new PlaybackQueryCoroutine(this.offset, continuation3, (BookPlaybackService)this.payload, (Integer)this.extra, this.bookId);
        playbackQueryCoroutine.scope = object;
        return playbackQueryCoroutine;
    }

    /**
     * The three constructors are told apart by parameter order, and each fixes kind: this one 2,
     * the next 1, the last 0.
     */
    public PlaybackQueryCoroutine(int n, Continuation3 continuation3, BookPlaybackService bookPlaybackService, Integer n2, String string) {
        super(2, continuation3);
        this.kind = 2;
        this.payload = bookPlaybackService;
        this.bookId = string;
        this.offset = n;
        this.extra = n2;
    }

    public PlaybackQueryCoroutine(String string, String string2, List list, int n, Continuation3 continuation3) {
        super(2, continuation3);
        this.kind = 1;
        this.bookId = string;
        this.payload = string2;
        this.extra = list;
        this.offset = n;
    }

    public PlaybackQueryCoroutine(String string, List list, int n, String string2, Continuation3 continuation3) {
        super(2, continuation3);
        this.kind = 0;
        this.bookId = string;
        this.extra = list;
        this.offset = n;
        this.payload = string2;
    }
}
