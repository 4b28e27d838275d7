/*
 * Three answer levels, ordered from most to least disappointed.
 */
package project.entity.pmf

import androidx.annotation.Keep

@Keep
enum class AppUsageDisappointing {
    VERY_DISAPPOINTED,
    SOMEWHAT_DISAPPOINTED,
    NOT_DISAPPOINTED
}
