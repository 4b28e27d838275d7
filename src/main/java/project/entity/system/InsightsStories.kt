/*
 * By default, state maps each listed insight id to false; duplicate ids collapse into one key.
 */
package project.entity.system

data class InsightsStories(
    val insights: List<String> = emptyList(), // insight ids
    val state: Map<String, Boolean> = insights.map { it to false }.toMap().toMutableMap() // seen insights
)
