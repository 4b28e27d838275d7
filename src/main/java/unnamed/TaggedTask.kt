/*
 * Bundles unrelated single-method implementations into one class whose instances differ only by
 * the kind byte they hold. Most methods ignore kind and behave the same for every instance.
 * install, get and toString branch on it, so each shared companion instance selects one of those
 * behaviours. encode and decode form a round trip between a nanosecond Long and a short string of
 * digits plus a unit letter. create and close pair up to open and shut a cached thread pool, while
 * configStore and currentContext lazily build process-wide objects under locks.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction: install treats 4 as the receive-phase hook and every other value
 * as a request hook, get maps 24, 25 and 26 to their flags and anything else to the refresh
 * interval, and toString special-cases 8.
 */
class TaggedTask(@JvmField val kind: Byte) :
    ValueFactory, kotlin.coroutines.f, Transformer, HorizontalArrangement, VerticalArrangement, StringCodec,
    KeyValueLookup, EngineFactory, SharedResource, EntityMapper, SettingsParser, ClientPlugin,
    PrimitiveFactory, FlagSupplier {

    /**
     * Builds a kind-15 instance while reading the session's cipher suite and its first local and
     * peer certificates; an unverified peer throws SSLPeerUnverifiedException, which is caught and
     * logged at FINE with the peer host instead of failing construction.
     */
    constructor(session: SSLSession) : this(15.toByte()) {
        session.cipherSuite
        session.localCertificates?.get(0)
        try {
            session.peerCertificates?.get(0)
        } catch (e: SSLPeerUnverifiedException) {
            TransportLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    override fun createValue(): Any {
        return DefaultValue()
    }

    /**
     * Returns the registry entry's context for the current platform when one exists; otherwise it
     * falls back to one shared HostContext, created on first need and reused afterwards.
     */
    @Synchronized
    fun currentContext(): HostContext {
        val entry = ContextRegistry.find(Platform.current())
        if (entry == null) {
            // Checking and assigning under HostContext.lock makes concurrent callers without a
            // registry entry all receive the same fallback instance.
            synchronized(HostContext.lock) {
                var fallback = HostContext.fallback
                if (fallback == null) {
                    fallback = HostContexts.createDefault()
                    HostContext.fallback = fallback
                }
                return fallback
            }
        }
        return entry.context
    }

    override fun apply(value: Any?): Any? {
        return (value as ValueBox).unwrap()
    }

    // Encodes a timeout given in nanoseconds, switching to a coarser unit once the value gets too long.
    override fun encode(value: Any?): String? {
        // Each branch keeps at most eight digits, so the output never exceeds nine characters, the
        // limit decode checks; smaller units are tried first and each division truncates.
        var timeout = value as Long
        if (timeout >= 0L) {
            if (timeout < 100000000L) {
                return timeout.toString() + "n"
            }
            // Example: 5,000,000,000 ns fails the first test, passes this one, becomes 5000000 and
            // is returned as "5000000u"; 123,456,789 ns becomes "123456u", dropping the remainder.
            if (timeout < 100000000000L) {
                timeout /= 1000L
                return timeout.toString() + "u"
            }
            if (timeout < 100000000000000L) {
                timeout /= 1000000L
                return timeout.toString() + "m"
            }
            if (timeout < 100000000000000000L) {
                timeout /= 1000000000L
                return timeout.toString() + "S"
            }
            // Minutes stop below 6e18 ns, which would divide to 100,000,000 minutes; anything
            // larger, up to Long.MAX_VALUE, is written in hours with at most seven digits.
            if (timeout < 6000000000000000000L) {
                timeout /= 60000000000L
                return timeout.toString() + "M"
            }
            timeout /= 3600000000000L
            return timeout.toString() + "H"
        }
        // Negative timeouts are handed to Errors.illegalArgument; null is returned only if that
        // call returns.
        Errors.illegalArgument("Timeout too small")
        return null
    }

    /**
     * Creates the shared ConfigStore2 from the application's ServiceHandle on the first call and
     * returns that same instance afterwards; the class-level lock keeps two threads from both
     * constructing it.
     */
    @Synchronized
    fun configStore(): ConfigStore2 {
        synchronized(ConfigStore2::class.java) {
            if (ConfigStore2.instance == null) {
                val handle = ServiceHandle.from(Platform.application())
                ConfigStore2.instance = ConfigStore2(handle, StoreOptions())
            }
            return ConfigStore2.instance!!
        }
    }

    override fun spacing(): Float {
        return 0.0f
    }

    override fun decode(s: String): Any {
        // An empty string is rejected before any indexing, and more than nine characters is
        // rejected, matching the longest string encode produces.
        Checks.verify("empty timeout", s.length > 0)
        Checks.verify("bad timeout format", s.length <= 9)
        // Everything before the last character must parse as a Long, so a missing or non-numeric
        // number throws NumberFormatException; a lone unit such as "n" leaves an empty number and
        // fails here.
        val parseLong = s.substring(0, s.length - 1).toLong()
        val charAt = s[s.length - 1]
        if (charAt == 'H') {
            return TimeUnit.HOURS.toNanos(parseLong)
        }
        // Unit letters are case-sensitive: 'M' means minutes while 'm' means milliseconds, and
        // seconds use 'S'.
        if (charAt == 'M') {
            return TimeUnit.MINUTES.toNanos(parseLong)
        }
        if (charAt == 'S') {
            return TimeUnit.SECONDS.toNanos(parseLong)
        }
        // Example: "5000000u" gives MICROSECONDS.toNanos(5000000) = 5,000,000,000.
        if (charAt == 'u') {
            return TimeUnit.MICROSECONDS.toNanos(parseLong)
        }
        if (charAt == 'm') {
            return TimeUnit.MILLISECONDS.toNanos(parseLong)
        }
        // Nanoseconds are already the target unit, so 'n' returns the number unchanged, and any
        // letter not matched above is rejected.
        if (charAt != 'n') {
            throw IllegalArgumentException("Invalid timeout unit: $charAt")
        }
        return parseLong
    }

    override fun lookup(key: String, fallback: String): String? {
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getEngine(s: String, provider: Provider?): Any {
        // Without a provider the generator comes from the default provider lookup for algorithm s;
        // an unknown algorithm throws NoSuchAlgorithmException either way.
        if (provider == null) {
            return KeyPairGenerator.getInstance(s)
        }
        return KeyPairGenerator.getInstance(s, provider)
    }

    override fun create(): Any {
        // Thread names come from the pattern with %d filled per thread; the pool grows on demand
        // and is released through close.
        val threadFactory = ThreadFactories.named("grpc-okhttp-%d")
        return Executors.newCachedThreadPool(threadFactory)
    }

    override fun arrangeHorizontally(
        density: LayoutDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Right-to-left layouts pass true as the last flag to the same space-around placement;
        // left-to-right passes false, as vertical arrangement always does.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementMath.placeSpaceAround(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementMath.placeSpaceAround(totalSize, sizes, outPositions, true)
    }

    /**
     * Copies each RecordEntity field into a RecordModel in the same order, converting only the two
     * epoch-millisecond fields to Timestamp; a value of another type throws ClassCastException.
     */
    override fun map(value: Any?): Any {
        val entity = value as RecordEntity
        val id = entity.id
        val type = entity.type
        val status = entity.status
        val progress = entity.progress
        val total = entity.total
        val isActive = entity.isActive
        val isFinished = entity.isFinished
        val position = entity.position
        val createdAt = Timestamp.fromEpochMillis(entity.createdAt)
        val updatedAt = Timestamp.fromEpochMillis(entity.updatedAt)
        return RecordModel(id, type, status, progress, total, isActive, isFinished, position, createdAt, updatedAt)
    }

    /**
     * Builds CrashSettings from the JSON, filling each optional field with the default written
     * beside its key.
     */
    @Throws(JSONException::class)
    override fun parse(clock: ClockSource, obj: JSONObject): CrashSettings {
        obj.optInt("settings_version", 0)
        val cacheDuration = obj.optInt("cache_duration", 3600)
        val uploadRate = obj.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = obj.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = obj.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing session object is treated like an empty one, so the limit falls back to 8.
        val sessionLimits = if (obj.has("session")) {
            SessionLimits(obj.getJSONObject("session").optInt("max_custom_exception_events", 8))
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8))
        }
        // features is read with getJSONObject, so, unlike the other fields, it is required and its
        // absence throws JSONException.
        val jSONObject = obj.getJSONObject("features")
        val collectReports = jSONObject.optBoolean("collect_reports", true)
        val collectAnrs = jSONObject.optBoolean("collect_anrs", false)
        val collectBuildIds = jSONObject.optBoolean("collect_build_ids", false)
        val features = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // Without expires_at, expiry is now plus cache_duration seconds converted to milliseconds;
        // the default 3600 gives the current time plus 3,600,000.
        val expiresAt = if (obj.has("expires_at")) {
            obj.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return CrashSettings(expiresAt, sessionLimits, features, uploadRate, backoffBase, backoffStep)
    }

    override fun arrangeVertically(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementMath.placeSpaceAround(totalSize, sizes, outPositions, false)
    }

    /**
     * Shuts down an executor made by create: queued tasks still run, but no new ones are accepted.
     */
    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    override fun install(client: PluginClient, handler: PluginHandler) {
        // Kind 4 hooks the receive pipeline; every other kind adds handler as an interceptor at
        // the request phase.
        when (kind.toInt()) {
            4 -> {
                val receiveHandler = handler as ReceiveHandler
                val beforeReceive = PipelineStage("BeforeReceive", 8.toByte())
                val pipeline = client.receivePipeline
                val reference = ClientPhases.receivePhase
                // Registers the BeforeReceive stage right in front of the reference phase once.
                if (!pipeline.hasPhase(beforeReceive)) {
                    // The reference phase must already be registered; inserting at its index
                    // shifts it right, so BeforeReceive runs just before it.
                    val index = pipeline.indexOfPhase(reference)
                    if (index == -1) {
                        throw PipelineException(
                            "Phase $reference was not registered for this pipeline",
                            (2.toByte())
                        )
                    }
                    pipeline.phases.add(index, PhaseEntry(beforeReceive, PhaseOrder()))
                }
                // The interceptor is added on every install, even when the phase already existed.
                pipeline.intercept(beforeReceive, InterceptorBlock(0.toByte(), null, receiveHandler))
            }
            else -> {
                // handler must implement Function2 here, or the cast throws ClassCastException.
                val function = handler as Function2<Any?, Any?, Any?>
                client.requestPipeline.intercept(ClientPhases.requestPhase, HookBlock(function, null, 7.toByte()))
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: KeyHandle, primitiveClass: Class<*>): Any? {
        // Only AeadPrimitive is supported: the key is wrapped with a kind-28 PrimitiveCreator and
        // cast to the requested class, while any other class goes to SecurityErrors.fail.
        if (primitiveClass == AeadPrimitive::class.java) {
            return primitiveClass.cast(PrimitiveWrappers.wrap(key, PrimitiveCreator(28.toByte())))
        }
        SecurityErrors.fail("AeadConfigurationV1 can only create AEADs")
        return null
    }

    override fun toString(): String {
        // Kind 8 is the space-around arrangement and reports that name; other kinds use the
        // default Object string.
        return if (kind == 8.toByte()) "Arrangement#SpaceAround" else super.toString()
    }

    override fun get(): Any {
        // Each branch reads a named flag from FlagStore with the default shown beside its name and
        // casts the result: a String for 24 and 25, a Long for 26 and for every other kind.
        when (kind.toInt()) {
            24 -> {
                MeasurementFlagRegistry.flags
                FlagDefaults.supplier.get()
                return FlagStore.instance
                    .stringFlag("measurement.edpb.events_cached_in_no_data_mode", 14, "_f,_v,_cmp")
                    .get() as String
            }
            25 -> {
                MeasurementFlagRegistry.flags
                FlagDefaults.supplier.get()
                return FlagStore.instance
                    .stringFlag("measurement.sgtm.upload.backoff_http_codes", 45, "404,429,503,504")
                    .get() as String
            }
            26 -> {
                MeasurementFlagRegistry.flags
                FlagDefaults.supplier.get()
                return FlagStore.instance
                    .longFlag(600000L, "measurement.sgtm.upload.min_delay_after_background", 48)
                    .get() as Long
            }
            else -> {
                MeasurementFlagRegistry.flags
                FlagDefaults.supplier.get()
                return FlagStore.instance
                    .longFlag(604800000L, "measurement.upload.refresh_blacklisted_config_interval", 34)
                    .get() as Long
            }
        }
    }

    /**
     * Pre-built instances for kinds 1 to 6 and 23 to 27; kinds 24 to 27 match the flag branches of
     * get, and kind 4 the receive branch of install.
     */
    companion object {
        @JvmField
        val FIRST = TaggedTask(1.toByte())

        @JvmField
        val SECOND = TaggedTask(2.toByte())

        @JvmField
        val THIRD = TaggedTask(3.toByte())

        @JvmField
        val BEFORE_RECEIVE = TaggedTask(4.toByte())

        @JvmField
        val FIFTH = TaggedTask(5.toByte())

        @JvmField
        val SIXTH = TaggedTask(6.toByte())

        @JvmField
        val TWENTY_THIRD = TaggedTask(23.toByte())

        @JvmField
        val EVENTS_CACHED_IN_NO_DATA_MODE = TaggedTask(24.toByte())

        @JvmField
        val BACKOFF_HTTP_CODES = TaggedTask(25.toByte())

        @JvmField
        val MIN_DELAY_AFTER_BACKGROUND = TaggedTask(26.toByte())

        @JvmField
        val REFRESH_BLACKLISTED_CONFIG_INTERVAL = TaggedTask(27.toByte())
    }
}
