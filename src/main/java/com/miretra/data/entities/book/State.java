/*
 * Four-constant state enum, declared NON through FINISHED, kept by @Keep.
 */
package com.miretra.data.entities.book;

import androidx.annotation.Keep;

import b.j.c.y.p;

@p
@Keep
public enum State {
    NON,

    TO_READ,

    IN_PROGRESS,

    FINISHED
}
