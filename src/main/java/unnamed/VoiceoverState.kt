/*
 * Holds voiceovers and the chosen name. Selection falls back from a name match to the default
 * entry, then to the lowest order, and gives null if the list is empty.
 */
package unnamed

data class VoiceoverState(
    val voiceovers: List<Voiceover> = emptyList(),

    val selectedName: String? = null
) {
    val hasMultiple = voiceovers.size > 1

    val selectedVoiceover: Voiceover?
        get() = voiceovers.find { it.name == selectedName }
            ?: voiceovers.find { it.isDefault }
            ?: voiceovers.minByOrNull { it.order }
}
