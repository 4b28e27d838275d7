/*
 * Sits between an upstream flow and a downstream collector and turns each upstream value into
 * another value chosen by the fixed kind. Each emit call casts the value to the type its branch
 * expects and then filters, counts, regroups or copies it. It forwards at most one result. Because
 * kind never changes, one instance applies the same mapping for its whole life. The upstream value
 * must match the type its branch casts to, or the cast throws before anything reaches downstream.
 */
package unnamed

import java.util.Locale
import java.util.TreeMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each upstream value according to [kind] before passing it to [downstream].
 */
class FlowMapper(
    private val downstream: FlowCollector<Any?>, private val kind: Byte
) : FlowCollector<Any?> {
    /**
     * Suspends until downstream.emit returns. Kinds 7 and 21 can finish without emitting anything.
     */
    override suspend fun emit(value: Any?) {
        // The byte is widened to Int. Any kind outside 0..28, negative bytes included, takes the
        // else branch.
        when (kind.toInt()) {
            0 -> {
                val src = value as List<BookRecord>
                // Only records that are TO_READ and not hidden survive. The ids are emitted in the
                // order that ByteComparator(6) imposes.
                val filtered = src.filter { it.status == PlaybackState3.TO_READ && !it.hidden }
                val sorted = filtered.sortedWith(ByteComparator(6))
                downstream.emit(sorted.map { it.id })
            }
            1 -> {
                val messages = value as TransitMessages
                downstream.emit(messages.getUserId() to messages.getLibraryUpdated())
            }
            2 -> {
                val messages = value as TransitMessages
                downstream.emit(messages.getUserId() to messages.getRecommendationsUpdated())
            }
            3 -> {
                // A null book is forwarded as null rather than skipped.
                val src = value as RoomBook?
                val copy = src?.let {
                    // The arguments are positional, so their order must match the DatabaseBook
                    // constructor.
                    DatabaseBook(
                        it.getKeyPointsCount(),
                        it.getTimeToRead(),
                        it.getTimeToListen(),
                        it.getBookId(),
                        it.getSlug(),
                        it.getTitle(),
                        it.getImageUrl(),
                        it.getAuthor(),
                        it.getAuthorOverview(),
                        it.getOverviewOld(),
                        it.getOverview(),
                        it.getAmazonUrl(),
                        it.getDonateUrl(),
                        it.getEouUrl(),
                        it.getLearningItems(),
                        it.getMicrotopics()
                    )
                }
                downstream.emit(copy)
            }
            4 -> {
                // A null entity becomes an empty list, so downstream never sees null here.
                val src = value as NewReleaseEntity?
                downstream.emit(src?.items ?: emptyList())
            }
            5 -> {
                val src = value as List<RawGroup>
                val dest = CanvasUtils.copyToList(src)
                for (item in src) {
                    // A group whose mapping throws is dropped silently. The emitted list can
                    // therefore hold fewer SummaryPageData entries than src has groups.
                    try {
                        val group = item as RawGroup
                        val mapped = SharedHelpers.mapSafely(group.entries, ObjectMapper2.VARIANT_6)
                        dest.add(SummaryPageData(group.id, mapped))
                    } catch (t: Exception) { }
                }
                downstream.emit(dest)
            }
            6 -> {
                val src = value as List<String>
                // Indexes start at 0, so ["a", "b"] becomes KeyPoint(0, "a") and KeyPoint(1, "b").
                val mapped = src.mapIndexed { i, text -> KeyPoint(i, text) }
                downstream.emit(mapped)
            }
            7 -> {
                val src = value as List<*>
                // An empty list is swallowed, so downstream gets no emission for it.
                if (src.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            8 -> {
                downstream.emit((value as CollectionInfo).bookIds)
            }
            9 -> {
                // Keeps at most the first nine items. A four-item list passes through whole.
                downstream.emit((value as List<*>).take(9))
            }
            10 -> {
                downstream.emit((value as List<*>).take(9))
            }
            11 -> {
                downstream.emit(ListFunctions.removeDuplicates(value as List<*>, true))
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val src = value as List<Pair<Any?, BookRecord>>
                // Records with status NON are excluded before grouping.
                val filtered = src.filter { it.toBookRecord().status != PlaybackState3.NON }
                val entries = filtered.sortedWith(ByteComparator(12))
                // groupBy keeps encounter order, so each status's list stays in ByteComparator(12)
                // order.
                val grouped = entries.groupBy { it.toBookRecord().status }
                // The TreeMap orders the status keys by ByteComparator(11).
                val ordered = TreeMap<PlaybackState3, List<Pair<Any?, BookRecord>>>(ByteComparator(11))
                ordered.putAll(grouped)
                // Copying into a LinkedHashMap keeps that key order for downstream.
                val transformed = LinkedHashMap<PlaybackState3, List<Any?>>(MapCapacity.capacityFor(ordered.size))
                for ((k, v) in ordered) {
                    transformed[k] = v.map { it.toRecord() }
                }
                downstream.emit(transformed)
            }
            13 -> {
                // Emits true only when the value is a FlagHolder2. Null gives false.
                downstream.emit(value is FlagHolder2)
            }
            14 -> {
                val marker = value as Marker
                val storedPaths = marker.store.updates
                // Builds pipeline objects instead of a plain value. The marker's store updates are
                // wrapped with ThrowingPredicate, merged with a QueryMapper stage, and packed with
                // the receivers of the marker's current source.
                val relevant = ThrowingPredicate(marker, null, 11)
                val filtered = CachedSource(storedPaths, relevant)
                val converted = QueryMapper(marker, null, 6)
                val merged = MergedSource(filtered, converted, 0)
                val current = marker.source
                val queryResult = QueryResult(merged, current.receiver, current.hintReceiver, DispatchFunction4(marker, 8))
                downstream.emit(queryResult)
            }
            15 -> {
                val src = value as RepeatDeck
                // Visible items whose insight is null are dropped.
                downstream.emit(CommonUtils2.filterVisible(src).mapNotNull { it.insight })
            }
            16 -> {
                downstream.emit((value as DualValueHolder).secondary)
            }
            17 -> {
                downstream.emit((value as DualValueHolder).primary)
            }
            18 -> {
                downstream.emit((value as DualValueHolder).secondary)
            }
            19 -> {
                downstream.emit((value as DualValueHolder).primary)
            }
            20 -> {
                // With statuses [IN_PROGRESS, hidden TO_READ, TO_READ], the count is 2.
                downstream.emit((value as List<BookRecord>).count { it.status == PlaybackState3.IN_PROGRESS || it.isHidden })
            }
            // When the pair's second element is null, nothing is emitted.
            21 -> {
                (value as Pair<*, *>).second?.let {
                    downstream.emit(it)
                }
            }
            22 -> {
                // The safe cast turns any non-FlagHolder2 value, null included, into a null
                // emission.
                downstream.emit((value as? FlagHolder2)?.data)
            }
            23 -> {
                val src = value as List<RepeatDeck>
                // The visible ids of each deck are appended in deck order, giving one flat list.
                val dest = ArrayList<Long>()
                for (entry in src) {
                    ArrayHelper.addAll(dest, CommonUtils2.filterVisible(entry).map { it.id })
                }
                downstream.emit(dest)
            }
            24 -> {
                // The value is only type-checked, and the result is always false. Null passes
                // because the cast target is nullable.
                value as Locale?
                downstream.emit(false)
            }
            25 -> {
                // Runtime type filtering keeps the original order.
                downstream.emit((value as List<*>).filterIsInstance<BookSuccess>())
            }
            26 -> {
                downstream.emit((value as List<*>).filterIsInstance<TextSegment>())
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val src = value as List<BookResult2>
                val grouped = src.groupBy { it.key() }
                // Each record holds the group key, the group size and the latest date in the
                // group. maxOf cannot fail here because groupBy never yields an empty group.
                val aggregated = grouped.map { (k, v) ->
                    GroupSummaryRecord(k, v.size, v.maxOf { it.date() })
                }
                val ordered = aggregated.sortedWith(ByteComparator(23))
                downstream.emit(ordered.map { it.first to it.second })
            }
            28 -> {
                // Both null and false give false.
                downstream.emit((value as Boolean?) == true)
            }
            else -> {
                // Any kind outside 0..28 emits one GroupSummaryRecord built from the user id and
                // the recommendations and home update values.
                val messages = value as TransitMessages
                downstream.emit(GroupSummaryRecord(messages.getUserId(), messages.getRecommendationsUpdated(), messages.getHomeUpdated()))
            }
        }
    }
}
