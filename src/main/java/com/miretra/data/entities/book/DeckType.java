/*
 * Two-constant enum; @Keep stops code shrinking from removing or renaming it.
 */
package com.miretra.data.entities.book;

import androidx.annotation.Keep;

import b.j.c.y.p;

@p
@Keep
public enum DeckType {
    INSIGHTS,

    VOCABULARY,
}
