// Stand-ins for internals of the Amplitude Session Replay SDK (com.amplitude:session-replay-android,
// which no registry here serves), under names given from their use in the project's SessionReplay:
// how root views and windows are found, how a view tree is walked into nodes and turned into the
// page, how two trees are compared, how a WebView's own recording joins the replay, and the
// sampling, debouncing, privacy cache, state and statistics around a snapshot.
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.HandlerThread
import android.util.LruCache
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.amplitude.android.internal.webview.WebViewCallbackListener
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Told when a root view is added to or removed from the window manager. */
fun interface OnRootViewsChangedListener {
    fun onRootViewsChanged(view: View, added: Boolean)
}

/** Told of each touch on a window. */
fun interface OnTouchEventListener {
    fun onTouchEvent(event: MotionEvent)
}

/** The root views of this process, learnt by watching the window manager's own list. */
class RootViewsSpy {
    @JvmField
    val listeners = CopyOnWriteArrayList<OnRootViewsChangedListener>()

    private var spied: ArrayList<View>? = null

    /** The root views now showing. */
    val rootViews: List<View>
        get() = install()?.toList() ?: emptyList()

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun install(): ArrayList<View>? = synchronized(this) {
        try {
            val globalClass = Class.forName("android.view.WindowManagerGlobal")
            val global = globalClass.getMethod("getInstance").invoke(null)
            val field = globalClass.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val current = field.get(global) as ArrayList<View>
            if (current !== spied) {
                val spy = object : ArrayList<View>(current) {
                    override fun add(element: View): Boolean {
                        val added = super.add(element)
                        this@RootViewsSpy.listeners.forEach { it.onRootViewsChanged(element, true) }
                        return added
                    }

                    override fun removeAt(index: Int): View {
                        val removed = super.removeAt(index)
                        this@RootViewsSpy.listeners.forEach { it.onRootViewsChanged(removed, false) }
                        return removed
                    }

                    override fun remove(element: View): Boolean {
                        val removed = super.remove(element)
                        if (removed) this@RootViewsSpy.listeners.forEach { it.onRootViewsChanged(element, false) }
                        return removed
                    }
                }
                field.set(global, spy)
                spied = spy
            }
            spied
        } catch (t: Throwable) {
            null
        }
    }
}

object RootViewsSpyHolder {
    @JvmField
    val spy: Lazy<Any> = lazy { RootViewsSpy() }
}

/** The window of a root view, where it is a window's decor view. */
object WindowLookup {
    fun windowOf(view: View): Window? = try {
        val field = view.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }
        field.get(view) as? Window
    } catch (t: Throwable) {
        null
    }
}

object ViewInternals {
    fun windowAttachCount(view: View): Int = try {
        View::class.java.getDeclaredField("mWindowAttachCount").apply { isAccessible = true }.getInt(view)
    } catch (t: Throwable) {
        1
    }
}

/** Only root views that are shown and have a size are captured. */
object RootViewFilter {
    fun isCapturable(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0
}

/** The listeners of one window: for touches, and for its decor view becoming ready. */
class WindowCallbacks(private val delegate: Window.Callback?) : Window.Callback {
    @JvmField
    val touchListeners: List<OnTouchEventListener> = CopyOnWriteArrayList()

    @JvmField
    val decorViewListeners: List<Any> = CopyOnWriteArrayList()

    @JvmField
    var window: Window? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchListeners.forEach { it.onTouchEvent(event) }
        return delegate?.dispatchTouchEvent(event) ?: false
    }

    override fun onContentChanged() {
        window?.let { w -> decorViewListeners.forEach { (it as DecorViewWaiter).onContentChanged(w) } }
        delegate?.onContentChanged()
    }

    override fun dispatchKeyEvent(event: KeyEvent) = delegate?.dispatchKeyEvent(event) ?: false
    override fun dispatchKeyShortcutEvent(event: KeyEvent) = delegate?.dispatchKeyShortcutEvent(event) ?: false
    override fun dispatchTrackballEvent(event: MotionEvent) = delegate?.dispatchTrackballEvent(event) ?: false
    override fun dispatchGenericMotionEvent(event: MotionEvent) = delegate?.dispatchGenericMotionEvent(event) ?: false
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent) =
        delegate?.dispatchPopulateAccessibilityEvent(event) ?: false
    override fun onCreatePanelView(featureId: Int): View? = delegate?.onCreatePanelView(featureId)
    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = delegate?.onCreatePanelMenu(featureId, menu) ?: false
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) =
        delegate?.onPreparePanel(featureId, view, menu) ?: false
    override fun onMenuOpened(featureId: Int, menu: Menu) = delegate?.onMenuOpened(featureId, menu) ?: false
    override fun onMenuItemSelected(featureId: Int, item: MenuItem) =
        delegate?.onMenuItemSelected(featureId, item) ?: false
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
        delegate?.onWindowAttributesChanged(attrs)
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate?.onWindowFocusChanged(hasFocus)
    }
    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }
    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate?.onPanelClosed(featureId, menu)
    }
    override fun onSearchRequested() = delegate?.onSearchRequested() ?: false
    override fun onSearchRequested(searchEvent: SearchEvent) = delegate?.onSearchRequested(searchEvent) ?: false
    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? =
        delegate?.onWindowStartingActionMode(callback)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? =
        delegate?.onWindowStartingActionMode(callback, type)
    override fun onActionModeStarted(mode: ActionMode) {
        delegate?.onActionModeStarted(mode)
    }
    override fun onActionModeFinished(mode: ActionMode) {
        delegate?.onActionModeFinished(mode)
    }
}

object SessionReplayUtils {
    /** The listeners of a window, put in front of its callback the first time. */
    fun windowCallbacks(window: Window): WindowCallbacks {
        val current = window.callback
        if (current is WindowCallbacks) return current
        return WindowCallbacks(current).also {
            it.window = window
            window.callback = it
        }
    }

    /** Compares two trees by node id: the added, the removed and the changed (old, new). */
    fun diff(old: List<ViewNode>, new: List<ViewNode>): TreeDiff {
        val before = HashMap<Int, ViewNode>()
        old.forEach { flatten(it, before) }
        val after = HashMap<Int, ViewNode>()
        new.forEach { flatten(it, after) }
        // Only the top of an added or removed subtree is listed: its children come and go with it.
        val added = after.values.filter { it.id !in before && (it.r == null || it.r !in after || it.r in before) }
        val removed = before.values.filter { it.id !in after && (it.r == null || it.r !in before || it.r in after) }
        val changed = after.values.mapNotNull { node ->
            before[node.id]?.takeIf { !it.sameAs(node) }?.let { Pair(it, node) }
        }
        return TreeDiff(added, removed, changed)
    }

    private fun flatten(node: ViewNode, into: MutableMap<Int, ViewNode>) {
        into[node.id] = node
        node.t.forEach { flatten(it, into) }
    }
}

class TreeDiff(
    @JvmField val added: List<ViewNode>,
    @JvmField val removed: List<ViewNode>,
    @JvmField val changed: List<Pair<ViewNode, ViewNode>>,
)

/** Waits for a window's decor view, then hands it on once. */
class DecorViewWaiter(
    private val callbacks: WindowCallbacks,
    private val window: Window,
    private val onReady: (View) -> Unit,
) {
    fun onContentChanged(w: Window) {
        val decorView = w.peekDecorView() ?: return
        (callbacks.decorViewListeners as CopyOnWriteArrayList<Any>).remove(this)
        onReady(decorView)
    }
}

/** Attaches the replay to a decor view once it exists. */
class AttachToDecorView(private val kind: Int, private val replay: SessionReplay, private val window: Window) : (View) -> Unit {
    override fun invoke(decorView: View) {
        replay.attachToView(decorView, window)
    }
}

/** The listeners and window of one attached decor view. */
class AttachedViewState(
    @JvmField val onPreDrawListener: android.view.ViewTreeObserver.OnPreDrawListener,
    @JvmField val onGlobalLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener,
    @JvmField val onTouchEventListener: OnTouchEventListener,
    @JvmField val window: Window,
)

/** What the replay holds between snapshots. */
class ReplayState {
    /** A full snapshot was stored. */
    @Volatile
    @JvmField
    var hasFullSnapshot = false

    /** The last processed tree. */
    @Volatile
    @JvmField
    var lastTree: ViewNode? = null

    /** The screen size of the last full snapshot. */
    @JvmField
    var screenSize: Point? = null

    @JvmField
    val decorViews: MutableList<View> = CopyOnWriteArrayList()

    @JvmField
    val viewStates: MutableMap<View, AttachedViewState> = java.util.concurrent.ConcurrentHashMap()

    /** Removes the listeners and state of a decor view. */
    fun detach(decorView: View) {
        val state = viewStates.remove(decorView)
        decorViews.remove(decorView)
        if (state != null) {
            decorView.viewTreeObserver.removeOnPreDrawListener(state.onPreDrawListener)
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(state.onGlobalLayoutListener)
            (SessionReplayUtils.windowCallbacks(state.window).touchListeners as CopyOnWriteArrayList<OnTouchEventListener>).remove(state.onTouchEventListener)
        }
    }
}

/** Records each touch as a mouse interaction of the page. */
class TouchEventRecorder(private val replay: SessionReplay) : OnTouchEventListener {
    override fun onTouchEvent(event: MotionEvent) {
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> 7
            MotionEvent.ACTION_UP -> 9
            else -> return
        }
        replay.storeEventsForSessionInBackgroundQueue(
            listOf(ReplayEvent(3, System.currentTimeMillis(), replay.snapshotSequence.incrementAndGet(), TouchData(type, 1, event.rawX, event.rawY))),
        )
    }
}

/** Changes of the network: kind 23 turns throttling off on an unmetered network. */
class UnmeteredChangeHandler(private val replay: SessionReplay, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(unmetered: Boolean) {
        replay.bandwidthThrottler.enabled = !unmetered
    }
}

/** What the privacy settings hide; the handler thread reads images off the main thread. */
class ViewCache(@JvmField var privacyConfig: PrivacyConfig, private val logger: SessionReplayLogger) {
    @JvmField
    val cache = LruCache<String, Any>(256)

    @JvmField
    val handlerThread = HandlerThread("SessionReplayViewCache").apply { start() }

    /** The text to record for a view, masked by the privacy level. */
    fun mask(text: String, editable: Boolean, password: Boolean): String {
        val hide = when (privacyConfig.maskLevel) {
            PrivacyConfig.MaskLevel.LIGHT -> password
            PrivacyConfig.MaskLevel.MEDIUM -> editable || password
            PrivacyConfig.MaskLevel.CONSERVATIVE -> true
        }
        if (!hide) return text
        return cache.get("mask:" + text.length) as String? ?: "*".repeat(text.length).also { cache.put("mask:" + text.length, it) }
    }
}

/** One view to walk, with the node of its parent. */
class PendingView(@JvmField val view: View, @JvmField val parent: ViewNode?)

/** Walks a view tree one view a step, keeping node ids stable per view. */
class Snapshot(private val logger: SessionReplayLogger, private val viewCache: ViewCache, private val webViewManager: WebViewManager) {
    private val ids = WeakHashMap<View, Int>()

    fun captureNext(queue: ArrayDeque<PendingView>): ViewNode {
        val (view, parent) = queue.removeFirst().let { it.view to it.parent }
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        val id = synchronized(ids) { ids.getOrPut(view) { NodeIds.next() } }
        val text = (view as? TextView)?.text?.toString()
        val editable = view is EditText
        val password = view is TextView && view.transformationMethod is android.text.method.PasswordTransformationMethod
        val node = ViewNode(
            r = parent?.id,
            tag = view.javaClass.simpleName,
            w = view.width,
            h = view.height,
            id = id,
            c = view.id,
            x = location[0],
            yPos = location[1],
            text = text,
            color = (view.background as? ColorDrawable)?.color,
            z = ViewCapture(text?.let { t -> ContentReader { cache, _ -> cache.mask(t, editable, password) } }),
        )
        if (view is WebView) webViewManager.attach(view)
        parent?.let { p ->
            p.t.lastOrNull()?.s = node.id
            p.t.add(node)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE) queue.addLast(PendingView(child, node))
            }
        }
        return node
    }
}

/** Turns captured views into the page the player shows. */
class Transformer {
    companion object {
        /** The element of a node and its children; each colour becomes an image class. */
        fun toElement(node: ViewNode, images: MutableList<NodeImage>): ReplayNode {
            val children = ArrayList<ReplayNode>()
            (node.y as? String)?.let { children.add(TextNode(it, node.id + 1_000_000)) }
            node.t.forEach { children.add(toElement(it, images)) }
            return ElementNode(node.id, "div", attributes(node, images), children)
        }

        /** The attributes of a node: its box, and the class of its colour. */
        fun attributes(node: ViewNode, images: MutableList<NodeImage>): Map<String, Any> {
            val attributes = LinkedHashMap<String, Any>()
            attributes["style"] = "position:absolute;left:${node.x}px;top:${node.yPos}px;" +
                "width:${node.k}px;height:${node.l}px"
            attributes["data-view"] = node.d
            node.color?.let { color ->
                val image = NodeImage("c" + Integer.toHexString(color), String.format("#%08x", color))
                images.add(image)
                attributes["class"] = image.identifier
            }
            return attributes
        }

        /** The rule that paints an image class. */
        fun cssRule(data: String, identifier: String): String = ".$identifier{background:$data}"
    }
}

/** Samples sessions: a session is kept when its hash falls under the rate. */
class Sampler(private val rate: Number) {
    fun isSampled(sessionId: Long): Boolean {
        val r = rate.toDouble()
        if (r <= 0.0) return false
        if (r >= 1.0) return true
        val bucket = ((sessionId xor (sessionId ushr 32)).toInt() and Int.MAX_VALUE) % 1_000_000
        return bucket < r * 1_000_000
    }
}

/** Runs only the last snapshot asked for within the debounce delay, on the main thread. */
class Debouncer(private val replay: SessionReplay, private val logger: SessionReplayLogger) {
    @JvmField
    val tasks = Channel<() -> Unit>(Channel.CONFLATED)

    init {
        replay.launch(Dispatchers.Main) {
            for (task in tasks) {
                delay(SessionReplay.DEBOUNCER_DELAY_MS)
                val last = tasks.tryReceive().getOrNull() ?: task
                try {
                    last()
                } catch (t: Throwable) {
                    logger.error(t) { "Snapshot failed: ${t.message}" }
                }
            }
        }
    }
}

/** Joins the recordings that WebViews make of their pages to the replay. */
class WebViewManager(
    private val store: (List<BaseReplayEvent>) -> Unit,
    private val logger: SessionReplayLogger,
    private val context: Context,
) {
    private val attached = java.util.Collections.newSetFromMap(WeakHashMap<WebView, Boolean>())

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun attach(webView: WebView) {
        if (!attached.add(webView)) return
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(WebViewCallbackListener(store, logger), WebViewCallbackListener.NAME)
        logger.debug { "Listening to WebView ${webView.hashCode()}" }
    }
}

/** Node and capture statistics, collected only when debug logging is on. */
object DebugStats {
    @JvmField
    var logger: SessionReplayLogger? = null

    @JvmField
    val nodeStats = HashMap<String, NodeStats>()

    @JvmField
    var captureCount = 0

    @JvmField
    var snapshotCount = 0

    @JvmField
    var captureTimeMs = 0f

    fun countNodes(tree: ViewNode) {
        nodeStats.getOrPut(tree.d) { NodeStats(tree.d) }.count++
        tree.t.forEach { countNodes(it) }
    }
}

class NodeStats(@JvmField val viewName: String) {
    @JvmField
    var count = 0L

    override fun toString() = "$viewName x$count"
}

/** Orders statistics, most frequent first. */
class NodeStatsComparator(private val kind: Int) : Comparator<NodeStats> {
    override fun compare(o1: NodeStats, o2: NodeStats) = o2.count.compareTo(o1.count)
}
