/*
 * Token is compared, hashed and printed by its string alone; TokenSessionState is a SessionState
 * holding a raw token string.
 */
package unnamed

class Token(val value: String) {
  override fun equals(other: Any?): Boolean {
    if (other is Token) return this.value == other.value
    return false
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return value
  }
}

data class TokenSessionState(
  val token: String
) : SessionState
