/*
 * Four-constant enum in the summary package, preserved by @Keep under shrinking.
 */
package com.miretra.data.entities.book.summary;

import androidx.annotation.Keep;

import b.j.c.y.p;

@p
@Keep
public enum Type {
    TITLE,

    TEXT,

    QUOTE,

    INSIGHT
}
