/*
 * A survey outcome with the time in milliseconds until which its cached form stays valid. Both
 * time checks compare a clock value supplied by the caller against cacheUntilMs, and equality and
 * hashing use all three fields.
 */
package unnamed

class TargetingSurveyResult(val cacheUntilMs : Long, val id : String, val isSuccess : Boolean)
{
  fun isCacheExpired(nowMs : Long) : Boolean
  {
    // The comparison is strict, so at exactly cacheUntilMs the result still counts as fresh.
    return nowMs > cacheUntilMs
  }

  // True when the cache runs out within the next 30 seconds.
  fun isWithinRetryWindow(nowMs : Long) : Boolean
  {
    // With cacheUntilMs 100000, this is true from nowMs 70000 onward, including after the cache
    // has expired.
    return nowMs + 30000L >= cacheUntilMs
  }

  override fun equals(other : Any?) : Boolean
  {
    if (this === other)
    {
      return true
    }

    if (other !is TargetingSurveyResult)
    {
      return false
    }

    if (this.id != other.id)
    {
      return false
    }

    if (this.isSuccess != other.isSuccess)
    {
      return false
    }
    if (this.cacheUntilMs != other.cacheUntilMs)
    {
      return false
    }

    return true
  }

  override fun hashCode() : Int
  {
    var result = id.hashCode()
    result = 31 * result + isSuccess.hashCode()
    result = 31 * result + cacheUntilMs.hashCode()
    return result
  }

  override fun toString() : String
  {
    return "CoreBackendTargetingSurveyResult(id=$id, isSuccess=$isSuccess, cacheUntilMs=$cacheUntilMs)"
  }
}
