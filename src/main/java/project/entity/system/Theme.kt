/*
 * The two theme choices that SummaryProp stores as a nullable value.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
enum class Theme {
    DARK,
    LIGHT,
}
