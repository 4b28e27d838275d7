package unnamed

/**
 * The daily reading time a user commits to, in minutes. A summary takes about 15 minutes, so the
 * monthly goal is the number of summaries those minutes finish in 30 days.
 */
enum class DailyGoal(@JvmField val dailyGoal: Int) {
    CASUAL(5), REGULAR(10), SERIOUS(15), INSANE(20);

    val goal: Int
        get() = dailyGoal

    val monthlyGoal: Int
        get() = dailyGoal * DAYS_IN_MONTH / MINUTES_PER_SUMMARY

    fun monthlyGoal(): Int = monthlyGoal

    fun monthlyAmount(): Int = monthlyGoal

    fun toMonthlyProgressGoal(): Int = monthlyGoal

    companion object {
        private const val DAYS_IN_MONTH = 30
        private const val MINUTES_PER_SUMMARY = 15

        /** The goal a screen of another version names by its minutes. */
        val MINUTES_15: DailyGoal get() = SERIOUS
    }
}
