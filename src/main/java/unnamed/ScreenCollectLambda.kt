/*
 * Runs one fixed task on vm, picked by kind: loading content, or collecting one of two observed
 * values into ScreenStateCollector.
 */
package unnamed

class ScreenCollectLambda(val vm: DataSource, val kind: Byte) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> vm.loadContent()
            // Skips the first mapped value, so only later changes are collected.
            1 -> FlowLimits.skip(
                FlowOperators.mapWith(FlowSources.observe(ScreenValueReader(vm, 5)), ScreenStateTransform),
                1
            ).collect(ScreenStateCollector(vm, 0))
            else -> FlowOperators.distinctBy(
                FlowSources.observe(ScreenValueReader(vm, 4)),
                ValueSelector(19),
                FlowOperators.defaultEquivalence
            ).collect(ScreenStateCollector(vm, 1))
        }
    }
}
