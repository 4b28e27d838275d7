/*
 * Pairs an event name with its list of suggested properties.
 */
package unnamed

data class EventSuggestion(
    val name: String,
    val properties: List<EventProperty>,
)
