/*
 * Wraps an upstream flow so that each collector is passed through an operator chosen by `kind`
 * before the upstream collects into it. Kinds 0 and 1 require a specific upstream type and
 * specific types for `valueA` and `valueB`; the casts throw if these don't match.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TransformedFlow(
    public val upstream: Flow<Any?>,
    public val valueA: Any?,
    public val items: List<Any?>,
    public val valueB: Any?,
    public val kind: Byte,
) : Flow<Any?> {
    /**
     * Always builds kind 2, and places `valueB` in its slot between `valueA` and `items`.
     */
    public constructor(
        upstream: Flow<Any?>,
        valueA: OperatorSource,
        valueB: String,
        items: List<Any?>,
    ) : this(upstream, valueA, items, valueB, 2)

    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every kind other than 0 and 1 collects the plain upstream through the four-argument
        // FlowOperatorRunner.
        when (kind.toInt()) {
            0 -> (upstream as ConfigSource2).collect(
                StateFlowOperator(
                    collector,
                    valueA as LanguageViewModel,
                    items,
                    valueB as FlowTransform,
                )
            )
            1 -> (upstream as StateFlowRef).collect(
                FlowOperatorRunner(
                    collector,
                    valueA as HomeFeedBuilder,
                    items,
                    valueB as Banner2,
                    0,
                )
            )
            else -> upstream.collect(
                FlowOperatorRunner(
                    collector,
                    valueA as OperatorSource,
                    valueB as String,
                    items,
                )
            )
        }
    }
}
