package unnamed

/** A [FunctionAdapter] under the name its call sites use. */
class ConsumerAdapter : FunctionAdapter {
    constructor(kind: Int, function: Function1<*, *>) : super(kind, function)
    constructor(function: Function1<*, *>, kind: Int) : super(kind, function)
}
