/*
 * Two insight kinds, each holding its lowercase string in value.
 */
package project.analytics.events.common

enum class InsightsType (val value : String) {
    DAILY("daily"),
    BOOK("book")
}
