/*
 * Holds one book Value for a Provider2 consumer; the constructor rejects a null book through the
 * Kotlin null-parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BookHolder implements Provider2 {
    public final Value book;

    public BookHolder(Value book) {
        Intrinsics.checkNotNullParameter(book, "book");
        this.book = book;
    }

    public final Value getBook() {
        return this.book;
    }
}
