/*
 * Packs two node callbacks into one function object, picked by the type byte: 0 re-reads the
 * indication local and swaps the node's indication factory, and any other value performs a click
 * and yields true.
 */
package unnamed

class IndicationClickableAction(
    val node: ClickableNodeBase,
    val type: Byte
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0.toByte() -> {
                // A null value also fails the check below, so only an IndicationFactory value gets
                // past it without going through throwIllegalArgument.
                val ndFAsInst = currentLocalValue(node, indicationLocal)
                if (ndFAsInst !is IndicationFactory) {
                    throwIllegalArgument(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, " +
                                "but Indication was provided instead. Either migrate the Indication implementation " +
                                "to implement IndicationNodeFactory, or use the other clickable overload that takes " +
                                "an Indication parameter, and explicitly pass LocalIndication.current there. The Indication " +
                                "instance provided here was: $ndFAsInst"
                    )
                }
                val safeCasted = ndFAsInst as IndicationFactory?

                val oldFactory = node.indicationFactory
                node.indicationFactory = safeCasted
                // The node is rebuilt only when a previous factory existed and differs from the
                // new one; the first assignment from null just stores the factory.
                if (oldFactory != null && safeCasted != oldFactory) {
                    val oldNode = node.indicationNode
                    // With no live indication node and lazyIndication set, only the stored factory
                    // changes and no node is created here.
                    if (oldNode != null || !node.lazyIndication) {
                        if (oldNode != null) {
                            node.undelegate(oldNode)
                        }
                        node.indicationNode = null
                        node.initIndicationIfNeeded()
                    }
                }
                return Unit
            }
            else -> {
                node.performClick()
                return true
            }
        }
    }
}
