package unnamed

import androidx.annotation.StringRes
import com.miretra.books.R
import java.util.Locale

/**
 * A life goal the user picked, stored on the user under its key (e.g. "career").
 */
enum class Goal(@StringRes val titleRes: Int) {
    CAREER(R.string.goal_career),
    MONEY(R.string.goal_money),
    PRODUCTIVITY(R.string.goal_productivity),
    FAMILY(R.string.goal_family),
    HEALTH(R.string.goal_health),
    LOVE(R.string.goal_love),
    HAPPINESS(R.string.goal_happiness),
    POPULARITY(R.string.goal_popularity);

    val key: String
        get() = name.lowercase(Locale.ROOT)

    companion object {
        /** The goal stored under this key, or null for a key no goal has. */
        @JvmStatic
        fun fromKey(key: String): Goal? = entries.firstOrNull { it.key == key }
    }
}
