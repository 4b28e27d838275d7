package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import project.entity.pmf.PmfSurveyData
import project.entity.pmf.PmfSurveyScored
import project.entity.pmf.SurveyState

/** The answers of the product-market-fit survey, kept across launches as the user gives them. */
class PmfSurveyManager(context: Context) {

    /** Values kept as JSON under their keys. */
    class SurveyPreferences(private val prefs: SharedPreferences) {

        fun put(value: Any, key: String) {
            prefs.edit().putString(key, gson.toJson(value)).apply()
        }

        fun <T> get(key: String, type: Class<T>): T? = try {
            prefs.getString(key, null)?.let { gson.fromJson(it, type) }
        } catch (unreadable: JsonParseException) {
            null
        }
    }

    class Storage(val preferences: SurveyPreferences)

    val storage = Storage(SurveyPreferences(context.applicationContext.getSharedPreferences("pmf_survey", Context.MODE_PRIVATE)))

    /** The answers given so far; none before the survey starts. */
    val surveyData: PmfSurveyData
        get() = storage.preferences.get(KEY_DATA, PmfSurveyData::class.java) ?: PmfSurveyData()

    /** Where the user is in the survey: scored once the score is given. */
    var surveyState: SurveyState?
        get() = storage.preferences.get(KEY_SCORE, Int::class.javaObjectType)?.let(::PmfSurveyScored)
        set(value) {
            if (value is PmfSurveyScored) storage.preferences.put(value.score, KEY_SCORE)
        }

    private companion object {
        const val KEY_SCORE = "survey_score"
        const val KEY_DATA = "survey_data"
        val gson = Gson()
    }
}
