package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.pmf.AppUsageDisappointing
import project.entity.pmf.PmfSurveyData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PmfSurveyManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    // An answer the usage screen stores is the survey's data at the next launch.
    @Test
    fun answersAreKept() {
        val survey = PmfSurveyManager(context)
        assertEquals(PmfSurveyData(), survey.surveyData)

        survey.storage.preferences.put(survey.surveyData.copy(usage = AppUsageDisappointing.values().first()), "survey_data")

        assertEquals(AppUsageDisappointing.values().first(), PmfSurveyManager(context).surveyData.usage)
    }
}
