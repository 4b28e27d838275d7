/*
 * Holds one untyped delegate and offers many unrelated operations, and most instance methods cast
 * that delegate to the one type they need. The operations include an availability cache, log
 * routing, length-prefixed message writing, SQL binding, keyed record sets, image memory-cache
 * keys and lookups, document value parsing, pointer change tracking, snapshot observation,
 * keyboard control and HTTP/2 frame logging. Each constructor or factory sets up the delegate that
 * a particular group of methods expects, and calling a method against a delegate of another type
 * fails with a ClassCastException. The delegate is shared mutable state: runAndWatch can replace
 * it with a promoted manager, and parsePathNodes swaps in a larger float array when the scratch
 * buffer fills. The frame logging methods check isEnabled first, so they build no strings unless
 * the Logger delegate accepts FINE.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.unit.Density
import data.source.transit.firestore.entity.FirestoreRepetitionDeck
import java.io.File
import java.io.IOException
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The delegate is public and mutable, and nothing checks its type until a method casts it, so the
 * caller must pair each instance with the methods that match its delegate.
 */
open class Context3(
    @JvmField var delegate: Any?,
) : IndexedSource, InstanceProvider, SqlQuery, RecordStore, ConnectionStateListener, ResourceHandle {

    /**
     * The byte selects the delegate: 6 gives an empty PointerMap for produce, 9 an AtomicLong, 10
     * a state holding false, 17 a KeyedSets for put/get/find, and 22 a SparseIntArray for
     * resolveAvailability. Any other value gives a Logger named after Http2Transport, which
     * isEnabled and the frame log methods need.
     */
    constructor(b: Byte) : this(null as Any?) {
        when (b.toInt()) {
            6 -> delegate = PointerMap(null)
            9 -> delegate = AtomicLong()
            10 -> delegate = StateUtils.createState(java.lang.Boolean.FALSE)
            17 -> delegate = KeyedSets()
            22 -> {
                // Reading the field makes sure the availability class is initialized.
                PlayServicesAvailability.defaultInstance
                // The lock and cache for resolveAvailability; the array maps a minimum version to
                // the availability result found for it.
                delegate = SparseIntArray()
            }
            else -> {
                val level = Level.FINE
                val logger = Logger.getLogger(Http2Transport::class.java.name)
                ArgChecks.checkNotNull(level, "level")
                ArgChecks.checkNotNull(logger, "logger")
                delegate = logger
            }
        }
    }

    /**
     * Builds a FlingPhysics delegate whose coefficient scales with screen density. For example,
     * density 2.0 gives 2.0 * 386.0878 * 160 * 0.84, about 103780.4.
     */
    constructor(density: Density) : this(null as Any?) {
        val friction = ScrollDefaults.defaultFriction
        val physics = FlingPhysics()
        physics.friction = friction
        val screenDensity = density.density()
        DecayDefaults.baseValue
        physics.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f
        this.delegate = physics
    }

    constructor() : this(null as Any?)

    /**
     * The delegate must be a SettingsOwner, and the flag is stored under that owner's own
     * settingKey, which replaces any earlier value for that key.
     */
    fun setSetting(enabled: Boolean) {
        val owner = this.delegate as SettingsOwner
        owner.settings.put(owner.settingKey, enabled)
    }

    /**
     * Answers from the cache when it can, and otherwise calls checkAvailability once and records
     * the result for minVersion. The lock is released between the quick lookup and the scan, so
     * two threads that both miss may each compute and store a result. The later put replaces the
     * earlier one.
     */
    fun resolveAvailability(context: Context, client: ApiClient): Int {
        Require.notNull(context)
        Require.notNull(client)
        val minVersion = client.minApkVersion()
        val cache = this.delegate as SparseIntArray
        // -1 is the "not cached" default, so a stored result of -1 can never be read back as a
        // hit.
        val cached = synchronized(cache) { cache.get(minVersion, -1) }
        if (cached != -1) {
            return cached
        }
        val cache2 = this.delegate as SparseIntArray
        synchronized(cache2) {
            var result = 0
            var index = 0
            while (true) {
                // Reaching the end without finding a newer version that holds 0 means there is
                // nothing to reuse. For example, with cache {12: 0} and minVersion 10, key 12
                // matches, the result stays 0, and 10 -> 0 is stored without a service call.
                if (index >= cache2.size()) {
                    result = -1
                    break
                }
                val key = cache2.keyAt(index)
                // A newer version that is known to be available also serves this one.
                if (key > minVersion && cache2.get(key) == 0) {
                    break
                }
                index++
            }
            if (result == -1) {
                result = PlayServicesAvailability.instance.checkAvailability(context, minVersion)
            }
            // Both reused and freshly checked results are stored, so the next call for the same
            // minVersion returns at the first lookup.
            cache2.put(minVersion, result)
            return result
        }
    }

    /**
     * Chooses a channel from the level and the two side flags, then calls the channel overload
     * that matches the argument count.
     */
    fun logMessage(level: Int, message: String, args: List<*>, serviceSide: Boolean, clientSide: Boolean) {
        val service = (this.delegate as ServiceHolder).service as MeasurementService
        // The level is shifted to a zero-based index: level 1 goes to verbose, 2 to error, 4 to
        // debug, 5 to warning, and every other level, such as 3, goes to info. For error and
        // warning, serviceSide takes precedence over clientSide, and the plain channel is used
        // only when both flags are false.
        val index = level - 1
        val channel: LogChannel
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        val log = service.eventLog
                        MeasurementService.checkInitialized(log)
                        channel = log.infoLog
                    } else if (serviceSide) {
                        val log = service.eventLog
                        MeasurementService.checkInitialized(log)
                        channel = log.serviceWarningLog
                    } else if (!clientSide) {
                        val log = service.eventLog
                        MeasurementService.checkInitialized(log)
                        channel = log.warningLog
                    } else {
                        val log = service.eventLog
                        MeasurementService.checkInitialized(log)
                        channel = log.clientWarningLog
                    }
                } else {
                    val log = service.eventLog
                    MeasurementService.checkInitialized(log)
                    channel = log.debugLog
                }
            } else if (serviceSide) {
                val log = service.eventLog
                MeasurementService.checkInitialized(log)
                channel = log.serviceErrorLog
            } else if (!clientSide) {
                val log = service.eventLog
                MeasurementService.checkInitialized(log)
                channel = log.errorLog
            } else {
                val log = service.eventLog
                MeasurementService.checkInitialized(log)
                channel = log.clientErrorLog
            }
        } else {
            val log = service.eventLog
            MeasurementService.checkInitialized(log)
            channel = log.verboseLog
        }
        // Only one, two or three arguments are forwarded. An empty list, or one with four or more
        // items, logs the message text alone and drops the arguments.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message)
                    return
                }
                channel.logFormatted(message, args[0], args[1], args[2])
                return
            }
            // With two arguments the overload takes them before the message, unlike the
            // three-argument call, which takes the message first.
            channel.logWithArgs(args[0], args[1], message)
            return
        }
        channel.logWithArg(args[0], message)
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, the body size as a varint, and then
     * the body. The schema writes the body back through this object, so the size must be written
     * before the schema starts.
     */
    @Throws(IOException::class)
    fun writeLiteMessage(fieldNumber: Int, message: Any, schema: MessageSchema) {
        val msg = message as LiteMessage
        val output = this.delegate as HandlerBase
        output.writeTag(fieldNumber, 2)
        output.writeVarint32(msg.serializedSize(schema))
        schema.writeTo(msg, this)
    }

    /**
     * Same layout as writeLiteMessage but for a CodedWriter delegate. The size comes from the same
     * schema that then writes the body, so the prefix matches the bytes that follow.
     */
    @Throws(IOException::class)
    fun writeProtoMessage(fieldNumber: Int, message: Any, schema: ProtoSchema) {
        val output = this.delegate as CodedWriter
        val msg = message as ProtoMessage
        output.writeTag(fieldNumber, 2)
        output.writeUInt32(msg.serializedSize(schema))
        schema.writeTo(msg, this)
    }

    override fun sql(): String {
        return (this.delegate as BoundSqlQuery).sql
    }

    /**
     * Converts the deck to plain maps and lists, parses it, and accepts the result only when it is
     * a map value. A deck that parses to any other kind of value is reported through
     * ArgumentErrors.raise, and null is returned only if raise comes back normally.
     */
    fun parseDeck(deck: FirestoreRepetitionDeck, context: ParseContext): ParsedObject? {
        if (!FirestoreRepetitionDeck::class.java.isArray) {
            val value = parseValue(ClassMapper.toPlainTypes(deck), context)
            // parseValue returns null for a top-level sentinel, and the !! turns that case into a
            // NullPointerException.
            if (value!!.hasMapValue()) {
                return ParsedObject(value)
            }
            Logging.instance
            ArgumentErrors.raise(
                "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                        + FirestoreRepetitionDeck::class.java.name
            )
            return null
        }
        ArgumentErrors.raise("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        return null
    }

    /**
     * Returns a memory-cache entry only when reading is allowed, the key is present, the cached
     * bitmap config suits the request, and the cached size is good enough for the requested size.
     * In every other case it returns null so the caller loads the image again.
     */
    fun getCachedValue(request: LoadRequest, key: MemoryKey, size: TargetSize, scaleMode: ScaleMode): MemoryValue? {
        if (request.memoryCachePolicy().readEnabled) {
            val cache = (this.delegate as ImageLoaderCore).memoryCache.value as ImageMemoryCache?
            val cached: MemoryValue? = if (cache != null) cache.get(key) else null
            if (cached != null) {
                val configValid = RequestChecks.isConfigValid(request, BitmapExt.safeConfig(cached.bitmap()))
                var cachedInSizeLimit = false
                // The labelled block lets a size test that passes leave early without running the
                // later checks.
                run check@{
                    if (configValid) {
                        // A missing or non-Boolean sampled flag counts as not sampled.
                        val sampledFlag = cached.extras().get("coil#is_sampled")
                        val sampled: Boolean? = if (sampledFlag is Boolean) sampledFlag else null
                        val isSampled: Boolean = sampled ?: false
                        if (SizeUtils.isOriginal(size)) {
                            // Only an unsampled image can stand for the original size.
                            if (!isSampled) {
                                cachedInSizeLimit = true
                            }
                        } else {
                            // Keys built by newCacheKey with transformations carry the target size
                            // as a string, and then only an exact match of that string counts as a
                            // hit.
                            val transformedSize = key.extras().get("coil#transformation_size") as String?
                            if (transformedSize != null) {
                                cachedInSizeLimit = transformedSize == size.toString()
                            } else {
                                val width = cached.bitmap().width
                                val height = cached.bitmap().height
                                val widthDimension = size.width()
                                // A dimension that is not a pixel value becomes Int.MAX_VALUE,
                                // which the exact check below accepts for any bitmap size.
                                val requestWidth: Int = if (widthDimension is PixelDimension) {
                                    widthDimension.px
                                } else {
                                    Int.MAX_VALUE
                                }
                                val heightDimension = size.height()
                                val requestHeight: Int = if (heightDimension is PixelDimension) {
                                    heightDimension.px
                                } else {
                                    Int.MAX_VALUE
                                }
                                val scale = ScaleUtils.sizeMultiplier(width, height, requestWidth, requestHeight, scaleMode)
                                val allowInexactSize = InexactSizes.isAllowed(request)
                                if (allowInexactSize) {
                                    // The scale is capped at 1.0, so an inexact match never asks
                                    // for upscaling. For example, with a cached 100x50 bitmap, a
                                    // 60x200 request and a scale of 0.6, the width is |60 - 60| =
                                    // 0 and the entry matches.
                                    val factor = if (scale > 1.0) 1.0 else scale
                                    if (Math.abs(requestWidth - width * factor) <= 1.0
                                        || Math.abs(requestHeight - factor * height) <= 1.0
                                    ) {
                                        cachedInSizeLimit = true
                                        return@check
                                    }
                                } else if ((requestWidth == Int.MIN_VALUE || requestWidth == Int.MAX_VALUE
                                            || Math.abs(requestWidth - width) <= 1)
                                    && (requestHeight == Int.MIN_VALUE || requestHeight == Int.MAX_VALUE
                                            || Math.abs(requestHeight - height) <= 1)
                                ) {
                                    cachedInSizeLimit = true
                                    return@check
                                }
                                // As a last check, the entry is accepted if the scale is exactly
                                // 1.0 or inexact sizing is allowed, except that a sampled bitmap
                                // is refused when the image would have to grow (scale above 1.0).
                                if ((scale == 1.0 || allowInexactSize) && (!(scale > 1.0) || !isSampled)) {
                                    cachedInSizeLimit = true
                                }
                            }
                        }
                    }
                }
                if (cachedInSizeLimit) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Binding indexes start at 1, so slot 0 of every binding array is never read and the arrays
     * hold one more entry than there are arguments. Type codes outside 1 to 5 leave that slot
     * unbound.
     */
    override fun bindTo(program: SqlProgram) {
        val query = this.delegate as BoundSqlQuery
        val length = query.bindingTypes.size
        for (i in 1 until length) {
            when (query.bindingTypes[i]) {
                1 -> program.bindLong(i, query.longBindings[i])
                2 -> program.bindDouble(i, query.doubleBindings[i])
                3 -> {
                    val s = query.stringBindings[i]!!
                    program.bindString(i, s)
                }
                4 -> {
                    val bs = query.blobBindings[i]!!
                    // The blob overload takes the bytes before the index.
                    program.bindBlob(bs, i)
                }
                5 -> program.bindNull(i)
            }
        }
    }

    /**
     * A null delegate makes this a no-op, and flag 0 hides the keyboard without extra conditions.
     */
    fun hideKeyboard() {
        val v: View? = (this.delegate as View?)
        if (v != null) {
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Gate for all frame log methods, so their strings are built only when FINE messages would be
     * published.
     */
    fun isEnabled(): Boolean {
        return (this.delegate as Logger).isLoggable(Level.FINE)
    }

    /**
     * Creates the set for the selector on first use, and returns Unit because the interface
     * returns Any.
     */
    override fun put(select: Selector, ref: Record): Any {
        val set = (this.delegate as KeyedSets).getOrCreate(select, DefaultValueFactory(14.toByte())) as MutableSet<Any?>
        // Re-adding moves the record to the end of the set.
        if (!set.add(ref)) {
            set.remove(ref)
            set.add(ref)
        }
        return Unit
    }

    /**
     * Builds a new wrapper on each call around whatever the wrapped provider returns.
     */
    override fun get(): Any {
        val dependency = (this.delegate as InstanceProvider).get() as Dependency
        return DependencyWrapper(dependency)
    }

    /**
     * Unlike put and find, a missing selector creates no set here; nothing is removed.
     */
    override fun removeMatching(select: Selector, criteria: Map<String, String>): Any {
        val set = (this.delegate as KeyedSets).sets.get(select) as Set<*>?
        if (set != null) {
            IterableUtils.filterInPlace(set as Iterable<*>, CriteriaMatcher(criteria, 2.toByte()), true)
        }
        return Unit
    }

    override fun onConnectionSuspended(cause: Int) {
        (this.delegate as ConnectionHandler).onConnectionSuspended(cause)
    }

    /**
     * A missing selector gives the shared NoItems instance and creates nothing.
     */
    override fun getAll(select: Selector): Any {
        val set = (this.delegate as KeyedSets).sets.get(select) as Set<*>?
        return set ?: NoItems.instance
    }

    override fun onConnected(bundle: Bundle?) {
        (this.delegate as ConnectionHandler).onConnected(bundle)
    }

    fun logData(direction: Int, streamId: Int, buffer: DataBuffer, length: Int, endStream: Boolean) {
        // The buffer is formatted by toLogString, which shows at most the first 64 bytes.
        if (isEnabled()) {
            (this.delegate as Logger).log(
                Level.FINE,
                StringBuilder(StringHelpers.directionLabel(direction)).append(" DATA: streamId=").append(streamId)
                    .append(" endStream=").append(endStream)
                    .append(" length=").append(length).append(" bytes=").append(toLogString(buffer)).toString()
            )
        }
    }

    /**
     * Returns the first record, in the set's iteration order, whose attributes equal every
     * criteria value. Empty criteria match the first record, and an attribute missing from the
     * record reads as null, so it never matches. A missing selector gets an empty set created for
     * it, and the result is null.
     */
    override fun find(select: Selector, criteria: Map<String, String>): Any? {
        for (e in (this.delegate as KeyedSets).getOrCreate(select, DefaultValueFactory(15.toByte())) as Set<*>) {
            val record = e as Record
            var matches_criteria = true
            if (!criteria.isEmpty()) {
                for (entry in criteria.entries) {
                    val key = entry.key
                    val value = entry.value
                    matches_criteria = record.attributes.get(key) == value
                    if (!matches_criteria) break
                }
            }
            if (matches_criteria) {
                return e
            }
        }
        return null
    }

    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: Http2ErrorCode, debugData: ByteSequence) {
        if (this.isEnabled()) {
            val logger = this.delegate as Logger
            val level = Level.FINE
            val builder = StringBuilder(StringHelpers.directionLabel(direction)).append(" GO_AWAY: lastStreamId=")
                .append(lastStreamId)
                .append(" errorCode=").append(errorCode)
                .append(" length=").append(debugData.size())
                .append(" bytes=")
            // toLogString takes a DataBuffer, so the debug bytes are copied into a new one just
            // for formatting.
            val buffer = DataBuffer()
            buffer.write(debugData)
            logger.log(level, builder.append(toLogString(buffer)).toString())
        }
    }

    /**
     * The payload is printed as one decimal long, and ack is always reported as false.
     */
    fun logPing(direction: Int, payload: Long) {
        if (this.isEnabled()) {
            (this.delegate as Logger).log(
                Level.FINE,
                StringBuilder(StringHelpers.directionLabel(direction)).append(" PING: ack=false bytes=").append(payload)
                    .toString()
            )
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: Http2ErrorCode) {
        if (isEnabled()) {
            (this.delegate as Logger).log(
                Level.FINE,
                StringBuilder(StringHelpers.directionLabel(direction)).append(" RST_STREAM: streamId=").append(streamId)
                    .append(" errorCode=").append(errorCode).toString()
            )
        }
    }

    /**
     * Lists only the settings whose bit is set in setMask, together with their stored values. For
     * example, with setMask 0b101, only settings with bit 0 or bit 2 appear, printed in enum order
     * because of the EnumMap.
     */
    fun logSettings(direction: Int, peerSettings: PeerSettings) {
        if (isEnabled()) {
            val logger = this.delegate as Logger
            val level = Level.FINE
            val builder = StringBuilder(StringHelpers.directionLabel(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingKey, Int>(SettingKey::class.java)
            for (setting in SettingKey.values()) {
                if (((1 shl setting.bit()) and peerSettings.setMask) != 0) {
                    val bit = setting.bit()
                    map.put(setting, Integer.valueOf(peerSettings.settingValues[bit]))
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    fun logWindowUpdate(windowSizeIncrement: Long, direction: Int, streamId: Int) {
        if (isEnabled()) {
            (this.delegate as Logger).log(
                Level.FINE,
                StringBuilder(StringHelpers.directionLabel(direction)).append(" WINDOW_UPDATE: streamId=").append(streamId)
                    .append(" windowSizeIncrement=").append(windowSizeIncrement).toString()
            )
        }
    }

    /**
     * Builds a memory-cache key from the first registered keyer whose data class accepts the data,
     * then adds request parameters and transformation keys as extras. Returns null when no keyer
     * applies, and then nothing is cached for this request.
     */
    fun newCacheKey(request: LoadRequest, data: Any, options: LoadOptions, listener: LoadListener): MemoryKey? {
        val keyers = (this.delegate as ImageLoaderCore).components.keyers
        val size = keyers.size
        var i = 0
        // i is declared here but used only later, as the transformation index.
        var index = 0
        var key: String? = null
        while (true) {
            if (index >= size) {
                key = null
                break
            }
            val pair = keyers.get(index) as Pair<*, *>
            val keyer = pair.first as BuiltInKeyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                when (keyer.kind) {
                    // Kind 0 treats the data as a File, and its key is the path plus the
                    // modification time; for example, /a.png changed at 1000 gives "/a.png:1000".
                    // Every other kind treats the data as a Uri.
                    0 -> {
                        val file: File = data as File
                        key = file.path + ":" + file.lastModified()
                    }

                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            val uriText = uri.toString()
                            val configuration: Configuration = options.context().resources.configuration
                            ImageUtils.validConfigs
                            // Resource keys depend on the night mode bits of the UI mode.
                            key = uriText + "-" + (configuration.uiMode and 0x30)
                        } else {
                            key = uri.toString()
                        }
                    }
                }
                // A matching keyer always yields a key, so the loop ends at the first class match.
                if (key != null) {
                    break
                }
            }
            index++
        }
        if (key == null) {
            return null
        }
        val transformations = request.transformations()
        val additionalKeys = request.parameters().asMap()
        // Without transformations or parameters the key is only the string, so it equals any other
        // plain key for the same data.
        if (transformations.isEmpty() && additionalKeys.isEmpty()) {
            return MemoryKey(key)
        }
        // Parameters come first. Each transformation then adds an entry keyed by its position, and
        // the size entry is added last; getCachedValue later compares that size entry as a string.
        val extraKeys = LinkedHashMap(additionalKeys)
        if (!transformations.isEmpty()) {
            val list = request.transformations()
            val count = list.size
            while (i < count) {
                val transformation = list.get(i) as ImageTransform
                extraKeys.put(StringHelpers.appendIndex(i, "coil#transformation_"), transformation.cacheKey())
                i++
            }
            extraKeys.put("coil#transformation_size", options.size().toString())
        }
        return MemoryKey(key, extraKeys)
    }

    /**
     * Converts a user value into a ProtoValue, recursing into maps and lists with child contexts.
     * Along the way it records field-mask paths and field transforms in the context. Returns null
     * for sentinels that must be left out of the data. Errors are thrown through
     * context.createError with the reason.
     */
    fun parseValue(value: Any?, context: ParseContext): ProtoValue? {
        if (value is Map<*, *>) {
            // An empty map still masks its own path when it has one, so writing {} replaces the
            // field with an empty map instead of being ignored.
            if (value.isEmpty()) {
                if (context.path() != null && !context.path().isEmpty()) {
                    context.addToFieldMask(context.path())
                }
                val builder = ProtoValue.newBuilder()
                builder.setMapValue(MapValueProto.defaultInstance())
                return builder.build() as ProtoValue
            }
            val resultBuilder = MapValueProto.newBuilder()
            for (entry in value.entries) {
                // Only String keys are allowed, since each key becomes a field name and a path
                // segment.
                if (entry.key !is String) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.key))
                }
                val key = entry.key as String
                val childPath = parseValue(entry.value, context.childContext(key))
                // A null child comes from a delete or timestamp sentinel, and it is left out of
                // the map.
                if (childPath != null) {
                    resultBuilder.putField(key, childPath)
                }
            }
            val builder = ProtoValue.newBuilder()
            builder.setMapValueFrom(resultBuilder)
            return builder.build() as ProtoValue
        }
        if (value is FieldValueSentinel) {
            // Sentinels are rejected outside set() and update(), and inside arrays, where the
            // context has no path.
            if (!context.isWrite()) {
                throw context.createError(value.methodName() + "() can only be used with set() and update()")
            }
            if (context.path() == null) {
                throw context.createError(value.methodName() + "() is not currently supported inside arrays")
            }
            if (value is DeleteSentinel) {
                // Only data source 2 accepts a nested delete. It masks the path and writes no
                // value, so the field is removed. Source 3 reaches here only below the top level,
                // which the assertion checks, and every other source is rejected.
                if (context.dataSource() == 2) {
                    context.addToFieldMask(context.path())
                    return null
                }
                if (context.dataSource() == 3) {
                    AssertUtil.check(
                        context.path().segments.size > 0,
                        "FieldValue.delete() at the top level should have already been handled."
                    )
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            // Any sentinel other than delete and timestamp fails the assertion. The
            // NullPointerException is thrown if the assertion returns.
            if (value !is TimestampSentinel) {
                Logging.instance
                AssertUtil.fail("Unknown FieldValue type: %s", value.javaClass.name)
                throw NullPointerException()
            }
            // A timestamp is recorded as a transform on its path, and no value is written.
            context.addToFieldTransforms(context.path())
            return null
        }
        // Every other value, including lists and null, masks its path before it is converted.
        if (context.path() != null) {
            context.addToFieldMask(context.path())
        }
        if (value is List<*>) {
            // An array directly inside another array is rejected, except for data source 5.
            if (context.isArrayElement() && context.dataSource() != 5) {
                throw context.createError("Nested arrays are not supported")
            }
            val parsedList = ArrayValueProto.newBuilder()
            for (currentValue in value) {
                var parsedValue = parseValue(currentValue, context.arrayContext())
                // A null result inside a list becomes an explicit null entry, so the element count
                // and positions stay the same.
                if (parsedValue == null) {
                    val nullBuilder = ProtoValue.newBuilder()
                    nullBuilder.copyOnWrite()
                    (nullBuilder.instance as ProtoValue).setNullValue()
                    parsedValue = nullBuilder.build() as ProtoValue
                }
                parsedList.addValue(parsedValue)
            }
            val builder = ProtoValue.newBuilder()
            builder.setArrayValue(parsedList)
            return builder.build() as ProtoValue
        }
        if (value == null) {
            return Values.nullValue
        }
        // Java arrays are rejected; the check comes after the null test, so value is non-null
        // here.
        if (value.javaClass.isArray) {
            throw context.createError("Arrays are not supported; use a List instead")
        }
        if (value is DocumentRef) {
            val firestoreDocument = value
            val ctxWithPrefix = ContextFunction(context, 6.toByte())
            val databaseId = firestoreDocument.firestore.databaseId
            // For this method the delegate must be the DatabaseId that references are checked
            // against. A reference to another project or database throws a message naming both, in
            // the form project/database.
            val inputValue = this.delegate as DatabaseId
            if (databaseId.equals(inputValue)) {
                return Values.refValue(firestoreDocument)
            }
            val projectId = databaseId.projectId
            val databaseName = databaseId.databaseName
            val expectedProjectId = inputValue.projectId
            val expectedDatabaseName = inputValue.databaseName
            throw ctxWithPrefix.apply(
                StringBuilders.concat(
                    "Document reference is for database ", projectId, "/", databaseName,
                    " but should be for database "
                ).append(expectedProjectId).append("/").append(expectedDatabaseName).toString()
            ) as RuntimeException
        }
        if (value is PipelineExpression) {
            throw context.createError("Pipeline expressions are not supported user objects")
        }
        // Other values go to Values.fromObject. Its IllegalArgumentException is turned into a
        // context error that names the Java class.
        try {
            return Values.fromObject(value)
        } catch (ex: IllegalArgumentException) {
            Logging.instance
            throw context.createError("Unsupported type: " + value.javaClass.name)
        }
    }

    /**
     * Turns a raw event into pointer changes. Each change carries the pointer's previous uptime,
     * position and pressed state, taken from the PointerMap delegate that persists between calls.
     */
    fun produce(event: RawPointerEvent, calculator: PositionCalculator): PointerEventBatch {
        val previous = this.delegate as PointerMap
        val changes = PointerMap((event.pointers() as ArrayList<*>).size)
        val pointers = event.pointers() as ArrayList<*>
        val size = pointers.size
        for (i in 0 until size) {
            val data = pointers.get(i) as RawPointerData
            val prior = previous.get(data.id()) as PointerSnapshot?
            val previousPressed: Boolean
            val previousUptime: Long
            val previousPosition: Long
            // A pointer with no stored snapshot is new or was released before. Its previous values
            // are copied from the current ones, and it reports as not previously pressed.
            if (prior == null) {
                previousUptime = data.uptime()
                previousPosition = data.position()
                previousPressed = false
            } else {
                previousUptime = prior.uptime()
                previousPressed = prior.down()
                // Positions are stored in screen coordinates and converted to local coordinates
                // here, so a layout that moved between events still gives correct previous
                // positions.
                previousPosition = calculator.screenToLocal(prior.positionOnScreen())
            }
            changes.set(
                data.id(),
                PointerChange(
                    data.id(), data.uptime(), data.position(), data.down(), data.pressure(), previousUptime,
                    previousPosition, previousPressed, data.type(), data.isHovering(), data.historical(),
                    data.scrollDelta(), data.originalPosition(), data.scaleFactor(), 0
                )
            )
            // Only pressed pointers are remembered. A release removes the entry, so the next event
            // for that id starts fresh, and hovering pointers are never stored.
            if (data.down()) {
                previous.set(data.id(), PointerSnapshot(data.uptime(), data.positionOnScreen(), data.down()))
            } else {
                previous.remove(data.id())
            }
        }
        val batch = PointerEventBatch()
        batch.changes = changes
        batch.event = event
        return batch
    }

    /**
     * Runs block inside a nested snapshot whose observer belongs to the manager, and flushes the
     * manager afterwards. If a single-channel manager is first used with a different channel, it
     * is promoted to a MultiChannelManager, and the delegate is replaced before the run.
     */
    fun runAndWatch(channel: WatchChannel, block: () -> Any?): Any? {
        if ((this.delegate as HandlerBase?) == null) {
            Failures.report("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = this.delegate as HandlerBase?
        if (manager is SingleChannelManager) {
            val otherDispatcher = manager.channel
            if (otherDispatcher != null && !otherDispatcher.equals(channel)) {
                // Promotion copies every subscription for the old channel into the new manager,
                // flushes the new manager, disposes the old one, and only then swaps the delegate.
                val toRemove = MultiChannelManager()
                val tracked = manager.channel
                if (tracked == null) {
                    Failures.report("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = manager.subscriptions
                if (subscriptions == null) {
                    val single = manager.subscription
                    toRemove.addSubscription(tracked, single!!)
                } else {
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    // Metadata is read word by word up to last, the index of the second-to-last
                    // word, which is the final word holding slots.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var base = 0
                        while (true) {
                            var word = metadata[base]
                            // Each byte of the metadata word marks one slot; a byte below 0x80 is a used slot.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Yields 8 for every word before last and 7 for the last word. For
                                // example, base 0 and last 2 give (-2).inv() = 1, which shifts to
                                // 0, so 8 slots; base == last gives (0).inv() = -1, which shifts
                                // to 1, so 7 slots.
                                val slotCount = 8 - ((base - last).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot j of word base is element base * 8 + j.
                                        toRemove.addSubscription(tracked, elements[(base shl 3) + j])
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (base == last) {
                                break
                            }
                            base++
                        }
                    }
                }
                toRemove.flush()
                manager.dispose()
                this.delegate = toRemove
            }
        }
        val active = this.delegate as HandlerBase
        val observer = active.observerFor(channel)
        // The observer is attached to a child of the current snapshot, so the reads the block
        // makes are seen by this manager.
        val nestedSnapshot = SnapshotRoot.current().withObserver(observer)
        active.prepare(channel)
        val result = try {
            val previousSnapshot = nestedSnapshot.enter()
            try {
                block()
            } finally {
                // The previous snapshot is restored before the nested one is disposed, and both
                // run even when block throws. When block throws, flush is skipped.
                SnapshotHandle.restore(previousSnapshot)
            }
        } finally {
            nestedSnapshot.dispose()
        }
        active.flush()
        return result
    }

    /**
     * Chooses a view for the keyboard: the delegate itself if it edits text, otherwise the focused
     * view in its window, or else the content view. Nothing is posted unless that view's window
     * has focus.
     */
    fun showKeyboard() {
        val v: View? = (this.delegate as View?)
        if (v == null) return
        val w: View?
        if (v.isInEditMode || v.onCheckIsTextEditor()) {
            v.requestFocus()
            w = v
        } else {
            w = v.rootView.findFocus()
        }
        val target = (w ?: v.rootView.findViewById<View>(android.R.id.content))
        if (target == null) return
        if (target.hasWindowFocus()) {
            target.post(ViewRunnable(target, 18.toByte()))
        }
    }

    /**
     * The index is ignored and the delegate is returned as the item.
     */
    override fun get(i: Int): IndexedItem {
        return this.delegate as IndexedItem
    }

    companion object {
        @JvmStatic
        fun fromCode(code: Int): Context3 {
            return Context3(CodeWrappers.wrap(Codes.forNumber(code)))
        }

        @JvmStatic
        fun fromSymbol(input: String?): Context3 {
            val state = if (!TextUtils.isEmpty(input) && input!!.length <= 1) {
                SymbolStates.fromChar(input[0])
            } else {
                SymbolState.UNINITIALIZED
            }
            return Context3(state)
        }

        @JvmStatic
        fun newResult(chain: ImageChain?, request: LoadRequest, key: MemoryKey, value: MemoryValue): ImageSuccess {
            val bitmap: Bitmap = value.bitmap()
            val resources: Resources = request.context().resources
            val drawable = BitmapDrawable(resources, bitmap)
            val source = ResultSource.MEMORY_CACHE
            val diskKeyValue = value.extras().get("coil#disk_cache_key")
            var sampled: Boolean? = null
            val diskCacheKey: String? = if (diskKeyValue is String) diskKeyValue else null
            val sampledValue = value.extras().get("coil#is_sampled")
            if (sampledValue is Boolean) {
                sampled = sampledValue
            }
            val isSampled = sampled ?: false
            ImageUtils.validConfigs
            // A null chain counts as no cached placeholder.
            val placeholderCached = chain != null && chain.isPlaceholderCached()
            return ImageSuccess(drawable, request, source, key, diskCacheKey, isSampled, placeholderCached)
        }

        /**
         * Parses SVG path data into path nodes, using the float array held by [buffer] as scratch space.
         */
        @JvmStatic
        fun parsePathNodes(buffer: Context3, pathData: String): ArrayList<Any> {
            // Trims leading and trailing characters at or below a space, then reads one command
            // letter and its numbers at a time. Numbers are grouped by the size each command
            // needs, and a trailing partial group is dropped; for example, "L 1 2 3" yields one
            // line to (1, 2).
            val list = ArrayList<Any>()
            var length = pathData.length
            var i = 0
            while (i < length && pathData[i] <= ' ') i++
            while (length > i && pathData[length - 1] <= ' ') length--
            var count = 0
            while (i < length) {
                var next = 0
                var command = '\u0000'
                while (true) {
                    next = i + 1
                    command = pathData[i]
                    val lower = command.code or 0x20
                    // A letter other than 'e' starts a command.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Input with no command letter before the end sets command to 0, and the rest
                    // is skipped.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    i = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Z and z take no numbers, so none are read and the old count is left unused.
                    if (lower != 122) {
                        while (next < length && pathData[next] <= ' ') next++
                        val isArc = lower == 97
                        count = 0
                        var number: Float
                        do {
                            // Arc flags may be written without separators, so they are read one character at a time.
                            val packed: Long = if (isArc && 3 <= count && count < 5) {
                                FloatParser.nextFloat(next, Math.min(next + 1, length), pathData)
                            } else {
                                FloatParser.nextFloat(next, length, pathData)
                            }
                            // FloatParser packs its result: the upper 32 bits are the index after
                            // the number, and the lower 32 bits are the float's bits. NaN marks
                            // the end of this command's numbers.
                            next = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val args = buffer.delegate as FloatArray
                                val nextCount = count + 1
                                args[count] = number
                                // Before the next write could overflow, the buffer is doubled. For
                                // example, a 4-slot array that just received its fourth number is
                                // replaced by an 8-slot copy, and the new array stays in buffer
                                // for later calls.
                                if (nextCount >= args.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    buffer.delegate = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                count = nextCount
                            }
                            // Whitespace and commas both act as separators between numbers.
                            while (next < length && (pathData[next] <= ' ' || pathData[next] == ',')) next++
                        } while (next < length && !number.isNaN())
                    }
                    val args = buffer.delegate as FloatArray
                    when (command) {
                        'A' -> {
                            val last = count - 7
                            // Each arc uses seven numbers. The fourth and fifth are flags, and any
                            // nonzero value makes a flag true. When fewer than seven numbers are
                            // present, last is negative and the range is empty.
                            for (k in 0..last step 7) {
                                list.add(
                                    ArcToNode(
                                        args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            val last = count - 6
                            for (k in 0..last step 6) {
                                list.add(CurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'H' -> {
                            val last = count - 1
                            for (k in 0..last) {
                                list.add(HorizontalToNode(args[k]))
                            }
                        }
                        'L' -> {
                            val last = count - 2
                            for (k in 0..last step 2) {
                                list.add(LineToNode(args[k], args[k + 1]))
                            }
                        }
                        'M' -> {
                            // Following SVG rules, the first pair moves the pen, and each further
                            // pair becomes a line to that point.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveToNode(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    list.add(LineToNode(args[k], args[k + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            val last = count - 4
                            for (k in 0..last step 4) {
                                list.add(QuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'S' -> {
                            val last = count - 4
                            for (k in 0..last step 4) {
                                list.add(ReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'T' -> {
                            val last = count - 2
                            for (k in 0..last step 2) {
                                list.add(ReflectiveQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'V' -> {
                            val last = count - 1
                            for (k in 0..last) {
                                list.add(VerticalToNode(args[k]))
                            }
                        }
                        'Z', 'z' -> {
                            list.add(CloseNode.instance)
                        }
                        'a' -> {
                            val last = count - 7
                            for (k in 0..last step 7) {
                                list.add(
                                    RelativeArcToNode(
                                        args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            val last = count - 6
                            for (k in 0..last step 6) {
                                list.add(
                                    RelativeCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5])
                                )
                            }
                        }
                        'h' -> {
                            val last = count - 1
                            for (k in 0..last) {
                                list.add(RelativeHorizontalToNode(args[k]))
                            }
                        }
                        'l' -> {
                            val last = count - 2
                            for (k in 0..last step 2) {
                                list.add(RelativeLineToNode(args[k], args[k + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveToNode(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    list.add(RelativeLineToNode(args[k], args[k + 1]))
                                }
                            }
                        }
                        'q' -> {
                            val last = count - 4
                            for (k in 0..last step 4) {
                                list.add(RelativeQuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        's' -> {
                            val last = count - 4
                            for (k in 0..last step 4) {
                                list.add(RelativeReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        't' -> {
                            val last = count - 2
                            for (k in 0..last step 2) {
                                list.add(RelativeReflectiveQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'v' -> {
                            val last = count - 1
                            for (k in 0..last) {
                                list.add(RelativeVerticalToNode(args[k]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: " + command)
                    }
                    i = next
                } else {
                    i = next
                }
            }
            return list
        }

        /**
         * Hex dump of the buffer, cut to the first 64 bytes.
         */
        @JvmStatic
        fun toLogString(buffer: DataBuffer): String {
            // Inputs of 64 bytes or fewer are hex-encoded in full. Larger ones show only the first
            // 64 bytes, followed by "...".
            val size = buffer.size
            if (size <= 64L) {
                return buffer.readAllBytes().hex()
            }
            return buffer.readBytes(Math.min(size, 64L).toInt()).hex() + "..."
        }
    }
}
