package unnamed

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Hands a Kotlin function to RxJava as a mapper, a predicate or a consumer. The kind only tells
 * the call sites apart: every kind calls the function with the item.
 */
open class FunctionAdapter(@JvmField val kind: Int, @JvmField val function: Function1<*, *>) :
    Function<Any, Any>, Predicate<Any>, Consumer<Any> {

    constructor(function: Function1<*, *>, kind: Int) : this(kind, function)

    @Suppress("UNCHECKED_CAST")
    private fun call(t: Any): Any? = (function as Function1<Any?, Any?>).invoke(t)

    override fun apply(t: Any): Any = call(t)!!

    override fun test(t: Any): Boolean = call(t) as Boolean

    override fun accept(t: Any) {
        call(t)
    }
}
