/*
 * Exposes a SourceFlow as a Flow of Any? by collecting it through an EmitterFlow that wraps the
 * downstream collector. Kind 0 passes 16 to that wrapper, and any other kind passes 19.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper2(private val flow: SourceFlow, private val kind: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> flow.collect(
                EmitterFlow(
                    collector,
                    16
                )
            )

            else -> flow.collect(
                EmitterFlow(
                    collector,
                    19
                )
            )
        }
    }
}
