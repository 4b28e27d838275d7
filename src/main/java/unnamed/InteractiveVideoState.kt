/*
 * Immutable state of an interactive video item as a ContentState. It tracks the current part,
 * finished parts, last answer, the next video, the series and playback speed. The kind is always
 * "interactiveVideo", labels are always empty, and the video id comes from the wrapped video.
 */
package unnamed

data class InteractiveVideoState( private val id : String, private val type : String, private val metadata : ContentMetadata, 
private val interactions : ContentInteractions, private val isHidden : Boolean, val video: VideoContent, val currentPart: VideoPart, 
val finishedParts: List<VideoPart>,  val lastAnswer : InteractionAnswer?, val nextInteractiveVideo: VideoContent?, val series : VideoSeries?, 
val playbackSpeed: Float) : ContentState {
    override fun getId(): String = this.id;

    override fun getType(): String = this.type;

    override fun getLabels(): List<String> = listOf();

    override fun getKind(): String = "interactiveVideo";

    override fun isHidden(): Boolean = this.isHidden;

    override fun getMetadata(): ContentMetadata = metadata;

    override fun getInteractions(): ContentInteractions = interactions;

    override fun getVideoId(): String = video.id;

    /**
     * Returns a new state in which only the interactions and the hidden flag change, and the
     * receiver stays unchanged.
     */
    override fun withInteractions(itr: ContentInteractions, hidden: Boolean): ContentState {
        return copy(interactions = itr, isHidden = hidden)
    }
}
