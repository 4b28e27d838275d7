/*
 * Collecting hands the collector, every flow in flows and a ByteSwitchLambda and
 * ByteSwitchTransform pair to frg.K. Mode 0 builds both helpers with selector 0, and any other
 * mode byte, negative ones included, builds them with selector 1.
 */
package unnamed

class ByteSwitchFlow(
    val flows: Array<cz4>,
    val mode: Byte,
) : cz4 {

    // both modes combine all flows; only the array factory and transform differ
    override suspend fun collect(collector: dz4) {
        when (mode.toInt()) {
            0 -> {
                val arrayFactory = ByteSwitchLambda(flows, 0.toByte())
                val transform = ByteSwitchTransform(3, null, 0.toByte())
                frg.K(collector, transform, arrayFactory, flows)
            }

            else -> {
                val arrayFactory = ByteSwitchLambda(flows, 1.toByte())
                val transform = ByteSwitchTransform(3, null, 1.toByte())
                frg.K(collector, transform, arrayFactory, flows)
            }
        }
    }

}
