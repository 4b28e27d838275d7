package project.entity.system

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class JourneyData(
    var dailyGoal: Int = 0,
    var monthlyGoal: Int = 0,
    var appUsage: AppUsage? = null,
    var lifeGoal: List<LifeGoal> = emptyList(),
    var evaluatedGoals: Map<LifeGoal, Float> = emptyMap(),
    var areas: List<String> = emptyList(),
    var areasPriority: Map<String, Int> = emptyMap(),
    var timePeriods: List<TimePeriod> = emptyList(),
    var timePeriodsExtra: List<TimePeriod> = emptyList(),
    var spendTimes: List<SpendTime> = emptyList(),
    var trust: List<Trust> = emptyList(),
    var channels: List<Channel> = emptyList(),
    var selectedBookIds: List<String> = emptyList(),
    var gender: Gender? = null,
    var age: Age? = null,
    var name: String = "",
    var commitmentToStreakDays: Int = 0
) {

    /** Whether the journey is the intimacy coach's. */
    var isIntimacyCoach = false

    /** Where the user heard of the app, as the journey's attraction channel step asks. */
    var attractionChannels = listOf<Channel>()

    /**
     * Resets only the goal fields; evaluatedGoals, appUsage and the profile answers keep their
     * values.
     */
    fun clear() {
        dailyGoal = 0
        monthlyGoal = 0
        lifeGoal = emptyList()
    }

    /**
     * Either goal at zero counts as empty, e.g. daily 15 with monthly 0. After clear() this always
     * returns true.
     */
    fun isEmpty(): Boolean {
        return dailyGoal == 0 || monthlyGoal == 0
    }

    enum class AppUsage {
        GAIN, SOLVE, DISCOVER, OTHER
    }

    enum class Gender {
        MALE, FEMALE, OTHER
    }

    enum class Age {
        AGE_18_24, AGE_25_34, AGE_35_44, AGE_45_54, AGE_55
    }

    enum class LifeGoal {
        CAREER, MONEY, PRODUCTIVITY, FAMILY, HEALTH, LOVE, HAPPINESS, POPULARITY;

        companion object {
            /** The key a goal name is sent under in analytics, e.g. "CAREER" gives "career". */
            @JvmStatic
            fun analyticsKey(name: String): String = name.lowercase(Locale.ROOT)
        }
    }

    enum class TimePeriod {
        MORNING, COMMUTING, LUNCH, EVENING, SPARE_TIME;

        /** The key a period is stored and answered under, e.g. "spare_time". */
        val key: String
            get() = name.lowercase(Locale.ROOT)
    }

    enum class SpendTime {
        SOCIAL_MEDIA, GAMES, NEWS, OTHER
    }

    enum class Trust {
        WINFREY, JOBS, KONDO, MUSK
    }

    enum class Channel {
        TV, RECOMMENDATION, ADVERTISING, RADIO, BLOGGER, NETWORK, MAGAZINE, OTHER
    }

    /** A goal shown on the growth plan and intro challenge cards. */
    class Goal

    /** A journey of the growth plan, as the journey repository lists it: one a life goal. */
    class Item(val goal: LifeGoal)

    /** A stage of the growth plan, as its overview and info screens list it: one a life goal. */
    class Stage(val goal: LifeGoal)
}
