/*
 * Sort orders that SeeAllViewModel.sortItems understands.
 */
package feature.home_library

import androidx.annotation.Keep

@Keep
enum class SortingType {

    ALPHABETICAL,
    PROGRESS,
    LATEST_ADDED

}
