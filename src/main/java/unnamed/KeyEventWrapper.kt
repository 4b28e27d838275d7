/*
 * Wraps a KeyEvent; equality, hashing and toString all delegate to the wrapped event, so wrappers
 * of equal events are equal.
 */
package unnamed

import android.view.KeyEvent

class KeyEventWrapper(
    val keyEvent: KeyEvent,
) {
    override fun equals(other: Any?): Boolean {
        val rhs = (other as? KeyEventWrapper) ?: return false
        return keyEvent == rhs.keyEvent
    }

    override fun hashCode(): Int = keyEvent.hashCode()

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$keyEvent)"
    }
}
