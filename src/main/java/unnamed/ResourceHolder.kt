/*
 * Holds two untyped slots whose meaning depends on a byte tag fixed by the constructor, and each
 * method casts those slots to the types its own role expects. A method therefore works only on an
 * instance built by the matching constructor. The roles include a connectivity monitor that
 * reports reachability to a listener list, file-lock and backup-file helpers, HTTP settings and
 * upload connections, a per-key eviction pass, a soft-referenced serializer cache, analytics
 * forwarding, and a bounded set of recent strings. The companion adds a lazily created shared
 * instance and a helper that locks a fixed file in the app's files directory.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.animation.Animation

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream

import kotlinx.serialization.KSerializer

/**
 * Multi-purpose holder: [kind] selects the role an instance plays, and [first] and [second]
 * hold the state of that role.
 */
class ResourceHolder : AnalyticsClient, KeyEquivalence, SerializerCache, InstanceProvider,
    InstallReferrerStateListener, EvictionPolicy, ExecutorBinding {
    /**
     * Role tag set once per constructor; toString switches on it, giving custom text only for 21
     * and 29.
     */
    @JvmField
    val kind: Byte

    /**
     * First role slot; its type is whatever the constructor for the current tag stored, and some
     * methods later replace it, for example with a cached permission result.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role slot, typed and sometimes lazily filled in the same way as the first.
     */
    @JvmField
    var second: Any? = null

    /**
     * Connectivity role (tag 2). The second slot is the listener list that notifyReachability
     * walks, and the first is the context that isNetworkConnected queries. A null context is
     * rejected before it is stored or any callback is registered.
     */
    constructor(context: Context?) {
        this.kind = 2
        this.second = ArrayList<Any?>()
        CoreUtils.checkArgument(context != null, "Context must be non-null")
        this.first = context
        val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
        val application = context.applicationContext as Application
        // One AtomicBoolean is handed to both callback objects, so they share a single flag.
        val atomicBoolean = AtomicBoolean()
        application.registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this, atomicBoolean))
        application.registerComponentCallbacks(AppComponentCallbacks(atomicBoolean, 0.toByte()))
        // Uses the default-network callback when a ConnectivityManager is available, and otherwise
        // the connectivity-change broadcast.
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(DefaultNetworkCallback(this, 1.toByte()))
        } else {
            context.registerReceiver(ConnectivityReceiver(this, 1.toByte()), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    /**
     * Stores only the tag and leaves both slots null, which is the state getInstance starts from.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    constructor(firstValue: Any?, secondValue: Any?, kind: Byte) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * Tag 29: the second slot is the object whose simple class name prefixes toString, and the
     * first collects the "key=value" strings added by addParam.
     */
    constructor(owner: Any?) {
        this.kind = 29
        this.second = owner
        this.first = ArrayList<String>()
    }

    /**
     * Analytics role (tag 4): logEvent and updateUninstallToken pass the application to the
     * backend, and the other overrides use only the backend.
     */
    constructor(application: Application, backend: AnalyticsBackend) {
        this.kind = 4
        this.first = application
        this.second = backend
    }

    /**
     * Tag 19: the project id and connection factory that openSettingsConnection and
     * openUploadConnection read.
     */
    constructor(projectId: String, factory: ConnectionFactory?) {
        this.kind = 19
        this.first = projectId
        this.second = factory
    }

    /**
     * Tag 21: the request template and client used by fetchResponse; toString prints the
     * template's url.
     */
    constructor(request: HttpRequestSpec?, client: HttpExecutor) {
        this.kind = 21
        this.first = request
        this.second = client
    }

    constructor(source: ComponentSource?) {
        this.kind = 1
        this.first = source
        this.second = DEFAULT_SENTINEL
    }

    /**
     * Tag 5: the target file and a sibling backup path, so data/prefs.xml pairs with
     * data/prefs.xml.bak for startWriteBackup.
     */
    constructor(file: File) {
        this.kind = 5
        this.first = file
        this.second = File(file.path + ".bak")
    }

    /**
     * Tag 16 keeps only the lock-file path with ".lck" appended, for lockFile. Any other tag
     * stores the registry singleton and a default policy, and both are null-checked.
     */
    constructor(value: String?, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            16 -> this.first = value!! + ".lck"
            else -> {
                val registry = PolicyRegistry.getInstance()
                NullChecks.checkNotNull(registry, "registry")
                this.first = registry
                NullChecks.checkNotNull(value, "defaultPolicy")
                this.second = value
            }
        }
    }

    constructor(kind: Byte, secondValue: Any?, firstValue: Any?, flag: Boolean) {
        this.kind = kind
        this.second = secondValue
        this.first = firstValue
    }

    /**
     * Tag 13: records a framework name in the first slot and, when available, its version string
     * in the second; both stay null when neither probe succeeds.
     */
    constructor(source: ContextSource) {
        this.kind = 13
        val context = source.context as Context
        val identifier = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string")
        // An identifier of 0 means the string resource is absent, so the asset probe runs next.
        if (identifier != 0) {
            this.first = "Unity"
            this.second = context.resources.getString(identifier)
        } else {
            var flag = false
            if (context.assets != null) {
                // Only the existence of the asset matters, so the stream is closed at once; a
                // missing asset throws IOException and leaves the flag false.
                try {
                    val stream = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    flag = true
                } catch (ioException: IOException) {
                }
            }
            if (flag) {
                this.first = "Flutter"
                this.second = null
            } else {
                this.first = null
                this.second = null
            }
        }
    }

    constructor(list: List<*>, map: Map<*, *>) {
        this.kind = 17
        this.first = map
        this.second = list
    }

    /**
     * Tag 8: the function that builds serializers on a cache miss, plus the per-class cache read
     * by getCachedResult.
     */
    constructor(function2: Function2<*, *, *>?) {
        this.kind = 8
        this.first = function2
        this.second = ClassValueCache()
    }

    /**
     * Tag 24: the key selector used by isEquivalent and decrementAndEvict, plus the scratch
     * counter that the eviction pass reuses.
     */
    constructor(selector: KeySelector?) {
        this.kind = 24
        this.first = selector
        this.second = KeyCounter()
    }

    constructor(animation: Animation?) {
        this.kind = 18
        this.first = animation
        this.second = null
    }

    /**
     * The animator is wrapped in a new AnimatorSet, while the Animation overload keeps its
     * argument in the first slot instead.
     */
    constructor(animator: Animator?) {
        this.kind = 18
        this.first = null
        val animatorSet = AnimatorSet()
        this.second = animatorSet
        animatorSet.play(animator)
    }

    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            // Tag 15: a plain lock object and a bounded queue with a capacity of 512.
            15 -> {
                this.first = Any()
                this.second = ArrayBlockingQueue<Any?>(512)
            }
            // Tag 20: the mutable map that getUnmodifiableMap snapshots.
            20 -> this.first = HashMap<Any?, Any?>()
            else -> {
                // Any other tag captures the Choreographer and the calling thread's Looper;
                // Looper.myLooper() returns null on a thread without a looper.
                this.first = Choreographer.getInstance()
                this.second = Looper.myLooper()
            }
        }
    }

    /**
     * Tag 9: the rule itself plus a lazily computed label derived from it, which matchesFilter
     * compares case-insensitively.
     */
    constructor(rule: MatchRule?) {
        this.kind = 9
        this.second = rule
        this.first = Lazies.of(CapturedFunction(rule, 9.toByte()))
    }

    companion object {
        @JvmField
        var instance: ResourceHolder? = null

        @JvmField
        val DEFAULT_SENTINEL = Sentinel(18.toByte())

        /**
         * Returns a tag-11 holder with the channel in the first slot and the lock in the second,
         * which is the layout unlockAndClose expects. It returns null on failure.
         */
        @JvmStatic
        fun tryLockFile(context: Context): ResourceHolder? {
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock blocks until the exclusive lock is granted, and throws
                // OverlappingFileLockException if this process already holds an overlapping lock.
                fileLock = channel.lock()
                return ResourceHolder(channel, fileLock, 11.toByte())
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // Reached only on failure; it releases whatever was acquired so that neither the lock
            // nor the file descriptor outlives a null result.
            if (fileLock != null) {
                try {
                    fileLock.release()
                } catch (ioException: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ioException: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ResourceHolder {
            var current = instance
            if (current == null) {
                current = ResourceHolder(0.toByte(), false)
                current.first = null
                current.second = null
                instance = current
            }
            return current
        }
    }

    /**
     * Reachability is reported only when a connected network is present; nothing is sent while
     * offline.
     */
    fun onEnterForeground() {
        Logger.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException from either step is swallowed,
     * and if release fails the close is skipped.
     */
    fun unlockAndClose() {
        try {
            (this.second as FileLock).release()
            (this.first as FileChannel).close()
        } catch (unused: IOException) {
        }
    }

    @Throws(IOException::class)
    fun openSettingsConnection(str: String): ConnectionStreams {
        val factory = this.second as ConnectionFactory
        val projectId = this.first as String
        val cg = factory.openReadConnection("https://" + str + "/projects/" + projectId + "/settings")
        cg.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        val httpStatus: Int = cg.responseCode
        // Any status other than 200 disconnects and throws, so a caller only ever receives the
        // streams of a successful response.
        if (httpStatus != 200) {
            cg.disconnect()
            throw IOException(StringBuilders.start("HTTP ", httpStatus, ": ").append(cg.responseMessage).toString())
        }
        // If opening the body fails, the error stream is returned in its place, and it may be
        // null.
        val inputStream: InputStream? = try {
            cg.inputStream
        } catch (iOException: IOException) {
            cg.errorStream
        }
        return ConnectionStreams(cg, inputStream, null, 0.toByte())
    }

    /**
     * Prepares an atomic rewrite of the target file. An existing target is renamed to the backup
     * when no backup exists yet. If a backup already exists, the target is deleted, so the older
     * backup is the copy that survives.
     */
    @Throws(IOException::class)
    fun startWriteBackup(): AtomicFileOutputStream {
        val file = this.second as File
        val file2 = this.first as File
        if (file2.exists()) {
            if (!file.exists()) {
                if (!file2.renameTo(file)) {
                    LogUtil.warn("Couldn't rename file $file2 to backup file $file")
                }
            } else {
                file2.delete()
            }
        }
        try {
            return AtomicFileOutputStream(file2)
        } catch (e: FileNotFoundException) {
            val parentFile = file2.parentFile
            // mkdirs returns false when the directory already exists, so a retry happens only when
            // directories were actually created; otherwise the first error is rethrown.
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    return AtomicFileOutputStream(file2)
                } catch (e2: FileNotFoundException) {
                    throw IOException("Couldn't create $file2", e2)
                }
            }
            throw IOException("Couldn't create $file2", e)
        }
    }

    @Throws(IOException::class)
    fun openUploadConnection(str: String): ConnectionStreams {
        val cg = (this.second as ConnectionFactory).openWriteConnection(str)
        val requestProperty = cg.getRequestProperty("Content-Encoding")
        // The output is gzip-compressed only when the connection's Content-Encoding header
        // contains "gzip", matched case-sensitively; a missing header counts as empty.
        val outputStream: OutputStream = if ((requestProperty ?: "").contains("gzip", false)) {
            GZIPOutputStream(cg.outputStream)
        } else {
            cg.outputStream
        }
        return ConnectionStreams(cg, null, outputStream, 1.toByte())
    }

    /** Walks the entries in insertion order, counting each key and evicting it after seven passes. */
    override fun decrementAndEvict(map: TrackedKeys) {
        // The counter is cleared on every call, so limits apply per pass. With eight elements
        // sharing one key, the first seven raise its count from 1 to 7 and the eighth, seeing 7,
        // is removed. The count then stays at 7, so every later element with that key is removed
        // too.
        val counter = this.second as KeyCounter
        counter.clear()
        val entries = map.backing
        val elements = entries.elements
        val links = entries.links
        var index = entries.head
        // Int.MAX_VALUE is the end-of-list marker in the link array.
        while (index != Int.MAX_VALUE) {
            // The successor index is read before any removal, so unlinking the current element
            // cannot break the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (this.first as KeySelector).select(element)
            val slot = counter.indexOf(key)
            var count = if (slot >= 0) counter.values[slot] else 0
            if (count == 7) {
                map.remove(element)
            } else {
                count++
                counter.putCount(count, key)
            }
            index = next
        }
    }

    /**
     * Two values are equivalent exactly when the selector maps them to equal keys.
     */
    override fun isEquivalent(left: Any?, right: Any?): Boolean {
        val selector = this.first as KeySelector
        return selector.select(left) == selector.select(right)
    }

    override fun getCachedResult(receiver: ClassKey, args: ArrayList<*>): Result<KSerializer<*>?> {
        // Each class maps to a slot whose soft reference the garbage collector may clear, in which
        // case a fresh entry is created.
        val slot = (this.second as ClassValueCache).get(ClassKeys.toJavaClass(receiver)) as SoftSlot
        var entry: Any? = slot.reference.get()
        if (entry == null) {
            // Re-reading the reference under the slot's lock ensures that racing threads install
            // only one entry per cleared reference.
            synchronized(slot) {
                entry = slot.reference.get()
                if (entry == null) {
                    entry = ParameterizedEntry()
                    slot.reference = SoftReference(entry)
                }
            }
        }
        val parameterizedEntry = entry as ParameterizedEntry
        // The argument list is converted into a key list, so each distinct combination of type
        // arguments has its own cached result.
        val keys = ArrayList<TypeArgumentKey>(CollectionUtils.sizeOrDefault(args, 10))
        for (argument in args as ArrayList<TypeArgument>) {
            keys.add(TypeArgumentKey(argument))
        }
        val serializers = parameterizedEntry.serializers as ConcurrentHashMap<Any, Any>
        var cached = serializers[keys]
        if (cached == null) {
            // The factory call is wrapped in runCatching, so a failure is cached as a Result just
            // like a success.
            val result: Any = runCatching {
                (this.first as Function2<ClassKey, ArrayList<*>, Any?>).invoke(receiver, args) as KSerializer<*>?
            }
            // putIfAbsent makes concurrent misses converge on whichever result was stored first.
            cached = serializers.putIfAbsent(keys, result) ?: result
        }
        return cached as Result<KSerializer<*>?>
    }

    override fun getType(): Type {
        return this.first as Type
    }

    override fun setAndroidId(id: String?) {
        val appsFlyer = (this.second as AnalyticsBackend).appsFlyer
        appsFlyer.setAndroidIdData(id)
    }

    /**
     * Builds a new binding on every call, from the context in the first slot and a receiver taken
     * from the provider in the second.
     */
    override fun get(): Any {
        val context = (this.first as ValueHolder).value as Context
        val receiver = (this.second as ValueProvider).get()
        return ReceiverBinding(context, receiver as OriginEventReceiver)
    }

    /**
     * With no executor, the task is returned unwrapped so that it runs inline.
     */
    override fun wrapWithExecutor(runnable: PendingTask): Any {
        val executor = this.second as Executor? ?: return runnable
        return ExecutorTask(executor, runnable)
    }

    /**
     * Appends one "key=value" entry using an exactly sized builder; addParam(5, "x") adds "x=5",
     * and a null value adds "x=null".
     */
    fun addParam(obj: Any?, str: String) {
        val length = str.length
        val value = obj.toString()
        val length1 = value.length
        val param = TextJoin.appendAll(StringBuilder(length + 1 + length1), str, "=", value)
        (this.first as ArrayList<String>).add(param)
    }

    /**
     * Adds the string and then drops elements in iteration order until at most 10 remain; adding a
     * duplicate does not grow the set.
     */
    fun addRecent(str: String) {
        val kSet2 = this.second as MutableSet<String>
        kSet2.add(str)
        while (kSet2.size > 10) {
            kSet2.remove(kSet2.first())
        }
    }

    /**
     * Completes the call's job, discards the response body unless the call is marked to keep its
     * content, and then waits for the job to finish.
     */
    suspend fun cleanup(response: HttpResponseHandle) {
        val job: CompletionHandle = ContextUtils.requireJob(response.callContext()) as JobCompletionHandle
        job.complete(Unit)
        val attributes = response.call().attributes
        val keepContent = ResponseAttributes.KEEP_CONTENT
        if (!attributes.asMap().containsKey(keepContent)) {
            try {
                SupportUtils.cancelContent(response.content())
            } catch (e: Throwable) {
            }
        }
        job.join()
    }

    fun matchesFilter(filter: MatchRule): Boolean {
        if (filter.matches(this.second as MatchRule)) {
            return true
        }
        // When the rule does not match directly, the lazily computed label is compared ignoring
        // case; a null label means no match.
        val value = (this.first as LazyValue).value as String? ?: return false
        return filter.label.equals(value, true)
    }

    /**
     * Merges string values into the dispatcher's data under its lock and bumps the version. It
     * then dispatches a snapshot outside the lock.
     */
    override fun setCustomData(map: Map<*, *>) {
        val backend = this.second as AnalyticsBackend
        val pairs = ArrayList<Pair<String, String>>()
        // Null values are dropped and the others are stringified, so {"a": 1, "b": null} becomes
        // {"a": "1"}.
        for ((key, value) in map) {
            val string = value?.toString()
            if (string != null) {
                pairs.add(Pair(key as String, string))
            }
        }
        val validValues = MapUtils.toMap(pairs)
        val customDataDispatcher = backend.customDataDispatcher
        if (!validValues.isEmpty()) {
            var snapshot: DataSnapshot? = null
            synchronized(customDataDispatcher.lock) {
                val state = customDataDispatcher.state
                if (!validValues.isEmpty()) {
                    state.data = MapUtils.plus(state.data as Map<*, *>, validValues)
                    state.version += 1L
                }
                val current = customDataDispatcher.state
                var pending: DataSnapshot? = DataSnapshot(current.data as Map<*, *>, current.version)
                // A snapshot is sent only when the dispatcher has started and no dispatch is
                // running. Setting dispatching inside the lock makes concurrent callers skip
                // sending their own snapshot.
                if (customDataDispatcher.status != DispatcherState.STARTED || customDataDispatcher.dispatching) {
                    pending = null
                }
                if (pending != null) {
                    customDataDispatcher.dispatching = true
                    snapshot = pending
                }
            }
            val pendingSnapshot = snapshot
            if (pendingSnapshot != null) {
                // Exceptions thrown by dispatch are swallowed, so setCustomData returns normally
                // whatever the dispatch outcome.
                try {
                    customDataDispatcher.dispatch(pendingSnapshot)
                } catch (throwable: Throwable) {
                }
            }
        }
    }

    override fun logEvent(hk1: AnalyticsEvent) {
        val appsFlyer = (this.second as AnalyticsBackend).appsFlyer
        appsFlyer.logEvent(this.first as Application, hk1.name(), hk1.params())
    }

    /**
     * Returns null when both the pending events and the error set are empty. Otherwise it
     * serializes whichever of the two are non-empty under "malformed_events" and "error_logs",
     * then clears both.
     */
    fun flushToJson(): String? {
        val kSet = this.second as MutableSet<Any?>
        val events = this.first as List<Any?>?
        if (events != null && !events.isEmpty() || !kSet.isEmpty()) {
            val map = LinkedHashMap<String, Any?>()
            val list = this.first as List<Any?>?
            if (list != null && !list.isEmpty()) {
                map["malformed_events"] = this.first as List<Any?>
            }
            if (!kSet.isEmpty()) {
                map["error_logs"] = kSet.toList()
            }
            val json: Any? = SupportUtils.toJson(map)
            val jsonObj = json.toString()
            (this.first as MutableList<Any?>?)?.clear()
            kSet.clear()
            return jsonObj
        }
        return null
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * The response code is ignored, and a failed referrer read yields null. The connection is
     * always ended, and the continuation is resumed only while still incomplete, so a repeat
     * callback cannot resume it twice.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val continuation = this.first as PendingContinuation
        val client = this.second as InstallReferrerClient
        val referrer = runCatching { client.installReferrer.installReferrer }.getOrNull()
        runCatching { client.endConnection() }
        if (continuation.state() is IncompleteState) {
            continuation.resumeWith(Result.success(referrer))
        }
    }

    suspend fun fetchResponse(): HttpResponseHandle {
        try {
            // Executes a fresh request spec filled from the stored template rather than the
            // template itself.
            val builder = HttpRequestSpec()
            val source = this.first as HttpRequestSpec
            builder.executionContext = source.executionContext
            builder.takeFrom(source)
            val call = (this.second as HttpExecutor).execute(builder)
            // The response is taken from the saved call, after which the live call's job is
            // completed and its content discarded by cleanup.
            val saved = CoreUtils.save(call)
            val result = saved.response()
            cleanup(call.response())
            return result
        } catch (e: CancellationException) {
            // A CancellationException is unwrapped before it is rethrown.
            throw CancellationUnwrapper.unwrap(e)
        }
    }

    override fun updateUninstallToken(str: String) {
        val appsFlyer = (this.second as AnalyticsBackend).appsFlyer
        appsFlyer.updateServerUninstallToken(this.first as Application, str)
    }

    /**
     * The first call copies the map in the first slot into an unmodifiable snapshot cached in the
     * second slot, so later changes to the source map are not reflected.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<Any?, Any?> {
        var map = this.second as Map<Any?, Any?>?
        if (map == null) {
            map = Collections.unmodifiableMap(HashMap(this.first as HashMap<Any?, Any?>))
            this.second = map
        }
        return map!!
    }

    override fun setUserId(str: String) {
        val appsFlyer = (this.second as AnalyticsBackend).appsFlyer
        appsFlyer.setCustomerUserId(str)
    }

    /**
     * Schedules the index-backfill task with a 15000 ms delay.
     */
    override fun start() {
        val scheduler = this.first as TaskScheduler
        val task = BoundRunnable(this, 16.toByte())
        scheduler.schedule(TaskType.INDEX_BACKFILL, 15000L, task)
    }

    /**
     * The permission check runs once and its result is cached in the second slot.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if ((this.second as Boolean?) == null) {
            this.second = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED
        }
        this.first as Boolean?
        return this.second as Boolean
    }

    override fun toString(): String {
        when (this.kind.toInt()) {
            21 -> return "HttpStatement[" + (this.first as HttpRequestSpec).url + "]"
            29 -> {
                // Renders as OwnerClass{x=5, y=null}, with entries in the order they were added
                // and separated by ", ".
                val sb = StringBuilder(100)
                sb.append(this.second!!.javaClass.simpleName)
                sb.append('{')
                val paramBuilder = this.first as ArrayList<String>
                var i = 0
                val size = paramBuilder.size
                while (i < size) {
                    sb.append(paramBuilder[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                    i++
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Caches the wake-lock permission result in the first slot after the first check.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        var granted = this.first as Boolean?
        if (granted == null) {
            granted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
            this.first = granted
        }
        return this.first as Boolean
    }

    /**
     * Reports false when there is no active network or the active network is not connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo = ((this.first as Context).getSystemService("connectivity") as ConnectivityManager)
            .activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Creates parent directories, opens the lock file for writing, which truncates it, and locks
     * the channel. Once a channel is stored, later calls do nothing. On any failure the channel is
     * closed and cleared before an IllegalStateException is thrown.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val name = this.first as String
        if ((this.second as FileChannel?) == null) {
            try {
                val file = File(name)
                file.parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                this.second = channel
                channel?.lock()
            } catch (throwable: Throwable) {
                val channel2 = this.second as FileChannel?
                if (channel2 != null) channel2.close()
                this.second = null
                throw IllegalStateException(TextJoin.concat("Unable to lock file: '", name, "'."), throwable)
            }
        }
    }

    /**
     * Events without a "name" are ignored, and missing params become an empty Bundle.
     */
    fun dispatchEvent(i: Int, bundle: Bundle) {
        val string: String? = bundle.getString("name")
        if (string != null) {
            var bundle2: Bundle? = bundle.getBundle("params")
            if (bundle2 == null) {
                bundle2 = Bundle()
            }
            // Params whose "_o" entry equals "clx" go to the receiver in the first slot; every
            // other event goes to the one in the second.
            val lkVar: AnalyticsEventReceiver? = if ("clx" == bundle2.getString("_o")) {
                this.first as OriginEventReceiver?
            } else {
                this.second as BreadcrumbEventReceiver?
            }
            lkVar?.onEvent(string, bundle2)
        }
    }

    fun dispatchFontResult(result: FontResult) {
        val executor = this.second as CallbackExecutor
        val callback = this.first as FontCallback
        val status = result.status
        // Status 0 posts the typeface to the callback; any other status posts a failure carrying
        // that status, always through the executor.
        if (status == 0) {
            val typeface = result.typeface
            executor.execute(TypefaceRunnable(callback, typeface, 6.toByte()))
            return
        }
        executor.execute(FontFailureRunnable(callback, status))
    }

    fun notifyReachability(z: Boolean) {
        // Listeners are notified while holding the list's monitor, so the walk runs under that
        // lock.
        synchronized(this.second as ArrayList<*>) {
            for (listener in this.second as ArrayList<ReachabilityListener>) {
                listener.accept(if (z) Reachability.REACHABLE else Reachability.UNREACHABLE)
            }
        }
    }
}
