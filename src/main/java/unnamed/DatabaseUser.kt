package unnamed

data class DatabaseUser(
    val id: String,
    val ak: String,
    val createdAt: Long,
    val teamId: String,
    val isSubscriptionActive: Boolean,
    val isSubscriptionAutoRenewing: Boolean,
    val paymentProvider: String,
    val subscriptionType: String,
    val goals: List<DatabaseGoal>,
) {
    /**
     * Return a user object based on [this] object with the goals replaced by [goalsWithSub]
     * @param goalsWithSub the goals of the returned user
     * @return the equivalent User object
     */
    fun withGoals(goalsWithSub: List<DatabaseGoal>): DatabaseUser {
        // Returns a new instance with every other property carried over; this user is left
        // unchanged.
        return copy(goals = goalsWithSub)
    }
}
