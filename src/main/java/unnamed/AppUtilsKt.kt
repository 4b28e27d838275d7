/*
 * Top-level helpers build the work-manager Room database and its manager instance, edit and
 * highlight text in a text-field buffer, answer handwriting gestures, draw text layouts, size and
 * convert bitmaps, read and write pssh atoms, report coroutine and undelivered-element exceptions,
 * and carry login data in intents. The Compose-style functions each derive a dirty bitmask from
 * their changed flags, skip when nothing relevant changed, keep click lambdas in remembered slots
 * and register a restart lambda once endRestartGroup returns a scope. OfferContent is the top of
 * the offer screen: it always composes ClaimSection and adds the ContinueButton sheet only while
 * an exit dialog is requested. Shared mutable state is limited to executorService, lock and the
 * TextLayoutCache.last slot that assemble reads and writes.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import android.view.inputmethod.HandwritingGesture
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.impl.WorkDatabase
import com.miretra.books.R
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import platform.social_auth.apple.apple_login.LoginActivity

var executorService: ExecutorService? = null
/**
 * A plain monitor object for synchronized blocks; as a top-level val, every user shares the same
 * single instance.
 */
val lock: Object = Object()
val sharedKeyProvider = composableLambdaInstance(434669866, false, SharedContentLambda(13.toByte()))
val defaultSpecAdapter = PaddingSpec(4.toByte())
val fallbackSpecAdapter = PaddingSpec(5.toByte())
val noOpFactory = NoOpHandler()
/**
 * Feature keys pair a name, a boolean and a merge lambda; the test-tag and credential keys use
 * FlagMergeLambda with different tags, while the class-name key uses ClassNameMergeLambda and is
 * the only one built with true.
 */
val testTagsAsResourceIdKey = FeatureFlag("TestTagsAsResourceId", false, FlagMergeLambda(20.toByte()))
val accessibilityClassNameKey = FeatureFlag("AccessibilityClassName", true, ClassNameMergeLambda(12.toByte()))
val credentialRequestKey = FeatureFlag("CredentialRequest", false, FlagMergeLambda(21.toByte()))

/**
 * Takes the elapsed value from second to first and hands it, with 0L, to DurationMath.compare, so
 * the ordering is decided on the difference rather than on the two raw points.
 */
fun compareTimePoints(first: TimePoint, second: TimePoint): Int {
    val elapsed = first.elapsedFrom(second)
    return DurationMath.compare(elapsed, 0L)
}

/**
 * Builds the Room database for work state, checks migrations, type converters and auto-migration
 * specs, wires executors and coroutine contexts, then creates the trackers, processor, schedulers
 * and the WorkManagerInstance. A failed check ends through ErrorUtils or FailureMessages with a
 * null result, while a generated class that cannot be loaded throws RuntimeException.
 */
fun buildWorkDatabase(context: Context, config: WorkConfig): WorkManagerInstance? {
    val queryExecutor = config.executor
    // SpecAdapter wraps the configured executor; its serialExecutor becomes the database query
    // executor, and the same wrapper is passed on as the clock to the trackers, processor and
    // schedulers.
    val clock = SpecAdapter(queryExecutor)
    val applicationContext = context.applicationContext
    val filteredLogger = clock.serialExecutor
    val builder: DatabaseBuilder
    // When the test-configuration boolean resource is true, the builder gets no file name and
    // main-thread queries are allowed; otherwise the database is the named androidx.work.workdb
    // file with OpenHelperFactoryLambda as its open-helper factory.
    if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
        builder = DatabaseBuilder(applicationContext, null)
        builder.allowMainThreadQueries = true
    } else {
        if ("androidx.work.workdb".isBlank()) {
            ErrorUtils.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            return null
        }
        builder = DatabaseBuilder(applicationContext, "androidx.work.workdb")
        builder.openHelperFactory = OpenHelperFactoryLambda(applicationContext, 18.toByte())
    }
    builder.queryExecutor = filteredLogger
    // The cleanup callback goes into builder.callbacks, and that same list is later passed into
    // DatabaseConfig, so it has to be added before the config is built.
    val cleanupCallback = DatabaseCleanupCallback()
    val callbacks = builder.callbacks
    callbacks.add(cleanupCallback)
    // Migrations are registered one by one; the ReschedulingMigration entries carry the
    // application context plus the versions given, while the WorkMigrations objects are fixed
    // steps.
    builder.addMigrations(WorkMigrations.migration1To2)
    builder.addMigrations(ReschedulingMigration(applicationContext, 2, 3))
    builder.addMigrations(WorkMigrations.migration3To4)
    builder.addMigrations(WorkMigrations.migration4To5)
    builder.addMigrations(ReschedulingMigration(applicationContext, 5, 6))
    builder.addMigrations(WorkMigrations.migration6To7)
    builder.addMigrations(WorkMigrations.migration7To8)
    builder.addMigrations(WorkMigrations.migration8To9)
    builder.addMigrations(ReschedulingMigration(applicationContext))
    builder.addMigrations(ReschedulingMigration(applicationContext, 10, 11))
    builder.addMigrations(WorkMigrations.migration11To12)
    builder.addMigrations(WorkMigrations.migration12To13)
    builder.addMigrations(WorkMigrations.migration15To16)
    builder.addMigrations(WorkMigrations.migration16To17)
    builder.addMigrations(ReschedulingMigration(applicationContext, 21, 22))
    // With requireMigration false and both destructive flags true, a missing migration path or a
    // downgrade lets Room recreate the tables instead of failing to open the database.
    builder.requireMigration = false
    builder.allowDestructiveMigrationOnDowngrade = true
    builder.allowDestructiveMigrationForAllTables = true
    // Executor resolution covers four cases: neither set puts the shared IO executor on both, only
    // query set copies it to transactions, only transaction set copies it to queries, and both set
    // leaves them alone. The query executor was assigned above, so normally the second branch
    // runs.
    val executor = builder.queryExecutor
    if (executor == null && builder.transactionExecutor == null) {
        builder.transactionExecutor = ArchExecutors.ioThreadExecutor
        builder.queryExecutor = builder.transactionExecutor
    } else if (executor != null && builder.transactionExecutor == null) {
        builder.transactionExecutor = executor
    } else if (executor == null) {
        builder.queryExecutor = builder.transactionExecutor
    }
    // Every start or end version of a supplied migration is checked against
    // migrationsNotRequiredFrom; a 3-to-4 migration together with 4 in that set, for example,
    // stops the build with the inconsistency message and returns null.
    val versions = builder.migrationStartAndEndVersions
    val empty = versions.isEmpty()
    val notRequiredFrom = builder.migrationsNotRequiredFrom
    if (!empty) {
        for (version in versions) {
            val intValue = (version as Number).toInt()
            if (notRequiredFrom.contains(intValue)) {
                ErrorUtils.failInconsistency(
                    StringConcat.withInt(
                        intValue,
                        "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "
                    )
                )
                return null
            }
        }
    }
    val configuredFactory = builder.openHelperFactory
    // In the test branch no factory was set, so DefaultHelperFactoryLambda is used; the named
    // branch keeps OpenHelperFactoryLambda.
    val factory = configuredFactory ?: DefaultHelperFactoryLambda(29.toByte())
    val allowMainThread = builder.allowMainThreadQueries
    val builderContext = builder.context
    val systemService = builderContext.getSystemService("activity")
    val manager = if (systemService is ActivityManager) systemService else null
    // Write-ahead logging is chosen only when the activity service is an ActivityManager and the
    // device is not low-RAM; a missing service or a low-RAM device falls back to TRUNCATE.
    val journalMode = if (manager != null && !manager.isLowRamDevice) {
        DatabaseJournalMode.WRITE_AHEAD_LOGGING
    } else {
        DatabaseJournalMode.TRUNCATE
    }
    val configuredQueryExecutor = builder.queryExecutor
    // Both executors must be non-null after the resolution above; a null one ends the build
    // through ErrorUtils.fail and a null result.
    if (configuredQueryExecutor == null) {
        ErrorUtils.fail("Required value was null.")
        return null
    }
    val transactionExecutor = builder.transactionExecutor
    if (transactionExecutor == null) {
        ErrorUtils.fail("Required value was null.")
        return null
    }
    val requireMigration = builder.requireMigration
    val allowOnDowngrade = builder.allowDestructiveMigrationOnDowngrade
    val allowForAllTables = builder.allowDestructiveMigrationForAllTables
    val name = builder.name
    val migrationContainer = builder.migrationContainer
    val typeConverters = builder.typeConverters
    val autoMigrationSpecs = builder.autoMigrationSpecs
    // DatabaseConfig holds the builder's settings; later steps read the executors and the
    // migration container from this object rather than from the builder.
    val databaseConfig = DatabaseConfig(
        builderContext, name, factory, migrationContainer, callbacks, allowMainThread, journalMode,
        configuredQueryExecutor, transactionExecutor, null, requireMigration, allowOnDowngrade, notRequiredFrom,
        null, null, null, typeConverters, autoMigrationSpecs, allowForAllTables, null, null
    )
    // The generated implementation is found by name: the package prefix is dropped, dots in the
    // nested class path become underscores and _Impl is appended. For a.b.Outer.Inner this gives
    // Outer_Inner_Impl, loaded as a.b.Outer_Inner_Impl with the database class's loader; a class
    // with no package uses the bare name.
    val databaseClass = ClassAndLayoutUtils.javaClassOf(builder.databaseClass)
    val packageName = databaseClass.getPackage()?.name ?: ""
    val canonicalName = databaseClass.canonicalName
    val simpleName = (if (packageName.length != 0) canonicalName.substring(packageName.length + 1) else canonicalName)
        .replace('.', '_')
    val implName = simpleName + "_Impl"
    val instance: Any
    // Class lookup and instantiation failures are wrapped in RuntimeException with a message
    // naming the database class, so a missing generated class surfaces as an unchecked error
    // rather than a null return.
    try {
        val implClass = Class.forName(
            if (packageName.length == 0) implName else "$packageName.$implName", true,
            databaseClass.classLoader
        )
        instance = implClass.getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
        throw RuntimeException(
            "Cannot find implementation for " + databaseClass.canonicalName + ". " + implName +
                " does not exist. Is Room annotation processor correctly configured?", e
        )
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot access the constructor " + databaseClass.canonicalName, e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Failed to create an instance of " + databaseClass.canonicalName, e)
    }
    val database = instance as BaseDatabase
    // The instance is flagged as configured before any delegate, connection manager or tracker is
    // created from it.
    database.configured = true
    // A MissingImplementationError from createOpenDelegate is treated the same as a null delegate.
    val openDelegate = try {
        database.createOpenDelegate()
    } catch (e: MissingImplementationError) {
        null
    }
    if (openDelegate == null) {
        val bridge = LegacyOpenHelperBridge(database)
        DbConnectionManager(databaseConfig, bridge)
        throw NullPointerException()
    }
    // The connection manager is assigned before createInvalidationTracker runs, so the tracker is
    // built against a database whose manager already exists.
    database.connectionManager = DbConnectionManager(databaseConfig, openDelegate)
    database.invalidationTracker = database.createInvalidationTracker()
    // Each required auto-migration spec class is matched against the builder's spec instances,
    // scanning from the last one added; the first hit from the end wins and is marked used. With
    // specs [A1, A2] that are both instances of A, A2 is chosen and only index 1 is marked. A
    // required class with no instance ends the build with null.
    val specMap = LinkedHashMap<Any?, Any?>()
    val requiredSpecs = database.getRequiredAutoMigrationSpecs()
    val size = requiredSpecs.size
    val usedSpecs = BooleanArray(size)
    for (item in requiredSpecs) {
        val spec = item as ClassReference
        var foundIndex = -1
        for (index in autoMigrationSpecs.size - 1 downTo 0) {
            if (spec.isInstance(autoMigrationSpecs[index])) {
                usedSpecs[index] = true
                foundIndex = index
                break
            }
        }
        if (foundIndex < 0) {
            FailureMessages.failAround(
                spec.qualifiedName(), ") is missing in the database configuration.",
                "A required auto migration spec ("
            )
            return null
        }
        specMap[spec] = autoMigrationSpecs[foundIndex]
    }
    // Every supplied spec instance must have been claimed by a required class; any leftover index
    // fails with the @ProvidedAutoMigrationSpec message and returns null.
    for (index in autoMigrationSpecs.size - 1 downTo 0) {
        if (index >= size || !usedSpecs[index]) {
            ErrorUtils.fail("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            return null
        }
    }
    // Generated auto-migrations are added only where the container has no migration for the same
    // start and end pair, so a manual 5-to-6 migration keeps priority over a generated 5-to-6 one.
    for (item in database.createAutoMigrations(specMap)) {
        val migration = item as VersionMigration
        val start = migration.startVersion
        val end = migration.endVersion
        val registry = databaseConfig.migrationContainer
        val byStart = registry.migrations
        val containsKey: Boolean
        if (byStart.containsKey(start)) {
            val targets = byStart[start] as Map<Int, *>? ?: emptyMap<Int, Any?>()
            containsKey = targets.containsKey(end)
        } else {
            containsKey = false
        }
        if (!containsKey) {
            registry.addMigration(migration)
        }
    }
    // Required type converters are keyed by their owning class with a list of converter classes;
    // each is matched against builder instances from the last added, stored in
    // typeConverterInstances and marked used. A missing one fails naming both the converter and
    // its owner.
    val requiredConverters = database.getRequiredTypeConverters()
    val usedConverters = BooleanArray(typeConverters.size)
    for (entry in requiredConverters.entries) {
        val key = entry.key as ClassReference
        for (item in entry.value as List<*>) {
            val converter = item as ClassReference
            var foundIndex = -1
            for (index in typeConverters.size - 1 downTo 0) {
                if (converter.isInstance(typeConverters[index])) {
                    usedConverters[index] = true
                    foundIndex = index
                    break
                }
            }
            if (foundIndex >= 0) {
                val converterInstance = typeConverters[foundIndex]
                database.typeConverterInstances.put(converter, converterInstance)
                continue
            }
            FailureMessages.failJoined(
                "A required type converter (", converter.qualifiedName(), ") for ", key.qualifiedName(),
                " is missing in the database configuration."
            )
            return null
        }
    }
    // Any builder converter never claimed above is reported as unexpected and the build returns
    // null, so every provided converter must be required somewhere.
    for (index in typeConverters.size - 1 downTo 0) {
        if (!usedConverters[index]) {
            ValueErrors.failWithValue(
                typeConverters[index],
                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.",
                "Unexpected type converter "
            )
            return null
        }
    }
    database.internalQueryExecutor = databaseConfig.queryExecutor
    val configTransactionExecutor = databaseConfig.transactionExecutor
    // The transaction executor is wrapped in SerialTransactionExecutor before use, while the query
    // executor is stored as configured.
    database.internalTransactionExecutor = SerialTransactionExecutor(configTransactionExecutor)
    // The coroutine scope runs on a dispatcher made from the query executor, combined with the job
    // from ScopeFactory.supervisorJob.
    val scope = ScopeFactory.createScope(
        DispatcherUtils.asDispatcher(database.internalQueryExecutor) + ScopeFactory.supervisorJob()
    )
    database.coroutineScope = scope
    val scopeContext = scope.coroutineContext
    // Adding the transaction dispatcher to the scope's context replaces its dispatcher element, so
    // transaction work keeps the scope's job but runs on the wrapped transaction executor.
    database.transactionContext = scopeContext + DispatcherUtils.asDispatcher(database.internalTransactionExecutor)
    database.allowMainThreadQueries = databaseConfig.allowMainThreadQueries
    // Unwrap delegating helpers to find the auto-closing one, if present.
    var autoClosingCandidate = database.connectionManager.openHelper()
    // The loop follows delegate() links and stops at the first AutoClosingOpenHelper; a helper
    // that is neither that type nor a DelegatingOpenHelper ends the walk with null.
    while (autoClosingCandidate != null && autoClosingCandidate !is AutoClosingOpenHelper) {
        autoClosingCandidate = if (autoClosingCandidate is DelegatingOpenHelper) autoClosingCandidate.delegate() else null
    }
    val autoClosingHelper = autoClosingCandidate as AutoClosingOpenHelper?
    // Same unwrapping for the prepackaged-database helper.
    var prepackagedCandidate = database.connectionManager.openHelper()
    while (prepackagedCandidate != null && prepackagedCandidate !is PrepackagedOpenHelper) {
        prepackagedCandidate = if (prepackagedCandidate is DelegatingOpenHelper) prepackagedCandidate.delegate() else null
    }
    val prepackagedHelper = prepackagedCandidate as PrepackagedOpenHelper?
    val workDatabase = database as WorkDatabase
    // Trackers, processor and schedulers are created in this order because the scheduler factory
    // takes both the trackers and the processor, and the final instance receives all three.
    val applicationContext1 = context.applicationContext
    val trackers = TrackerSet(Objects.requireNonNull(applicationContext1), clock)
    val processor = WorkProcessor(context.applicationContext, config, clock, workDatabase)
    val schedulers = SchedulerFactories.DEFAULT.createSchedulers(context, config, clock, workDatabase, trackers, processor) as List<*>
    return WorkManagerInstance(context.applicationContext, config, clock, workDatabase, schedulers, processor, trackers)
}

/**
 * Translates the canvas to the given point, lifted by the layout's top offset, optionally clips to
 * the layout size, and paints the layout's paragraphs with either the style's brush or a single
 * resolved color; the canvas save is always undone in the finally block.
 */
fun drawCursorHandle(drawScope: DrawingScope, anchor: TextLayoutOutput, cursorX: Float, cursorY: Float) {
    val adjustedCursorY = cursorY - anchor.topOffset
    // Packs the two floats into one Long, x's raw bits in the high 32 and the adjusted y's in the
    // low 32; translate unpacks them with shr 32 and the low mask. For x 1.0f and y 2.0f the Long
    // is 0x3F80000040000000. The low mask keeps a negative y, whose raw bits sign-extend, from
    // overwriting x's half.
    val selectionCursorStart = (cursorX.toRawBits().toLong() shl 32) or (adjustedCursorY.toRawBits().toLong() and 0xFFFFFFFFL)
    val unspecifiedColor = Color.UNSPECIFIED
    val input = anchor.input
    val spanStyle = input.style.spanStyle
    val cornerRadius = spanStyle.shadow
    val shadowColor = spanStyle.textDecoration
    val editorBackgroundColor = spanStyle.drawStyle
    val drawContext = drawScope.drawContext()
    // The value from sizePacked is kept and handed to restoreDraw in the finally block, pairing
    // with the save on the next line even if painting throws.
    val saveCount = drawContext.sizePacked()
    drawContext.canvas().save()
    try {
        val transform = drawContext.transform as CanvasTransform
        transform.translate(
            Float.fromBits((selectionCursorStart shr 32).toInt()),
            Float.fromBits((selectionCursorStart and 0xFFFFFFFFL).toInt())
        )
        // Clipping applies only when the layout overflows and the overflow mode is not 3; the
        // layout size Long supplies the width from its high 32 bits and the height from its low
        // 32.
        if (anchor.hasVisualOverflow() && input.overflow != 3) {
            val selectionCursorEnd = anchor.size
            CanvasTransform.clipRectDefault(
                transform,
                (selectionCursorEnd shr 32).toInt(),
                (selectionCursorEnd and 0xFFFFFFFFL).toInt(),
                16
            )
        }
        val handle = input.style
        val brush = handle.brush()
        val fallbackAlpha = Float.NaN
        // Brush painting needs a brush and the unspecified color equal to 16L; otherwise
        // paintColored gets one resolved color, taken from handle.color() under that same 16L
        // test, with the same shadow, text decoration and draw-style values.
        if (brush != null && unspecifiedColor == 16L) {
            val paragraphs = anchor.paragraphs
            val canvas = drawScope.drawContext().canvas()
            val alpha = if (Float.NaN.isNaN()) handle.spanStyle.foreground.alpha() else fallbackAlpha
            BrushPainter.paint(paragraphs, canvas, brush, alpha, cornerRadius, shadowColor, editorBackgroundColor)
        } else {
            anchor.paragraphs.paintColored(
                drawScope.drawContext().canvas(),
                ColorResolver.resolve(if (unspecifiedColor == 16L) handle.color() else unspecifiedColor, Float.NaN),
                cornerRadius,
                shadowColor,
                editorBackgroundColor
            )
        }
    } finally {
        CommonHelpers.restoreDraw(drawContext, saveCount)
    }
}

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Removes any highlight and closes the edit session before acting on the gesture: changes are
 * cleared, the highlight is dropped, the editor is refreshed from the buffer, changes are
 * committed with MergeIfPossible, editing is finished and the IME listener is told whether changes
 * are pending. Then the gesture's fallback text, if any, is committed and 5 returned; without
 * fallback text it returns 3 after only the cleanup.
 */
fun handleInsertGesture(
    editor: TextFieldEditor,
    gesture: HandwritingGesture
): Int {
    val state = editor.state
    val mode = EditUndoMode.MergeIfPossible
    // Clearing the change list first means the commit below carries only this highlight removal.
    state.buffer.changes().clear()
    val buffer = state.buffer
    buffer.highlight = null
    editor.updateFromBuffer(buffer)
    state.commitChanges(true, mode)
    state.finishEditing(true)
    state.notifyImeListener(state.buffer.hasPendingChanges)
    val fallbackText = gesture.fallbackText ?: return 3
    TextFieldEditor.commitTextDefault(editor, fallbackText, false, false, 28)
    return 5
}

/**
 * Does no buffer cleanup: a gesture with fallback text sends a CommitTextCommand with that text
 * and 1 through the callback and returns 5, otherwise 3, the same codes handleInsertGesture
 * returns.
 */
fun performFallbackGesture(
    gesture: HandwritingGesture,
    callback: CommandSink
): Int {
    val fallbackText = gesture.fallbackText ?: return 3
    callback.invoke(CommitTextCommand(fallbackText, 1))
    return 5
}

/**
 * Returns a TextLayoutCache for the given direction, style, density and font resolver, trying the
 * caller's cache first, then the shared last one, and only then building a new one that becomes
 * the new last. A match needs the identical direction and font-resolver objects, an equal resolved
 * style and an equal density; fontScale is stored in new entries but is not part of the match.
 */
fun assemble(
    cachedParagraphIntrinsics: TextLayoutCache?,
    layoutDirection: LayoutDirection,
    style: TextStyleSpec,
    density: DensityProvider,
    fontResolver: FontResolver
): TextLayoutCache {
    if (cachedParagraphIntrinsics != null && layoutDirection === cachedParagraphIntrinsics.layoutDirection &&
        StyleDefaults.resolve(style, layoutDirection).equals(cachedParagraphIntrinsics.style) &&
        density.density() == cachedParagraphIntrinsics.densityValues.density &&
        fontResolver === cachedParagraphIntrinsics.fontResolver
    ) {
        return cachedParagraphIntrinsics
    }
    // TextLayoutCache.last is a single shared slot, so alternating between two configurations
    // replaces it on every switch.
    val last = TextLayoutCache.last
    if (last != null && layoutDirection === last.layoutDirection &&
        StyleDefaults.resolve(style, layoutDirection).equals(last.style) &&
        density.density() == last.densityValues.density && fontResolver === last.fontResolver
    ) {
        return last
    }
    val resolvedStyle = StyleDefaults.resolve(style, layoutDirection)
    val densityValue = density.density()
    val fontScale = density.fontScale()
    val densityPair = DensityPair(densityValue, fontScale)
    val created = TextLayoutCache(layoutDirection, resolvedStyle, densityPair, fontResolver)
    TextLayoutCache.last = created
    return created
}

/**
 * Reports the bitmap's allocated byte count, refusing recycled bitmaps with an
 * IllegalStateException that names the bitmap, its size and its config.
 */
fun Bitmap.getBitmapSizeInBytes(): Int {
    if (this.isRecycled) {
        val message = "Cannot obtain size for recycled bitmap: " + this + " [" + this.width + " x " +
            this.height + "] + " + this.config
        throw IllegalStateException(message)
    }
    try {
        return this.allocationByteCount
    } catch (e: Exception) {
        // If allocationByteCount throws, the size is estimated as width times height times bytes
        // per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 and 4 for anything
        // else. A 100 by 50 RGB_565 bitmap gives 5000 times 2, that is 10000; the Int product can
        // overflow for very large bitmaps.
        val bitmapAreaInPixels = this.height * this.width
        val value = bitmapAreaInPixels * when (this.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        return value
    }
}

/**
 * The string goes through TextCompat.toCharSequence before being wrapped as a text autofill value.
 */
fun createAutofillTextValue(text: String): AutofillValue {
    return AutofillValue.forText(TextCompat.toCharSequence(text))
}

fun createAutofillToggleValue(z: Boolean): AutofillValue {
    return AutofillValue.forToggle(z)
}

fun wrapInt(value: Int): IntBox {
    return IntBox(value)
}

/**
 * Falls back to ARGB_8888 when the bitmap reports no config.
 */
val Bitmap.getConfigOrDefault: Bitmap.Config
    get() = this.config ?: Bitmap.Config.ARGB_8888

/**
 * Offers the exception to every registered CoroutineErrorHandler, then always passes it, with a
 * CoroutineContextDiagnostic for the context attached as suppressed, to the current thread's
 * uncaught-exception handler. Nothing escapes this function: failures while reporting are
 * swallowed.
 */
fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
    for (item in CoroutineErrorHandlers.handlers) {
        val handler = item as CoroutineErrorHandler
        // A handler that throws does not stop the loop: if it rethrew the same exception, that
        // exception is reported as is, otherwise a wrapping RuntimeException with the original as
        // suppressed goes to the thread's handler, and the next handler still runs.
        try {
            handler.handleException(exception, context)
        } catch (th: Throwable) {
            val reported: Throwable
            if (exception === th) {
                reported = exception
            } else {
                reported = RuntimeException("Exception while trying to handle coroutine exception", th)
                ThrowableUtils.addSuppressed(reported, exception)
            }
            val currentThread = Thread.currentThread()
            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
            try {
                uncaughtExceptionHandler.uncaughtException(currentThread, reported)
            } catch (ignored: Throwable) {
            }
        }
    }
    // Attaching the context diagnostic is best effort; if addSuppressed throws, the exception is
    // still reported below.
    try {
        ThrowableUtils.addSuppressed(exception, CoroutineContextDiagnostic(context))
    } catch (ignored: Throwable) {
    }
    val currentThread2 = Thread.currentThread()
    val uncaughtExceptionHandler2 = currentThread2.uncaughtExceptionHandler
    try {
        uncaughtExceptionHandler2.uncaughtException(currentThread2, exception)
    } catch (ignored: Throwable) {
    }
}

/**
 * A collapsed range clears any highlight with the same commit sequence as handleInsertGesture.
 * Otherwise the range is mapped back to the original text, unpacked into start (high 32 bits) and
 * end (low 32 bits), clamped into the text and stored with the highlight type before committing; a
 * reversed or empty mapped range ends in ErrorUtils.fail.
 */
fun replaceTextRange(
    editor: TextFieldEditor,
    range: Long,
    highlightType: Int
) {
    if (TextRangeValue.isCollapsed(range)) {
        val state = editor.state
        val mode = EditUndoMode.MergeIfPossible
        state.buffer.changes().clear()
        val buffer = state.buffer
        buffer.highlight = null
        editor.updateFromBuffer(buffer)
        state.commitChanges(true, mode)
        state.finishEditing(true)
        state.notifyImeListener(state.buffer.hasPendingChanges)
        return
    }
    val mapped = editor.mapToOriginal(range)
    val state = editor.state
    val mode = EditUndoMode.MergeIfPossible
    state.buffer.changes().clear()
    val buffer = state.buffer
    val start = (mapped shr 32).toInt()
    val end = (mapped and 0xFFFFFFFFL).toInt()
    val text = buffer.text
    // A mapped range 3 to 7 on five characters clamps to 3 to 5 and becomes the highlight, while 7
    // to 3 or 4 to 4 skip this block and fail. Clamping happens after the start-before-end check,
    // so 6 to 8 on five characters stores an empty 5 to 5 highlight.
    if (start < end) {
        val clampedStart = RangeMath.coerce(start, 0, text.length)
        val clampedEnd = RangeMath.coerce(end, 0, text.length)
        val highlight = HighlightType(highlightType)
        val packed = RangePacker.pack(clampedStart, clampedEnd)
        val highlightRange = TextRangeValue(packed)
        buffer.highlight = Pair(highlight, highlightRange)
        state.commitChanges(true, mode)
        state.finishEditing(true)
        state.notifyImeListener(state.buffer.hasPendingChanges)
        return
    }
    ErrorUtils.fail(CommonHelpers.formatReversedRange("Do not set reversed or empty range: ", start, end, " > "))
}

/**
 * Deletes the characters between start and end in either order and keeps the composition region in
 * step with the deletion.
 */
fun deleteTextRange(
    buffer: EditBufferState,
    start: Int,
    end: Int
) {
    buffer.hasPendingChanges = false
    val composition = buffer.composition
    // Arguments may come reversed: 5 and 2 delete the same span as 2 and 5.
    val min = Math.min(start, end)
    val max = Math.max(start, end)
    buffer.replace(min, max, "")
    if (composition != null) {
        // The old composition, read before replace ran, is shifted by RangeAdjust.afterDelete for
        // the removed span; if it collapses to nothing the composition is cleared, otherwise it is
        // set to the adjusted min and max.
        val adjusted = RangeAdjust.afterDelete(min, max, 0, composition.packed)
        if (TextRangeValue.isCollapsed(adjusted)) {
            buffer.setComposition(null)
            return
        }
        buffer.setCompositionRange(TextRangeValue.min(adjusted), TextRangeValue.max(adjusted), null)
    }
}

/**
 * Replaces start..end (in either order) with replacement, but writes only the part that actually
 * differs by trimming the common prefix and suffix first; the cursor then goes after the full
 * replacement.
 */
fun replaceTextMinimal(
    buffer: EditBufferState,
    start: Int,
    end: Int,
    replacement: CharSequence
) {
    val current = buffer.text
    val min = Math.min(start, end)
    val max = Math.max(start, end)
    var targetStart = min
    var sourceStart = 0
    // The prefix walk stops at the first differing character. For current text hello, range 0 to 5
    // and replacement help!, three characters match, so targetStart and sourceStart become 3.
    while (targetStart < max && sourceStart < replacement.length && replacement[sourceStart] == current[targetStart]) {
        targetStart++
        sourceStart++
    }
    var targetEnd = max
    var sourceEnd = replacement.length
    // The suffix walk is bounded by the prefix positions, so the two trims never overlap. For abcd
    // replaced by abXd, the prefix gives 2 and the matching d moves both ends to 3, leaving only
    // [2,3) to be replaced with X.
    while (targetEnd > targetStart && sourceEnd > sourceStart && replacement[sourceEnd - 1] == current[targetEnd - 1]) {
        targetEnd--
        sourceEnd--
    }
    // When nothing differs no replace happens, but composition and highlight are still cleared.
    if (targetStart == targetEnd && sourceStart == sourceEnd) {
        buffer.setComposition(null)
        buffer.highlight = null
    } else {
        // The whole replacement is passed unchanged when no trimming happened; otherwise only its
        // differing middle slice is written.
        EditBufferState.replaceDefault(
            buffer, targetStart, targetEnd,
            if (sourceStart == 0 && sourceEnd == replacement.length) replacement else replacement.subSequence(sourceStart, sourceEnd),
            0, false, 24
        )
    }
    // The cursor lands at min plus the full replacement length, not at the trimmed end: replacing
    // 0 to 5 with help! puts it at 5 even though only 3 to 5 was rewritten.
    val min2 = min + replacement.length
    buffer.setSelection(RangePacker.pack(min2, min2))
}

inline fun Bitmap.Config.isHardware(): Boolean {
    return this == Bitmap.Config.HARDWARE
}

/**
 * Appends the block, wrapped in a DrawModifierElement, to the end of the modifier chain.
 */
fun thenLambda(modifier: Modifier, block: DrawBlock): Modifier {
    return modifier.then(DrawModifierElement(block))
}

/**
 * ViewStructure.newChild expects an index below the child count already reserved, for example
 * through addChildCount.
 */
fun getGroupApplier(anchor: ViewStructure, index: Int): ViewStructure {
    return anchor.newChild(index)
}

/**
 * Parses a pssh atom laid out as size, type, version word, 16-byte system id, for version 1 a
 * key-id count and that many 16-byte ids, then a data size and the data. Any mismatch is logged
 * and null returned; a buffer shorter than 32 bytes returns null without a log.
 */
fun parsePsshBox(pssh: ByteArray): PsshAtom? {
    val reader = ByteReader(pssh)
    // 32 bytes is the smallest possible atom: 4 for size, 4 for type, 4 for the version word, 16
    // for the system id and 4 for the data size, with no data.
    if (reader.limit < 32) {
        return null
    }
    reader.setPosition(0)
    // Read at position 0, bytesLeft is the whole buffer, so the advertised size must equal the
    // buffer's total length; trailing bytes or a truncated buffer are rejected.
    val psshSize = reader.bytesLeft()
    val advertisedSize = reader.readInt()
    if (advertisedSize != psshSize) {
        LogUtils.warn("Advertised atom size ($advertisedSize) does not match buffer size: $psshSize")
        return null
    }
    val type = reader.readInt()
    // The type must equal the same constant that buildPsshBox writes.
    if (type != 1886614376) {
        FormatHelpers.warnWithValue(type, "Atom type is not pssh: ")
        return null
    }
    // AtomParser.parseVersion reads the version from the full version word; anything above 1 is
    // rejected, so only 0 and 1 continue.
    val psshVersion = AtomParser.parseVersion(reader.readInt())
    if (psshVersion > 1) {
        FormatHelpers.warnWithValue(psshVersion, "Unsupported pssh version: ")
        return null
    }
    val systemId = UUID(reader.readLong(), reader.readLong())
    // Only version 1 carries key ids; the count is read as unsigned and each id is two longs, most
    // significant first, like the system id.
    val keyIds: Array<UUID>? = if (psshVersion == 1) {
        val keysCount = reader.readUnsignedIntToInt()
        Array(keysCount) { UUID(reader.readLong(), reader.readLong()) }
    } else {
        null
    }
    val dataSize = reader.readUnsignedIntToInt()
    val remainingSize = reader.bytesLeft()
    // The declared data size must match exactly what is left, so a 40-byte version 0 atom needs a
    // data size of 8.
    if (dataSize != remainingSize) {
        LogUtils.warn("Atom data size ($dataSize) does not match the bytes left: $remainingSize")
        return null
    }
    val dataBytes = ByteArray(dataSize)
    reader.readBytes(dataBytes, 0, dataSize)
    return PsshAtom(systemId, psshVersion, dataBytes, keyIds)
}

/**
 * Returns the pssh payload only when the atom parses and its system id equals uuid; a parse
 * failure or a different id yields null, the latter with a warning.
 */
fun extractPsshData(
    uuid: UUID,
    pssh: ByteArray
): ByteArray? {
    val data = parsePsshBox(pssh)
    if (data == null) {
        return null
    }
    val systemId = data.systemId as UUID?
    return if (uuid != systemId) {
        LogUtils.warn("UUID mismatch. Expected: $uuid, got: $systemId.")
        null
    } else {
        data.data as ByteArray?
    }
}

/**
 * Optionally maps the range through the styled text, then sends, as one BatchEditCommand, a
 * collapsed selection at the range's end (its low 32 bits) followed by DeleteSurroundingCommand
 * with the range length and 0. For a range 2 to 6 the cursor goes to 6 and the length passed is 4.
 */
fun dispatchSelection(
    range: Long,
    text: StyledText,
    mapped: Boolean,
    callback: CommandSink
) {
    val selectionRange = if (mapped) {
        LayoutHelpers.mapSelection(range, text)
    } else {
        range
    }
    val end = (0xFFFFFFFFL and selectionRange).toInt()
    val setSelection = SetSelectionCommand(end, end)
    val length = TextRangeValue.length(selectionRange)
    // Batching keeps the selection move and the delete together, in this order, as one command for
    // the receiver.
    val commands = arrayOf<EditOperation>(setSelection, DeleteSurroundingCommand(length, 0))
    callback.invoke(BatchEditCommand(commands))
}

/**
 * Scopes are joined with %20, the URL-encoded space, so name and email become name%20email under
 * KEY_SCOPES for the login activity.
 */
fun createLoginIntent(context: Context, scopes: Collection<*>): Intent {
    return Intent(context, LoginActivity::class.java)
        .putExtra("KEY_SCOPES", scopes.joinToString("%20"))
}

/**
 * From API 33 the result is read through IntentCompatUtils; earlier releases use the deprecated
 * untyped getParcelableExtra and a cast. A null intent gives null on both paths.
 */
fun Intent?.getAuthSuccessResult(): AuthResult? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (this != null) {
            return IntentCompatUtils.getAuthResult(this) as AuthResult?
        }
    } else if (this != null) {
        @Suppress("DEPRECATION")
        return this.getParcelableExtra<Parcelable>("KEY_AUTH_SUCCESS_RESULT") as AuthResult?
    }
    return null
}

/**
 * -1 is returned both when the intent is null and when it has no KEY_AUTH_ERROR_RESULT extra.
 */
fun Intent?.getAuthErrorResult(): Int {
    return this?.getIntExtra("KEY_AUTH_ERROR_RESULT", -1) ?: -1
}

/**
 * Calls require with Long.MAX_VALUE on the source before decoding its buffer in full, passing the
 * buffer's size as the byte count.
 */
fun readAllText(source: BufferedInput): String {
    try {
        source.require(Long.MAX_VALUE)
    } catch (ignored: EOFException) {
    }
    return SharedUtils.readString(source.buffer(), source.buffer().size)
}

/**
 * Close button with 16 by 8 padding. Each parameter gets two bits in dirty: 4 or 2 for modifier
 * and 32 or 16 for onClick, meaning changed or same. shouldExecute may skip only when dirty and
 * 0x13 equals 18, that is modifier same, onClick same and bit 1 clear; with changed 0 and nothing
 * new, dirty is 2 or 16, which is 18.
 */
fun BubbleContainer(modifier: Modifier, onClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(1569501623)
    val dirty = (if (cmp.changed(modifier)) 4 else 2) or changed or (if (cmp.changedInstance(onClick)) 32 else 16)
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val padded = PaddingModifiers.symmetric(modifier, 16.0f, 8.0f)
        // The remembered ClickLambda is rebuilt only when the onClick bits say changed (dirty and
        // 0x70 equals 32) or the slot is still empty, so recomposing with the same callback reuses
        // the old lambda.
        val invalid = (dirty and 0x70) == 32
        var action = cmp.rememberedValue()
        if (invalid || action === ComposerConstants.EMPTY) {
            action = ClickLambda(onClick, 3.toByte())
            cmp.updateRememberedValue(action)
        }
        CommonComposables.closeButton(0, 0, cmp, padded, action as () -> Unit)
    } else {
        cmp.skipToGroupEnd()
    }
    // endRestartGroup returns null when the group cannot be restarted; otherwise the restart
    // lambda captures the original arguments and changed value so this function can be replayed on
    // its own.
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BubbleContainerRestart(modifier, onClick, changed, 4.toByte())
    }
}

/**
 * Returns a PriceFormatter remembered in the current composition slot, rebuilt when the local
 * context or the pricing changes. The two changed checks are joined with a non-short-circuit or,
 * so both always run and record their values in order.
 */
fun rememberPriceFormatter(
    pricing: PricingPlan,
    composer: Composer
): PriceFormatter {
    val contextKey = LocalProviders.context
    val cmp = composer as RecomposingComposer
    val context = cmp.consume(contextKey) as Context
    val invalid = cmp.changed(context) or cmp.changed(pricing)
    var formatter = cmp.rememberedValue()
    if (invalid || formatter === ComposerConstants.EMPTY) {
        formatter = PriceFormatter(context, pricing)
        cmp.updateRememberedValue(formatter)
    }
    return formatter as PriceFormatter
}

/**
 * Shows the block's image in a full-width centered box when its source has a URL; with no URL it
 * closes the restart group early, registers EmptyBlockRestart and returns without emitting a node.
 */
fun BlockImage(
    block: ImageBlock,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-3795519)
    // The block bits are computed only when the caller left them blank (changed and 6 equals 0);
    // 0x30 is always added for the modifier, so it never counts toward skipping and is replaced by
    // EmptyModifier whenever the body runs.
    val dirty = (if ((changed and 6) == 0) (if (cmp.changedInstance(block)) 4 else 2) or changed else changed) or 0x30
    val usedModifier: Modifier
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val source = block.source
        val url = source.url
        // Returning here right after endRestartGroup keeps the restart group balanced, since the
        // normal end at the bottom is skipped.
        if (url == null) {
            val emptyScope = cmp.endRestartGroup()
            if (emptyScope != null) {
                emptyScope.updateBlock = EmptyBlockRestart(block, changed)
            }
            return
        }
        val base = EmptyModifier.INSTANCE
        val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
        val policy = BoxLayouts.measurePolicy(Alignments.CENTER, false)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, fillWidth)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, policy, NodeSetters.SET_MEASURE_POLICY)
        Updaters.set(cmp, locals, NodeSetters.SET_LOCALS)
        Updaters.set(cmp, hashCode, NodeSetters.SET_HASH)
        Updaters.initHash(cmp)
        Updaters.set(cmp, materialized, NodeSetters.SET_MODIFIER)
        // A missing width or height becomes NaN: the width modifier gets NaN and the height range
        // runs from 0 to NaN, leaving unset values to how SizeModifiers treats NaN.
        val width = block.width
        val sized = SizeModifiers.fillMaxWidth(
            SizeModifiers.width(base, if (width != null) width.toFloat() else Float.NaN), 1.0f
        )
        val height = block.height
        RemoteImages.asyncImage(
            SizeModifiers.heightIn(sized, 0.0f, if (height != null) height.toFloat() else Float.NaN, 1), null, url,
            block.description, null, null, "Inter-4228759", null, null, null, cmp, 100663296, 0, 7920
        )
        // Closes the box node opened by startReusableNode above.
        cmp.endGroup(true)
        usedModifier = base
    } else {
        cmp.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = cmp.endRestartGroup() ?: return
    scope.updateBlock = BlockRestartLambda(block, usedModifier, changed, 0.toByte())
}

/**
 * Sorts a copy of values with MatcherComparator and returns the id of the first IdMatcher that
 * matches target, or null when none does or the list is empty; the input list itself is not
 * reordered.
 */
fun findFirstMatchingId(target: MatchTarget, values: ArrayList<Any?>): Long? {
    val found = values.sortedWith(MatcherComparator(14.toByte())).firstOrNull { (it as IdMatcher).matches(target) }
    val matcher = found as IdMatcher?
    return matcher?.id()
}

/**
 * Shows the billed-yearly price line: the formatted price and the yearly interval string fill a
 * formatted resource string, and the first occurrence of the interval inside it is styled with
 * textPrimary while the whole line is drawn in textSecondary.
 */
fun BilledPriceText(changed: Int, composer: Composer, modifier: Modifier, price: PricingPlan) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(188769871)
    val dirty = (if (cmp.changedInstance(price)) 4 else 2) or changed
    var index = 0
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val args = arrayOfNulls<Any>(2)
        args[0] = rememberPriceFormatter(price, cmp).format(price.price(), null)
        val interval = Strings.stringResource(cmp, R.string.upgrade_offer_billed_yearly)
        args[1] = interval
        val priceText = Strings.formattedString(R.string.upgrade_offer_price_billed, args, cmp)
        val colorsKey = ThemeLocals.colors
        val highlightColor = (cmp.consume(colorsKey) as ThemeColors).textPrimary
        val padded = PaddingModifiers.symmetricDefault(modifier, 16.0f, 0.0f, 2)
        val style = (cmp.consume(ThemeLocals.typography) as ThemeTypography).body
        val textColor = (cmp.consume(colorsKey) as ThemeColors).textSecondary
        // The styled text is rebuilt only when the full string, the interval or the highlight
        // color changes; all three checks run every time because or does not short-circuit.
        val invalid = cmp.changed(priceText) or cmp.changed(interval) or cmp.changedLong(highlightColor)
        var styled = cmp.rememberedValue()
        if (invalid || styled === ComposerConstants.EMPTY) {
            val builder = StringBuilder(16)
            ArrayList<Any?>()
            val spans = ArrayList<SpanRange>()
            ArrayList<Any?>()
            builder.append(priceText)
            // If the interval text is not found inside the full string, no span is added and the
            // line stays in one color.
            val intervalStart = priceText.indexOf(interval)
            val position: Int? = if (intervalStart < 0) null else intervalStart
            if (position != null) {
                val intValue = position
                val spanStyle = SpanStyleSpec(
                    highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
                // For the text $59.99 billed yearly and the interval yearly, the interval starts
                // at 14 and the span runs from 14 to 20.
                val intervalEnd = interval.length + intValue
                spans.add(SpanRange(spanStyle, intValue, intervalEnd, 8))
            }
            val text = builder.toString()
            val ranges = ArrayList<Any?>(spans.size)
            val size = spans.size
            while (index < size) {
                // Each span is converted to a range using the builder's final length before being
                // stored in the StyledText.
                ranges.add(spans[index].toRange(builder.length))
                index++
            }
            styled = StyledText(text, ranges)
            cmp.updateRememberedValue(styled)
        }
        TextComposables.styledText(
            styled as StyledText, padded, textColor, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, null, style,
            cmp, 0, 0, 261112
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferRestartLambda(price, modifier, changed, 10.toByte())
    }
}

/**
 * Creates a binding delegate for the dialog_error_system_unexpected layout, bound through
 * DialogBindingLambda.
 */
fun rootLayout(host: BindingHost): BindingDelegate {
    return BindingDelegates.create(host, R.layout.dialog_error_system_unexpected, DialogBindingLambda(25.toByte()))
}

/**
 * Renders the caption block's text at full width with the caption style and textPrimary, limited
 * to block.maxLines. As in BlockImage, 0x30 is always set for the modifier and the body uses
 * EmptyModifier, which is what the restart lambda receives after a run.
 */
fun B4OneChartSection(block: CaptionBlock, modifier: Modifier, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(659266915)
    val dirty = (if ((changed and 6) == 0) (if (cmp.changedInstance(block)) 4 else 2) or changed else changed) or 0x30
    var usedModifier = modifier
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = EmptyModifier.INSTANCE
        val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
        RichText.render(
            block.text, (cmp.consume(ThemeLocals.typography) as ThemeTypography).caption,
            (cmp.consume(ThemeLocals.colors) as ThemeColors).textPrimary, fillWidth, block.maxLines, cmp, 0, 0
        )
        usedModifier = base
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BlockRestartLambda(block, usedModifier, changed, 3.toByte())
    }
}

/**
 * AutofillValue.getTextValue throws IllegalStateException for values that are not text, so callers
 * must pass a text value.
 */
fun getAutofillText(autofillValue: AutofillValue): CharSequence? {
    return autofillValue.textValue
}

/**
 * Draws a speech bubble: a centered column holding the text on a rounded background of the given
 * color, padded 10 by 6, followed by a 16 by 7 tail icon tinted with the same color so both parts
 * match.
 */
fun UpgradeBubble(text: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-2131428819)
    val dirty = changed or (if (cmp.changed(text)) 4 else 2) or (if (cmp.changedLong(color)) 32 else 16) or
        (if (cmp.changed(modifier)) 256 else 128)
    // With three parameters the skip test also masks bit 0x80; 146 means text, color and modifier
    // all reported same and bit 1 clear.
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val horizontal = Alignments.CENTER_HORIZONTALLY
        val policy = ColumnLayouts.measurePolicy(Arrangements.TOP, horizontal, cmp, 48)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, modifier)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, policy, NodeSetters.SET_MEASURE_POLICY)
        Updaters.set(cmp, locals, NodeSetters.SET_LOCALS)
        Updaters.set(cmp, hashCode, NodeSetters.SET_HASH)
        Updaters.initHash(cmp)
        Updaters.set(cmp, materialized, NodeSetters.SET_MODIFIER)
        val shape = Shapes.rounded(7.0f)
        val base = EmptyModifier.INSTANCE
        val bubble = PaddingModifiers.symmetric(Backgrounds.background(base, color, shape), 10.0f, 6.0f)
        val style = (cmp.consume(ThemeLocals.typography) as ThemeTypography).caption
        // dirty and 0xe forwards the text parameter's bits, since the text is the first argument
        // of both this function and the text call.
        TextComposables.text(
            text, bubble, (cmp.consume(ThemeLocals.colors) as ThemeColors).onAccent, null, 0L, 0L, null,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, style, cmp, dirty and 0xe, 0, 130040
        )
        val tailSize = SizeModifiers.size(base, 16.0f, 7.0f)
        // Shifting dirty left by 6 moves the color bits from 0x70 to 0x1c00, the position of the
        // icon's fourth argument, where the same color is passed as tint.
        IconComposables.icon(
            ResourceHelpers.painter(R.drawable.ic_upgrade_offer_chart_bubble_tail, cmp, 0), null, tailSize, color, cmp,
            ((dirty shl 6) and 0x1c00) or 0x1b8, 0
        )
        cmp.endGroup(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = UpgradeBubbleRestart(text, color, modifier, changed)
    }
}

/**
 * Returns a bitmap of the drawable at its intrinsic size. A BitmapDrawable's own bitmap is
 * returned when its size already matches, otherwise a filtered scaled copy; a BitmapDrawable
 * without a bitmap fails with null. Any other drawable is drawn into a new ARGB_8888 bitmap.
 */
fun toBitmap(drawable: Drawable): Bitmap? {
    val intrinsicWidth = drawable.intrinsicWidth
    val intrinsicHeight = drawable.intrinsicHeight
    if (drawable is BitmapDrawable) {
        if (drawable.bitmap != null) {
            if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                return drawable.bitmap
            }
            // The unscaled case above returns the drawable's own bitmap, not a copy, so changes to
            // it show in the drawable too.
            return Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
        }
        ErrorUtils.fail("bitmap is null")
        return null
    }
    val bounds = drawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // Intrinsic width and height must be positive here; a drawable reporting -1, which Android
    // uses for no intrinsic size, makes createBitmap throw.
    val bm = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    // Bounds are set to the bitmap size only for the draw and then put back, so the drawable's
    // placement elsewhere is unchanged.
    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    drawable.draw(Canvas(bm))
    drawable.setBounds(left, top, right, bottom)
    return bm
}

/**
 * Uppercases the title with the composition's locale rather than the device default, so locale
 * rules apply; in Turkish, i becomes the dotted capital İ.
 */
fun UppercaseTitle(title: String, modifier: Modifier, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-2073269460)
    val dirty = changed or (if (cmp.changed(title)) 4 else 2) or (if (cmp.changed(modifier)) 32 else 16)
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val style = (cmp.consume(ThemeLocals.typography) as ThemeTypography).overline
        val color = (cmp.consume(ThemeLocals.colors) as ThemeColors).textPrimary
        val upper = title.uppercase((cmp.consume(PlatformLocals.locale) as LocaleWrapper).locale)
        // dirty and 0x70 passes the modifier bits on, as modifier is the second parameter here and
        // the second argument of the text call.
        TextComposables.text(
            upper, modifier, color, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, cmp, dirty and 0x70, 0,
            131064
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TitleRestartLambda(title, modifier, changed, 1.toByte())
    }
}

/**
 * Draws the discount artwork on a 164 by 62 canvas: three text styles are copied from the theme in
 * the artworkText color at 88, 56 and 16 sp, the last with 2.56 em letter spacing, and the off
 * label string is uppercased with the composition's locale.
 */
fun OfferArtworkSection(percent: Int, changed: Int, composer: Composer, modifier: Modifier) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-1354963238)
    val dirty = (if (cmp.changedInt(percent)) 4 else 2) or changed or (if (cmp.changed(modifier)) 32 else 16)
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val measurer = TextMeasurers.remember(cmp)
        val color = (cmp.consume(ThemeLocals.colors) as ThemeColors).artworkText
        val typographyKey = ThemeLocals.typography
        val largeStyle = TextStyleSpec.copyStyle(
            (cmp.consume(typographyKey) as ThemeTypography).displayLarge, color, ResourceHelpers.sp(88), null, null,
            0L, 0L, null, 0, 16777212
        )
        val mediumStyle = TextStyleSpec.copyStyle(
            (cmp.consume(typographyKey) as ThemeTypography).headlineMedium, color, ResourceHelpers.sp(56), null, null,
            0L, 0L, null, 0, 16777212
        )
        val labelStyle = TextStyleSpec.copyStyle(
            (cmp.consume(typographyKey) as ThemeTypography).labelSmall, color, ResourceHelpers.sp(16), null, null,
            ResourceHelpers.em(2.56), 0L, null, 0, 16777084
        )
        val label = Strings.stringResource(cmp, R.string.upgrade_offer_artwork_off)
            .uppercase((cmp.consume(PlatformLocals.locale) as LocaleWrapper).locale)
        val sized = SizeModifiers.size(modifier, 164.0f, 62.0f)
        // The draw lambda is rebuilt when the measurer, any style or the label changes, or when
        // the percent bits read changed (dirty and 0xe equals 4); otherwise the remembered lambda
        // is handed to the canvas again.
        val invalid = cmp.changed(measurer) or ((dirty and 0xe) == 4) or cmp.changed(largeStyle) or
            cmp.changed(mediumStyle) or cmp.changed(label) or cmp.changed(labelStyle)
        var draw = cmp.rememberedValue()
        if (invalid || draw === ComposerConstants.EMPTY) {
            val drawLambda = ArtworkDrawLambda(measurer, percent, largeStyle, mediumStyle, label, labelStyle)
            cmp.updateRememberedValue(drawLambda)
            draw = drawLambda
        }
        CanvasComposable.canvas(sized, draw as Function1<*, *>, cmp, 0)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ArtworkRestartLambda(percent, modifier, changed, 4.toByte())
    }
}

/**
 * Only the changed argument decides skipping, since the modifier gets no dirty bits: (changed and
 * 3) equal to 2 lets it skip. The box fills the width with a 1.3432835 aspect ratio, so 360 wide
 * gives 268 tall.
 */
fun DividerSection(modifier: Modifier, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(76902923)
    if (cmp.shouldExecute(changed and 1, (changed and 3) != 2)) {
        CommonComposables.box(
            ClassAndLayoutUtils.aspectRatio(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.3432835f, false), null, false,
            OfferComposableSingletons.dividerContent, cmp, 3072, 6
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DividerRestartLambda(modifier, changed, 5.toByte())
    }
}

/**
 * Exit dialog body: title, description, divider, the annual plan's full price, the billed-yearly
 * line, a save button labelled with the percent off and a skip button, stacked in a centered
 * full-width column with 24 of top padding.
 */
fun ExitDialogContent(offer: UpgradeOffer, onAction: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(1550916541)
    val withOffer = changed or (if (cmp.changedInstance(offer)) 4 else 2)
    // onAction's bits are derived only when the caller did not supply them (changed and 0x30
    // equals 0), as in ClaimSection.
    val dirty = if ((changed and 0x30) == 0) withOffer or (if (cmp.changedInstance(onAction)) 32 else 16) else withOffer
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = EmptyModifier.INSTANCE
        val column = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13)
        val horizontal = Alignments.CENTER_HORIZONTALLY
        val policy = ColumnLayouts.measurePolicy(Arrangements.TOP, horizontal, cmp, 48)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, column)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, policy, NodeSetters.SET_MEASURE_POLICY)
        Updaters.set(cmp, locals, NodeSetters.SET_LOCALS)
        Updaters.set(cmp, hashCode, NodeSetters.SET_HASH)
        Updaters.initHash(cmp)
        Updaters.set(cmp, materialized, NodeSetters.SET_MODIFIER)
        val titleModifier = PaddingModifiers.symmetricDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 0.0f, 2)
        val typographyKey = ThemeLocals.typography
        val titleStyle = (cmp.consume(typographyKey) as ThemeTypography).titleLarge
        TextComposables.text(
            Strings.stringResource(cmp, R.string.upgrade_offer_exit_title), titleModifier, 0L, null, 0L, 0L, null,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, cmp, 48, 0, 130044
        )
        val descriptionModifier =
            PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 8.0f, 16.0f, 0.0f, 8)
        val descriptionStyle = (cmp.consume(typographyKey) as ThemeTypography).body
        TextComposables.text(
            Strings.stringResource(cmp, R.string.upgrade_offer_exit_description), descriptionModifier, 0L, null, 0L,
            0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, descriptionStyle, cmp, 48, 0, 130044
        )
        DividerSection(PaddingModifiers.paddingDefault(base, 0.0f, 24.0f, 0.0f, 0.0f, 13), cmp, 6)
        val priceModifier = PaddingModifiers.paddingDefault(base, 0.0f, 24.0f, 0.0f, 0.0f, 13)
        val priceStyle = (cmp.consume(typographyKey) as ThemeTypography).titleLarge
        val args = arrayOfNulls<Any>(1)
        val annualPlan = offer.annual
        TextComposables.text(
            rememberPriceFormatter(annualPlan, cmp).format(annualPlan.price(), PriceStyle.FULL), priceModifier, 0L,
            null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, cmp, 48, 0, 131068
        )
        BilledPriceText(48, cmp, PaddingModifiers.paddingDefault(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), annualPlan)
        val saveModifier =
            PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 20.0f, 16.0f, 0.0f, 8)
        // The percent off compares the current plan's base price with the annual price through
        // Discounts.percentOff; the result fills the single slot of args for the save label.
        args[0] = Discounts.percentOff(offer.current.basePrice(), annualPlan.price())
        val saveText = Strings.formattedString(R.string.upgrade_offer_exit_save_percent, args, cmp)
        // Both button lambdas check the same onAction bits, so a new onAction rebuilds both; each
        // is remembered in its own slot, taken in call order.
        val actionChanged = dirty and 0x70
        val invalidSave = actionChanged == 32
        var saveAction = cmp.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (invalidSave || saveAction === empty) {
            saveAction = OfferClickLambda(onAction, 15.toByte())
            cmp.updateRememberedValue(saveAction)
        }
        Buttons.primaryButton(saveModifier, false, null, saveText, null, null, saveAction as () -> Unit, cmp, 6, 118)
        val skipModifier = PaddingModifiers.symmetric(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 8.0f)
        cmp.consume(ThemeLocals.buttons)
        // The skip button copies the theme's default button colors with TRANSPARENT and
        // textPrimary replacing two of them.
        val skipColors = ButtonColorSet.copy(
            ThemeButtons.defaultColors(cmp), Color.TRANSPARENT,
            (cmp.consume(ThemeLocals.colors) as ThemeColors).textPrimary, 0L, 12
        )
        val skipText = Strings.stringResource(cmp, R.string.upgrade_offer_exit_skip)
        val invalidSkip = actionChanged == 32
        var skipAction = cmp.rememberedValue()
        if (invalidSkip || skipAction === empty) {
            skipAction = OfferClickLambda(onAction, 16.toByte())
            cmp.updateRememberedValue(skipAction)
        }
        Buttons.secondaryButton(skipModifier, false, skipColors, skipText, null, null, skipAction as () -> Unit, cmp, 6, 114)
        cmp.endGroup(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferSectionRestart(offer, onAction, changed, 1.toByte())
    }
}

/**
 * Shows a modal bottom sheet with 16-rounded corners in surface and textSecondary colors, whose
 * content lambda receives the offer and onAction; dismissing calls the remembered lambda built on
 * onAction.
 */
fun ContinueButton(offer: UpgradeOffer, onAction: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-723004196)
    val dirty = (if (cmp.changedInstance(offer)) 4 else 2) or changed or (if (cmp.changedInstance(onAction)) 32 else 16)
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The dismiss lambda is recreated only when onAction's bits say changed or the slot is
        // empty.
        val invalid = (dirty and 0x70) == 32
        var dismiss = cmp.rememberedValue()
        if (invalid || dismiss === ComposerConstants.EMPTY) {
            dismiss = OfferClickLambda(onAction, 20.toByte())
            cmp.updateRememberedValue(dismiss)
        }
        val onDismiss = dismiss as () -> Unit
        val sheetState = BottomSheets.rememberState(6, cmp, 2)
        val shape = Shapes.rounded(16.0f)
        val colorsKey = ThemeLocals.colors
        BottomSheets.modalSheet(
            onDismiss, null, sheetState, 0.0f, false, shape, (cmp.consume(colorsKey) as ThemeColors).surface,
            (cmp.consume(colorsKey) as ThemeColors).textSecondary, 0L, OfferComposableSingletons.sheetDragHandle, null,
            null, SharedUtils.composableLambda(809889982, OfferContentLambda(offer, onAction), cmp), cmp, 0, 6938
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferRestartLambda(offer, onAction, changed, 9.toByte())
    }
}

/**
 * A 360-wide box with aspect ratio 1.125, so 320 tall, whose content lambda draws the label and
 * the percent. 0x180 forces the modifier bits, so the body always uses EmptyModifier, which the
 * restart lambda then receives.
 */
fun ArtworkImage(percent: Int, changed: Int, composer: Composer, modifier: Modifier, label: String) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-585183151)
    val dirty = (if (cmp.changedInt(percent)) 4 else 2) or changed or (if (cmp.changed(label)) 32 else 16) or 0x180
    var usedModifier = modifier
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        usedModifier = EmptyModifier.INSTANCE
        CommonComposables.box(
            ClassAndLayoutUtils.aspectRatio(SizeModifiers.width(usedModifier, 360.0f), 1.125f, false), null, false,
            SharedUtils.composableLambda(-122860101, ArtworkContentLambda(label, percent, 0.toByte()), cmp), cmp, 3072, 6
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BlockRestartLambda(percent, label, usedModifier, changed, 28.toByte())
    }
}

/**
 * A centered column that first runs the caller's content slot, then a padded inner column spaced
 * by 4 showing the formatter's title and the amount in full price style.
 */
fun PriceRow(
    pricing: PricingPlan,
    amount: PriceAmount,
    modifier: Modifier,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-108618058)
    val dirty = changed or (if (cmp.changedInstance(pricing)) 4 else 2) or (if (cmp.changedInstance(amount)) 32 else 16) or
        (if (cmp.changed(modifier)) 256 else 128)
    // The mask 0x493 also covers the content slot's 0x400 bit; callers pass 3072, which sets that
    // bit, so skipping then needs pricing, amount and modifier all reported same.
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val horizontal = Alignments.CENTER_HORIZONTALLY
        val policy = ColumnLayouts.measurePolicy(Arrangements.TOP, horizontal, cmp, 48)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, modifier)
        cmp.startReusableNode()
        val inserting = cmp.inserting
        val nodeFactory = NodeFactories.LAYOUT_NODE
        if (inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        val setPolicy = NodeSetters.SET_MEASURE_POLICY
        Updaters.set(cmp, policy, setPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        Updaters.set(cmp, locals, setLocals)
        val setHash = NodeSetters.SET_HASH
        Updaters.set(cmp, hashCode, setHash)
        Updaters.initHash(cmp)
        val setModifier = NodeSetters.SET_MODIFIER
        Updaters.set(cmp, materialized, setModifier)
        // Content is invoked before the texts, so whatever it emits sits above the title in the
        // column.
        content.invoke(cmp, 6)
        val formatter = rememberPriceFormatter(pricing, cmp)
        val textsModifier = PaddingModifiers.paddingDefault(EmptyModifier.INSTANCE, 0.0f, 12.0f, 0.0f, 16.0f, 5)
        val textsPolicy = ColumnLayouts.measurePolicy(
            SpacedArrangement(4.0f, true, AlignmentLambda(25.toByte())), horizontal, cmp, 54
        )
        val textsHashCode = cmp.compoundKeyHash.hashCode()
        val textsLocals = cmp.currentLocals()
        val textsMaterialized = ModifierMaterializer.materialize(cmp, textsModifier)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, textsPolicy, setPolicy)
        Updaters.set(cmp, textsLocals, setLocals)
        CommonHelpers.setCompositeKeyHash(textsHashCode, cmp, setHash, cmp)
        Updaters.set(cmp, textsMaterialized, setModifier)
        val typographyKey = ThemeLocals.typography
        val titleStyle = (cmp.consume(typographyKey) as ThemeTypography).titleSmall
        val colorsKey = ThemeLocals.colors
        val titleColor = (cmp.consume(colorsKey) as ThemeColors).textPrimary
        TextComposables.text(
            formatter.title(), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, cmp, 0,
            0, 131066
        )
        val priceStyle = (cmp.consume(typographyKey) as ThemeTypography).headlineMedium
        val priceColor = (cmp.consume(colorsKey) as ThemeColors).textSecondary
        TextComposables.text(
            formatter.format(amount, PriceStyle.FULL), null, priceColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null, priceStyle, cmp, 0, 0, 131066
        )
        // Two endGroup calls close the inner text column and then the outer column, matching the
        // two startReusableNode calls.
        cmp.endGroup(true)
        cmp.endGroup(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PriceRowRestart(pricing, amount, modifier, content, changed, 13.toByte())
    }
}

/**
 * Two price cards side by side in a box: the current plan on the highlight color with an accent
 * drawn behind, the offer plan on surface with a 1-wide accent border and a badge slot, and the
 * arrow image centered over both.
 */
fun OfferCard(offer: UpgradeOffer, modifier: Modifier, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-1185418721)
    val dirty = (if (cmp.changedInstance(offer)) 4 else 2) or changed
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        val policy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, fillWidth)
        cmp.startReusableNode()
        val inserting = cmp.inserting
        val nodeFactory = NodeFactories.LAYOUT_NODE
        if (inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        val setPolicy = NodeSetters.SET_MEASURE_POLICY
        Updaters.set(cmp, policy, setPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        Updaters.set(cmp, locals, setLocals)
        val setHash = NodeSetters.SET_HASH
        Updaters.set(cmp, hashCode, setHash)
        Updaters.initHash(cmp)
        val setModifier = NodeSetters.SET_MODIFIER
        Updaters.set(cmp, materialized, setModifier)
        val shape = Shapes.rounded(12.0f)
        val base = EmptyModifier.INSTANCE
        // Min intrinsic height on the row plus fillMaxHeight on each card gives both cards the
        // height of the taller one; weight 1 each splits the width equally after the 8 spacing, so
        // 344 wide gives 168 per card.
        val rowModifier = IntrinsicModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), IntrinsicSizeMode.Min)
        val rowPolicy = RowLayouts.measurePolicy(
            SpacedArrangement(8.0f, true, AlignmentLambda(25.toByte())), Alignments.CENTER_VERTICALLY, cmp, 6
        )
        val rowHashCode = cmp.compoundKeyHash.hashCode()
        val rowLocals = cmp.currentLocals()
        val rowMaterialized = ModifierMaterializer.materialize(cmp, rowModifier)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, rowPolicy, setPolicy)
        Updaters.set(cmp, rowLocals, setLocals)
        CommonHelpers.setCompositeKeyHash(rowHashCode, cmp, setHash, cmp)
        Updaters.set(cmp, rowMaterialized, setModifier)
        val currentPlan = offer.current
        val currentAmount = currentPlan.basePrice()
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        val weighted = WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val fillHeight = SizeModifiers.fillMaxHeightElement
        val weightedFill = weighted.then(fillHeight)
        val colorsKey = ThemeLocals.colors
        val currentBackground = Backgrounds.background(weightedFill, (cmp.consume(colorsKey) as ThemeColors).highlight, shape)
        val accent = (cmp.consume(colorsKey) as ThemeColors).accent
        PriceRow(
            currentPlan, currentAmount, DrawModifiers.drawBehind(currentBackground, DrawLambda(6.toByte(), accent)),
            OfferComposableSingletons.priceRowContent, cmp, 3072
        )
        val offerPlan = offer.offer
        val offerAmount = offerPlan.price()
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        PriceRow(
            offerPlan, offerAmount,
            SharedExtensions.border(
                Backgrounds.background(
                    WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true).then(fillHeight),
                    (cmp.consume(colorsKey) as ThemeColors).surface, shape
                ), 1.0f, (cmp.consume(colorsKey) as ThemeColors).accent, shape
            ),
            SharedUtils.composableLambda(-1221747095, OfferBadgeLambda(offer, 27.toByte()), cmp), cmp, 3072
        )
        // Closes the row; the arrow image is then placed in the outer box, aligned to its center,
        // so it overlays the row.
        cmp.endGroup(true)
        val center = Alignments.CENTER
        val arrowModifier = BoxScopeSingleton.INSTANCE.align(base, center)
        ImageComposables.image(
            ResourceHelpers.painter(R.drawable.ic_upgrade_offer_arrow, cmp, 0), arrowModifier, null, null, 0.0f, null,
            cmp, 56, 120
        )
        cmp.endGroup(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferRestartLambda(offer, modifier, changed, 7.toByte())
    }
}

/**
 * Full-screen offer layout on the background color: a 468-tall gradient from the base color at 20%
 * alpha to transparent at the top, then a column under system-bar padding with a weighted content
 * box, a shadowed button area holding the claim button, the offer's price description and two
 * footer links.
 */
fun ClaimSection(offer: UpgradeOffer?, onAction: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(1610110363)
    val withOffer = changed or (if (cmp.changedInstance(offer)) 4 else 2)
    val dirty = if ((changed and 0x30) == 0) withOffer or (if (cmp.changedInstance(onAction)) 32 else 16) else withOffer
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val fillSize = SizeModifiers.fillMaxSizeElement
        val colorsKey = ThemeLocals.colors
        val rootModifier = Backgrounds.background(fillSize, (cmp.consume(colorsKey) as ThemeColors).background, ShapeDefaults.RECTANGLE)
        val topStart = Alignments.TOP_START
        val policy = BoxLayouts.measurePolicy(topStart, false)
        val hashCode = cmp.compoundKeyHash.hashCode()
        val locals = cmp.currentLocals()
        val materialized = ModifierMaterializer.materialize(cmp, rootModifier)
        cmp.startReusableNode()
        val inserting = cmp.inserting
        val nodeFactory = NodeFactories.LAYOUT_NODE
        if (inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        val setPolicy = NodeSetters.SET_MEASURE_POLICY
        Updaters.set(cmp, policy, setPolicy)
        val setLocals = NodeSetters.SET_LOCALS
        Updaters.set(cmp, locals, setLocals)
        val setHash = NodeSetters.SET_HASH
        Updaters.set(cmp, hashCode, setHash)
        Updaters.initHash(cmp)
        val setModifier = NodeSetters.SET_MODIFIER
        Updaters.set(cmp, materialized, setModifier)
        val base = EmptyModifier.INSTANCE
        val gradientArea = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 468.0f)
        val fadedBase = Color.withAlpha((cmp.consume(colorsKey) as ThemeColors).base, 0.2f)
        val transparent = Color.TRANSPARENT
        val colorStops = arrayOf(Color(fadedBase), Color(transparent))
        BoxLayouts.emptyBox(
            Backgrounds.brushBackground(gradientArea, Gradients.vertical(listOf(*colorStops), 0.0f, 0.0f, 14), null, 6),
            cmp, 0
        )
        val columnModifier = DrawModifiers.systemBarsPadding(fillSize)
        val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, cmp, 0)
        val columnHashCode = cmp.compoundKeyHash.hashCode()
        val columnLocals = cmp.currentLocals()
        val columnMaterialized = ModifierMaterializer.materialize(cmp, columnModifier)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, columnPolicy, setPolicy)
        Updaters.set(cmp, columnLocals, setLocals)
        CommonHelpers.setCompositeKeyHash(columnHashCode, cmp, setHash, cmp)
        CommonComposables.box(
            FormatHelpers.weightedModifier(cmp, columnMaterialized, setModifier, 1.0f, true), null, false,
            SharedUtils.composableLambda(-707470583, OfferContentLambda(onAction, offer), cmp), cmp, 3072, 6
        )
        val buttonArea = LayoutHelpers.shadow(
            PaddingModifiers.all(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f),
            Color.withAlpha((cmp.consume(colorsKey) as ThemeColors).base, 0.8f), Shapes.rounded(8.0f), 14.0f,
            null, false, cmp, 3078, 56
        )
        val buttonPolicy = BoxLayouts.measurePolicy(topStart, false)
        val buttonHashCode = cmp.compoundKeyHash.hashCode()
        val buttonLocals = cmp.currentLocals()
        val buttonMaterialized = ModifierMaterializer.materialize(cmp, buttonArea)
        cmp.startReusableNode()
        if (cmp.inserting) {
            cmp.createNode(nodeFactory)
        } else {
            cmp.useNode()
        }
        Updaters.set(cmp, buttonPolicy, setPolicy)
        Updaters.set(cmp, buttonLocals, setLocals)
        CommonHelpers.setCompositeKeyHash(buttonHashCode, cmp, setHash, cmp)
        Updaters.set(cmp, buttonMaterialized, setModifier)
        val claimModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
        // The claim button is enabled only when an offer exists, but its lambda is remembered
        // either way.
        val enabled = offer != null
        val claimText = Strings.stringResource(cmp, R.string.upgrade_offer_claim)
        val actionChanged = dirty and 0x70
        val invalidClaim = actionChanged == 32
        var claimAction = cmp.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (invalidClaim || claimAction === empty) {
            claimAction = OfferClickLambda(onAction, 17.toByte())
            cmp.updateRememberedValue(claimAction)
        }
        Buttons.primaryButton(claimModifier, enabled, null, claimText, null, null, claimAction as () -> Unit, cmp, 6, 116)
        cmp.endGroup(true)
        // Each branch opens a replace group with its own key so the composer can tell the
        // with-offer and without-offer content apart; the null branch emits nothing.
        if (offer == null) {
            cmp.startReplaceGroup(-1117520369)
            cmp.endGroup(false)
        } else {
            cmp.startReplaceGroup(-1117520368)
            val descriptionModifier = PaddingModifiers.symmetricDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 0.0f, 2)
            val descriptionStyle = (cmp.consume(ThemeLocals.typography) as ThemeTypography).bodySmall
            val descriptionColor = (cmp.consume(colorsKey) as ThemeColors).textPrimary
            TextComposables.text(
                PriceDescriptions.describe(rememberPriceFormatter(offer.offer, cmp)).toString(), descriptionModifier,
                descriptionColor, null, 0L, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, descriptionStyle, cmp,
                48, 0, 130040
            )
            cmp.endGroup(false)
        }
        val linksModifier =
            PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 8.0f, 16.0f, 0.0f, 8)
        // The two footer-link lambdas use separate remembered slots in call order, both rebuilt
        // when onAction's bits say changed.
        val invalidFirstLink = actionChanged == 32
        var firstLinkAction = cmp.rememberedValue()
        if (invalidFirstLink || firstLinkAction === empty) {
            firstLinkAction = OfferClickLambda(onAction, 18.toByte())
            cmp.updateRememberedValue(firstLinkAction)
        }
        val firstLink = firstLinkAction as () -> Unit
        val invalidSecondLink = actionChanged == 32
        var secondLinkAction = cmp.rememberedValue()
        if (invalidSecondLink || secondLinkAction === empty) {
            secondLinkAction = OfferClickLambda(onAction, 19.toByte())
            cmp.updateRememberedValue(secondLinkAction)
        }
        LogUtils.footerLinks(6, cmp, linksModifier, firstLink, secondLinkAction as () -> Unit)
        // These two calls close the column and then the root box; the button box was closed
        // earlier.
        cmp.endGroup(true)
        cmp.endGroup(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferSectionRestart(offer, onAction, changed, 0.toByte())
    }
}

/**
 * Top of the offer screen: ClaimSection is always composed, plus the ContinueButton sheet only
 * when an offer exists and showExitDialog is set.
 */
fun OfferContent(state: OfferScreenState, onAction: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val cmp = composer as RecomposingComposer
    cmp.startRestartGroup(-31213185)
    val dirty = (if (cmp.changedInstance(state)) 4 else 2) or changed or (if (cmp.changedInstance(onAction)) 32 else 16)
    if (cmp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val offer = state.offer
        // Children get onAction's bits from this function, plus 8 in the offer's bit range.
        val childChanged = (dirty and 0x70) or 8
        ClaimSection(offer, onAction, cmp, childChanged)
        // The two branches use different replace-group keys and share the single endGroup below.
        if (offer != null && state.showExitDialog) {
            cmp.startReplaceGroup(68906295)
            ContinueButton(offer, onAction, cmp, childChanged)
        } else {
            cmp.startReplaceGroup(2136148963)
        }
        cmp.endGroup(false)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OfferRestartLambda(state, onAction, changed, 8.toByte())
    }
}

fun flattenNodeList(list: List<*>): ArrayList<Any?> {
    return flattenNodes(list)
}

/**
 * Keeps entries whose key is not in keys. An entry with a variant is also dropped when its key
 * minus a trailing _number is in keys: with keys [title], title_2 with a variant is dropped,
 * title_x is kept because x is not a number, and title_2 without a variant is kept.
 */
fun filterOutKeys(entries: ArrayList<*>, keys: List<String>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (item in entries) {
        val entry = item as LocaleEntry
        if (!keys.contains(entry.key())) {
            if (entry.variant() != null) {
                var key = entry.key()
                // Strip a trailing numeric "_N" suffix before checking the key again.
                var prefix: String? = key.substringBeforeLast('_')
                // The prefix is discarded unless the key contains an underscore and the text after
                // the last one parses as an Int, so title or title_ keep their full form.
                if (!key.contains('_') || key.substringAfterLast('_', key).toIntOrNull() == null) {
                    prefix = null
                }
                if (prefix != null) {
                    key = prefix
                }
                if (keys.contains(key)) {
                    continue
                }
            }
            result.add(item)
        }
    }
    return result
}

/**
 * A null source maps to the shared AbsentSource instance; otherwise both parts are copied into a
 * new PresentSource.
 */
fun toOptionalSource(source: SourceInfo?): OptionalSource {
    if (source != null) {
        return PresentSource(source.primary, source.secondary)
    }
    return AbsentSource.INSTANCE
}

/**
 * Maps each name to the first ContentCategory in ALL whose name matches ignoring case, keeping
 * input order; unknown names are dropped and repeated names give repeated entries.
 */
fun matchEnumNames(names: ArrayList<String>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (name in names) {
        val match = ContentCategory.ALL.firstOrNull {
            (it as ContentCategory).name.equals(name, ignoreCase = true)
        } as ContentCategory?
        if (match != null) {
            result.add(match)
        }
    }
    return result
}

/**
 * ViewStructure.addChildCount returns the index of the first added child, so the result is the
 * index to pass to newChild for this one new slot.
 */
fun addChildCount(structure: ViewStructure): Int {
    return structure.addChildCount(1)
}

/**
 * Bit 8 of mask halves the offset factor: mask 8 gives 0.5, mask 0 gives 1.0; the factor and
 * offsets go into an OffsetDrawBlock applied through thenLambda on an empty modifier.
 */
fun drawOffsetModifier(mask: Int, offsetX: Float, offsetY: Float): Modifier {
    val factor = if ((mask and 8) != 0) 0.5f else 1.0f
    val block = OffsetDrawBlock(offsetX, offsetY, factor)
    return thenLambda(EmptyModifier.INSTANCE, block)
}

/**
 * Flattens nodes depth-first in list order: a LeafNode contributes its items, a GroupNode its
 * flattened children, wrapper and container nodes their flattened single content, and null or
 * other node types nothing. A group holding a leaf [a, b] and a wrapper around a leaf [c] yields
 * [a, b, c].
 */
fun flattenNodes(nodes: List<*>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (item in nodes) {
        val node = item as ContentNode?
        Objects.checkIndex(0, 5)
        val children: List<*> = if (node != null) {
            when (node) {
                is LeafNode -> node.items
                is GroupNode -> flattenNodes(node.children)
                is WrapperNode -> flattenNodes(listOf(node.content))
                is ContainerNode -> flattenNodes(listOf(node.content))
                else -> emptyList<Any?>()
            }
        } else {
            emptyList<Any?>()
        }
        result.addAll(children)
    }
    return result
}

/**
 * Builds a version 0 pssh atom that parsePsshBox accepts: the size field equals the whole array,
 * no key ids are written, and a data size is followed by the data. Eight bytes of data give a
 * 40-byte array; null or empty data give 32 bytes with data size 0.
 */
fun buildPsshBox(uuid: UUID, pssh: ByteArray?): ByteArray {
    val size_ = pssh?.size ?: 0
    val size = size_ + 32
    val bytes = ByteBuffer.allocate(size)

    bytes.putInt(size)
    // Same type constant that parsePsshBox checks.
    bytes.putInt(1886614376)
    val version = 0
    bytes.putInt(version)

    // The system id is written high long first, matching parsePsshBox's UUID(readLong, readLong).
    bytes.putLong(uuid.mostSignificantBits)
    bytes.putLong(uuid.leastSignificantBits)

    if (pssh != null && pssh.size != 0) {
        bytes.putInt(pssh.size)
        bytes.put(pssh)
    } else {
        bytes.putInt(0)
    }
    return bytes.array()
}

/**
 * Runs the handler on an undelivered element and passes any resulting exception to
 * SharedExtensions.dispatchException with the context instead of throwing it.
 */
fun callUndeliveredHandler(
    handler: Function1<Any?, Unit>,
    element: Any?,
    context: CoroutineContext
) {
    val exception = callUndeliveredHandlerSafely(handler, element, null)
    if (exception != null) {
        SharedExtensions.dispatchException(exception, context)
    }
}

/**
 * Runs the handler and returns previous unchanged when it succeeds, so one exception can gather
 * failures across several elements when the result is passed back in. On a throw it adds the
 * throwable as suppressed to previous, unless previous is absent or already has that throwable as
 * its cause, in which case a new TaggedRuntimeException naming the element is returned.
 */
fun callUndeliveredHandlerSafely(
    handler: Function1<Any?, Unit>,
    element: Any?,
    previous: TaggedRuntimeException?
): TaggedRuntimeException? {
    try {
        handler.invoke(element)
        return previous
    } catch (ex: Throwable) {
        if (previous != null && previous.cause !== ex) {
            ThrowableUtils.addSuppressed(previous, ex)
            return previous
        }
        return TaggedRuntimeException(
            CommonHelpers.prefixed(element, "Exception in undelivered element handler for "), ex, 11.toByte()
        )
    }
}

/**
 * Single-element form with no earlier exception; the caller decides what to do with a non-null
 * result.
 */
fun invokeOnUndelivered(
    handler: Function1<Any?, Unit>,
    element: Any?
): TaggedRuntimeException? =
    callUndeliveredHandlerSafely(handler, element, null)
