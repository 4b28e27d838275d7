/*
 * Holds seven untyped slots whose meaning depends on which constructor filled them, recorded in
 * kind. Kind 0 lays out crash file directories, kind 1 schedules delayed callbacks after tracked
 * events, kind 2 carries HTTP request data, kind 3 (built by create) captures crash events and
 * sends stored reports, and kind 5 sets up auth endpoint resources. Each method casts the slots to
 * the types its kind stores, so calling it on an instance of another kind fails at the first cast.
 * The companion holds the stateless helpers these methods share: event enrichment, file
 * preparation and deletion, and stream reading.
 */
package unnamed

import android.app.ApplicationExitInfo
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.function.Predicate
import kotlinx.coroutines.Job

// Shared holder; what each slot stores depends on [kind].
class CrashReportManager : InstanceProvider<Any> {
    /**
     * Values set here are 0, 1, 2 and 5 by the typed constructors, or any value passed to the
     * generic one (create passes 3); only toString reads it.
     */
    @JvmField
    val kind: Byte

    /**
     * Never reassigned after construction: the API key for kind 5, the clock for 1, the process
     * name for 0, the URL for 2 and the crash data capture for 3.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Holds the v2 endpoint for kind 5, the coroutine scope for kind 1 and the crash root
     * directory for kind 0.
     */
    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Kind 1 replaces this list on every change rather than mutating it, so each update is a new
     * snapshot of scheduled events.
     */
    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    /**
     * Kind 5 caches the header provider here lazily; kind 1 keeps the callback that
     * awaitEventDelays invokes.
     */
    @JvmField
    var seventh: Any? = null

    /**
     * Builds three endpoint resources for the app's API key, each from a config override or, when
     * that is empty, a built-in default URL.
     */
    constructor(app: FirebaseAuthUtils, version: ClientVersion) {
        kind = 5
        sixth = app
        app.checkNotDeleted()
        // checkNotDeleted runs before each read of app options so a deleted app is rejected before
        // its options are used.
        first = app.options.apiKey
        app.checkNotDeleted()
        app.options.projectId
        // fifth and sixth must be set before the first getHeaderProvider call below, because that
        // method reads both to build the provider.
        fifth = version
        fourth = null
        second = null
        third = null
        // An empty or missing override falls through to the default; a non-empty one is used as
        // given.
        var secureTokenUrl = ConfigOverrides.read("firebear.secureToken")
        if (TextUtils.isEmpty(secureTokenUrl)) {
            val hosts = EmulatorRegistry.hosts
            synchronized(hosts) {
                if (hosts.get(first) != null) {
                    throw ClassCastException()
                }
                secureTokenUrl = "https://securetoken.googleapis.com/v1"
            }
        }
        if (fourth == null) {
            // All three resources share the one provider cached in seventh, so header state is
            // built once per instance.
            fourth = TypedResource(secureTokenUrl, getHeaderProvider())
        }

        var identityToolkitUrl = ConfigOverrides.read("firebear.identityToolkit")
        if (TextUtils.isEmpty(identityToolkitUrl)) {
            EmulatorRegistry.lookup(first as String)
            identityToolkitUrl = "https://www.googleapis.com/identitytoolkit/v3/relyingparty"
        }
        if (second == null) {
            second = TypedResource(identityToolkitUrl, getHeaderProvider())
        }

        var identityToolkitV2Url = ConfigOverrides.read("firebear.identityToolkitV2")
        if (TextUtils.isEmpty(identityToolkitV2Url)) {
            val hosts = EmulatorRegistry.hosts
            synchronized(hosts) {
                if (hosts.get(first) != null) {
                    throw ClassCastException()
                }
                identityToolkitV2Url = "https://identitytoolkit.googleapis.com/v2"
            }
        }
        if (third == null) {
            third = TypedResource(identityToolkitV2Url, getHeaderProvider())
        }

        app.getComponent(AuthComponent::class.java) as AuthComponent
        val listeners = EmulatorRegistry.listeners
        // Registers the instance under its API key; the list is created on the first registration
        // for a key. WeakReference lets the instance be collected while it is still listed.
        synchronized(listeners) {
            if (listeners.containsKey(first)) {
                (listeners.get(first) as MutableList<Any?>).add(WeakReference(this))
            } else {
                val list = ArrayList<Any?>()
                list.add(WeakReference(this))
                listeners.put(first, list)
            }
        }
    }

    /**
     * Stores every slot as given; create uses it with kind 3.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        kind: Byte
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Starts kind 1 with no pending triggers and no scheduled events; sixth stays null until the
     * first tracked event launches a job.
     */
    constructor(clock: TimeSource, logger: DebugLogger, context: ScopeContext) {
        kind = 1
        first = clock
        second = logger
        // The scope is built once here and reused by every launch in onEventTracked.
        third = CoroutineLaunchKt.scopeOf(context)
        fourth = EmptyItems.INSTANCE
        fifth = fourth
        seventh = KeyValueSerializer(17)
    }

    /**
     * Creates the crash root and its four subdirectories under the app files directory, storing
     * each File after it is prepared.
     */
    constructor(context: Context) {
        kind = 0
        first = (ProcessDetails.shared.currentProcess(context) as ProcessData).processName
        second = context.filesDir
        // Non-alphanumeric characters other than dots become underscores, so "com.example:remote"
        // gives ".crashlytics.v3/com.example_remote"; names over 40 characters are replaced by
        // StringBuilders.hash, and an empty name uses the fixed legacy path.
        val str: String = if (!(first as String).isEmpty()) {
            StringBuilder(".crashlytics.v3").append(File.separator)
                .append(if ((first as String).length > 40) StringBuilders.hash(first as String) else (first as String).replace(Regex("[^a-zA-Z0-9.]"), "_"))
                .toString()
        } else {
            ".com.google.firebase.crashlytics.files.v1"
        }
        val file = File(second as File, str)
        // The root is prepared first so the subdirectories below are created inside an existing
        // directory.
        prepareDirectory(file)
        third = file
        val file1 = File(third as File, "open-sessions")
        prepareDirectory(file1)
        fourth = file1
        val file2 = File(third as File, "reports")
        prepareDirectory(file2)
        fifth = file2
        val file3 = File(third as File, "priority-reports")
        prepareDirectory(file3)
        sixth = file3
        val file4 = File(third as File, "native-reports")
        prepareDirectory(file4)
        seventh = file4
    }

    /**
     * Keeps the request parts as given and caches the capability keys from the attributes.
     */
    constructor(
        url: RequestUrl?,
        method: RequestMethod,
        headers: RequestHeaders?,
        body: RequestBody?,
        job: ExecutionJob?,
        attributes: AttributeStore
    ) {
        kind = 2
        first = url
        second = method
        third = headers
        fourth = body
        fifth = job
        sixth = attributes
        // Falls back to EmptyKeys when the attributes hold no capability map, so seventh is never
        // null for kind 2.
        val map = attributes.getOrNull(CapabilityRegistry.KEY) as Map<*, *>?
        seventh = map?.keys ?: EmptyKeys.INSTANCE
    }

    /**
     * Resolves the name against the app files directory (second), not the crash root, and deletes
     * recursively only when the path exists.
     */
    fun deleteFromFilesDir(s: String) {
        val file = File(second as File, s)
        if (file.exists() && deleteTree(file)) {
            file.path
        }
    }

    /**
     * Returns the first entry, in list order, stamped at or after the session's start-time file
     * and accepted by the predicate. With the file modified at 1000, entries at 900 and 1200 give
     * 1200 if accepted. A missing file has lastModified 0, so then every entry passes the time
     * check.
     */
    fun findExitInfo(s: String, list: List<ApplicationExitInfo>, predicate: Predicate<ApplicationExitInfo>): ApplicationExitInfo? {
        val lastModified = (second as ReportPersistence).fileStore.sessionFile(s, "start-time").lastModified()
        for (info in list) {
            if (info.timestamp >= lastModified && predicate.test(info)) {
                return info
            }
        }
        return null
    }

    /**
     * Returns null when the attributes have no capability map or the map has no timeout entry.
     */
    fun timeoutCapability(): Any? {
        val map = (sixth as AttributeStore).getOrNull(CapabilityRegistry.KEY) as Map<*, *>?
        if (map != null) {
            return map.get(TimeoutCapability.KEY)
        }
        return null
    }

    /**
     * Resolves every provider again on each call and builds a new facade, so nothing is cached
     * between calls; fourth is read through LazyProvider rather than InstanceProvider.
     */
    override fun get(): Any {
        val context = (first as InstanceProvider<*>).get() as Context
        val settings = (second as InstanceProvider<*>).get() as ClientSettings
        val service = (third as InstanceProvider<*>).get() as ClientService
        val store = (fourth as LazyProvider).get() as SurveyDataStore
        val executor = (fifth as InstanceProvider<*>).get() as Executor
        val service2 = (sixth as InstanceProvider<*>).get() as ClientService
        val defaults = ClientDefaults(22)
        val strategy = CompositionStrategy(22)
        val service3 = (seventh as InstanceProvider<*>).get() as ClientService
        return ClientFacade(context, settings, service, store, executor, service2, defaults, strategy, service3)
    }

    /**
     * Creates open-sessions/<s> if needed and returns the path <s1> inside it, without creating
     * that file.
     */
    fun sessionFile(s: String, s1: String): File {
        val file = File(fourth as File, s)
        file.mkdirs()
        return File(file, s1)
    }

    /**
     * Builds a report event from the throwable and its thread, adds logs, custom keys and
     * assignments, then persists it. When z is true every other live thread is also captured and
     * the event is written on the calling thread; when false it is handed to the disk worker and
     * the method returns.
     */
    fun writeEvent(e: Throwable, thread: Thread, s: String, info: EventInfo, z: Boolean) {
        // Only the exact type "crash" is marked as a crash for persistence; any other type string
        // is stored as non-crash.
        val isCrash = s == "crash"
        val capture = first as CrashDataCapture
        val timestamp = info.timestamp()
        val context = capture.context
        val orientation = context.resources.configuration.orientation
        val trimmer = capture.stackTrimmer
        val trimmed = TrimmedThrowable.of(e, trimmer)
        val eventBuilder = ReportEventBuilder()
        eventBuilder.setType(s)
        eventBuilder.setTimestamp(timestamp)
        val process = ProcessDetails.shared.currentProcess(context)
        val importance = (process as ProcessData).importance
        // A positive importance of 100 gives false and other positive values such as 300 give
        // true; zero or below leaves background null.
        val background: Boolean? = if (importance > 0) importance != 100 else null
        val appBuilder = EventAppBuilder()
        appBuilder.setBackground(background)
        appBuilder.setCurrentProcess(process)
        appBuilder.setAppProcesses(ProcessDetails.appProcesses(context))
        appBuilder.setUiOrientation(orientation)
        val execution = ExecutionBuilder(1)
        val threads = ArrayList<Any?>()
        val frames = trimmed.stackTrace as Array<StackTraceElement>
        val crashedThread = ThreadBuilder()
        crashedThread.setName(thread.name)
        // The crashing thread is tagged 4, both on the thread and on its frames, while other
        // threads get 0 below.
        crashedThread.setImportance(4)
        crashedThread.setFrames(CrashDataCapture.frames(frames, 4))
        threads.add(crashedThread.build())
        if (z) {
            for ((key, value) in Thread.getAllStackTraces()) {
                // Skips the crashing thread so it is not listed twice.
                if (key != thread) {
                    val elements = trimmer.trim(value)
                    val otherThread = ThreadBuilder()
                    otherThread.setName(key.name)
                    otherThread.setImportance(0)
                    otherThread.setFrames(CrashDataCapture.frames(elements, 0))
                    threads.add(otherThread.build())
                }
            }
        }
        execution.setThreads(Collections.unmodifiableList(threads))
        execution.setException(CrashDataCapture.exceptionOf(trimmed, 0))
        // The signal gets fixed zero values because the event comes from a Java throwable.
        val signal = SignalBuilder()
        signal.setName("0")
        signal.setCode("0")
        signal.setAddress(0L)
        execution.setSignal(signal.build())
        execution.setModules(capture.moduleList())
        appBuilder.setExecution(execution.build())
        eventBuilder.setApp(appBuilder.build())
        eventBuilder.setDevice(capture.deviceFor(orientation))
        val event = eventBuilder.build()
        val customKeys = info.customKeys()
        val logManager = fourth as LogManager
        val metadata = fifth as UserMetadata
        // Metadata is merged first, then assignments are added to that result.
        val finalEvent = addAssignments(addMetadata(event, logManager, metadata, customKeys), metadata)
        if (!z) {
            ((seventh as SurveyDataStore).diskWorker as BackgroundWorker).submit(PersistEventTask(this, finalEvent, info, isCrash))
            return
        }
        (second as ReportPersistence).persistEvent(finalEvent, info.sessionId(), isCrash)
    }

    /**
     * Keeps only scheduled events whose delay has not run out. With a 5000 ms delay recorded 3000
     * ms ago, 2000 ms remain and the event stays; recorded 6000 ms ago, it is dropped.
     */
    fun dropExpired() {
        first as TimeSource
        val currentTimeMillis = System.currentTimeMillis()
        val scheduled = fifth as List<*>
        val remaining = ArrayList<Any?>()
        for (item in scheduled) {
            val event = item as ScheduledEvent
            val age = currentTimeMillis - event.record().timestamp
            if (event.delayMs() - age <= 0L) {
                continue
            }
            remaining.add(item)
        }
        fifth = remaining
    }

    /**
     * Cancels any running delay job, then rebuilds the schedule: existing events with the same
     * name take the new details, and each pending trigger for that name adds a new event. A fresh
     * job is then launched for the remaining delays.
     */
    fun onEventTracked(record: EventRecord) {
        val name = record.name
        val job = sixth as Job?
        job?.cancel(null)
        val scheduled = fifth as List<*>
        val updated = ArrayList<Any?>(IterableSizes.sizeOrDefault(scheduled, 10))
        for (item in scheduled) {
            var event = item as ScheduledEvent
            if (event.record().name == name) {
                val previous = event.record()
                val details = record.details
                val previousName = previous.name
                val properties = previous.properties
                val timestamp = previous.timestamp
                // Only the details change; the previous timestamp is kept, so the delay still
                // counts from the first occurrence.
                event = ScheduledEvent.copyWith(event, EventRecord(previousName, properties, timestamp, details))
            }
            updated.add(event)
        }
        val pending = fourth as List<*>
        val matching = ArrayList<Any?>()
        for (item in pending) {
            if ((item as PendingTrigger).eventName == name) {
                matching.add(item)
            }
        }
        // New events are stamped with this record's timestamp, so their delays start now.
        val created = ArrayList<Any?>(IterableSizes.sizeOrDefault(matching, 10))
        for (item in matching) {
            val trigger = item as PendingTrigger
            created.add(ScheduledEvent(record, trigger.delay, trigger.extra))
        }
        val combined = updated + created
        fifth = combined
        // Equal remaining delays collapse into one entry, and entries at or below zero are left
        // out.
        val delays = LinkedHashSet<Long>()
        for (item in combined) {
            val event = item as ScheduledEvent
            first as TimeSource
            val age = System.currentTimeMillis() - event.record().timestamp
            val remainingDelay = event.delayMs() - age
            if (remainingDelay > 0L) {
                delays.add(remainingDelay)
            }
        }
        // The new job replaces the cancelled one in sixth, so the next tracked event can cancel it
        // in turn.
        sixth = CoroutineLaunchKt.launch(third as LaunchScope, null, null, EventDelayBlock(28, null, this, delays), 3)
    }

    // Waits for each delay in ascending order and runs the stored callback after each one.
    suspend fun awaitEventDelays(set: LinkedHashSet<Long>) {
        val logger = second as DebugLogger
        var elapsed = 0L
        val iterator = set.sorted().iterator()
        while (iterator.hasNext()) {
            // Delays are measured from launch, so each wait subtracts the time already waited:
            // {3000, 1000} waits 1000, then 2000.
            val delayMs = iterator.next() - elapsed
            logger.debug("Targeting", TextJoin.wrap(delayMs, "Scheduling event delay: ", " ms"))
            Delays.pause(delayMs)
            logger.debug("Targeting", "Event delay elapsed")
            (seventh as () -> Any?).invoke()
            elapsed += delayMs
        }
    }

    /**
     * Reads every stored report file, deleting any that fail to read, then queues each report, or
     * only those of session s when s is not null. The returned task completes once every queued
     * report's continuation has finished.
     */
    fun sendReports(s: String?, executor: Executor): Task<Void> {
        val files = (second as ReportPersistence).listReportFiles()
        val reports = ArrayList<SessionReport>()
        for (file in files as ArrayList<File>) {
            try {
                val text = ReportPersistence.readFile(file)
                reports.add(SessionReport.create(ReportSerializer.parse(text), file.name, file))
            } catch (e: IOException) {
                Objects.toString(file)
                file.delete()
            }
        }
        val tasks = ArrayList<Task<*>>()
        for (item in reports) {
            var current = item
            // With a non-null s, reports of other sessions are skipped.
            if (s != null && s != current.sessionId()) {
                continue
            }
            val sender = third as ReportSender
            val installId = (current.report() as CrashReportValue).installId
            var immediate = 1
            // A report missing either the install id or the auth token gets both replaced from one
            // fresh fetch, keeping its session id and file.
            if (installId == null || (current.report() as CrashReportValue).authToken == null) {
                val ids = (sixth as InstallIdProvider).fetchIds(true)
                val original = current.report()
                val fetchedInstallId = ids.installId
                val builder = original.toBuilder()
                builder.installId = fetchedInstallId
                val withInstallId = builder.build()
                val authToken = ids.authToken
                val builder2 = withInstallId.toBuilder()
                builder2.authToken = authToken
                current = SessionReport.create(builder2.build(), current.sessionId(), current.file())
            }
            // Without a session filter, reports go through queue.send; with one, they take the
            // immediate path below.
            if (s == null) {
                immediate = 0
            }
            val queue = sender.reportQueue
            val pending = queue.pending
            val source = synchronized(pending) {
                val created = TaskCompletionSource<Any?>()
                // Counts the attempt, then runs a send task if the queue has room or counts a drop
                // if it is full; in both cases the task completes at once with the report.
                if (immediate != 0) {
                    (queue.counters.recorded as AtomicInteger).getAndIncrement()
                    if (queue.pending.size < queue.capacity) {
                        queue.pending.size
                        queue.executor.execute(SendTask(3, queue, current, created, false))
                        created.trySetResult(current)
                    } else {
                        queue.onQueueFull()
                        (queue.counters.dropped as AtomicInteger).getAndIncrement()
                        created.trySetResult(current)
                    }
                } else {
                    queue.send(current, created)
                }
                created
            }
            // The continuation runs on the caller's executor.
            tasks.add(source.task.continueWith(executor, SendResultContinuation(this)))
        }
        return Tasks.whenAll(tasks)
    }

    /**
     * Posts to the v1 endpoint with the API key, using that endpoint's header provider.
     */
    fun signUpNewUser(request: SignUpRequest, callback: ApiCallback) {
        val endpoint = second as TypedResource
        ApiCalls.post(endpoint.buildUrl("/signupNewUser", first as String), request, callback, SignUpResponse(), endpoint.headerProvider as HeaderProvider)
    }

    /**
     * Builds the provider on first use from the app and a version string of "X" plus the number
     * (23 gives "X23"), then caches it in seventh.
     */
    fun getHeaderProvider(): HeaderProvider {
        var provider = seventh as HeaderProvider?
        if (provider == null) {
            val app = sixth as FirebaseAuthUtils
            val clientVersion = "X" + Integer.toString((fifth as ClientVersion).number)
            app.checkNotDeleted()
            val context = app.context
            provider = HeaderProvider(context, app, clientVersion)
            seventh = provider
        }
        return provider
    }

    /**
     * Only kind 2 gets a custom string, showing the URL and the method.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            2 -> return "HttpRequestData(url=" + (first as RequestUrl?) + ", method=" + (second as RequestMethod?) + ")"
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun addMetadata(event: ReportEventData, logManager: LogManager, metadata: UserMetadata, map: Map<String, String>): ReportEventData {
            val builder = ReportEventBuilder(event)
            val log = (logManager.currentLog as LogStore).readText()
            if (log != null) {
                val logBuilder = LogEntryBuilder(1)
                logBuilder.setContent(log)
                builder.setLog(logBuilder.build())
            }
            val customKeys = metadata.customKeys as KeyHolder
            val keys: Map<String, String>
            // With no extra keys, the stored keys are used as they are; otherwise the extras are
            // merged into a copy.
            if (map.isEmpty()) {
                val store = (customKeys.current as AtomicMarkableReference<*>).reference as KeyValueStore
                // Copying under the store's lock gives a snapshot that later writes cannot change.
                keys = synchronized(store) {
                    Collections.unmodifiableMap(HashMap<String, String>(store.values))
                }
            } else {
                val store = (customKeys.current as AtomicMarkableReference<*>).reference as KeyValueStore
                val snapshot: Map<String, String> = synchronized(store) {
                    Collections.unmodifiableMap(HashMap<String, String>(store.values))
                }
                val merged = HashMap<String, String>(snapshot)
                for ((key, value) in map) {
                    val sanitizedKey = KeyValueStore.sanitize(1024, key)
                    // New keys are skipped once 64 entries exist, but existing keys are still
                    // overwritten: with 64 stored keys a new "a" is dropped, while an existing key
                    // gets the new value.
                    if (merged.size >= 64 && !merged.containsKey(sanitizedKey)) {
                        continue
                    }
                    merged[sanitizedKey] = KeyValueStore.sanitize(1024, value)
                }
                keys = Collections.unmodifiableMap(merged)
            }
            val attributes = toAttributeList(keys)
            val internalStore = ((metadata.internalKeys as KeyHolder).current as AtomicMarkableReference<*>).reference as KeyValueStore
            val internalKeys: Map<String, String> = synchronized(internalStore) {
                Collections.unmodifiableMap(HashMap<String, String>(internalStore.values))
            }
            val internalAttributes = toAttributeList(internalKeys)
            if (!attributes.isEmpty() || !internalAttributes.isEmpty()) {
                val app = event.app as EventApp
                val appBuilder = EventAppBuilder(app)
                appBuilder.setCustomAttributes(attributes)
                appBuilder.setInternalKeys(internalAttributes)
                builder.setApp(appBuilder.build())
            }
            return builder.build()
        }

        @JvmStatic
        fun addAssignments(event: ReportEventData, metadata: UserMetadata): ReportEvent {
            val assignments = (metadata.assignments as AssignmentStore).snapshot()
            val reports = ArrayList<Any?>()
            for (index in 0 until assignments.size) {
                reports.add((assignments.get(index) as Assignment).toReport())
            }
            if (reports.isEmpty()) {
                return event
            }
            val builder = ReportEventBuilder(event)
            val assignmentsBuilder = AssignmentsBuilder(5)
            assignmentsBuilder.setItems(reports)
            builder.setAssignments(assignmentsBuilder.build())
            return builder.build()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream): String {
            BufferedInputStream(stream).use { input ->
                ByteArrayOutputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    return output.toString(StandardCharsets.UTF_8.name())
                }
            }
        }

        /**
         * Wires the data capture, persistence, transport queue and sender, and returns a kind 3
         * instance with these in the slots that writeEvent and sendReports cast.
         */
        @JvmStatic
        fun create(
            context: Context,
            installIdProvider: InstallIdProvider,
            fileStore: CrashReportManager,
            fsDirectory: SettingsController,
            pendingFactory: LogManager,
            timestamp: UserMetadata,
            main: StackTrimmer,
            crashlyticsExecutor: SettingsController,
            variablesSource: SendCounter,
            allArguments: PersistenceSettings,
            bannerRepository: SurveyDataStore
        ): CrashReportManager {
            val dataCapture = CrashDataCapture(context, installIdProvider, fsDirectory, main, crashlyticsExecutor)
            val allocationInfo = ReportPersistence(fileStore, crashlyticsExecutor, allArguments)
            val key = ReportSender.SERIALIZER
            // The runtime must be initialized before getInstance is called.
            TransportRuntimeHolder.initialize(context)
            val empty = TransportRuntimeHolder.getInstance().newFactory(TransportDestination(ReportSender.DESTINATION_URL, ReportSender.DESTINATION_KEY)).getTransport(
                "FIREBASE_CRASHLYTICS_REPORT",
                PayloadEncoding("json"),
                ReportSender.TRANSFORM
            )
            val track = ReportQueue(empty, crashlyticsExecutor.getSettings(), variablesSource)
            val track2 = ReportSender(track)
            return CrashReportManager(dataCapture, allocationInfo, track2, pendingFactory, timestamp, installIdProvider, bannerRepository, 3)
        }

        @JvmStatic
        fun toAttributeList(map: Map<String, String>): List<Any?> {
            val list = ArrayList<Any?>()
            list.ensureCapacity(map.size)
            for ((key, value) in map) {
                val builder = CustomAttributeBuilder()
                builder.setKey(key)
                builder.setValue(value)
                list.add(builder.build())
            }
            Collections.sort(list, ItemComparator(19))
            return Collections.unmodifiableList(list)
        }

        @JvmStatic
        @Synchronized
        fun prepareDirectory(file: File) {
            if (file.exists()) {
                if (file.isDirectory) {
                    return
                }
                file.toString()
                file.delete()
            }
            if (!file.mkdirs()) {
                file.toString()
            }
        }

        @JvmStatic
        fun deleteTree(file: File): Boolean {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteTree(child)
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun listOrEmpty(items: Array<Any?>?): List<Any?> {
            if (items == null) {
                return Collections.EMPTY_LIST as List<Any?>
            }
            return items.asList()
        }
    }
}
