package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R

/** One answer of the survey dialog; an option that takes the user's own words carries them as [openValue]. */
data class OptionItem(val id: String, val text: String, val openValue: String? = null)

/** A survey the dialog asks: one question and its options. */
class DialogSurvey(val surveyId: String, val question: String, val options: List<OptionItem>)

/** Whether a survey was shown, answered or dismissed, kept on the device. */
class SurveyTracker(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("survey_dialog", Context.MODE_PRIVATE)

    fun state(surveyId: String): String? = prefs.getString(surveyId, null)

    fun trackShown(surveyId: String) = prefs.edit().putString(surveyId, "shown").apply()

    fun trackCompleted(surveyId: String, answers: List<OptionItem>, answered: Boolean) =
        prefs.edit().putString(surveyId, "completed").putString("$surveyId.answers", answers.joinToString { it.openValue ?: it.id })
            .putBoolean("$surveyId.answered", answered).apply()

    fun trackDismissed(surveyId: String) = prefs.edit().putString(surveyId, "dismissed").apply()
}

/** The survey of the app's resources, current until the user answers or dismisses it. */
class SurveySource(private val context: Context, private val tracker: SurveyTracker) {
    val currentSurvey: DialogSurvey?
        get() = DialogSurvey("micro_survey", context.getString(R.string.survey_dialog_question),
            context.resources.getStringArray(R.array.survey_dialog_options).mapIndexed { i, text -> OptionItem("$i", text) })
            .takeIf { tracker.state(it.surveyId).let { state -> state == null || state == "shown" } }
}

interface SurveyDialogViewModel

class SurveyDialogViewModelImpl(source: SurveySource, val tracker: Any) : ViewModel(), SurveyDialogViewModel {
    val survey: DialogSurvey? = source.currentSurvey
}

/** The survey dialog's view model, made once for [fragment]'s store. */
class ViewModelBinding(private val fragment: Fragment) {
    fun bind(store: ViewModelStore): SurveyDialogViewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SurveyTracker(fragment.requireContext()).let { SurveyDialogViewModelImpl(SurveySource(fragment.requireContext(), it), it) } as T
    })[SurveyDialogViewModelImpl::class.java]
}

fun Fragment.navigationHost(): FragmentActivity = requireActivity()

object SurveyDestinations {
    /** The follow-up of an answer in the user's own words: the product-market-fit survey. */
    fun followUp(answered: Boolean): FragmentScreen = FragmentScreen { PmfSurveyFragment() }
}

object SurveyNavigator {
    fun open(screen: FragmentScreen, host: FragmentActivity) {
        ViewModelProvider(host)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(screen)))
    }
}

/** The survey's question, its options (the last one takes the user's own words) and the send button. */
@Composable
fun SurveyDialogContent(survey: DialogSurvey, onSelection: (List<OptionItem>) -> Unit, onAllowEmpty: (Boolean) -> Unit, onAnswered: () -> Unit) {
    val chosen = remember { mutableStateListOf<OptionItem>() }
    val words = remember { mutableStateOf("") }
    fun selection() = chosen.map { if (it == survey.options.last()) it.copy(openValue = words.value.ifBlank { null }) else it }
    Column(Modifier.padding(16.dp)) {
        Text(survey.question)
        survey.options.forEach { option ->
            Row(Modifier.toggleable(option in chosen) { on -> if (on) chosen.add(option) else chosen.remove(option); onSelection(selection()) }) {
                Checkbox(option in chosen, null)
                Text(option.text, Modifier.padding(top = 12.dp))
            }
        }
        if (survey.options.last() in chosen) OutlinedTextField(words.value, { words.value = it; onSelection(selection()) })
        Button({ onAllowEmpty(chosen.isEmpty()); onAnswered() }) { Text(stringResource(R.string.survey_dialog_send)) }
    }
}

