/*
 * Packs nine three-argument functions into one class chosen by kind. Kinds 0 and 1 test a response
 * status. Kinds 2 to 7, and every other kind, pass o as dne, o1 as a Function1 and o2 to a
 * function in io.customer.messaginginapp.state.
 */
package unnamed

class InAppMessagingMiddlewareFunction(val kind: Byte) : ib5<Any?, Any?, Any?, Any?> {
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    return when (kind.toInt()) {
      0 -> {
        val request = o1 as i36
        val response = o2 as w36
        val status = response.f().a
        // Retry on server errors, or on the given status for the given request method.
        (status in 500..599) || (response.f() == p46.L && request.method == s26.b)
      }
      1 -> {
        val response = o2 as w36
        val status = response.f().a
        // Kind 1 checks only the server-error range: 503 gives true and 404 false, whatever the
        // request.
        status in 500..599
      }
      2 -> io.customer.messaginginapp.state.e(o as dne, o1 as Function1<Any?, Any?>, o2)
      3 -> io.customer.messaginginapp.state.d(o as dne, o1 as Function1<Any?, Any?>, o2)
      4 -> io.customer.messaginginapp.state.f(o as dne, o1 as Function1<Any?, Any?>, o2)
      5 -> io.customer.messaginginapp.state.b(o as dne, o1 as Function1<Any?, Any?>, o2)
      6 -> io.customer.messaginginapp.state.g(o as dne, o1 as Function1<Any?, Any?>, o2)
      7 -> io.customer.messaginginapp.state.h(o as dne, o1 as Function1<Any?, Any?>, o2)
      else -> io.customer.messaginginapp.state.a(o as dne, o1 as Function1<Any?, Any?>, o2)
    }
  }
}
