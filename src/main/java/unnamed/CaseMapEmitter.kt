/*
 * Adapts a flow collector so that each incoming value is cast to the type its numeric kind
 * expects, then transformed, counted or filtered before reaching the wrapped downstream collector.
 * Each emit runs one branch of the dispatch. A value of the wrong type for its kind throws from
 * the cast. Filtering branches drop empty lists, zero numbers or empty states without emitting.
 * Plan bundles are split by a set of known ids and rebuilt into packs, which another kind turns
 * into UI state.
 */
package unnamed

import com.miretra.books.R
import kotlinx.coroutines.flow.FlowCollector

/** Transforms or filters each value according to [kind] before passing it on to [downstream]. */
class CaseMapEmitter(
    val downstream: FlowCollector<Any?>,
    val kind: Byte,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The byte is widened to Int for matching; any code not listed falls to the final branch,
        // which emits the list size.
        when (kind.toInt()) {
            0 -> downstream.emit((value as UserAccess).hasAccess())
            1 -> downstream.emit((value as SettingsSnapshot).config)
            2 -> downstream.emit((value as SettingsSnapshot).preferences)
            3 -> downstream.emit(!(value as Boolean))
            // An empty list produces no emission, while a two-element list is passed through
            // unchanged.
            4, 10 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            5 -> {
                val list = ListUtil.prepare(value as List<*>, false)
                downstream.emit(list)
            }
            6 -> {
                val list = value as List<*>
                // An empty list gets the plain string; three items select the plural form for a
                // count of 3.
                val label: TextResource = if (list.isEmpty()) {
                    StringTextResource(R.string.inapp_infographics_offer_benefit_main)
                } else {
                    PluralTextResource(R.plurals.inapp_infographics_offer_benefit_main, list.size, PluralArgs(list, 1))
                }
                downstream.emit(label)
            }
            // With duplicate keys the later item's value replaces the earlier one in the map.
            7 -> downstream.emit((value as List<KeyValueItem>).associateBy({ it.key }, { it.value }))
            8 -> downstream.emit(ItemList(value as List<*>))
            9, 11, 18, 19, 20 -> downstream.emit((value as List<ItemModel2>).map { it.content })
            12 -> if ((value as Collection<*>).isNotEmpty()) downstream.emit(value)
            13, 14, 15, 17 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            // Zero is dropped; a fractional value such as 0.5 also truncates to 0 and is dropped.
            16 -> if ((value as Number).toInt() != 0) downstream.emit(value)
            21 -> downstream.emit(!BindingExtensions.isEmpty(value as List<*>))
            22 -> {
                val parser = PlanTypeParser.DEFAULT
                val bundle = value as NetworkLearningPlans
                val learnedOut = bundle.learnedPlans
                val availableOut = bundle.availablePlans
                val knownIds = bundle.knownIds
                // plans whose id is known, from both sources
                val knownDtos = (learnedOut + availableOut).mapNotNull { dto ->
                    if (knownIds.contains(dto.id)) dto else null
                }
                // Any exception from parsing the type or from the cast discards that plan instead
                // of failing the whole emission.
                val knownFull = knownDtos.mapNotNullTo(ArrayList()) { dto ->
                    try {
                        LearningPlan(dto.id, dto.title, dto.current, dto.total, parser.parse(dto.type) as PlanType)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only learned plans whose ids fall outside knownIds are kept here, so no plan
                // appears in both the known and unknown lists.
                val unknownLearned = bundle.learnedPlans.filter { dto -> !knownIds.contains(dto.id) }
                val unknownLearnedFull = unknownLearned.mapNotNullTo(ArrayList()) { dto ->
                    try {
                        LearningPlan(dto.id, dto.title, dto.current, dto.total, parser.parse(dto.type) as PlanType)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only available plans outside knownIds are mapped, while otherPlans are mapped
                // with no id filtering.
                val unknownAvailable = availableOut.filter { dto -> !knownIds.contains(dto.id) }
                val mapper = PlanMapper.DEFAULT
                val availableMapped = MappingUtils.mapAll(unknownAvailable, mapper)
                val otherMapped = MappingUtils.mapAll(bundle.otherPlans, mapper)
                downstream.emit(PlanPack(knownFull, unknownLearnedFull, availableMapped, otherMapped))
            }
            23 -> {
                val plan = value as PlanContent
                downstream.emit(Pair(Plan2(plan), PlanDetails(plan)))
            }
            24 -> {
                val state = value as UiState
                // Empty states are suppressed so downstream only sees populated ones.
                if (!state.empty) downstream.emit(state)
            }
            25 -> {
                val s = value as PlanPack
                // Copies the four plan lists of a pack built by kind 22 into UI state in the same
                // order.
                downstream.emit(UiState(s.knownPlans, s.learnedPlans, s.availablePlans, s.otherPlans))
            }
            26 -> downstream.emit((value as List<*>).size)
            27 -> downstream.emit(
                (value as List<ItemTree>).filter { it.active }.flatMap { PriceFormat.nodes(it) },
            )
            // Emits how many nodes PriceFormat reports as checked, for example 2 of 5.
            28 -> downstream.emit((value as List<ItemNode>).count { PriceFormat.isChecked(it) })
            else -> downstream.emit((value as List<*>).size)
        }
    }
}
