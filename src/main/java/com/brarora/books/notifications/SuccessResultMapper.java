package com.brarora.books.notifications;

import androidx.work.ListenableWorker;

import i.d.c0.f_2;

import j.a0.d.j_2;

final class SuccessResultMapper<T, R> implements f_2 {

    public static final SuccessResultMapper instance = new SuccessResultMapper();

    @Override
    public Object apply(Object it) {
        return apply((Boolean) it);
    }

    /**
     * Maps both true and false to success; the flag has already been used to decide showing.
     */
    public final ListenableWorker.a apply(Boolean it) {
        j_2.b(it, "it");
        return ListenableWorker.a.c();
    }
}
