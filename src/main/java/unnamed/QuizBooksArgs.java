/*
 * Holds the quiz id and the list of book ids for a screen. The first constructor reads them from a
 * saved-state handle under the keys QUIZ_ID and BOOK_IDS and rejects a missing value. It also
 * rejects a quiz id for which StringsKt.N returns true, and an empty book list. The second
 * constructor stores its arguments with none of these checks.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class QuizBooksArgs {
    public final String quizId;
    public final List bookIds;

    public QuizBooksArgs(jlc savedStateHandle) {
        // A null handle fails here, before any key is read.
        savedStateHandle.getClass();
        String quizIdValue = (String) savedStateHandle.a("QUIZ_ID");
        // A quiz id for which StringsKt.N returns true is turned into null, so the check below
        // rejects it with the same message as a missing key.
        if (quizIdValue == null || StringsKt.N(quizIdValue)) {
            quizIdValue = null;
        }
        if (quizIdValue == null) {
            ErrorHelper.throwIllegalArgumentMessage("Required value was null.");
            // Reached only if the helper returns, and then it throws a NullPointerException, so
            // the fields are never set from invalid input.
            throw null;
        }
        List bookIdsValue = (List) savedStateHandle.a("BOOK_IDS");
        // An empty list is treated like a missing one.
        if (bookIdsValue == null || bookIdsValue.isEmpty()) {
            bookIdsValue = null;
        }
        if (bookIdsValue == null) {
            ErrorHelper.throwIllegalArgumentMessage("Required value was null.");
            throw null;
        }
        this.quizId = quizIdValue;
        this.bookIds = bookIdsValue;
    }

    public List getBookIds() {
        return this.bookIds;
    }

    public String getQuizId() {
        return this.quizId;
    }

    /**
     * No validation is done here, so null or empty values are stored as given.
     */
    public QuizBooksArgs(String quizId, List bookIds, eng marker) {
        this.quizId = quizId;
        this.bookIds = bookIds;
    }
}
