/*
 * Every function is @JvmStatic, so Java callers reach it as a static method of Checks. Many names
 * are aliases that delegate to one shared check and so share its exception and message. For
 * example, the parameter checks all run checkParameter, and requireNonNull runs notNull. A null
 * value raises NullPointerException, a bad argument IllegalArgumentException and a bad state
 * IllegalStateException. The fail, error and illegal functions return Nothing, so Kotlin callers
 * can use them where a value is expected.
 */
package unnamed

import android.util.Log

/**
 * The argument, state and null checks that the code calls by one name. A failing check throws;
 * a passing one returns (the checked value, where the caller uses it).
 */
object Checks {
    /**
     * Kotlin == calls equals on a non-null first value and is true when both are null, so areEqual
     * and equal give the same answer.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    /**
     * A non-null value comes back unchanged; null throws a NullPointerException with no message.
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /**
     * The message is built from the name, so a name of "user" gives "user must not be null".
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?, name: String): T = value ?: throw NullPointerException("$name must not be null")

    /**
     * Delegates to the one-argument checkNotNull, so the exception has no message.
     */
    @JvmStatic
    fun <T> notNull(value: T?): T = checkNotNull(value)

    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /**
     * Goes through notNull, so the message is used exactly as given.
     */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = notNull(value, message)

    /**
     * Returns nothing; checkParameterNotNull, checkNotNullParameter and notNullParameter below all
     * end here with this same message.
     */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String) = checkParameter(value, name)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) = checkParameter(value, name)

    @JvmStatic
    fun notNullParameter(value: Any?, name: String) = checkParameter(value, name)

    /**
     * The value is only checked; the separate result is what is returned. For example, a non-null
     * view with a result of 3 returns 3.
     */
    @JvmStatic
    fun <T> checkParameterAndReturn(value: Any?, name: String, result: T): T {
        checkParameter(value, name)
        return result
    }

    /**
     * Uses the same message form as checkNotNull(value, name), but returns Unit instead of the
     * value.
     */
    @JvmStatic
    fun checkExpressionNotNull(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun checkNotNullValue(value: Any?, expression: String) = checkExpressionNotNull(value, expression)

    @JvmStatic
    fun checkValue(value: Any?, expression: String) = checkExpressionNotNull(value, expression)

    /**
     * Null here counts as a state error, so it throws IllegalStateException, not
     * NullPointerException.
     */
    @JvmStatic
    fun checkSet(value: Any?, message: String) {
        if (value == null) throw IllegalStateException(message)
    }

    /**
     * Only null and length zero are rejected, so " " passes. After the check the value is known
     * non-null and is returned as String.
     */
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /**
     * Every "%s" in the template becomes the value. For example, "size %s too big" with 5 gives
     * "size 5 too big"; a template without "%s" is used unchanged.
     */
    @JvmStatic
    fun checkArgument(value: Long, template: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(template.replace("%s", value.toString()))
    }

    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    /**
     * Unlike checkState(message, condition), a false condition here throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun verify(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /**
     * Runs checkNotNull and discards its result, so null throws a NullPointerException with no
     * message.
     */
    @JvmStatic
    fun verify(value: Any?) {
        checkNotNull(value)
    }

    @JvmStatic
    fun verifyPositive(value: Int, name: String): Int {
        // Zero and negatives both fail. For example, ("count", 0) gives "count > 0 required but it
        // was 0"; a passing value is returned for inline use.
        if (value <= 0) throw IllegalArgumentException("$name > 0 required but it was $value")
        return value
    }

    /** Rethrows the failure that a coroutine's resumed result carries. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // A failed result is boxed as kotlin.Result.Failure, whose public field holds the cause.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            // Any other object, and null, returns normally. The stored cause is rethrown as is,
            // not wrapped.
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    /**
     * The ordinal is the constant's zero-based position in its enum declaration.
     */
    @JvmStatic
    fun typeOrdinal(value: Enum<*>): Int = value.ordinal

    /**
     * Writes at warning level and never throws.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * Parts are joined with no separator and null becomes "null", so ("a", 1, null) gives
     * "a1null".
     */
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))

    @JvmStatic
    fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failure(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failMissing(message: String): Nothing = throw IllegalStateException(message)

    /**
     * The message is fixed and takes no argument.
     */
    @JvmStatic
    fun failConstraints(): Nothing = throw IllegalArgumentException("Can't represent a size in the given constraints")

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException()
}
