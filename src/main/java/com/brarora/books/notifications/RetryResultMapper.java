/*
 * Turns any error reaching the end of the worker's chain into Result.retry, so WorkManager runs
 * the work again later under its backoff policy.
 */
package com.brarora.books.notifications;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RetryResultMapper<T, R> implements Function<Throwable, ListenableWorker.Result> {

    public static final RetryResultMapper instance = new RetryResultMapper();

    @Override
    public final ListenableWorker.Result apply(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ListenableWorker.Result.retry();
    }
}
