package com.brarora.data.entities.common

import androidx.annotation.Keep

/**
 * Kept through R8 shrinking; both fields default to empty when omitted.
 */
@Keep
data class Highlight(val id: String = "",
                     val data: String = "")
