/*
 * Each instance holds three untyped slots whose meaning depends on the constructor that built it,
 * and each method casts the slots to the types it needs, so a method only works on an instance
 * built for it. The uses include keeping pending survey answer and seen events as JSON in
 * SharedPreferences, scheduling upload jobs with JobScheduler, running SQLite queries, checking
 * AES-CMAC parameters, sending throttled metric events, sorting nodes into three helpers, building
 * a Coil ImageLoader, pruning a media cache, reading styled attributes and caching typefaces.
 * Constructors fill the slots first and later calls read them. A few methods, such as
 * loadTypeface, getWorkspaceKey, setKeySize, setTagSize and setArgs, write a slot lazily or
 * between calls, so their order matters.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PersistableBundle
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import coil3.ImageLoader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Properties
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.Adler32
import kotlin.text.StringsKt
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SuccessContinuation so that an instance built with an instance id, a sender id and a
 * scope can be chained onto a token task through then.
 */
class SurveyDataStore : SuccessContinuation<Any?, Any?> {
    /**
     * First slot, whose type depends on the constructor, for example SharedPreferences, Context,
     * SQLiteDatabase, a key size Int or a RoomDatabaseHelper.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot, for example a JsonStore, TypedArray, SQL string, Properties object, tag size or
     * parent instance.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot. Some methods fill it lazily (TypedValue, workspace key, QueryFactory), and
     * getOrCompute uses it as the lock object.
     */
    @JvmField
    var tertiary: Any? = null

    // The variant selects which collaborators are created for this instance.
    constructor(variant: Byte) {
        // Variant 3 prepares the two stores and lock used by getOrCompute, variant 7 the three
        // helpers read by dispatch, isPending and hasPendingData, and variant 17 the request and
        // flag used by onResult. Any other code, for example 0, gives two empty HashMaps and a
        // null third slot.
        when (variant.toInt()) {
            3 -> {
                primary = AppConfigBase(16)
                val emptyGroup = ScatterDefaults.emptyGroup
                secondary = IndexedStore()
                tertiary = NodeKeys(21.toByte())
            }
            4 -> {
                primary = Async.create()
                secondary = Async.create()
                tertiary = Async.create()
            }
            7 -> {
                primary = RoomDatabaseHelper(14.toByte())
                secondary = RoomDatabaseHelper(14.toByte())
                tertiary = RoomDatabaseHelper(14.toByte())
            }
            8 -> primary = IndexedStore()
            17 -> {
                // The created flow must be a PrefetchRequest, because the next line casts it and
                // onResult later sends through it.
                primary = PluginExceptions.createFlow(1, 0, null, 6)
                val request = primary as PrefetchRequest
                // Starts false and is set back to false by onResult before each send.
                secondary = AtomicBoolean(false)
                tertiary = StateFlowRef(MutableStateRef(request, this, 10.toByte()), 3.toByte())
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = null
            }
        }
    }

    /**
     * Stores the values as given; callers must pass the types that the intended methods cast to.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Leaves tertiary null, which loadTypeface and getWorkspaceKey read as not yet loaded;
     * obtainStyledAttributes uses this constructor with a Context and a TypedArray.
     */
    constructor(first: Any?,
        second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Tertiary starts at -1, which sendThrottledEvent reads as no attempt recorded yet.
     */
    constructor(context: Context, measurement: AppMeasurementImpl) {
        tertiary = AtomicLong(-1L)
        val serviceOptions = ServiceOptions("measurement:api")
        secondary = MeasurementClientBase(context, MeasurementClientBase.API, serviceOptions, ClientSettings.DEFAULT)
        primary = measurement
    }

    /**
     * Prepares the context, defaults and settings that buildRoot later turns into an ImageLoader.
     */
    constructor(context: Context) {
        primary = context.applicationContext
        secondary = ImageLoaderDefaults.DEFAULT
        tertiary = ImageLoaderSettings()
    }

    /**
     * Captures source.value at construction; isCompleted compares the current value against this
     * snapshot.
     */
    constructor(source: StateSource, parent: SurveyDataStore) {
        primary = source
        secondary = parent
        tertiary = source.value
    }

    /**
     * All slots stay null until set, as setKeySize and setTagSize do before buildParameters reads
     * them.
     */
    constructor()

    /**
     * Writes the whole list as one JSON array under answersToSend and replaces any earlier value;
     * apply writes to disk in the background, but the in-memory preferences see the new value at
     * once.
     */
    fun saveAnswersToSend(list: ArrayList<AnswerEvent>) {
        (primary as SharedPreferences).edit().putString("answersToSend", (secondary as JsonStore).json.encodeToString(JsonListSerializer(AnswerEvent.Companion.serializer()), list)).apply()
    }

    /**
     * Same pattern as saveAnswersToSend, under the surveySeenEventsToSend key.
     */
    fun saveSurveySeenEventsToSend(list: ArrayList<SurveySeenEvent>) {
        (primary as SharedPreferences).edit().putString("surveySeenEventsToSend", (secondary as JsonStore).json.encodeToString(JsonListSerializer(SurveySeenEvent.Companion.serializer()), list)).apply()
    }

    /**
     * Derives a job id from the upload context, returns early if an equal or later attempt is
     * already pending (unless force is set), then schedules a JobInfoSchedulerService job whose
     * delay depends on the backend's next_request_ms and the attempt number.
     */
    fun scheduleUpload(uploadContext: UploadContext, attemptNumber: Int, force: Boolean) {
        val sQLiteEventStore = secondary as SQLiteStore
        val context = primary as Context
        val componentName = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The checksum over package name, backend name, priority and extras gives the same id for
        // the same context, so rescheduling that context targets the same job.
        val adler32 = Adler32()
        adler32.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        adler32.update(uploadContext.backendName.toByteArray(Charset.forName("UTF-8")))
        // Priority is added as four big-endian bytes, so priority 2 contributes 00 00 00 02.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapper.toInt(uploadContext.priority)).array())
        val hashExtras = uploadContext.extras
        if (hashExtras != null) {
            adler32.update(hashExtras)
        }
        // Adler32 gives an unsigned 32-bit value as a Long; narrowing it to Int turns values above
        // Int.MAX_VALUE into negative ids.
        val jobId = adler32.value.toInt()
        if (!force) {
            // Only the first pending job with the same id is considered.
            for (jobInfo in jobScheduler.allPendingJobs) {
                val pendingAttempt = jobInfo.extras.getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    // For example, a pending job carrying attempt 2 blocks requests for attempts 1
                    // and 2, but a request for attempt 3 goes on to reschedule.
                    if (pendingAttempt >= attemptNumber) {
                        Logging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext)
                        return
                    }
                    break
                }
            }
        }
        val sQLiteDatabase = sQLiteEventStore.getDatabase()
        val priority = uploadContext.priority
        val backendName = uploadContext.backendName
        // Reads the time recorded for this backend and priority; when no row matches,
        // nextRequestMs is 0.
        val query = sQLiteDatabase.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", arrayOf<String>(backendName, PriorityMapper.toInt(priority).toString()))
        val nextRequestMs: Long = try {
            if (query.moveToNext()) query.getLong(0) else 0L
        } finally {
            query.close()
        }
        // Only a forced call runs the transaction block, and its Boolean feeds the delay
        // calculation; otherwise false is used.
        val resultFlag = if (force) (sQLiteEventStore.inTransaction(TransactionBlock(sQLiteEventStore, uploadContext, 0.toByte())) as Boolean) else false
        val map = tertiary as DelayCalculator
        var builder = JobInfo.Builder(jobId, componentName)
        builder = builder.setMinimumLatency(map.getScheduleDelay(priority, nextRequestMs, attemptNumber, resultFlag))
        // The constraints come from the per-priority config; the cast throws if no config exists
        // for this priority.
        val flags = (map.configs.get(priority) as BackendConfig).flags
        if (flags.contains(ConstraintFlag.NETWORK_UNMETERED)) {
            // In JobInfo, network type 2 means unmetered and 1 means any connected network.
            builder = builder.setRequiredNetworkType(2)
        } else {
            builder = builder.setRequiredNetworkType(1)
        }
        if (flags.contains(ConstraintFlag.DEVICE_CHARGING)) {
            builder = builder.setRequiresCharging(true)
        }
        if (flags.contains(ConstraintFlag.DEVICE_IDLE)) {
            builder = builder.setRequiresDeviceIdle(true)
        }
        // The bundle carries what the job service needs to rebuild the context: attempt number,
        // backend name, priority and extras as default Base64.
        val persistableBundle = PersistableBundle()
        persistableBundle.putInt("attemptNumber", attemptNumber)
        persistableBundle.putString("backendName", backendName)
        persistableBundle.putInt("priority", PriorityMapper.toInt(priority))
        val extras = uploadContext.extras
        if (extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder = builder.setExtras(persistableBundle)
        val args = arrayOf<Any?>(uploadContext, jobId, (tertiary as DelayCalculator).getScheduleDelay(uploadContext.priority, nextRequestMs, attemptNumber, resultFlag), nextRequestMs, attemptNumber)
        if (Log.isLoggable("TRuntime.JobInfoScheduler", Log.DEBUG)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", *args)
        }
        // JobScheduler replaces an existing job that has the same id, so a reschedule does not add
        // a second job.
        jobScheduler.schedule(builder.build())
    }

    /**
     * Runs the SQL in secondary against primary without bind arguments; when setArgs has stored a
     * QueryFactory, it is passed as the cursor factory.
     */
    fun queryCursor(): Cursor {
        val string = secondary as String
        val cursorFactory = tertiary as QueryFactory?
        val sQLiteDatabase = primary as SQLiteDatabase
        return if (null != cursorFactory) sQLiteDatabase.rawQueryWithFactory(cursorFactory, string, null, null) else sQLiteDatabase.rawQuery(string, null)
    }

    /**
     * Checks key size, tag size and variant in that order, and reports only the first one that is
     * unset before returning null.
     */
    fun buildParameters(): TypefaceKeyParams? {
        if (primary == null) {
            Checks.fail("key size not set")
            return null
        } else if (secondary == null) {
            Checks.fail("tag size not set")
            return null
        } else if (tertiary == null) {
            Checks.fail("variant not set")
            return null
        } else {
            return TypefaceKeyParams(primary as Int, secondary as Int, tertiary as VariantValue)
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Key size is in bytes, 16 or 32; the message shifts by 3 to show bits, so an input of 24
        // reports 192.
        if (keySize == 16 || keySize == 32) {
            primary = Integer.valueOf(keySize)
            return
        }
        throw InvalidAlgorithmParameterException(java.lang.String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(keySize shl 3)))
    }

    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSize: Int) {
        // Accepts 10 through 16 inclusive; 9 or 17 throw and leave the earlier value in place.
        if (tagSize < 10 || 16 < tagSize) {
            throw GeneralSecurityException(TextUtil.concat(tagSize, "Invalid tag size for AesCmacParameters: "))
        } else {
            secondary = Integer.valueOf(tagSize)
        }
    }

    // Sends only when no time is recorded yet or the recorded time is more than 30 minutes old.
    @Synchronized
    fun sendThrottledEvent(startTime: Long, endTime: Long, status: Int, detail: Int) {
        // 1800000 ms is 30 minutes; elapsedRealtime counts time since boot, so changes to the wall
        // clock do not move this window.
        val l = SystemClock.elapsedRealtime()
        val lastAttempt = tertiary as AtomicLong
        if (lastAttempt.get() == -1L || l - lastAttempt.get() > 1800000L) {
            (secondary as MeasurementClientBase).recordEvents(QParams(0, Arrays.asList(MetricEvent(36301, status, 0, startTime, endTime, null, null, 0, detail)))).addOnFailureListener(FailureCallback(this, l, 4.toByte()))
        }
    }

    /**
     * Modes 0 and 1 add the node to the first or second helper and also to the third; modes 2 and
     * 3 add nodes with a parent only to the third, and root nodes to the first or second.
     */
    fun dispatch(node: NodeFactory, mode: DispatchMode) {
        val roomDatabaseHelper = primary as RoomDatabaseHelper
        val roomDatabaseHelper2 = secondary as RoomDatabaseHelper
        val roomDatabaseHelper3 = tertiary as RoomDatabaseHelper
        when (mode.ordinal) {
            0 -> {
                roomDatabaseHelper.add(node)
                roomDatabaseHelper3.add(node)
            }
            1 -> {
                roomDatabaseHelper2.add(node)
                roomDatabaseHelper3.add(node)
            }
            2 -> if (node.parent != null) {
                roomDatabaseHelper3.add(node)
            } else {
                roomDatabaseHelper.add(node)
            }
            3 -> if (node.parent != null) {
                roomDatabaseHelper3.add(node)
            } else {
                roomDatabaseHelper2.add(node)
            }
            else -> Errors.unreachable()
        }
    }

    /**
     * The stored factory is used by every later queryCursor call, so set it before querying.
     */
    fun setArgs(vararg args: Any?) {
        tertiary = QueryFactory(args, 1.toByte())
    }

    /**
     * Copies every default field into a new ImageLoaderDefaults but replaces the last one with a
     * holder built from the settings' components, then combines it with the application context
     * and three lazily created factories.
     */
    fun buildRoot(): ImageLoader {
        val context = primary as Context
        val imageLoaderDefaults = secondary as ImageLoaderDefaults
        val imageLoaderSettings = tertiary as ImageLoaderSettings
        val imageLoaderHolder = ImageLoaderHolder(CollectionUtils.copyOf(imageLoaderSettings.components))
        val defaults = ImageLoaderDefaults(imageLoaderDefaults.store, imageLoaderDefaults.firstContext, imageLoaderDefaults.secondContext, imageLoaderDefaults.thirdContext, imageLoaderDefaults.firstMode,
            imageLoaderDefaults.secondMode, imageLoaderDefaults.thirdMode, imageLoaderDefaults.firstFactory, imageLoaderDefaults.secondFactory, imageLoaderDefaults.thirdFactory,
            imageLoaderDefaults.resolver, imageLoaderDefaults.scaling, imageLoaderDefaults.accuracy, imageLoaderHolder)
        val lazy = LazyFactory.create(NodeFactoryKey(8.toByte()))
        val lazy2 = LazyFactory.create(TaskRunner(this, 19.toByte()))
        val lazy3 = LazyFactory.create(NodeFactoryKey(9.toByte()))
        val empty = emptyList<Any?>()
        val imageLoaderOptions = ImageLoaderOptions(
            context, defaults,
            lazy, lazy2, lazy3, ComponentLists(empty, empty, empty, empty, empty)
        )
        return ImageLoader(imageLoaderOptions)
    }

    // Runs once: removes cached entries that no stored stream or playlist still refers to.
    @Throws(IOException::class)
    fun splitStreamsOnce() {
        val lazy = tertiary as LazyValue
        val context: Context = primary as Context
        // The marker file lives in the external cache when one exists, otherwise in the internal
        // cache; if it exists, the cleanup has already run.
        val file = File(context.externalCacheDir ?: context.cacheDir, "books_audio_stream_split_done")
        if (file.exists()) {
            return
        }
        // The first set collects exact URIs to keep, and the second collects directory prefixes of
        // playlists whose entries must be kept.
        val set = HashSet<String>()
        val set2 = HashSet<String>()
        DownloadQuery(secondary as DownloadDatabase).query().use { cursor ->
            while (cursor.moveToNext()) {
                collectPlaylistUris(cursor.current().request.uri, set, set2)
            }
        }
        val list = ArrayList<String>()
        // A cache key is queued for removal only if it is not in the exact set and kotlin.text.c.s
        // returns false for it against every entry of the prefix set.
        outer@ for (next in (lazy.value as SessionManager).cache.getKeys()) {
            val key = next as String
            if (!set.contains(key)) {
                if (!set2.isEmpty()) {
                    for (next2 in set2) {
                        if (kotlin.text.c.s(key, next2, false)) {
                            continue@outer
                        }
                    }
                }
                list.add(key)
            }
        }
        // Keys are collected first and removed afterwards, so the cache's key set is not changed
        // while it is being iterated.
        val cache = (lazy.value as SessionManager).cache
        for (key in list) {
            cache.removeResource(key)
        }
        // The marker is created only after all removals; an exception before this point leaves it
        // absent, so the next call runs again.
        file.createNewFile()
    }

    /**
     * Always records the URI itself; a playlist path whose ending passes the .m3u8 check also adds
     * a prefix and the URIs the playlist refers to.
     */
    fun collectPlaylistUris(uri: Uri, uris: HashSet<String>, prefixes: HashSet<String>) {
        uris.add(uri.toString())
        val path = uri.path
        if (path != null && kotlin.text.c.m(path, ".m3u8", false)) {
            val uriString = uri.toString()
            prefixes.add(StringsKt.d0(uriString, '/') + "/")
            // Parse failures are caught and become null before classification, so one bad playlist
            // does not stop the scan.
            val parsedPlaylistResult = runCatching { parsePlaylist(uri) }.getOrNull()
            val kind = PlaylistKinds.kindOf(parsedPlaylistResult)
            // Kind 1 is a media playlist whose segment, init segment and key URIs are resolved
            // against its base URI; kind 0 is a master playlist whose variants are walked
            // recursively; other kinds add nothing more.
            if (kind != 0) {
                if (kind == 1) {
                    val mediaPlaylist = parsedPlaylistResult as MediaPlaylist
                    val segments = mediaPlaylist.segments
                    val baseUri = mediaPlaylist.baseUri
                    for (item in segments) {
                        val segment: SegmentBase = item as Segment
                        uris.add(UriResolver.resolve(baseUri, segment.url).toString())
                        val initSegment = segment.initSegment
                        if (initSegment != null) {
                            uris.add(UriResolver.resolve(baseUri, initSegment.url).toString())
                        }
                        val keyUri = segment.keyUri
                        if (keyUri != null) {
                            uris.add(UriResolver.resolve(baseUri, keyUri).toString())
                        }
                    }
                }
            } else {
                val masterPlaylist = parsedPlaylistResult as MasterPlaylist
                for (variantUri in masterPlaylist.variantUris) {
                    collectPlaylistUris(variantUri, uris, prefixes)
                }
            }
        }
    }

    /**
     * True only for a node that has a parent and is held by the first or second helper; root nodes
     * always give false.
     */
    fun isPending(node: NodeFactory): Boolean {
        val flag = node.parent == null
        val flagB = ((primary as RoomDatabaseHelper).items as ItemSet).contains(node) || ((secondary as RoomDatabaseHelper).items as ItemSet).contains(node)
        return !flag && flagB
    }

    /**
     * Resets the flag first, then forwards the value to the request created by variant 17.
     */
    fun onResult(value: Any?) {
        (secondary as AtomicBoolean).set(false)
        (primary as PrefetchRequest).send(value)
    }

    /**
     * Passes every row to the consumer and returns the row count; use closes the cursor even if
     * the consumer throws.
     */
    fun queryEach(consumer: Consumer2): Int {
        var num = 0
        queryCursor().use { cursor ->
            while (cursor.moveToNext()) {
                num++
                consumer.accept(cursor)
            }
        }
        return num
    }

    /**
     * Passes only the first row and returns 1, or returns 0 for an empty result; the cursor is
     * closed in both cases.
     */
    fun queryFirst(consumer: Consumer2): Int {
        queryCursor().use { cursor ->
            if (!cursor.moveToFirst()) {
                return 0
            }
            consumer.accept(cursor)
            return 1
        }
    }

    /**
     * Resolves the resource id through ColorResources with the context first, and falls back to
     * the TypedArray when there is no id or the lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ColorResources.getColorStateList(primary as Context, resourceId)
                if (null != colorStateList) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * When an id exists, the loader's result is returned even if it is null; only values without
     * an id fall back to the TypedArray.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(primary as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Unlike getDrawable, this has no TypedArray fallback and returns null; the lookup runs under
     * the cache instance's lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableCache = DrawableCache.getInstance()
                val context = primary as Context
                val drawable: Drawable?
                synchronized(drawableCache) {
                    drawable = drawableCache.manager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Reuses one TypedValue kept in tertiary across calls, and returns null when the attribute has
     * no resource id or the context is restricted.
     */
    fun loadTypeface(index: Int, style: Int, callback: TypefaceCallback): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            var typedValue = tertiary as TypedValue?
            if (null == typedValue) {
                typedValue = TypedValue()
                tertiary = typedValue
            }
            val context = primary as Context
            val tempValues = FontResolver.tempValues
            if (!context.isRestricted) {
                return FontResolver.loadFont(context, resourceId, typedValue, style, callback, true, false)
            }
        }
        return null
    }

    @Synchronized
    fun getWorkspaceKey(): String {
        var string = tertiary as String?
        if (null == string) {
            string = BundleFactory.getMetaDataString(primary as Context, "com.talsano.surveys.workspaceKey")
            if (null == string) {
                error("You need to provide Workspace Key in AndroidManifest.xml meta-data or by setWorkspaceKey method")
            }
            (secondary as Logger2).info("Workspace", "Loaded Workspace Key: ".plus(string))
            tertiary = string
        }
        return string
    }

    /**
     * True when any of the three helpers still holds items, and false only when all three are
     * empty.
     */
    fun hasPendingData(): Boolean {
        return !(((primary as RoomDatabaseHelper).items as ItemSet).isEmpty() && ((tertiary as RoomDatabaseHelper).items as ItemSet).isEmpty() && ((secondary as RoomDatabaseHelper).items as ItemSet).isEmpty())
    }

    /**
     * Returns true when the value has changed since construction; if it is unchanged, the parent's
     * result decides, and with no parent the result is false.
     */
    fun isCompleted(): Boolean {
        if ((primary as BooleanState).value == tertiary) {
            val parent = secondary as SurveyDataStore?
            if (parent == null || !parent.isCompleted()) {
                return false
            }
        }
        return true
    }

    /**
     * A missing key gives an empty list; JSON that fails to decode is logged and also gives an
     * empty list, and the stored string stays as it was.
     */
    fun loadAnswerEvents(): List<AnswerEvent> {
        val sharedPreferences = primary as SharedPreferences
        if (!sharedPreferences.contains("answersToSend")) {
            return emptyList()
        }
        return try {
            val string = sharedPreferences.getString("answersToSend", "")!!
            (secondary as JsonStore).json.decodeFromString(string, JsonListSerializer(AnswerEvent.Companion.serializer())) as List<AnswerEvent>
        } catch (th: Exception) {
            (tertiary as Logger2).error("Persistence", "Failed to load answer events to send", th)
            emptyList()
        }
    }

    /**
     * Same recovery as loadAnswerEvents, for the seen-events key.
     */
    fun loadSurveySeenEvents(): List<SurveySeenEvent> {
        val sharedPreferences = primary as SharedPreferences
        if (!sharedPreferences.contains("surveySeenEventsToSend")) {
            return emptyList()
        }
        return try {
            val string = sharedPreferences.getString("surveySeenEventsToSend", "")!!
            (secondary as JsonStore).json.decodeFromString(string, JsonListSerializer(SurveySeenEvent.Companion.serializer())) as List<SurveySeenEvent>
        } catch (th: Exception) {
            (tertiary as Logger2).error("Persistence", "Failed to load seen events to send", th)
            emptyList()
        }
    }

    // Stores the received token together with the app version and a timestamp.
    override fun then(result: Any?): Task<Any?> {
        val instanceId = primary as FirebaseInstanceId
        val senderId = secondary as String
        val scope = tertiary as String
        val token = result as String
        val store = FirebaseInstanceId.i
        val app = instanceId.b
        app.ensureActive()
        // The default app uses an empty subtype and other apps use their persistence key, so each
        // app's token is stored under its own key.
        val subtype = if ("[DEFAULT]" == app.name) "" else app.getPersistenceKey()
        val appVersion = instanceId.c.getAppVersion()
        // The write happens under the store's lock, and commit writes synchronously; if building
        // the JSON fails, the write is skipped.
        synchronized(store) {
            val currentTimeMillis = System.currentTimeMillis()
            var json: String?
            try {
                val jsonObject = JSONObject()
                jsonObject.put("token", token)
                jsonObject.put("appVersion", appVersion)
                jsonObject.put("timestamp", currentTimeMillis)
                json = jsonObject.toString()
            } catch (e: JSONException) {
                val length = e.toString().length
                StringBuilder(length + 24)
                json = null
            }
            if (json != null) {
                val editor = (store.prefs as SharedPreferences).edit()
                editor.putString(TokenStore.createTokenKey(subtype, senderId, scope), json)
                editor.commit()
            }
        }
        // The token is returned wrapped in a completed task whether or not it was stored.
        return Tasks.forResult<Any?>(TokenResult(token))
    }

    /**
     * Each call rewrites the whole properties file through saveProperties.
     */
    fun setProperty(key: String,
        value: String) {
        (secondary as Properties).setProperty(key, value)
        saveProperties()
    }

    /**
     * Reads the playlist through a data source backed by the session cache; use closes the stream
     * after parsing or on error.
     */
    @Throws(IOException::class)
    fun parsePlaylist(uri: Uri): PlaylistResult {
        val cache = ((tertiary as LazyValue).value as SessionManager).cache
        val dataSourceOptions = DataSourceOptions(cache, null, SourceFactory(), null, 0)
        val resourceStream = ResourceStream(dataSourceOptions, UriDataSource(uri))
        resourceStream.use {
            return PlaylistParser().parse(uri, resourceStream)
        }
    }

    /**
     * After recycling, the attribute getters above must not be called on this instance.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Maps TargetingException to SurveyException with the same code; the message comes from the
     * error body's JSON when it decodes, and otherwise stays empty.
     */
    @Throws(SurveyException::class)
    fun runWithErrorMapping(function: () -> Any?): Any? {
        try {
            return function.invoke()
        } catch (th: TargetingException) {
            var serializeError = ""
            val error = th.errorBody
            if (error != null) {
                try {
                    serializeError = ((tertiary as SurveyJsonContainer).json.decodeFromString(error, ErrorDetails.Companion.serializer()) as ErrorDetails).message()
                } catch (unused: Exception) {
                }
            }
            throw SurveyException(th.code, serializeError)
        }
    }

    /**
     * Overwrites the file with all properties; any failure is logged with its stack trace through
     * primary when present, and is not rethrown.
     */
    fun saveProperties() {
        val file = tertiary as File
        val exception: Throwable
        try {
            FileOutputStream(file).use {
                (secondary as Properties).store(it, null)
            }
            return
        } catch (th: Throwable) {
            exception = th
        }
        (primary as CoroutineLogger?)?.error("Failed to save property file with path " + file.absolutePath + ", error stacktrace: " + ExceptionText.stackTraceOf(exception))
    }

    // Returns a cached result if present; otherwise loads it and caches it (misses in one store, hits in the other).
    suspend fun getOrCompute(fontKey: ResourceFontKey, fontLoader: FontLoader, loader: suspend () -> Any?): Any? {
        val typefaceKey = TypefaceKey(fontKey)
        // Lookups and stores run under the NodeKeys lock, but the loader runs outside it, so a
        // slow load does not block other lookups, and concurrent misses on the same key each call
        // the loader.
        synchronized(tertiary as NodeKeys) {
            var cached = (primary as AppConfigBase).get(typefaceKey) as AsyncTypefaceResult?
            if (null == cached) {
                cached = (secondary as IndexedStore).get(typefaceKey) as AsyncTypefaceResult?
            }
            if (null != cached) {
                return cached.result
            }
        }
        val invoke = loader()
        synchronized(tertiary as NodeKeys) {
            // A null result is cached as AsyncTypefaceResult(null), so later calls find a non-null
            // entry and return null without loading again.
            if (null == invoke) {
                (secondary as IndexedStore).set(typefaceKey, AsyncTypefaceResult(null))
            } else {
                (primary as AppConfigBase).put(typefaceKey, AsyncTypefaceResult(invoke))
            }
        }
        return invoke
    }

    companion object {
        @JvmField
        var instance: SurveyDataStore? = null
        @JvmField
        val threadChecker = ThreadChecker()
        @JvmField
        val sharedLock = SharedLock()
        @JvmField
        val keyIterationHandler = KeyIterationHandler(0.toByte())

        @JvmStatic
        fun checkBackgroundThread() {
            if (!(threadChecker::isBackgroundThread).invoke()) {
                Thread.currentThread().name
            }
        }

        /**
         * Builds an instance through the two-argument constructor with the context and the styled
         * attributes; callers must call recycleAttributes when they are done.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): SurveyDataStore {
            return SurveyDataStore(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
