/*
 * Gathers unrelated small behaviours behind several interfaces in one class; kind picks the branch
 * in create, toString and provide. The companion holds prebuilt instances for those kinds plus
 * static helpers for pool sizing, thread checks and crash-report upload. getManager builds the
 * shared SharedStateManager.instance on first call and returns the same object afterwards.
 */
package unnamed

import android.os.Looper

import com.google.firebase.iid.Registrar

import java.io.File
import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics

import org.json.JSONArray

class SharedHelper(val kind: Byte) : StringConverter,
        SpacedArrangement,
        CoroutineContext.Key<CoroutineContext.Element>,
    StringParser,
        ValueProvider,
        ModelMapper,
        ComponentCreator,
        ClientPlugin,
        FlagSupplier {
    constructor() : this(7.toByte()) {
        DefaultState()
    }

    override fun asString(o: Any?): String {
        return o as String
    }

    override fun spacing(): Float = 0f

    fun getManager(): SharedStateManager {
        synchronized(SharedStateManager::class.java) {
            if (SharedStateManager.instance == null) {
                val broadcaster = LocalBroadcaster.getInstance(SdkContext.applicationContext())
                SharedStateManager.instance = SharedStateManager(broadcaster, StateCache(2.toByte()))
            }
        }
        val instance = SharedStateManager.instance
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance")
            throw NullPointerException()
        }
        return instance
    }

    /**
     * Always passes false, the same flag the Ltr branch below uses.
     */
    override fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementPlacement.place(totalSize, sizes, outPositions, false)
    }

    override fun parse(s: String): Any = s

    override fun get(): Any {
        return DefaultValue
    }

    override fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray,
                         layoutDirection: ViewHolder, outPositions: IntArray) {
        // Every direction other than ViewHolder.Ltr passes true.
        if (layoutDirection == ViewHolder.Ltr) {
            ArrangementPlacement.place(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementPlacement.place(totalSize, sizes, outPositions, true)
    }

    /**
     * Arguments are positional, so reordering fields in LayoutSpecDto or LayoutSpec swaps values
     * silently.
     */
    override fun map(o: Any?) = (o as LayoutSpecDto).run {
        LayoutSpec(columnSpec, rowSpec, verticalAlignment,
            startInset, leftInset, topInset, rightInset, bottomInset,
            minWidth, maxWidth,
            minHeight, maxHeight,
            crossAxisMinSize, crossAxisMaxSize,
            autoCenter, assignOnEnd)
    }

    /**
     * Kind 3, as in MODE_5, looks up the Executor under QualifiedKey(BackgroundMarker, Executor).
     * Every other kind delegates to the Registrar lambda.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (kind) {
            3.toByte() -> ExecutorFactory.fromExecutor(container.get(QualifiedKey(
                BackgroundMarker::class.java, Executor::class.java)) as Executor)
            else -> Registrar.`_lambda$getComponents$1$Registrar`(container)
        }
    }

    override fun install(scope: ClientScope, plugin: PluginInstance) {
        // A plugin that is not a PluginConfig throws ClassCastException before the interceptor is
        // added to scope.pipeline.
        val config = plugin as PluginConfig
        scope.pipeline.intercept(PipelinePhases.main, InterceptBlock(config, null, 8.toByte()))
    }

    override fun toString(): String {
        return when (kind) {
            9.toByte() -> "Arrangement#Center"
            12.toByte() -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    override fun provide(): Any? {
        return when (kind) {
            // The kinds match the companion instances MODE_9 to MODE_11; MODE_12, kind 29, takes
            // the else branch.
            26.toByte() -> {
                val flags = FeatureFlagsProvider.instance.holder.value as FeatureFlags
                val booleanValue = FeatureFlags.enabledFlag.get() as Boolean
                booleanValue
            }
            27.toByte() -> {
                val entries = FlagList.entries
                // Each long-flag branch calls FlagLoader.supplier.get() before reading its flag.
                FlagLoader.supplier.get()
                (FlagValues.store.longFlag(50000L,
                    "measurement.upload.max_public_"+
                    "events_per_day", 72).get() as Long).toInt()
            }
            28.toByte() -> {
                val entries = FlagList.entries
                FlagLoader.supplier.get()
                FlagValues.store.longFlag(21600000L,
                    "measurement.sgtm.upload."+
                    "retry_max_wait", 52).get() as Long
            }
            else -> {
                val entries = FlagList.entries
                FlagLoader.supplier.get()
                FlagValues.store.longFlag(43200000L,
                    "measurement.upload.backoff_period", 63).get() as Long
            }
        }
    }

    /**
     * MODE_2 to MODE_4 are IndexedVariant objects; the rest are SharedHelper instances whose kind
     * selects a branch above.
     */
    companion object {
        @JvmField val MODE_1 = SharedHelper(1.toByte())
        @JvmField val MODE_2 = IndexedVariant(0)
        @JvmField val MODE_3 = IndexedVariant(1)
        @JvmField val MODE_4 = IndexedVariant(2)
        @JvmField val MODE_5 = SharedHelper(3.toByte())
        @JvmField val MODE_6 = SharedHelper(4.toByte())
        @JvmField val MODE_7 = SharedHelper(5.toByte())
        @JvmField val MODE_8 = SharedHelper(6.toByte())
        @JvmField val MODE_9 = SharedHelper(26.toByte())
        @JvmField val MODE_10 = SharedHelper(27.toByte())
        @JvmField val MODE_11 = SharedHelper(28.toByte())
        @JvmField val MODE_12 = SharedHelper(29.toByte())

        // Pool size is clamped between 4 KiB and 1 MiB.
        @JvmStatic
        fun createPool(size: Int): SizedPool {
            // Examples: size 100 becomes 4096, size 2,000,000 becomes 1,048,576 and size 65,536
            // stays unchanged.
            val min = Math.min(1048576, Math.max(4096, size))
            return SizedPool(PoolSource(), min)
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        // Sends at most five valid crash reports, in sorted order.
        @JvmStatic
        fun uploadCrashReports() {
            if (ReportUtility.isReportingRestricted()) return
            // A missing directory and a null listFiles result both give an empty array, so an
            // empty report array is still sent.
            val files = ReportUtility.reportsDirectory()
                ?.let { it.listFiles(ReportFileFilter(3.toByte())) ?: arrayOf() }
                ?: arrayOf<File>()
            val reports = ArrayList<CrashReport>(files.size)
            for (i in files.indices) {
                reports.add(CrashReports.load(files[i]))
            }
            val validReports = ArrayList<CrashReport>()
            for (report in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }
            // With eight valid reports, only the first five after sorting go into the array.
            val sorted = validReports.sortedWith(ReportComparator(1.toByte()))
            val array = JSONArray()
            (0 until Math.min(sorted.size, 5)).forEach {
                array.put(sorted[it])
            }
            // The callback receives the whole sorted list, not just the five reports sent.
            ReportUtility.sendReports("crash_reports", array, ReportsSentCallback(sorted, 0.toByte()))
        }
    }
}
