/*
 * Three list sort orders: by name, by progress, or by latest added.
 */
package feature.library.see_all

enum class SortingType {
    ALPHABETICAL,
    PROGRESS,
    LATEST_ADDED
}
