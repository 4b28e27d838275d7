/*
 * Runs one product purchase: it logs a start event, asks the source (treated as a PurchaseClient)
 * to buy the wrapped input, and logs a completion event unless the result is a Failure. It then
 * registers a callback on the outcome and returns the outcome unchanged.
 */
package unnamed

class EventEmitter(private val source: JourneyContext, private val context: ScopeContext) {

    suspend fun process(input: OneTimeDetails): Any {
        val dispatcher = context.dispatcher
        val analytics = context.analytics
        val converted = Deferred(input)

        val startEvent = VariantEvent(analytics, input.productId, 7)
        Logs.record(listOf(startEvent), dispatcher)

        val outcome = (source as PurchaseClient).purchaseProduct(converted)

        if (outcome !is Failure) {
            // Any outcome that is not a Failure is cast to StringTriple2, so any other type throws
            // ClassCastException here.
            val completion = outcome as StringTriple2
            val completionEvent = PurchaseEvent(analytics, completion.first, completion.second, completion.third, 2)
            Logs.record(listOf(completionEvent), dispatcher)
        }

        val callback = TaggedLambda(this, converted, 0)
        Subscriptions.observe(callback, outcome)

        return outcome
    }
}
