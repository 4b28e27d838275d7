/*
 * Turns the Unit emitted by the worker's callable into a WorkManager success result. INSTANCE is
 * one shared, stateless instance.
 */
package com.brarora.books;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class SuccessMapper<T, R> implements Function<Unit, ListenableWorker.Result> {
  @Override
  public final ListenableWorker.Result apply(Unit it) {
    return ListenableWorker.Result.success();
  }

  public static final SuccessMapper INSTANCE = new SuccessMapper();
}
