/*
 * Wraps one untyped value whose real type is fixed by whichever constructor ran, then acts as a
 * listener, callback or helper for that object. Each method casts value to the type it needs, so a
 * holder must be used only through the methods that match what it was built with; any other call
 * fails its cast when value is non-null. The map form collects checked entries through putValue
 * and putAll, and buildData turns it into a validated DataPayload. The velocity form is reset by
 * clear and read by calculateVelocity, while the menu, fling, cue, image and sign-in callbacks
 * forward events to the held object.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.SavedStateHandle
import androidx.media3.session.MediaLibraryService
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnFailureListener
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ValueHolder7 : MenuCallback, ImageLoadListener, CueTimeline, FlingTarget, CredentialResultListener,
    OnFailureListener, ProviderResultListener, ValueProvider {
    /**
     * The constructors and setOptions set this field; a holder built with no arguments starts at
     * null.
     */
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    constructor(tab: NavigationTab) {
        this.value = tab
    }

    constructor()

    constructor(z: Boolean) {
        this.value = CollectionsStrings(this, z)
    }

    /**
     * The mode picks the value's type: the map made for 9 is what putValue, putAll and buildData
     * cast to, and the tracker made for 28 is what clear and calculateVelocity use. Any mode not
     * listed, such as 0, gets an empty CopyOnWriteArrayList.
     */
    constructor(mode: Byte) {
        this.value = when (mode) {
            18.toByte() -> {
                val holder = MiscUtils.getOrCreate(ComponentContainer.current)
                holder
            }
            9.toByte() -> LinkedHashMap<String, Any?>()
            28.toByte() -> VelocityTracker2D(2)
            4.toByte() -> null
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

    constructor(args: SavedStateHandle, mode: Byte) {
        this.value = when (mode) {
            // A missing key or a value stored as null both give null here.
            20.toByte() -> args.get("SELECTED_BENEFIT") as Int?
            else -> {
                // A missing SUBREASON goes to Logger2.fail, while a present value of another type
                // fails the cast to ReasonHolder.
                val d = args.get("SUBREASON") ?: Logger2.fail("Required value was null.")
                d as ReasonHolder
            }
        }
    }

    fun getSubreason(): ReasonHolder? {
        return (value as ReasonHolder?)
    }


    constructor(bundle: Bundle, mode: Byte) {
        this.value = when (mode) {
            26.toByte() -> {
                // A missing or unreadable tab falls back to HOME
                val tab = runCatching {
                    CommonUtils4.getArgOrNull(bundle, "TAB", NavigationTab::class.java) as NavigationTab?
                }.getOrNull()
                tab ?: NavigationTab.HOME
            }
            else -> {
                // Unlike the TAB branch, a missing INITIAL_ACTION has no fallback and leaves value
                // null.
                val action = ModuleProvider::class.java.let { CommonUtils4.getArgOrNull(bundle, "INITIAL_ACTION", it) } as ModuleProvider?
                action
            }
        }
    }

    fun getInitialActionOrNull(): ModuleProvider? {
        return value as ModuleProvider?
    }

    fun getImportance(
        key: String,
        defaultImportance: Int,
        bundle: Bundle?
    ): Int {
        // A null bundle or a missing key both yield defaultImportance, so only a stored
        // out-of-range number reaches the error branch.
        val value = bundle?.getInt(key, defaultImportance) ?: defaultImportance

        return when (value) {
            // Only 0 through 5 pass through unchanged; for example, a stored 7 is logged through
            // the held LoggerHolder and replaced by defaultImportance.
            0, 1, 2, 3, 4, 5 -> value
            else -> {
                Logger4.logError(
                    (this.value as LoggerHolder).logger,
                    "Notification channel importance level invalid: $value",
                    "Push"
                )
                defaultImportance
            }
        }
    }


    fun putValue(value: Any?, key: String) {
        // Needs the holder built with mode 9; entries keep insertion order because the map is a
        // LinkedHashMap.
        val rawData = this.value as LinkedHashMap<String, Any?>
        var stored = value
        if (value != null) {
            val type = value::class
            // Kotlin maps boxed numbers to their Kotlin classes here, so an Int or a String passes
            // unchanged and only other types go through the conversion below.
            if (type != Boolean::class && type != Byte::class && type != Int::class &&
                type != Long::class && type != Float::class &&
                type != Double::class && type != String::class &&
                type != Array<Boolean>::class && type != Array<Byte>::class &&
                type != Array<Int>::class && type != Array<Long>::class &&
                type != Array<Float>::class && type != Array<Double>::class &&
                type != Array<String>::class
            ) {
                // Primitive arrays are stored boxed; any other type is rejected
                stored = when (type) {
                    // For example, intArrayOf(1, 2) is stored as an Array<Int> holding 1 and 2.
                    BooleanArray::class -> (value as BooleanArray).toTypedArray()
                    ByteArray::class -> (value as ByteArray).toTypedArray()
                    IntArray::class -> (value as IntArray).toTypedArray()
                    LongArray::class -> (value as LongArray).toTypedArray()
                    FloatArray::class -> (value as FloatArray).toTypedArray()
                    DoubleArray::class -> (value as DoubleArray).toTypedArray()
                    else -> {
                        Failures.fail("Key ", key, " has invalid type ", type)
                        // If Failures.fail returns, this return leaves any earlier entry for the
                        // key untouched.
                        return
                    }
                }
            }
        }
        // A null value skips all type checks and is stored as null.
        rawData[key] = stored
    }

    fun getTab(): NavigationTab? {
        return (value as NavigationTab?)
    }

    /**
     * Each entry goes through putValue, so one invalid value is dropped by itself, or stops the
     * loop if Failures.fail throws.
     */
    fun putAll(expirations: HashMap<String, Any?>) {
            for ((key, value) in expirations) {
                putValue(value, key)
            }
    }

    /**
     * Both axis trackers are reset and the timestamp is zeroed, so the next calculateVelocity
     * starts from no samples.
     */
    fun clear() {
        val tracker: VelocityTracker2D = ((value as VelocityTracker2D))
        (tracker.xTracker as AxisVelocityTracker).reset()
        (tracker.yTracker as AxisVelocityTracker).reset()
        tracker.lastTimestamp = 0L
    }

    fun NotificationManager.createNotificationChannel(
        channelId: String,
        channelName: String?,
        importance: Int
    ) {
            val logger: Logger = ((value as LoggerHolder)).logger

            val existingChannel = getNotificationChannel(channelId)
            // A channel is skipped only when both id and name match; the same id with another name
            // goes on to the create call below.
            if (existingChannel != null && existingChannel.name == channelName) {
                (logger as LoggerImpl).log(Severity.DEBUG, "Notification channel already exists id: $channelId", "Push")
                return
            }

            (logger as LoggerImpl).log(
                Severity.DEBUG,
                "Creating new notification channel id: $channelId, name: $channelName, importance: $importance",
                "Push"
            )

            // The importance is passed through as given; getImportance is the method that limits
            // it to 0 through 5.
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            createNotificationChannel(notificationChannel)
    }

    fun completeWith(result: CallResult) {
        val continuation: ResultContinuation = (value as ResultContinuation)
        // Resumes the held continuation with the result, handing control back to the suspended
        // caller.
        continuation.resumeWith(Result.success(result))
    }

    fun getIdentifier(): String {
        return (value as ProductRef).productId
    }

    fun getTypeface(): Typeface? {
        return value as Typeface?
    }

    fun getValueInteger(): Int? {
        return value as Int?
    }

    @Throws(RemoteException::class)
    fun sendChildrenResult(
        mediaId: String?,
        items: List<*>?,
        options: Bundle?,
        notifyOptions: Bundle?,
    ) {

        val bundle = Bundle()
        bundle.putString("data_media_item_id", mediaId)
        bundle.putBundle("data_options", options)
        bundle.putBundle("data_notify_children_changed_options", notifyOptions)

        // A null item list leaves the key out of the bundle, and a non-null one is converted with
        // MediaItem.CREATOR.
        if (items != null) {
            bundle.putParcelableArrayList("data_media_item_list", ParcelableLists.fromList(items, MediaItem.CREATOR))
        }

        // Message.obtain reuses a pooled message; send can throw RemoteException, which the method
        // declares.
        val message = Message.obtain()
        message.what = 3
        message.arg1 = 2
        message.setData(bundle)
        (value as Messenger).send(message)
    }

    fun getLibraryRoot(dc: RenderContext): PendingResult<*> {
        val mediaLibraryService: MediaLibraryService = ((value as MediaLibraryService))

        val i = Build.VERSION.SDK_INT
        // Only SDK 31 and 32 take this path; every other version returns an immediate true result
        // at the end.
        if (i >= 31 && i < 33) {
            // Off the main thread the work is handed to the service's handler
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return CoroutineScope3.asExecutorResult(
                    MainThreadCall(this, dc, 24),
                    HandlerExecutor(mediaLibraryService.c, 0),
                )
            } else if (mediaLibraryService.c0(null).I) {
                return CoroutineScope3.immediate(true)
                }
            // Otherwise the result comes from j0 on the service with the given context.
            return mediaLibraryService.j0(dc, true)
        }

        return CoroutineScope3.immediate(true)
    }

    fun postUpdate() {
        // The runnable is posted, so it runs later on the owner's handler thread, not inside this
        // call.
        val task = UpdateRunnable(this, 2)
        (value as UpdateHost).owner.handler.post(task)
    }

    override fun get(): Any? {
        val state = (value as StateHolder).state as CachedState
        return state.result
    }

    /**
     * Returns the negated z0 or y0 depending on which K check holds, and 0 when neither holds.
     */
    override fun scrollFactor(): Float {
        val recyclerView = value as RecyclerView
        val factor: Float
        if (recyclerView.K.p()) {
            factor = recyclerView.z0
        } else {
            if (!recyclerView.K.o()) {
                return 0.0f
            }
            factor = recyclerView.y0
        }
        return -factor
    }

    override fun stopFling() {
        (value as RecyclerView).q0()
    }

    override fun startFling(velocity: Float): Boolean {
        val recyclerView = value as RecyclerView
        val velocityY: Int
        val velocityX: Int
        // The single velocity goes to the vertical component when K.p() holds, else to the
        // horizontal one when K.o() holds.
        if (recyclerView.K.p()) {
            velocityY = velocity.toInt()
            velocityX = 0
        } else if (recyclerView.K.o()) {
            velocityX = velocity.toInt()
            velocityY = 0
        } else {
            velocityX = 0
            velocityY = 0
        }
        // A velocity below 1 in magnitude truncates to 0, so the fling is not started and false is
        // returned.
        if (velocityX == 0 && velocityY == 0) {
            return false
        }
        // q0 runs before I, which gets the velocity pair, 0 and Int.MAX_VALUE.
        recyclerView.q0()
        return recyclerView.I(velocityX, velocityY, 0, Int.MAX_VALUE)
    }

    /**
     * Runs the action inside a scoped GuardedBlock given this holder and the limit.
     */
    suspend fun runGuarded(limit: Int, action: Function1<Any?, Any?>) {
        try {
            CoroutineHelpers.runScoped(GuardedBlock(this, limit, action, null))
        } catch (e: OwnedAbortException) {
            // Only an abort raised for this instance ends the block quietly
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun setOptions(options: RequestOptions) {
        value = options
    }

    fun buildRequest(): Request {
        return Request(value as RequestOptions)
    }

    fun buildData(): DataPayload {
        val data = DataPayload(value as LinkedHashMap<String, Any?>)
        PayloadChecks.validate(data)
        return data
    }

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            // Closing a submenu also closes its root menu with false before the callback hears of
            // it.
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (value as ActionMenuController).callback
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing)
        }
    }

    override fun onSubMenuOpened(menu: MenuModel?): Boolean {
        val controller = value as ActionMenuController
        // The controller's own menu is never forwarded and returns false; any other menu is cast
        // to SubMenuModel first.
        if (menu !== controller.menu) {
            (menu as SubMenuModel).item
            val callback = controller.callback
            if (callback != null) {
                return callback.onSubMenuOpened(menu)
            }
        }
        return false
    }

    /**
     * The cue timeline has one event at time 0: a negative time points to index 0, and any later
     * time gets -1, meaning no further event.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    override fun eventTime(index: Int): Long {
        // Index 0 is the only valid index, matching eventCount.
        Asserts.checkArgument(index == 0)
        return 0L
    }

    override fun cuesAt(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            // From time 0 onward, the held list is shown as the cues.
            return value as List<*>
        }
        return Collections.EMPTY_LIST
    }

    override fun eventCount(): Int {
        return 1
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = value as VelocityTracker2D
        // Written as a negated greater-than test, so a NaN component fails the check just like a
        // zero or negative one.
        if (!(PackedVelocity.x(maximumVelocity) > 0.0f) || !(PackedVelocity.y(maximumVelocity) > 0.0f)) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maximumVelocity))
        }
        // Each axis is capped by its own component, and the two results are packed back into one
        // Long.
        return Packing.packFloats(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(PackedVelocity.x(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(PackedVelocity.y(maximumVelocity))
        )
    }

    override fun onProviderResult(provider: String, result: ProviderResult) {
        // Cancelled results and results from any other provider are ignored.
        if (!result.cancelled && provider == "GOOGLE") {
            val viewModel = (value as LoginScreen).viewModel()
            val token = result.token
            viewModel.events.post(ProviderSignInEvent(AuthProvider.GOOGLE, token))
        }
    }

    override fun onCredentialResult(key: String?, result: CredentialOutcome?) {
        if (result is CredentialSuccess) {
            val viewModel = (value as LoginScreen).viewModel()
            val token = result.token
            // The current UI state is captured here and passed to the launched sign-in task
            // together with the token.
            val state = viewModel.uiState.flow.value as AccountState
            CoroutineHelpers.launch(
                CoroutineScope3.viewModelScopeOf(viewModel),
                block = CredentialSignInTask(viewModel, token, state, null)
            )
        }
    }

    /**
     * The artwork view is shown on a successful load and hidden with GONE on failure, so it takes
     * no layout space.
     */
    override fun onLoadSucceeded(result: ImageLoadSuccess?) {
        ((value as ArtworkScreen).artworkView.value as ImageView).visibility = View.VISIBLE
    }

    override fun onLoadFailed(error: ImageLoadError?) {
        ((value as ArtworkScreen).artworkView.value as ImageView).visibility = View.GONE
    }

    /**
     * Resumes the held continuation with the exception, so the suspended caller receives it as a
     * failure.
     */
    override fun onFailure(e: Exception) {
        val continuation = value as PendingContinuation
        continuation.resumeWith(Result.failure(e))
    }

    fun getProductRef(): ProductRef? {
        return value as ProductRef?
    }

    companion object {
        /**
         * Volatile makes a write to this shared holder visible to other threads at once.
         */
        @Volatile
        @JvmField
        var instance: ValueHolder7? = null
    }
}
