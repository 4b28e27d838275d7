/*
 * Serializable survey payload carrying points, screens, events, audience ids, settings and a theme
 * id. toString renders every field in data-class style.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkSurvey(
    val id: String,
    val name: String?,
    val type: String,
    val points: List<NetworkSurveyPoint>,
    val screens: List<NetworkSurveyScreen>,
    val events: List<NetworkSurveyEvent>,
    val audiencesIds: List<String>,
    val settings: ScreenArgs,
    val themeId: Int,
) {

    /**
     * Produces, for example, NetworkSurvey(id=a, name=null, type=b, points=[], ...). A null name
     * prints as null, and each list prints through its own toString.
     */
    override fun toString(): String = buildString {

        append("NetworkSurvey")

        append('(')

        append("id=")
        append(id)

        append(", ")

        append("name=")
        append(name)

        append(", ")

        append("type=")
        append(type)

        append(", ")

        append("points=")
        append(points)

        append(", ")

        append("screens=")
        append(screens)

        append(", ")

        append("events=")
        append(events)

        append(", ")

        append("audiencesIds=")
        append(audiencesIds)

        append(", ")

        append("settings=")
        append(settings)

        append(", ")

        append("themeId=")
        append(themeId)

        append(')')
    }
}
