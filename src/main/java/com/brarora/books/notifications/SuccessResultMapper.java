/*
 * Maps the filter's Boolean to Result.success whether it is true or false; a null value throws
 * instead.
 */
package com.brarora.books.notifications;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SuccessResultMapper<T, R> implements Function {

    public static final SuccessResultMapper instance = new SuccessResultMapper();

    @Override
    public Object apply(Object it) {
        // The raw bridge casts to Boolean, so any other input type throws ClassCastException.
        return apply((Boolean) it);
    }

    public final ListenableWorker.Result apply(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ListenableWorker.Result.success();
    }
}
