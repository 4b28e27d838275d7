package unnamed

import android.util.Log

/** Reports a state the code does not expect, without stopping the caller. */
object Assertions {
    @JvmStatic
    fun fail(message: String) {
        Log.e("Assertions", message, AssertionError(message))
    }
}
