/*
 * Every helper is exposed through @JvmStatic so Java code can call it as a static method. Each
 * helper keeps no state, so calls may come in any order and from any thread. The exception class
 * depends on the helper, not on its name: logError, logWarning and warn throw
 * IllegalStateException, while report and logArgumentError throw IllegalArgumentException. The
 * return type Nothing lets Kotlin callers treat a call as the end of its branch.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/** The errors that coroutine and library code raises; each throws, save the test for a kind. */
object CoroutineErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The value is appended after the message with no separator, so fail(42, "bad size ") throws
     * IllegalArgumentException("bad size 42"), and a null value appends the text null.
     */
    @JvmStatic fun fail(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun stateError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun raiseState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    /**
     * This throws IllegalStateException, as logWarning and warn do, and none of the three writes a
     * log.
     */
    @JvmStatic fun logError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun logWarning(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun warn(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun argumentError(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun logArgumentError(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportInvalid(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * It takes no value to test, so every call throws, whatever the message.
     */
    @JvmStatic fun requireNotEmpty(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwDuplicate(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun requireNonNull(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun raiseIndex(message: String): Nothing = throw IndexOutOfBoundsException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The cause is wrapped in a RuntimeException whose getCause() returns it, while the String
     * overload of raise throws IllegalStateException instead.
     */
    @JvmStatic fun raise(cause: Throwable): Nothing = throw RuntimeException(cause)
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("Unreachable")

    /**
     * A non-null value comes back unchanged, and null throws a NullPointerException with no
     * message, unlike requireNonNull, which carries one.
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /** Whether [error] is the refusal to start a foreground service from the background (API 31+). */
    @JvmStatic
    fun isForegroundStartNotAllowed(error: Throwable): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && error is ForegroundServiceStartNotAllowedException
}
