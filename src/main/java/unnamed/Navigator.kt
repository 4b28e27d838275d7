package unnamed

/**
 * Where view models send navigation requests: commands and events, or a route with the analytics
 * context it is opened from (sent as the pair context to route). One consumer takes them in order.
 */
class Navigator : EventChannel<Any>() {
    fun navigate(command: Any) = send(command)

    operator fun invoke(route: Any, context: Any) = send(context to route)
}
