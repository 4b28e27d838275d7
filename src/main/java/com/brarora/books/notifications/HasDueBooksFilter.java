/*
 * Maps a list of books to true as soon as one of them reports that its repeat time has come, and
 * to false otherwise. RepeatWorker uses the single shared instance as an RxJava map step.
 */
package com.brarora.books.notifications;

import com.brarora.data.entities.book.BookToRepeat;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class HasDueBooksFilter<T, R> implements Function<Object, Object> {

    public static final HasDueBooksFilter instance = new HasDueBooksFilter();

    public final boolean hasDueBooks(List<BookToRepeat> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof Collection) || !it.isEmpty()) {
            Iterator<BookToRepeat> iterator = it.iterator();

            while (iterator.hasNext()) {
                BookToRepeat book = iterator.next();
                // The loop stops at the first due book, so for a list of three where the second is
                // due, the third is never checked. An empty list skips the loop and returns false.
                if (book.getToRepeat().isTime()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public Object apply(Object o) {
        // Casts without checking, so any input that is not a List throws ClassCastException inside
        // the stream.
        return this.hasDueBooks((List) o);
    }
}
