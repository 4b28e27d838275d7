package com.brarora.data.entities.common

import androidx.annotation.Keep
import g.e.a.c.f_2

/**
 * Kept through R8 shrinking; both fields default to f_2.c() when omitted.
 */
@Keep
data class Highlight(val id: String = f_2.c(),
                     val data: String = f_2.c())
