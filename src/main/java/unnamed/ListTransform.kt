/*
 * Turns each list or map that reaches this collector into one derived value, using the fixed
 * `items` and a branch picked by `kind`, and passes that value on to `upstream`. Nothing is stored
 * between emissions, so the same input always yields the same output. Every branch casts both
 * `value` and `items` to the types that branch expects, so a mismatch throws ClassCastException
 * before anything reaches `upstream`. Each branch emits exactly once and then returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class ListTransform(
    public val upstream: FlowCollector<Any?>,
    public val items: List<Any?>,
    public val kind: Byte,
) : FlowCollector<Any?> {
    // The second argument is accepted but not kept.
    public constructor(
        upstream: FlowCollector<Any?>,
        unused: Any?,
        items: List<Any?>,
        kind: Byte,
    ) : this(upstream, items, kind)

    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Any?) {
        // Kinds 0 through 9 have their own branches; any other kind takes the else branch.
        when (kind.toInt()) {
            0 -> {
                // Kind 0 pairs each item with the ReadItem that has the same id. When no ReadItem
                // matches, a default ReadItem is built from the item's id and position. For
                // example, items A(id 1) and B(id 2) with value [R(id 2)] give [(A, default for id
                // 1), (B, R)]. Equal items collapse into one pair, because they become map keys.
                val map = (value as List<ReadItem>).associateBy {
                    it.id
                }
                items.associateWith {
                    val v = it as Value
                    map.getOrDefault(
                        v.id,
                        ReadItem(
                            v.id,
                            v.position,
                            0,
                            MediaType2.TEXT,
                            PlaybackStatus.NON,
                            false,
                            false,
                            0,
                            ItemExtras.empty(),
                        ),
                    )
                }.toList().also {
                    return upstream.emit(it)
                }
            }
            1 -> {
                // Kind 1 keeps the order of the ids in `items` and drops any id that has no
                // ReadItem. If several ReadItems share an id, `find` takes the first of them.
                val readItems = value as List<ReadItem>
                (items as List<String>).mapNotNull { id ->
                    readItems.find {
                        it.id == id
                    }
                }.also {
                    return upstream.emit(it)
                }
            }
            2 -> {
                // Kind 2 pairs each ReadItem that has a matching Value with a copy of that
                // ReadItem, whose position is taken from the Value. ReadItems without a matching
                // Value are dropped.
                val map = (value as List<Value>).associateBy { it.id }
                (items as List<ReadItem>).mapNotNull {
                    val v = map.get(it.id)
                    val vCopy = if (v != null) Pair(v, it.copy(position = v.position)) else null
                    return@mapNotNull vCopy
                }.also {
                    return upstream.emit(it)
                }
            }
            3 -> LanguageViewModel.combineLists(value as List<*>, items, ListMergeRule.DEFAULT).also {
                return upstream.emit(it)
            }
            4 -> {
                // Kind 4 maps each category to the list stored under its name. A category whose
                // name is missing or whose list is empty is removed.
                val v = value as Map<String, List<*>>
                val map = items.associateWith {
                    val it1 = it as ProductCategory
                    return@associateWith v.get(it1.name) ?: emptyList()
                }.filter {
                    it.value.isNotEmpty()
                }

                map.also {
                    return upstream.emit(it)
                }
            }
            5 -> {
                // Kind 5 keeps only the items whose id is not among the ids of read ReadItems.
                val v = (value as List<ReadItem>).filter {
                    return@filter it.isRead
                }.map {
                    it.id
                }
                items.filter {
                    val it1 = it as Value
                    return@filter !v.contains(it1.id)
                }.also {
                    return upstream.emit(it)
                }
            }
            6 -> {
                // Kind 6 flags each ProductItem by its insight id, using false when the id is
                // absent, and then sorts the results. The sort is stable, so ties keep their input
                // order.
                val flags = (value as FlagHolder).flags
                (items as List<ProductItem>).map {
                    return@map FlaggedItem(
                        it,
                        flags.get(it.insight.id) ?: false,
                    )
                }.sortedWith(
                    MultiComparator(
                        arrayOf<Function1<*, *>>(BooleanKeySelector(13), BooleanKeySelector(14)),
                        2,
                    )
                )
                    .also {
                        return upstream.emit(it)
                    }
            }
            7 -> {
                val m = (value as List<Value>).associateBy {
                    it.id
                }
                (items as List<GroupInfo>).mapNotNull { c ->
                    return@mapNotNull m
                        .get(c.key)
                        ?.let { value ->
                            return@let ProductItem(
                                Insight(
                                    c.id,
                                    c.page,
                                    listOf(InsightItem(c.id, c.text)),
                                ),
                                value,
                            )
                        }
                }.also {
                    return upstream.emit(it)
                }
            }
            8 -> {
                // Kind 8 drops pairs whose key matches no ItemModel2. `toInt` truncates the
                // number, so 2.7 becomes 2.
                val itemMap = (value as List<ItemModel2>).associateBy {
                    it.id
                }
                (items as List<Pair<String, Number>>).mapNotNull { p ->
                    val item: ItemModel2? = itemMap.get(p.first)
                    return@mapNotNull if (item != null) Pair(item, p.second.toInt()) else null
                }.also {
                    return upstream.emit(it)
                }
            }
            9 -> (value as List<Any?>).sortedWith(SortComparator2(items, 1)).also {
                return upstream.emit(it)
            }
            else -> ((value as List<Any?>) + (items)).also {
                return upstream.emit(it)
            }
        }
    }
}
