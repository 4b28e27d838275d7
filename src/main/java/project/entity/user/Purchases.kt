/*
 * Data holder for a list of book strings, empty by default.
 */
package project.entity.user

import androidx.annotation.Keep

@Keep
data class Purchases(
    val books: List<String> = listOf(),
)
