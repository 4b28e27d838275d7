/*
 * Four-constant source enum; @Keep preserves its names under code shrinking.
 */
package com.miretra.data.entities.book;

import androidx.annotation.Keep;

import b.j.c.y.p;

@p
@Keep
public enum Source {
    USER,

    DESIRES,

    DEEPLINK,

    WANT_TO_READ
}
