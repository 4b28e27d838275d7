/*
 * Stateless one-argument function that returns the first element of a list as a BookSuggestion, or
 * null for an empty list. The intro challenge screen uses the shared INSTANCE to pick the lead
 * suggestion.
 */
package com.miretra.books.presentation.screens.challenge.intro_challenge;

import java.util.List;

import project.entity.system.BookSuggestion;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstBookSelector extends Lambda implements Function1 {

    public static final FirstBookSelector INSTANCE = new FirstBookSelector();

    public FirstBookSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // A non-null first element of another type fails this cast with ClassCastException.
        return (BookSuggestion) CollectionsKt.firstOrNull(list);
    }
}
