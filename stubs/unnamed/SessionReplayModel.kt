// Stand-ins for internals of the Amplitude Session Replay SDK (com.amplitude:session-replay-android,
// which no registry here serves), under names given from their use in the project's SessionReplay:
// the captured view nodes and the recording's events, in the page-recording format the replay
// player reads, and the messages to the upload pipeline.
package unnamed

import android.view.View

/** A node of a recording: a captured view, a page element or a text. */
interface ReplayNode

/** A captured view. r is the parent's id, s the next sibling's; c is the view's own id. */
class ViewNode(
    var r: Int? = null,
    tag: String,
    w: Int,
    h: Int,
    val t: MutableList<ViewNode> = mutableListOf(),
    @JvmField val id: Int = NodeIds.next(),
    @JvmField val c: Int = View.NO_ID,
    @JvmField val x: Int = 0,
    @JvmField val yPos: Int = 0,
    @JvmField val text: String? = null,
    @JvmField val color: Int? = null,
    @JvmField val z: ViewCapture = ViewCapture(null),
) : ReplayNode {
    @JvmField val d: String = tag
    @JvmField val k: Int = w
    @JvmField val l: Int = h
    var s: Int? = null

    /** What the view shows once the privacy settings are applied. */
    @Volatile
    var y: Any? = null

    /** Two captures of one view differ when it moved, resized or shows something else. */
    fun sameAs(other: ViewNode): Boolean =
        x == other.x && yPos == other.yPos && k == other.k && l == other.l && y == other.y && color == other.color
}

/** How a captured view's content is read, later, under the privacy settings. */
class ViewCapture(@JvmField val a: ContentReader?)

fun interface ContentReader {
    fun read(viewCache: ViewCache, logger: SessionReplayLogger): Any?
}

/** An element of the page a recording shows. */
class ElementNode(val id: Int, val tagName: String, val attributes: Map<String, Any>?, val childNodes: List<ReplayNode>) : ReplayNode {
    val type = 2
}

/** A text node. */
class TextNode(val textContent: String, val id: Int) : ReplayNode {
    val type = 3
}

/** The document node. */
class DocumentNode(val id: Int, val childNodes: List<ReplayNode>) : ReplayNode {
    val type = 0
}

/** An image a node shows, by its identifier, with its colour or data. */
class NodeImage(@JvmField val identifier: String, @JvmField val data: String)

/** One event of a recording. */
abstract class BaseReplayEvent(val type: Int, val timestamp: Long)

/** An event: 2 full snapshot, 3 incremental snapshot, 4 meta; seq orders them. */
class ReplayEvent(type: Int, timestamp: Long, val seq: Long?, val data: Any?) : BaseReplayEvent(type, timestamp)

/** A node added under a parent, before a sibling. */
class AddedNodeMutation(val node: ReplayNode, val parentId: Int, val nextId: Int?)

class RemovedNodeMutation(val id: Int, val parentId: Int?)

class AttributeMutation(val attributes: Map<String, Any>, val id: Int)

/** The mutations of an incremental snapshot (source 0). */
class MutationData(val adds: List<AddedNodeMutation>, val removes: List<RemovedNodeMutation>, val attributes: List<AttributeMutation>) {
    val source = 0
    val texts = emptyList<Any>()
}

/** A touch, as a mouse interaction (source 2). */
class TouchData(val type: Int, val id: Int, val x: Float, val y: Float) {
    val source = 2
}

enum class PipelineAction { WRITE, FLUSH }

/** A message to the upload pipeline. */
class PipelineMessage(@JvmField val action: PipelineAction, @JvmField val event: BaseReplayEvent?)
