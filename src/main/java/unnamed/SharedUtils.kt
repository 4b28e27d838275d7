/*
 * Gathers static helpers for several unrelated jobs: normalizing query filters into disjunctive
 * normal form, text selection geometry, building and parsing PSSH boxes, cancelling WorkManager
 * work, showing or hiding the soft keyboard, and composing a header-and-list screen. The filter
 * helpers form one pipeline: getDnfTerms expands IN filters with computeInExpansion,
 * computeDistributedNormalForm recurses through children, applyAssociation flattens nested
 * composites, applyDistribution and distributeFieldFilter multiply conjunctions over disjunctions,
 * and isDisjunctiveNormalForm checks the outcome. The text helpers pack two 32-bit values into a
 * Long, x or start in the high half and y or end in the low half, and lineAtPosition is their
 * shared hit test. headerWithContent composes streakHeader above its list, and each composable
 * re-registers itself through its restart scope.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.work.impl.WorkDatabase
import com.miretra.books.R
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.NoSuchElementException
import java.util.UUID

abstract class SharedUtils : ParcelableContract {

    /**
     * Always returns 0, reporting no special content flags.
     */
    override fun describeContents(): Int = 0

    companion object {

        /**
         * Volatile, so a value written on one thread is seen by reads on any other without extra
         * locking. Nothing in this class assigns it, so it stays null until outside code sets it.
         */
        @Volatile
        @JvmField
        var primaryState: SharedState? = null

        /**
         * Same visibility rule as primaryState; it is a separate slot, and nothing here relates
         * the two.
         */
        @Volatile
        @JvmField
        var secondaryState: SharedState? = null

        /**
         * Filled lazily by endSharedSessionIfActive from the component registry. Reading it before
         * that call has run throws UninitializedPropertyAccessException.
         */
        lateinit var sharedSessionRepository: SharedSessionRepository

        /**
         * Nullable and not volatile, so a write on one thread has no visibility guarantee for
         * reads on another.
         */
        @JvmField
        var registryEntry: RegistryEntry? = null

        /**
         * Built once when the companion is initialized and shared by all callers, so every use
         * gets the same composable lambda instance.
         */
        @JvmField
        val composableLambda: ComposableLambda =
            composableLambdaInstance(907525746, false, ComposableContent(8.toByte()))

        /**
         * Plain monitor objects for synchronized blocks. Each of the seven is a distinct instance,
         * so code that locks different ones never blocks on another.
         */
        @JvmField
        val firstLock: Any = Any()

        /**
         * A single selector instance, created at class initialization and shared by every caller.
         */
        @JvmField
        val defaultSelector: VariantSelector = VariantSelector(1.toByte())

        @JvmField
        val secondLock: Any = Any()

        @JvmField
        val thirdLock: Any = Any()

        @JvmField
        val fourthLock: Any = Any()

        @JvmField
        val fifthLock: Any = Any()

        @JvmField
        val sixthLock: Any = Any()

        @JvmField
        val seventhLock: Any = Any()

        /**
         * Entry guard for the filter pipeline. Any filter that is neither a field filter nor a
         * composite filter fails the hard assertion before any recursion starts.
         */
        @JvmStatic
        fun requireFilterType(filter: QueryFilter) {
            CommonHelpers.hardAssert(
                filter is FieldQueryFilter || filter is CompositeQueryFilter,
                "Only field filters and composite filters are accepted."
            )
        }

        /**
         * The return type is Nothing, so Kotlin callers get smart casts and unreachable-code
         * checks after the call. The two throw helpers below work the same way.
         */
        @JvmStatic
        fun throwIllegalState(message: String): Nothing
            = throw IllegalStateException(message)

        @JvmStatic
        fun throwIndexOutOfBounds(message: String): Nothing
            = throw IndexOutOfBoundsException(message)

        @JvmStatic
        fun throwNoSuchElement(message: String): Nothing
            = throw NoSuchElementException(message)

        /**
         * Converts a drawable to a bitmap of its intrinsic width and height. A BitmapDrawable with
         * no bitmap reports an error and yields null. When sizes match, the drawable's own Bitmap
         * instance is returned, not a copy; otherwise a filtered scaled copy is made. Any other
         * drawable is rendered into a new ARGB_8888 bitmap.
         */
        @JvmStatic
        fun Drawable.toBitmapOrNull(): Bitmap? {
            val width = intrinsicWidth
            val height = intrinsicHeight
            val registry: Bitmap?
            if (this is BitmapDrawable) {
                val bd = this
                // The wrapped bitmap can be null, so it is checked before its width and height are
                // read.
                if (bd.bitmap == null) {
                    ErrorReporter.report("bitmap is null")
                    registry = null
                } else {
                    registry = if (width == bd.bitmap.width && height == bd.bitmap.height) {
                        // Fast-path: no re-scaling necessary
                        bd.bitmap
                    } else
                    // Re-scale
                        Bitmap.createScaledBitmap(bd.bitmap, width, height, true)
                }
            } else {
                // The current bounds are saved because drawing at full intrinsic size means
                // calling setBounds. Restoring them afterwards leaves the drawable positioned
                // where its owner placed it.
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                val created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                setBounds(0, 0, width, height)
                draw(Canvas(created))
                setBounds(left, top, right, bottom)
                registry = created
            }
            return registry
        }

        /**
         * Appends a ModifierFactory wrapping the action to the end of this chain, so it comes
         * after every element already in the chain.
         */
        @JvmStatic
        fun Modifier.withAction(action: ModifierAction): Modifier {
            return then(ModifierFactory(action))
        }

        // Packs x into the high and y into the low 32 bits.
        @JvmStatic
        fun PointF.toPackedOffset(): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /**
         * Builds a PSSH box with no key ID list. The 32-byte header holds the size, the type, a
         * zero version-and-flags word, the 16-byte system ID and the data length, followed by the
         * data. For a 10-byte payload the array is 42 bytes and its first int is 42.
         */
        @JvmStatic
        fun buildPsshAtom(systemId: UUID, data: ByteArray?): ByteArray {
            var length = if (data != null) data.size else 0
            length += 32
            val buffer = ByteBuffer.allocate(length)
            buffer.putInt(length)
            // Atom type "pssh"
            buffer.putInt(1886614376)
            // A zero version marks a version 0 box, which parsePsshAtom reads back without a key
            // ID count.
            buffer.putInt(0)
            buffer.putLong(systemId.mostSignificantBits)
            buffer.putLong(systemId.leastSignificantBits)
            // Null data and empty data both write a zero length field, giving a bare 32-byte atom.
            if (data != null && data.size != 0) {
                buffer.putInt(data.size)
                buffer.put(data)
            } else {
                buffer.putInt(0)
            }
            return buffer.array()
        }

        /**
         * Cancels a work item and its dependents. The item and every ID from
         * MiscUtils.collectDependents are checked, and only those with an existing, unfinished
         * spec get a WorkSpecUpdate. After that, only the requested ID is marked cancelled,
         * removed from the processor, interrupted and cancelled on each scheduler.
         */
        @JvmStatic
        fun cancelWorkById(runtime: WorkRuntime, id: String) {
            val workDatabase: WorkDatabase = runtime.workDatabase
            val workSpecDao = workDatabase.w()
            val dependencyDao = workDatabase.r()
            val ids = arrayListOf(id)
            ids.addAll(MiscUtils.collectDependents(dependencyDao, id))
            val unfinished = ArrayList<String>()
            for (candidate in ids) {
                // A missing spec counts as finished, so IDs with no stored spec are skipped
                // instead of failing.
                var notFinished = false
                val workSpec = workSpecDao.getWorkSpec(candidate)
                if (workSpec != null) {
                    notFinished = !workSpec.isFinished()
                }
                if (notFinished) {
                    unfinished.add(candidate)
                }
            }
            val specDao = runtime.workDatabase.w()
            // Each update runs as its own blocking database call. Its numeric result is converted
            // to Int and then discarded.
            for (unfinishedId in unfinished) {
                (DatabaseHelpers.performBlocking(
                    specDao.database, false, true, WorkSpecUpdate(unfinishedId, 18.toByte())
                ) as Number).toInt()
            }
            val processor = runtime.processor
            // Recording the ID as cancelled and removing its worker both happen while holding
            // processor.lock. Other code that takes the same lock therefore sees both changes
            // together, never just one.
            val removed = synchronized(processor.lock) {
                LoggerProvider.get()
                processor.cancelledIds.add(id)
                processor.removeWorker(id)
            }
            // The interrupt runs outside the lock, on the worker that was removed inside it.
            WorkProcessor.interrupt(removed, 1)
            for (scheduler in runtime.schedulers) {
                scheduler.cancel(id)
            }
        }

        /**
         * Rewrites a filter into disjunctive normal form. Field filters return unchanged and
         * one-child composites unwrap. Otherwise each child is normalized, the rebuilt composite
         * is flattened, and if that is still not DNF its terms are multiplied out left to right.
         * Example: AND(a, OR(b, c)) becomes OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun computeDistributedNormalForm(filter: QueryFilter): QueryFilter {
            requireFilterType(filter)
            if (filter is FieldQueryFilter) {
                return filter
            }
            val composite = filter as CompositeQueryFilter
            val size = Collections.unmodifiableList(composite.filterList).size
            if (size == 1) {
                // A composite with one child means the same as that child, so the wrapper is
                // dropped and the child is normalized directly.
                return computeDistributedNormalForm(filter.getFilters()[0] as QueryFilter)
            }
            val normalized = ArrayList<Any?>()
            for (child in Collections.unmodifiableList(composite.filterList)) {
                normalized.add(computeDistributedNormalForm(child as QueryFilter))
            }
            val flattened = applyAssociation(CompositeQueryFilter(composite.operator, normalized))
            // Association alone can already produce DNF, for example an OR whose children are all
            // field filters or flat conjunctions. In that case distribution is skipped.
            if (isDisjunctiveNormalForm(flattened)) {
                return flattened
            }
            // The assertions require the flattened filter to be a composite conjunction of at
            // least two terms. A disjunction of DNF children is expected to have passed the check
            // above.
            CommonHelpers.hardAssert(flattened is CompositeQueryFilter, "field filters are already in DNF form.")
            val flattenedComposite = flattened as CompositeQueryFilter
            val conjunction = flattenedComposite.isConjunction()
            val terms = flattenedComposite.filterList
            CommonHelpers.hardAssert(
                conjunction,
                "Disjunction of filters all of which are already in DNF form is itself in DNF form."
            )
            CommonHelpers.hardAssert(
                Collections.unmodifiableList(terms).size > 1,
                "Single-filter composite filters are already in DNF form."
            )
            // Folds the terms pairwise: result starts as the first term and each later term is
            // distributed into it. So AND(OR(a, b), c, d) is computed as
            // applyDistribution(applyDistribution(OR(a, b), c), d).
            var result = Collections.unmodifiableList(terms)[0] as QueryFilter
            var index = 1
            while (index < Collections.unmodifiableList(terms).size) {
                result = applyDistribution(result, Collections.unmodifiableList(terms)[index] as QueryFilter)
                index++
            }
            return result
        }

        /**
         * Replaces each IN filter in the tree with a disjunction of EQUAL filters on the same
         * field, one per array value, and rebuilds composites with their original operator.
         * Example: x IN [1, 2] becomes OR(x == 1, x == 2). An IN over an empty array gives a
         * disjunction with no children. Other field filters pass through unchanged.
         */
        @JvmStatic
        fun computeInExpansion(filter: QueryFilter): QueryFilter {
            requireFilterType(filter)
            // One list serves both branches: the EQUAL filters built from IN values, or a
            // composite's expanded children.
            val expanded = ArrayList<Any?>()
            if (filter is FieldQueryFilter) {
                var result: QueryFilter = filter
                if (filter is InQueryFilter) {
                    val fieldFilter: FieldQueryFilter = filter
                    // Values are visited in array order, so the disjunction's children follow the
                    // same order.
                    for (value in fieldFilter.value.getArrayValue().getValuesList()) {
                        expanded.add(
                            FieldQueryFilter.create(fieldFilter.field, ComparisonOperator.EQUAL, value as ProtoValue)
                        )
                    }
                    // Operator 2 is a disjunction
                    result = CompositeQueryFilter(2, expanded)
                }
                return result
            }
            val composite = filter as CompositeQueryFilter
            for (child in Collections.unmodifiableList(composite.filterList)) {
                expanded.add(computeInExpansion(child as QueryFilter))
            }
            return CompositeQueryFilter(composite.operator, expanded)
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * The bounds start at the packed zero offset and end at the point that source.transform
         * maps the origin to.
         */
        @JvmStatic
        fun boundsFromOrigin(source: PositionSource): PositionBounds {
            val end = source.transform(ComposeSupport.toOffset(0L))
            return PositionBounds(0L, end)
        }

        /**
         * Unchecked cast of pair.first. A first element that is not a ContentItem fails with an
         * exception; the other pair accessors below behave the same way.
         */
        @JvmStatic
        fun contentItemOf(pair: Pair<*, *>): ContentItem {
            return pair.first as ContentItem
        }

        @JvmStatic
        fun intValueOf(value: Int): IntValue {
            return IntValue(value)
        }

        /**
         * Splits a composite filter into its DNF terms, each a field filter or a flat conjunction.
         * An empty composite gives an empty list. Otherwise IN filters are expanded and the tree
         * is normalized. A single term comes back wrapped in a one-element list; otherwise the
         * top-level disjunction's children are returned. Example: AND(a, x IN [1, 2]) yields
         * AND(a, x == 1) and AND(a, x == 2).
         */
        @JvmStatic
        fun getDnfTerms(filter: CompositeQueryFilter): List<*> {
            if (Collections.unmodifiableList(filter.filterList).isEmpty()) {
                return Collections.EMPTY_LIST
            }
            val result = computeDistributedNormalForm(computeInExpansion(filter))
            CommonHelpers.hardAssert(
                isDisjunctiveNormalForm(result),
                "computeDistributedNormalForm did not result in disjunctive normal form"
            )
            // A DNF result that is neither a field filter nor a flat conjunction can only be a
            // top-level disjunction, so its children are the terms.
            if (result !is FieldQueryFilter && (result !is CompositeQueryFilter || !result.isFlatConjunction())) {
                return result.getFilters()
            }
            return Collections.singletonList(result)
        }

        @JvmStatic
        fun contentIdOf(pair: Pair<*, *>): String {
            return (pair.first as ContentItem).id
        }

        /**
         * Finds the line under a packed position and returns -1 when the point falls outside that
         * line. The line's vertical span and the paragraph width are widened by the touch slop, or
         * by nothing when slop is null. Example: with slop 8 and a line spanning 100 to 120, y =
         * 125 still hits the line, while x = -10 misses.
         */
        @JvmStatic
        fun lineAtPosition(paragraphs: ParagraphLayout, position: Long, slop: TouchConfig?): Int {
            val tolerance: Float = if (slop != null) slop.touchSlop() else 0.0f
            val yBits = (0xffffffffL and position).toInt()
            // The line is chosen first and tested afterwards. A y that maps to some line is still
            // rejected when it lies outside that line's widened span.
            val line = paragraphs.lineForY(Float.fromBits(yBits))
            if (!(Float.fromBits(yBits) < paragraphs.lineTop(line) - tolerance) &&
                !(Float.fromBits(yBits) > paragraphs.lineBottom(line) + tolerance)
            ) {
                val xBits = (position shr 32).toInt()
                if (!(Float.fromBits(xBits) < -tolerance) && !(Float.fromBits(xBits) > paragraphs.width + tolerance)) {
                    return line
                }
            }
            return -1
        }

        /**
         * Returns the string stored under key. Returns null when the key is absent, maps to null,
         * or holds only whitespace.
         */
        @JvmStatic
        fun nonBlankString(key: String, bundle: Bundle): String? {
            val value = bundle.getString(key, null)
            if (value != null && !value.isBlank()) {
                return value
            }
            return null
        }

        /**
         * Guesses a MIME type from a URL's file extension. The fragment is cut first, then the
         * query, then the last path segment is taken. Its text after the final dot is lowercased
         * with Locale.ROOT so the result does not depend on device language; for
         * a/b/Book.EPUB?v=2#p the extension is epub. MimeOverrides entries win over the platform
         * MimeTypeMap. Blank input gives null.
         */
        @JvmStatic
        fun mimeTypeFromUrl(url: String): String? {
            if (url.isBlank()) {
                return null
            }
            val path = url.substringBefore('#').substringBefore('?')
            // Using the path as the default keeps a path with no slash whole. The empty default
            // for the dot means a name without one has no extension, so dir.x/file yields null
            // because the only dot is in a directory name.
            val extension = path.substringAfterLast('/', path).substringAfterLast('.', "")
            if (extension.isBlank()) {
                return null
            }
            val lowerExtension = extension.lowercase(Locale.ROOT)
            val override = MimeOverrides.byExtension.get(lowerExtension) as String?
            if (override == null) {
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
            }
            return override
        }

        /**
         * Maps a position from another coordinate space to a character offset. The point must land
         * on a line, within slop, as lineAtPosition checks. The offset is then looked up at that
         * line's vertical midpoint, passed through OffsetHelpers.withY with the local position.
         * Returns -1 when coordinates are null or no line is hit.
         */
        @JvmStatic
        fun offsetAtPosition(
            paragraphs: ParagraphLayout,
            position: Long,
            coordinates: CoordinatesMapper?,
            slop: TouchConfig?
        ): Int {
            if (coordinates != null) {
                val local = coordinates.toLocal(position)
                val line = lineAtPosition(paragraphs, local, slop)
                if (line != -1) {
                    val top = paragraphs.lineTop(line)
                    return paragraphs.offsetForPosition(
                        OffsetHelpers.withY(local, (paragraphs.lineBottom(line) + top) / 2.0f, 1)
                    )
                }
            }
            return -1
        }

        @JvmStatic
        fun contentProgressOf(pair: Pair<*, *>): ContentProgress {
            return pair.second as ContentProgress
        }

        /**
         * Composes a full-screen column on the theme background, with streakHeader on top and a
         * container whose content lambda shows the items. Change flags are collected per
         * parameter, and the body is skipped when shouldExecute finds nothing relevant changed. A
         * HeaderWithContentRestart is stored in the restart scope, so composition can call this
         * again with the same arguments.
         */
        @JvmStatic
        fun headerWithContent(
            streakCount: Int,
            assets: HeaderAssets?,
            onHeaderAction: Function1<Any?, Unit>,
            items: List<*>,
            state: ScreenState,
            onItemAction: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val recorder = composer as ComposerState
            recorder.startRestartGroup(1525636680)
            // Each parameter has its own three-bit slot in changed. When the caller left a slot
            // empty, the composer is asked, and 4 (changed) or 2 (unchanged), shifted into that
            // slot, is added. The same pattern repeats for each later parameter.
            var dirty = if ((changed and 6) == 0) (if (recorder.changedInt(streakCount)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (recorder.changed(assets)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (recorder.changedInstance(onHeaderAction)) 256 else 128)
            }
            var allDirty =
                (if ((changed and 0xc00) == 0) dirty or (if (recorder.changed(items)) 2048 else 1024) else dirty) or
                    (if (recorder.changed(state)) 16384 else 8192)
            if ((0x30000 and changed) == 0) {
                allDirty = allDirty or (if (recorder.changedInstance(onItemAction)) 131072 else 65536)
            }
            // The second argument is true unless every checked slot holds the unchanged marker and
            // the lowest bit is clear. When it is false, the body is skipped and the composer
            // jumps to the end of the group.
            if (recorder.shouldExecute(allDirty and 1, (0x12493 and allDirty) != 74898)) {
                val fill = SizeModifiers.fillMaxSize
                val columnModifier = BackgroundModifiers.background(
                    fill,
                    (recorder.consume(ThemeLocals.LocalColors) as ScreenColors).background,
                    ShapeDefaults.Rectangle
                )
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    LayoutHelpers.TopArrangement, Alignments.Start, recorder, 0
                )
                // The key hash, local map and materialized modifier are read before
                // startReusableNode, then applied to the node after it is created or reused. The
                // measure policy and locals are set before the modifier.
                val keyHash = recorder.compoundKeyHash.hashCode()
                val localMap = recorder.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(recorder, columnModifier)
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(NodeFactories.Constructor)
                } else {
                    recorder.useNode()
                }
                ComposeSupport.update(recorder, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeSupport.update(recorder, localMap, NodeSetters.SetCompositionLocalMap)
                ComposeSupport.update(recorder, keyHash, NodeSetters.SetCompositeKeyHash)
                ComposeSupport.markUpdated(recorder)
                ComposeSupport.update(recorder, materialized, NodeSetters.SetModifier)
                // Passes on only the flag slots of the first three parameters, which streakHeader
                // takes in the same order.
                streakHeader(streakCount, assets, onHeaderAction, recorder, allDirty and 0x3fe)
                // The list content lambda is rebuilt only when items, state or onItemAction is
                // flagged changed, or when nothing is remembered yet. Otherwise the stored
                // instance is reused.
                val invalid = (if ((allDirty and 0x1c00) != 2048) 0 else 1) or
                    (if ((0xe000 and allDirty) == 16384) 1 else 0) or
                    (if ((allDirty and 0x70000) == 131072) 1 else 0)
                var content = recorder.rememberedValue()
                if (invalid != 0 || content === ComposerSentinels.Empty) {
                    content = ListContentLambda(items, state, onItemAction, 1.toByte())
                    recorder.updateRememberedValue(content)
                }
                @Suppress("UNCHECKED_CAST")
                ContainerLayouts.container(fill, 0L, 0L, 0, content as Function1<Any?, Unit>, recorder, 6)
                recorder.endGroup(true)
            } else {
                recorder.skipToGroupEnd()
            }
            // When a restart scope is returned, the stored block re-invokes this function with the
            // original arguments and flags.
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderWithContentRestart(
                    streakCount, assets, onHeaderAction, items, state, onItemAction, changed
                )
            }
        }

        @JvmStatic
        fun rangeBetweenPositions(
            layout: TextLayout?,
            start: Long,
            end: Long,
            coordinates: CoordinatesMapper?,
            slop: TouchConfig?
        ): Long {
            if (layout != null) {
                val paragraphs = layout.paragraphs
                if (coordinates != null) {
                    val localStart = coordinates.toLocal(start)
                    val localEnd = coordinates.toLocal(end)
                    val startLine = lineAtPosition(paragraphs, localStart, slop)
                    var line = lineAtPosition(paragraphs, localEnd, slop)
                    if (startLine == -1) {
                        if (line == -1) {
                            return TextRanges.Zero
                        }
                    } else {
                        line = if (line != -1) Math.min(startLine, line) else startLine
                    }
                    val top = paragraphs.lineTop(line)
                    val centerY = (paragraphs.lineBottom(line) + top) / 2.0f
                    // x is the high half of each local position. The min and max below order the
                    // two, so a right-to-left drag produces the same rectangle as a left-to-right
                    // one.
                    val endX = (localEnd shr 32).toInt()
                    val startX = (localStart shr 32).toInt()
                    return paragraphs.rangeInRect(
                        LayoutRect(
                            Math.min(Float.fromBits(startX), Float.fromBits(endX)),
                            centerY - 0.1f,
                            Math.max(Float.fromBits(startX), Float.fromBits(endX)),
                            centerY + 0.1f
                        ),
                        0,
                        RangeStrategies.ContainsCenter
                    )
                }
            }
            return TextRanges.Zero
        }

        /**
         * Finds the text range that rect overlaps, counting any overlap. rect is first translated
         * by coordinates.toLocal(0L). A missing layout result or missing coordinates gives
         * TextRanges.Zero.
         */
        @JvmStatic
        fun rangeInRect(state: TextFieldLayoutState, rect: LayoutRect, granularity: Int): Long {
            val holder = state.layoutResult()
            val paragraphs = if (holder != null) holder.value.paragraphs else null
            val coordinates = state.coordinates()
            val strategy = RangeStrategies.AnyOverlap
            if (paragraphs != null && coordinates != null) {
                return paragraphs.rangeInRect(rect.translate(coordinates.toLocal(0L)), granularity, strategy)
            }
            return TextRanges.Zero
        }

        /**
         * Each call wraps a fresh platform PathMeasure, so measurers never share path state.
         */
        @JvmStatic
        fun createPathMeasurer(): PathMeasurer {
            return PathMeasurer(PathMeasure())
        }

        /**
         * Same as rangeInRect, but reads the layout from the selection state's layout cache.
         */
        @JvmStatic
        fun rangeInRectForSelection(state: TextSelectionState, rect: LayoutRect, granularity: Int): Long {
            val layout = state.layoutCache.currentLayout()
            val paragraphs = if (layout != null) layout.paragraphs else null
            val coordinates = state.coordinates()
            val strategy = RangeStrategies.AnyOverlap
            if (paragraphs != null && coordinates != null) {
                return paragraphs.rangeInRect(rect.translate(coordinates.toLocal(0L)), granularity, strategy)
            }
            return TextRanges.Zero
        }

        /**
         * Builds a range from the start of the text hit by startRect to the end of the text hit by
         * endRect, using rangeInRect for each. If either rectangle hits no text, which shows up as
         * a collapsed range, the result is TextRanges.Zero. endRect is not queried when startRect
         * already fails.
         */
        @JvmStatic
        fun rangeBetweenRects(
            state: TextFieldLayoutState,
            startRect: LayoutRect,
            endRect: LayoutRect,
            granularity: Int
        ): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            if (TextRanges.isCollapsed(startRange)) {
                return TextRanges.Zero
            }
            val endRange = rangeInRect(state, endRect, granularity)
            if (TextRanges.isCollapsed(endRange)) {
                return TextRanges.Zero
            }
            // Ranges pack start in the high 32 bits and end in the low 32 bits.
            val startBits = (startRange shr 32).toInt()
            val start = Math.min(startBits, startBits)
            val endBits = (endRange and 0xffffffffL).toInt()
            return LayoutHelpers.textRange(start, Math.max(endBits, endBits))
        }

        /**
         * Selection-state counterpart of rangeBetweenRects, built on rangeInRectForSelection and
         * following the same rules.
         */
        @JvmStatic
        fun rangeBetweenRectsForSelection(
            state: TextSelectionState,
            startRect: LayoutRect,
            endRect: LayoutRect,
            granularity: Int
        ): Long {
            val startRange = rangeInRectForSelection(state, startRect, granularity)
            if (TextRanges.isCollapsed(startRange)) {
                return TextRanges.Zero
            }
            val endRange = rangeInRectForSelection(state, endRect, granularity)
            if (TextRanges.isCollapsed(endRange)) {
                return TextRanges.Zero
            }
            val startBits = (startRange shr 32).toInt()
            val start = Math.min(startBits, startBits)
            val endBits = (endRange and 0xffffffffL).toInt()
            return LayoutHelpers.textRange(start, Math.max(endBits, endBits))
        }

        /**
         * Walks the wrapper chain from the view's context to the first Activity and returns that
         * Activity's window. A context that is not a ContextWrapper ends the walk, so a view not
         * hosted in an Activity gives null.
         */
        @JvmStatic
        fun findWindow(view: View): Window? {
            var context: Context = view.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context.window
                }
                // baseContext steps one wrapper inward.
                context = context.baseContext
            }
            return null
        }

        /**
         * Composes the top bar: a full-width row padded for the system bars and at least 52 high.
         * It holds the logo, an optional title image, and a pill-shaped chip with the streak count
         * and a profile icon. Light or dark image URLs are picked from LocalIsDarkTheme. Both taps
         * in the chip call onAction through separately remembered ClickLambda instances. A
         * StreakHeaderRestart is stored at the end.
         */
        @JvmStatic
        fun streakHeader(
            streakCount: Int,
            assets: HeaderAssets?,
            onAction: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val recorder = composer as ComposerState
            recorder.startRestartGroup(-673314574)
            var dirty = if ((changed and 6) == 0) (if (recorder.changedInt(streakCount)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (recorder.changed(assets)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (recorder.changedInstance(onAction)) 256 else 128)
            }
            // Same skip test as in headerWithContent, applied to this function's three parameter
            // slots.
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                recorder.startReplaceGroup(1484762360)
                val base = EmptyModifier.Instance
                val weight = 1.0f
                val backgroundModifier = BackgroundModifiers.background(
                    SizeModifiers.fillMaxWidth(base, 1.0f),
                    AppTheme.colors(recorder).background,
                    ShapeDefaults.Rectangle
                )
                // The draw-behind lambda captures the tint color. It is rebuilt when changedLong
                // reports a new color and reused otherwise.
                val topBarTint = AppTheme.colors(recorder).topBarTint
                val tintChanged = recorder.changedLong(topBarTint)
                var drawBlock = recorder.rememberedValue()
                val empty = ComposerSentinels.Empty
                if (tintChanged || drawBlock === empty) {
                    drawBlock = ColorDrawLambda(2.toByte(), topBarTint)
                    recorder.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val tinted = DrawModifiers.drawBehind(backgroundModifier, drawBlock as Function1<Any?, Unit>)
                recorder.endGroup(false)
                // The modifier is built inside out: each padding call wraps the previous result,
                // starting from systemBarsPadding and the 52 minimum height.
                val rowModifier = CommonHelpers.paddingEdges(
                    CommonHelpers.paddingSymmetric(
                        CommonHelpers.paddingEdges(
                            SizeModifiers.heightIn(DrawModifiers.systemBarsPadding(tinted), 52.0f, Float.NaN),
                            16.0f, 0.0f, 8.0f, 0.0f, 10
                        ),
                        0.0f, 2.0f, 1
                    ),
                    0.0f, 0.0f, 0.0f, 0.5f, 7
                )
                val centerVertically = Alignments.CenterVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    SpacedArrangement(8.0f, true, AlignmentLambda(25.toByte())), centerVertically, recorder, 54
                )
                val keyHash = recorder.compoundKeyHash.hashCode()
                val localMap = recorder.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(recorder, rowModifier)
                recorder.startReusableNode()
                val inserting = recorder.inserting
                val constructor = NodeFactories.Constructor
                if (inserting) {
                    recorder.createNode(constructor)
                } else {
                    recorder.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeSupport.update(recorder, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SetCompositionLocalMap
                ComposeSupport.update(recorder, localMap, setLocalMap)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                ComposeSupport.update(recorder, boxedKeyHash, setKeyHash)
                ComposeSupport.markUpdated(recorder)
                val setModifier = NodeSetters.SetModifier
                ComposeSupport.update(recorder, materialized, setModifier)

                // Logo
                val logoHeight = SizeModifiers.height(base, 26.0f)
                if (!(1.0f > 0.0)) {
                    RequireHelpers.illegalArgument("invalid weight; must be greater than zero")
                }
                val logoModifier = logoHeight.then(
                    WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )
                val center = Alignments.Center
                val contentColor = AppTheme.colors(recorder).primaryContent
                val tint = TintFilter(contentColor, 5)
                val logoUrl: String?
                if (assets == null) {
                    recorder.startReplaceGroup(-978524444)
                    recorder.endGroup(false)
                    logoUrl = null
                } else {
                    recorder.startReplaceGroup(1769550013)
                    logoUrl = if (recorder.consume(ThemeLocals.LocalIsDarkTheme) as Boolean) {
                        assets.logoUrlDark
                    } else {
                        assets.logoUrl
                    }
                    recorder.endGroup(false)
                }
                // A blank URL becomes a null model. The img_logo painter is loaded twice and both
                // copies are passed on below.
                val model = if (logoUrl == null || logoUrl.isBlank()) null else logoUrl
                val placeholder = LayoutHelpers.painterResource(R.drawable.img_logo, recorder, 0)
                val fallback = LayoutHelpers.painterResource(R.drawable.img_logo, recorder, 0)
                val imageLoader = ImageLoaders.fromContext(recorder.consume(AndroidLocals.LocalContext) as Context)
                val request = ImageRequestModel(
                    model,
                    recorder.consume(ImageLocals.LocalEnvironment) as ImageEnvironment,
                    imageLoader
                )
                // DefaultTransform is used only when both painters are null; otherwise both are
                // wrapped in a PlaceholderTransform.
                val transform = if (placeholder == null && fallback == null) {
                    ImageTransforms.DefaultTransform
                } else {
                    PlaceholderTransform(fallback, placeholder, 22.toByte())
                }
                val fit = ContentScales.Fit
                AppTheme.asyncImage(request, null, logoModifier, transform, null, center, fit, tint, recorder, 1769520, 0)

                // Title image
                var titleUrl: String?
                if (assets == null) {
                    recorder.startReplaceGroup(-978270461)
                    recorder.endGroup(false)
                    titleUrl = null
                } else {
                    recorder.startReplaceGroup(1769558206)
                    titleUrl = if (recorder.consume(ThemeLocals.LocalIsDarkTheme) as Boolean) {
                        assets.titleImageUrlDark
                    } else {
                        assets.titleImageUrl
                    }
                    recorder.endGroup(false)
                }
                // A blank title URL counts as absent, and then no title image is composed at all.
                // The logo, by contrast, is always composed.
                if (titleUrl == null || titleUrl.isBlank()) {
                    titleUrl = null
                }
                if (titleUrl == null) {
                    recorder.startReplaceGroup(-978194573)
                    recorder.endGroup(false)
                } else {
                    recorder.startReplaceGroup(-978194572)
                    val titleHeight = SizeModifiers.height(base, 26.0f)
                    val titleWeight = 1.0f
                    if (!(1.0f > 0.0)) {
                        RequireHelpers.illegalArgument("invalid weight; must be greater than zero")
                    }
                    UiElements.remoteImage(
                        titleUrl,
                        null,
                        titleHeight.then(
                            WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else titleWeight, true)
                        ),
                        Alignments.TitleAlignment,
                        fit,
                        recorder,
                        1769520,
                        1944
                    )
                    recorder.endGroup(false)
                }

                // Streak and profile chip
                recorder.startReplaceGroup(1769569679)
                // Background, one-unit border and clip all use the same shape with 100 percent
                // corners, so the chip draws as a pill.
                val chipSize = SizeModifiers.size(base, 40.0f, 40.0f)
                val cornerSize = PercentCornerSize(100.0f)
                val pillShape = RoundedShape(cornerSize, cornerSize, cornerSize, cornerSize)
                val chipModifier = DrawingHelpers.clip(
                    DrawingHelpers.border(
                        BackgroundModifiers.background(chipSize, AppTheme.colors(recorder).secondaryBackground, pillShape),
                        1.0f,
                        AppTheme.colors(recorder).divider,
                        pillShape
                    ),
                    pillShape
                )
                recorder.endGroup(false)
                val chipPolicy = RowPolicies.rowMeasurePolicy(LayoutHelpers.CenterArrangement, centerVertically, recorder, 48)
                val chipKeyHash = recorder.compoundKeyHash.hashCode()
                val chipLocalMap = recorder.currentCompositionLocalMap()
                val chipMaterialized = ModifierMaterializer.materialize(recorder, chipModifier)
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(constructor)
                } else {
                    recorder.useNode()
                }
                ComposeSupport.update(recorder, chipPolicy, setMeasurePolicy)
                ComposeSupport.update(recorder, chipLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(chipKeyHash, recorder, setKeyHash, recorder)
                ComposeSupport.update(recorder, chipMaterialized, setModifier)

                val streakSize = SizeModifiers.size(base, 40.0f, 40.0f)
                // Remembered values are read in order: the streak interaction source, its click
                // lambda, then the same pair for the profile icon. Keeping this order fixed keeps
                // each read paired with its stored value. A source is created only when its slot
                // is still empty.
                val rememberedStreakSource = recorder.rememberedValue()
                val streakInteractions = (
                    if (rememberedStreakSource === empty) {
                        ComposeShortcuts.rememberInteractionSource(recorder)
                    } else {
                        rememberedStreakSource
                    }
                    ) as InteractionSourceHandle
                // actionDirty keeps only onAction's flag slot. A value of 256 there means onAction
                // changed, which forces new click lambdas for both the streak and the profile tap.
                val actionDirty = dirty and 0x380
                val streakInvalid = if (actionDirty == 256) 1 else 0
                var streakClick = recorder.rememberedValue()
                if (streakInvalid != 0 || streakClick === empty) {
                    streakClick = ClickLambda(onAction, 5.toByte())
                    recorder.updateRememberedValue(streakClick)
                }
                @Suppress("UNCHECKED_CAST")
                val streakModifier = CommonHelpers.paddingAll(
                    androidx.compose.foundation.b.b(
                        streakSize, streakInteractions, null, false, null, streakClick as Function0<Unit>, 28
                    ),
                    8.0f
                )
                val streakPolicy = RowPolicies.rowMeasurePolicy(
                    SpacedArrangement(4.0f, true, AlignmentLambda(26.toByte())), centerVertically, recorder, 54
                )
                val streakKeyHash = recorder.compoundKeyHash.hashCode()
                val streakLocalMap = recorder.currentCompositionLocalMap()
                val streakMaterialized = ModifierMaterializer.materialize(recorder, streakModifier)
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(constructor)
                } else {
                    recorder.useNode()
                }
                ComposeSupport.update(recorder, streakPolicy, setMeasurePolicy)
                ComposeSupport.update(recorder, streakLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(streakKeyHash, recorder, setKeyHash, recorder)
                ComposeSupport.update(recorder, streakMaterialized, setModifier)
                val iconSize = SizeModifiers.squareSize(base, 20.0f)
                DrawingHelpers.image(
                    LayoutHelpers.painterResource(R.drawable.img_streak, recorder, 0),
                    iconSize, null, null, 0.0f, null, recorder, 440, 120
                )
                // The count is shown as a plain decimal string, with no grouping and no cap.
                val streakText = streakCount.toString()
                val style = AppTheme.typography(recorder).label
                TextViews.text(
                    streakText, null, AppTheme.colors(recorder).primaryContent, null, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, recorder, 0, 0, 131066
                )
                recorder.endGroup(true)

                UiElements.verticalDivider(
                    SizeModifiers.height(base, 24.0f), 1.0f, AppTheme.colors(recorder).divider, recorder, 54
                )
                val userpicSize = SizeModifiers.squareSize(CommonHelpers.paddingAll(base, 8.0f), 24.0f)
                val rememberedUserpicSource = recorder.rememberedValue()
                val userpicInteractions = (
                    if (rememberedUserpicSource === empty) {
                        ComposeShortcuts.rememberInteractionSource(recorder)
                    } else {
                        rememberedUserpicSource
                    }
                    ) as InteractionSourceHandle
                val userpicInvalid = if (actionDirty == 256) 1 else 0
                var userpicClick = recorder.rememberedValue()
                if (userpicInvalid != 0 || userpicClick === empty) {
                    userpicClick = ClickLambda(onAction, 6.toByte())
                    recorder.updateRememberedValue(userpicClick)
                }
                @Suppress("UNCHECKED_CAST")
                val userpicModifier = androidx.compose.foundation.b.b(
                    userpicSize, userpicInteractions, null, false, null, userpicClick as Function0<Unit>, 28
                )
                val userpicTint = AppTheme.colors(recorder).primaryContent
                IconViews.icon(
                    LayoutHelpers.painterResource(R.drawable.ic_userpic, recorder, 0),
                    null, userpicModifier, userpicTint, recorder, 56, 0
                )
                // These two calls close the chip row and then the outer header row, in the reverse
                // of the order they were opened.
                recorder.endGroup(true)
                recorder.endGroup(true)
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StreakHeaderRestart(streakCount, assets, onAction, changed, 0.toByte())
            }
        }

        /**
         * Clears focus when asked, then calls hideIme on an inset controller chosen by API level:
         * 35 and up, 30 to 34, or older. Nothing happens when the view has no Activity window.
         */
        @JvmStatic
        fun hideSoftKeyboard(view: View, clearFocus: Boolean) {
            if (clearFocus) {
                view.clearFocus()
            }
            val window = findWindow(view)
            if (window != null) {
                val imeController = ImeController(view)
                val sdk = Build.VERSION.SDK_INT
                (if (sdk >= 35) {
                    InsetsControllerApi35(window, imeController)
                } else if (sdk >= 30) {
                    InsetsControllerApi30(window, imeController)
                } else {
                    InsetsControllerApi20(window, imeController)
                }).hideIme()
            }
        }

        /**
         * Reports whether text direction changes at offset. Inside a line it compares the bidi run
         * direction at offset with the one at offset - 1. At a line start or end it compares the
         * paragraph direction with the run at offset, so the character before a line is never
         * consulted.
         */
        @JvmStatic
        fun isDirectionChange(layout: TextLayout, offset: Int): Boolean {
            val paragraphs = layout.paragraphs
            val line = paragraphs.lineForOffset(offset)
            if (if (offset != layout.lineStart(line) && offset != paragraphs.lineEnd(line, false)) {
                    layout.bidiRunDirection(offset) != layout.bidiRunDirection(offset - 1)
                } else {
                    layout.paragraphDirection(offset) != layout.bidiRunDirection(offset)
                }
            ) {
                return true
            }
            return false
        }

        /**
         * Accepts a field filter, a flat conjunction, or a disjunction whose children are each a
         * field filter or a flat conjunction. Anything else, such as an AND that contains an OR,
         * is not DNF.
         */
        @JvmStatic
        fun isDisjunctiveNormalForm(filter: QueryFilter): Boolean {
            if (filter is FieldQueryFilter) {
                return true
            }
            val isComposite = filter is CompositeQueryFilter
            if (isComposite && (filter as CompositeQueryFilter).isFlatConjunction()) {
                return true
            }
            if (isComposite) {
                val composite = filter as CompositeQueryFilter
                // Operator 2 is a disjunction
                if (composite.operator == 2) {
                    for (child in Collections.unmodifiableList(composite.filterList)) {
                        if (!(child is FieldQueryFilter || child is CompositeQueryFilter && child.isFlatConjunction())) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Composes a lazy column that fills the screen, uses the state's nested scroll connection
         * and draws its rows from a remembered ListContentLambda. Unlike headerWithContent, it
         * always asks the composer about all three parameters. It then applies the usual skip test
         * and stores a ContentListRestart.
         */
        @JvmStatic
        fun contentList(
            items: List<*>,
            state: ScreenState,
            onItemAction: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val recorder = composer as ComposerState
            recorder.startRestartGroup(-577425916)
            val dirty = (if (recorder.changed(items)) 4 else 2) or changed or
                (if (recorder.changed(state)) 32 else 16) or
                (if (recorder.changedInstance(onItemAction)) 256 else 128)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val fill: Modifier = SizeModifiers.fillMaxSize
                val scrollConnection = state.nestedScrollConnection
                val listModifier = fill.then(NestedScrollElement(scrollConnection))
                val contentPadding = CommonHelpers.paddingValues(8.0f, 0.0f, 84.0f, 5)
                // The row lambda is rebuilt when items, state or onItemAction is flagged changed,
                // or when nothing is remembered yet.
                val invalid = (if ((dirty and 0xe) != 4) 0 else 1) or
                    (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((dirty and 0x380) != 256) 0 else 1)
                var content = recorder.rememberedValue()
                if (invalid != 0 || content === ComposerSentinels.Empty) {
                    content = ListContentLambda(items, state, onItemAction, 0.toByte())
                    recorder.updateRememberedValue(content)
                }
                @Suppress("UNCHECKED_CAST")
                LazyLists.lazyColumn(
                    listModifier, null, contentPadding, false, null, null, null, false, null,
                    content as Function1<Any?, Unit>, recorder, 384, 506
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentListRestart(items, state, onItemAction, changed)
            }
        }

        /**
         * True when Character.getType returns any of the seven listed category values.
         * adjustRangeForSpaces uses it to decide whether a neighbouring character lets the range
         * absorb adjacent spaces.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        // Whitespace or a no-break space (U+00A0)
        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // Whitespace that is not a line or paragraph separator or a line feed
        @JvmStatic
        fun isSpaceNotNewline(codePoint: Int): Boolean {
            // Built on isWhitespaceOrNbsp, so a no-break space counts as a space here as well.
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns a new list of the entries whose key is not in excludedKeys, in their original
         * order, leaving the input unchanged. contains scans linearly, so cost grows with the
         * product of both list sizes.
         */
        @JvmStatic
        fun excludeByKey(entries: ArrayList<KeyedEntry>, excludedKeys: List<*>): ArrayList<KeyedEntry> {
            val kept = ArrayList<KeyedEntry>()
            for (entry in entries) {
                var candidate: KeyedEntry? = entry
                if (excludedKeys.contains(entry.key())) {
                    candidate = null
                }
                if (candidate != null) {
                    kept.add(candidate)
                }
            }
            return kept
        }

        /**
         * Ends the shared session when one is active. The repository is fetched from the component
         * registry on the first call and cached in the lateinit field. Any exception, during
         * lookup or while ending the session, is swallowed, so this never fails for the caller.
         */
        @JvmStatic
        fun endSharedSessionIfActive() {
            try {
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = (ComponentRegistry.getInstance()
                        .get(SessionComponent::class.java) as SessionComponentImpl)
                        .sharedSessionRepositoryProvider.get() as SharedSessionRepository
                }
                if (sharedSessionRepository.active) {
                    sharedSessionRepository.endSession()
                    return
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }

        /**
         * Maps only the Oklab model to the platform OK_LAB color space; every other model gives
         * null.
         */
        @JvmStatic
        fun toPlatformColorSpace(model: ColorSpaceModel): ColorSpace? {
            if (model == ColorSpaces.Oklab) {
                return ColorSpace.get(ColorSpace.Named.OK_LAB)
            }
            return null
        }

        /**
         * Widens a packed range over adjacent spaces. Positions outside the text count as a line
         * feed, which is whitespace but not a plain space. If a space precedes the range and
         * whitespace or punctuation follows it, start moves back over the whole run of spaces.
         * Otherwise, if a space follows and whitespace or punctuation precedes, end moves forward.
         * Example: for hi, two spaces and a period, range [4, 5) on the period becomes [2, 5).
         */
        @JvmStatic
        fun adjustRangeForSpaces(range: Long, text: CharSequence): Long {
            var start = (range shr 32).toInt()
            var end = (0xffffffffL and range).toInt()
            var after = 10
            var before: Int = if (start > 0) Character.codePointBefore(text, start) else 10
            if (end < text.length) {
                after = Character.codePointAt(text, end)
            }
            if (isSpaceNotNewline(before) && (isWhitespaceOrNbsp(after) || isPunctuation(after))) {
                // The loop stops at the start of the text or at the first non-space, so start
                // never goes below 0.
                while (true) {
                    start -= Character.charCount(before)
                    if (start != 0) {
                        before = Character.codePointBefore(text, start)
                        if (isSpaceNotNewline(before)) {
                            continue
                        }
                    }
                    return LayoutHelpers.textRange(start, end)
                }
            }
            if (isSpaceNotNewline(after) && (isWhitespaceOrNbsp(before) || isPunctuation(before))) {
                // end advances by whole code points, so surrogate pairs are never split, and it
                // stops at the end of the text.
                do {
                    end += Character.charCount(after)
                    if (end == text.length) {
                        break
                    }
                    after = Character.codePointAt(text, end)
                } while (isSpaceNotNewline(after))
                return LayoutHelpers.textRange(start, end)
            }
            return range
        }

        /**
         * Parses a PSSH box that must fill the whole array. Input under 32 bytes returns null at
         * once. A size field that differs from the buffer length, a wrong type, a version above 1,
         * or a data length that differs from the bytes left each log a warning and return null.
         * Version 1 boxes carry a key ID count and that many 16-byte IDs; version 0 boxes give
         * null key IDs.
         */
        @JvmStatic
        fun parsePsshAtom(atom: ByteArray): PsshInfo? {
            val bytes = ParsableBytes(atom)
            if (bytes.limit < 32) {
                return null
            }
            bytes.setPosition(0)
            val available = bytes.bytesLeft()
            val atomSize = bytes.readInt()
            // The size field is compared with the whole buffer because the position was reset to 0
            // just before.
            if (atomSize != available) {
                MiscUtils.warn("Advertised atom size (" + atomSize + ") does not match buffer size: " + available)
                return null
            }
            val atomType = bytes.readInt()
            // Atom type "pssh"
            if (atomType != 1886614376) {
                LogHelpers.warnWithValue(atomType, "Atom type is not pssh: ")
                return null
            }
            // The version comes from the version-and-flags word via AtomUtils.fullAtomVersion;
            // buildPsshAtom writes 0 there.
            val version = AtomUtils.fullAtomVersion(bytes.readInt())
            if (version > 1) {
                LogHelpers.warnWithValue(version, "Unsupported pssh version: ")
                return null
            }
            val systemId = UUID(bytes.readLong(), bytes.readLong())
            val keyIds: Array<UUID?>?
            if (version == 1) {
                // The array is sized from the count read out of the atom. Each ID is read as two
                // longs, most significant first.
                val count = bytes.readUnsignedIntToInt()
                val ids = arrayOfNulls<UUID>(count)
                for (index in 0 until count) {
                    ids[index] = UUID(bytes.readLong(), bytes.readLong())
                }
                keyIds = ids
            } else {
                keyIds = null
            }
            val dataSize = bytes.readUnsignedIntToInt()
            val remaining = bytes.bytesLeft()
            // Requiring an exact match rejects both truncated data and extra bytes after it.
            if (dataSize != remaining) {
                MiscUtils.warn("Atom data size (" + dataSize + ") does not match the bytes left: " + remaining)
                return null
            }
            val data = ByteArray(dataSize)
            bytes.readBytes(data, 0, dataSize)
            return PsshInfo(systemId, version, data, keyIds)
        }

        /**
         * Returns the PSSH payload only when the atom parses and its system ID equals uuid. A
         * parse failure gives null, and a mismatched ID gives null with a warning.
         */
        @JvmStatic
        fun parsePsshSchemeData(uuid: UUID, atom: ByteArray): ByteArray? {
            val info = parsePsshAtom(atom)
            if (info == null) {
                return null
            }
            val parsedUuid = info.uuid as UUID
            if (uuid != parsedUuid) {
                MiscUtils.warn("UUID mismatch. Expected: " + uuid + ", got: " + parsedUuid + ".")
                return null
            }
            return info.data as ByteArray
        }

        /**
         * Returns the run of whitespace, no-break spaces included, around offset as a packed
         * range. Both ends move one code point at a time and stop at the text bounds. Example: in
         * a, two spaces, b with offset 2, the range is [1, 3). An offset between two non-spaces
         * gives an empty range at offset.
         */
        @JvmStatic
        fun whitespaceRangeAround(text: CharSequence, offset: Int): Long {
            var start = offset
            while (start > 0) {
                val codePoint = Character.codePointBefore(text, start)
                if (!isWhitespaceOrNbsp(codePoint)) {
                    break
                }
                start -= Character.charCount(codePoint)
            }
            var end = offset
            while (end < text.length) {
                val codePoint = Character.codePointAt(text, end)
                if (!isWhitespaceOrNbsp(codePoint)) {
                    break
                }
                end += Character.charCount(codePoint)
            }
            return LayoutHelpers.textRange(start, end)
        }

        /**
         * Inflates the unexpected-error dialog layout and returns the handle from
         * DialogBuilders.showDialog.
         */
        @JvmStatic
        fun showUnexpectedErrorDialog(host: DialogHost): DialogHandle {
            return DialogBuilders.showDialog(host, R.layout.dialog_error_system_unexpected, ErrorDialogSetup(28.toByte()))
        }

        /**
         * Counterpart of hideSoftKeyboard: it requests focus when asked, then calls showIme on the
         * controller chosen by API level. It does nothing without an Activity window.
         */
        @JvmStatic
        fun showSoftKeyboard(view: View, requestFocus: Boolean) {
            if (requestFocus) {
                view.requestFocus()
            }
            val window = findWindow(view)
            if (window != null) {
                val imeController = ImeController(view)
                val sdk = Build.VERSION.SDK_INT
                (if (sdk >= 35) {
                    InsetsControllerApi35(window, imeController)
                } else if (sdk >= 30) {
                    InsetsControllerApi30(window, imeController)
                } else {
                    InsetsControllerApi20(window, imeController)
                }).showIme()
            }
        }

        /**
         * Shows the keyboard without calling requestFocus, so focus stays where it already is.
         */
        @JvmStatic
        fun showSoftKeyboardKeepingFocus(view: View) {
            showSoftKeyboard(view, false)
        }

        /**
         * Flattens nested composites that share their parent's operator. Field filters return
         * unchanged and one-child composites unwrap. If any child is a composite, every child is
         * associated recursively, children whose operator EnumValues.equal matches the parent's
         * are spliced in, and the rest are kept. Example: AND(a, AND(b, c)) becomes AND(a, b, c).
         * With no composite child, the filter comes back unchanged.
         */
        @JvmStatic
        fun applyAssociation(filter: QueryFilter): QueryFilter {
            requireFilterType(filter)
            if (filter is FieldQueryFilter) {
                return filter
            }
            var composite = filter as CompositeQueryFilter
            val children = composite.filterList
            val operator = composite.operator
            val childView = Collections.unmodifiableList(children)
            if (childView.size == 1) {
                return applyAssociation(childView[0] as QueryFilter)
            }
            // The loop only detects whether a composite child exists. Once one is found, all
            // children are rebuilt at once and the break ends the loop.
            for (child in composite.filterList) {
                if (child !is CompositeQueryFilter) {
                    continue
                }
                val associated = ArrayList<QueryFilter>()
                for (item in childView) {
                    associated.add(applyAssociation(item as QueryFilter))
                }
                val merged = ArrayList<Any?>()
                for (item in associated) {
                    if (item is FieldQueryFilter) {
                        merged.add(item)
                        continue
                    }
                    if (item is CompositeQueryFilter) {
                        if (EnumValues.equal(item.operator, operator)) {
                            merged.addAll(Collections.unmodifiableList(item.filterList))
                            continue
                        }
                        merged.add(item)
                    }
                }
                // A single merged child is returned on its own rather than inside a one-element
                // composite.
                if (merged.size == 1) {
                    return merged[0] as QueryFilter
                }
                composite = CompositeQueryFilter(operator, merged)
                break
            }
            return composite
        }

        /**
         * Inflates the offline-removal confirmation layout and hands onConfirm to
         * ConfirmDialogSetup.
         */
        @JvmStatic
        fun showOfflineRemoveDialog(host: DialogHost, onConfirm: Function0<Unit>) {
            DialogBuilders.showDialog(host, R.layout.dialog_offline_remove, ConfirmDialogSetup(onConfirm, 10.toByte()))
        }

        /**
         * Combines a field filter with a composite. An AND gets the field filter appended as its
         * last child and keeps its operator. For an OR, the field filter is distributed into each
         * child. Example: a with OR(b, c) gives OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun distributeFieldFilter(fieldFilter: FieldQueryFilter, composite: CompositeQueryFilter): CompositeQueryFilter {
            val children = composite.filterList
            if (composite.isConjunction()) {
                val added = Collections.singletonList(fieldFilter)
                val combined = ArrayList<Any?>(children)
                combined.addAll(added)
                return CompositeQueryFilter(composite.operator, combined)
            }
            val distributed = ArrayList<Any?>()
            for (child in Collections.unmodifiableList(children)) {
                distributed.add(applyDistribution(fieldFilter, child as QueryFilter))
            }
            // Operator 2 is a disjunction
            return CompositeQueryFilter(2, distributed)
        }

        /**
         * Builds the summary pair from a ContentItem and ContentProgress pair. computeProgress is
         * called once, at conversion time, and its value is stored.
         */
        @JvmStatic
        fun toSummaryPair(pair: Pair<*, *>): Pair<ContentSummary, ProgressSummary> {
            val item = pair.first as ContentItem
            val summary = ContentSummary(item.id, item.details, item.extras, item.metadata)
            val progress = pair.second as ContentProgress
            val progressSummary = ProgressSummary(progress.contentId, progress.computeProgress(), progress.status)
            return Pair(summary, progressSummary)
        }

        @JvmStatic
        fun summaryOf(pair: Pair<*, *>): ContentSummary {
            return pair.first as ContentSummary
        }

        @JvmStatic
        fun summaryIdOf(pair: Pair<*, *>): String {
            return (pair.first as ContentSummary).id
        }

        @JvmStatic
        fun progressSummaryOf(pair: Pair<*, *>): ProgressSummary {
            return pair.second as ProgressSummary
        }

        /**
         * Computes lhs AND rhs with AND distributed over OR, then flattens the result. Two field
         * filters give AND(lhs, rhs); a field and a composite go to distributeFieldFilter; two
         * ANDs concatenate their children. Otherwise one side is an OR, and each of its children
         * is distributed with the other side. Example: OR(a, b) with AND(c, d) gives OR(AND(c, d,
         * a), AND(c, d, b)).
         */
        @JvmStatic
        fun applyDistribution(lhs: QueryFilter, rhs: QueryFilter): QueryFilter {
            requireFilterType(lhs)
            requireFilterType(rhs)
            val lhsIsField = lhs is FieldQueryFilter
            val result: CompositeQueryFilter
            if (lhsIsField && rhs is FieldQueryFilter) {
                // Operator 1 is a conjunction
                result = CompositeQueryFilter(1, Arrays.asList<QueryFilter>(lhs as FieldQueryFilter, rhs))
            } else if (lhsIsField && rhs is CompositeQueryFilter) {
                result = distributeFieldFilter(lhs as FieldQueryFilter, rhs)
            } else if (lhs is CompositeQueryFilter && rhs is FieldQueryFilter) {
                result = distributeFieldFilter(rhs, lhs)
            } else {
                var left = lhs as CompositeQueryFilter
                val right = rhs as CompositeQueryFilter
                val leftChildren = left.filterList
                val leftOperator = left.operator
                CommonHelpers.hardAssert(
                    !(Collections.unmodifiableList(leftChildren).isEmpty() ||
                        Collections.unmodifiableList(right.filterList).isEmpty()),
                    "Found an empty composite filter"
                )
                if (left.isConjunction() && right.isConjunction()) {
                    val rightChildren = Collections.unmodifiableList(right.filterList)
                    val combined = ArrayList<Any?>(left.filterList)
                    combined.addAll(rightChildren)
                    result = CompositeQueryFilter(leftOperator, combined)
                } else {
                    // When both sides are ORs, the left one is expanded and the right one is its
                    // partner. left is reassigned so it always names the side that the disjuncts
                    // are distributed into.
                    val disjunction = if (leftOperator == 2) left else right
                    if (leftOperator == 2) {
                        left = right
                    }
                    val distributed = ArrayList<Any?>()
                    for (child in Collections.unmodifiableList(disjunction.filterList)) {
                        distributed.add(applyDistribution(child as QueryFilter, left))
                    }
                    result = CompositeQueryFilter(2, distributed)
                }
            }
            // Flattening each result removes the nested ANDs or ORs the recursion creates, so
            // callers get a tree without same-operator nesting.
            return applyAssociation(result)
        }

        /**
         * Throws IllegalArgumentException with the message; typed as Nothing like the other throw
         * helpers.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing
            = throw IllegalArgumentException(message)
    }
}
