package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Flowable
import project.entity.achievement.Achievement
import project.entity.achievement.AchievementsProgress

/**
 * The user's achievements: the progress kept on the device ([collector]) and the achievements it
 * has unlocked.
 */
class AchievementManager(context: Context) {

    val collector = AchievementCollector(context)

    /** The enabled achievements whose progress is finished. */
    fun unlocked(progress: AchievementsProgress): Flowable<UnlockedAchievements> =
        Flowable.just(UnlockedAchievements(progress.progress().values.filter { it.finished && it.id.isEnabled }.map { it.id }))
}

/** The achievements' progress, kept on the device ("achievements"). */
class AchievementCollector(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("achievements", Context.MODE_PRIVATE)

    /** The kept progress; none kept, or none readable, is no progress. */
    fun open(): Flowable<AchievementsProgress> = Flowable.fromCallable {
        try {
            prefs.getString(KEY_PROGRESS, null)?.let { gson.fromJson(it, AchievementsProgress::class.java) }
        } catch (unreadable: JsonParseException) {
            null
        } ?: AchievementsProgress()
    }

    private companion object {
        const val KEY_PROGRESS = "progress"
        val gson = Gson()
    }
}

data class UnlockedAchievements(val achievements: List<Achievement>)
