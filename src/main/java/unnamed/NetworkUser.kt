/*
 * Holds a user as received from the network, with hand-written equality. Two instances are equal
 * only when all six fields match, and hashCode mixes the same six fields, so equal users hash
 * alike.
 */
package unnamed

import project.entity.user.SubscriptionStatus

class NetworkUser(val id : String, val apiKey : String, val createdAt : Long, val subscriptionStatus : SubscriptionStatus, val teamId : String, val goals : List<String>)
{
  override fun equals(other : Any?) : Boolean
  {
    if (this === other)
    {
      return true
    }

    if (other !is NetworkUser)
    {
      return false
    }

    if (this.id != other.id)
    {
      return false
    }

    if (this.apiKey != other.apiKey)
    {
      return false
    }

    if (this.createdAt != other.createdAt)
    {
      return false
    }

    if (this.subscriptionStatus != other.subscriptionStatus)
    {
      return false
    }

    if (this.teamId != other.teamId)
    {
      return false
    }

    // List equality applies here, so both lists must hold equal goals in the same order; sharing
    // the same instance is not required.
    if (this.goals != other.goals)
    {
      return false
    }

    return true
  }

  override fun hashCode() : Int
  {
    // This is a 31-multiplier polynomial over the fields in declaration order, and Int overflow
    // wraps around.
    return (((((id.hashCode() * 31 + apiKey.hashCode()) * 31 + createdAt.hashCode()) * 31 + subscriptionStatus.hashCode()) * 31 + teamId.hashCode()) * 31) + goals.hashCode()
  }

  override fun toString() : String
  {
    return "NetworkUser(id=$id, ak=$apiKey, createdAt=$createdAt, subscriptionStatus=$subscriptionStatus, teamId=$teamId, goals=$goals)"
  }
}
