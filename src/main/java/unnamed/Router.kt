package unnamed

/**
 * Where view models send what the user did (screen events and navigation commands, each with its
 * analytics context): one consumer takes them in order.
 */
class Router : EventChannel<Any>() {
    fun route(event: Any) = send(event)

    fun navigate(command: Any) = send(command)
}
