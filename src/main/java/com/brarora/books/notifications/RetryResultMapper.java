package com.brarora.books.notifications;

import androidx.work.ListenableWorker;

import i.d.c0.f_2;

import j.a0.d.j_2;

final class RetryResultMapper<T, R> implements f_2<Throwable, ListenableWorker.a> {

    public static final RetryResultMapper instance = new RetryResultMapper();

    @Override
    public final ListenableWorker.a apply(Throwable it) {
        j_2.b(it, "it");
        return ListenableWorker.a.b();
    }
}
