/*
 * Declares three access tiers, NON, LIMITED and FULL, in that ordinal order.
 */
package com.miretra.books.access

import androidx.annotation.Keep

@Keep
enum class AccessLevel {

    NON ,
    LIMITED,
    FULL
}
