/*
 * Navigation route with two modes chosen by kind: mode 0 opens a QuizScreen for a quiz id and book
 * ids, and any other mode opens a BookSelectionScreen for book ids and a SelectionSource. The
 * constructors put different data in the same fields, so createScreen and getKey must read them
 * according to kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuizRoute implements ScreenRoute {
    public final List bookIds;
    public final Object payload;
    public final String quizId;
    /**
     * Set to 0 by the quiz constructor and to 1 by the list constructors; in mode 0 payload holds
     * the key, while in mode 1 quizId holds the key and payload holds the SelectionSource.
     */
    public byte kind;

    public QuizRoute(final String quizId, final List<String> bookIds) {
        this.kind = 0;
        quizId.getClass();
        bookIds.getClass();
        this.quizId = quizId;
        this.bookIds = bookIds;
        // The key is the interface's default key followed by the string CollectionsKt.R builds
        // from bookIds, so two quiz routes with equal book ids get equal keys.
        this.payload = ScreenRoute.super.getKey().concat(CollectionsKt.R(bookIds, null, null, null, null, 63));
    }

    @Override
    public final Screen createScreen(final ScreenFactory screenFactory) {
        screenFactory.getClass();
        switch (this.kind) {
            default: {
                final BookSelectionScreen screen = new BookSelectionScreen();
                // Valid only in mode 1, where payload is the SelectionSource; in mode 0 payload is
                // a String and this cast would fail.
                final SelectionSource source = (SelectionSource) this.payload;
                final List ids = this.bookIds;
                ids.getClass();
                source.getClass();
                final Bundle bundle = new Bundle();
                // putStringArrayList takes an ArrayList, so the ids are copied into one.
                bundle.putStringArrayList("BOOK_IDS", new ArrayList(ids));
                bundle.putSerializable("SOURCE", source);
                ScreenArguments.attach(screen, bundle);
                return screen;
            }
            case 0: {
                final QuizScreen quizScreen = new QuizScreen();
                final String id = this.quizId;
                id.getClass();
                this.bookIds.getClass();
                final Bundle bundle2 = new Bundle();
                bundle2.putString("QUIZ_ID", id);
                bundle2.putStringArrayList("BOOK_IDS", new ArrayList(this.bookIds));
                ScreenArguments.attach(quizScreen, bundle2);
                return quizScreen;
            }
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            default: {
                // Mode 1 keeps its computed key in quizId.
                return this.quizId;
            }
            case 0: {
                return (String)this.payload;
            }
        }
    }

    public QuizRoute(final List<String> list, final SelectionSource source) {
        this.kind = 1;
        list.getClass();
        this.bookIds = list;
        this.payload = source;
        // Computed after bookIds is assigned because it reads this.bookIds; the source is not
        // null-checked until createScreen.
        this.quizId = ScreenRoute.super.getKey().concat(CollectionsKt.R(this.bookIds, null, null, null, null, 63));
    }

    public QuizRoute(final List<String> list) {
        // Defaults the source to SelectionSource.DEFAULT.
        this(list, SelectionSource.DEFAULT);
    }
}
