/*
 * Runs a multi-page coaching appeal. CoachingAppealFragment takes (page class, argument) pairs
 * from its view model. It builds each page by reflection, passes the argument in the page's
 * Bundle, and swaps the page into a child container. The pages write the user's topic, answers,
 * question and email into the injected CoachingAppealData. The payment page hands control back to
 * the host fragment once a NavigationCommand arrives, and the host then shows the completed
 * screen. The event classes turn appeal steps into analytics actions with their extra properties.
 */
package unnamed

import android.os.Bundle
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import com.miretra.books.presentation.screens.coaching.answer_wait.CoachingAnswerWaitViewModel
import com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealData
import com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealViewModel
import com.miretra.books.presentation.screens.coaching.appeal.email.CoachingAppealEmailViewModel
import com.miretra.books.presentation.screens.coaching.appeal.introduction.CoachingAppealIntroductionViewModel
import com.miretra.books.presentation.screens.coaching.appeal.payment.CoachingAppealPaymentViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A coaching topic: what the user asks a coach about, and its three yes-or-no questions. */
data class CoachingTopic(val id: String, val question1: String, val question2: String, val question3: String)

/** The remote configuration of the coaching appeal ("coaching_config_android"): the in-app product it sells. */
data class CoachingConfig(val sku: String = "coaching_appeal")

/** The four pages that tell of the coaching before the appeal. */
object CoachingAppealInfo {
    /**
     * String resource ids in display order; an info page shows one of these when it is passed as
     * its Int argument.
     */
    val pages = listOf(R.string.coaching_appeal_info_1, R.string.coaching_appeal_info_2, R.string.coaching_appeal_info_3, R.string.coaching_appeal_info_4)
}


/**
 * kind.toByte() keeps only the low 8 bits, so 300 becomes 44. The email and payment variants below
 * do the same.
 */
fun CoachingAppealEvent(context: AnalyticsContext, kind: Int) = ScreenViewEvent(context, kind.toByte())

fun CoachingAppealEmailEvent(context: AnalyticsContext, kind: Int) = ScreenViewEvent(context, kind.toByte())

fun CoachingAppealPaymentEvent(context: AnalyticsContext, kind: Int) = ScreenViewEvent(context, kind.toByte())

/** The appeal's question page was shown, with the question the user has typed. */
class CoachingAppealIntroductionEvent(context: AnalyticsContext, private val question: String, val kind: Int) : Action(context) {
    override fun getEventName() = "coaching_appeal_introduction_view"

    // Kotlin Map plus returns a new map, and this entry replaces any base entry that has the key
    // "question".
    override fun properties(): Map<String, Any> = super.properties() + ("question" to question)
}

/** The coaching session was bought. */
class CoachingAppealPurchaseEvent(context: AnalyticsContext, private val sku: String, val kind: Int) : Action(context) {
    override fun getEventName() = "coaching_appeal_purchase"

    /**
     * The sold SKU goes out as "product_id", overriding any base entry with that key.
     */
    override fun properties(): Map<String, Any> = super.properties() + ("product_id" to sku)
}

/** The coaching appeal: the view model's pages one after the other, Next moving on. */
class CoachingAppealFragment : EngagementScreen(R.string.coaching_appeal_title) {
    override val viewModel: CoachingAppealViewModel by viewModel()
    /**
     * Index of the page on screen. It changes only after show finds that index, so Next past the
     * last page leaves it as is.
     */
    private var page = 0

    override fun bindViewModel() {
        // page is read at click time, so a click while page 2 is shown opens page 3.
        button(R.string.pmf_survey_next) { show(page + 1) }
        // Showing page 0 only when the container is empty keeps a page the child manager has
        // already restored.
        if (childFragmentManager.findFragmentById(R.id.fl_screen_engagement_page) == null) show(0)
    }

    fun show(index: Int) {
        // getOrNull returns null for an index past the end or below zero, and then nothing
        // changes.
        val (screen, arg) = viewModel.screens.getOrNull(index) ?: return
        page = index
        // The page class needs a no-argument constructor, or newInstance throws. bundleOf throws
        // IllegalArgumentException for an argument type a Bundle cannot hold.
        open(screen.getDeclaredConstructor().newInstance().apply { arguments = bundleOf(ARG to arg) })
    }

    /**
     * commitNow applies the replacement before returning, and without a back stack entry Back does
     * not return to the previous page.
     */
    fun open(screen: Fragment) = childFragmentManager.beginTransaction().replace(R.id.fl_screen_engagement_page, screen).commitNow()

    companion object {
        const val ARG = "arg"
    }
}

/** A page of the appeal: its rows under the appeal's title; the appeal's answers kept in [appealData]. */
abstract class CoachingAppealPage : EngagementScreen(R.string.coaching_appeal_title) {
    /**
     * Resolved from Koin lazily, on first access.
     */
    val appealData: CoachingAppealData by inject()

    /**
     * requireArguments throws IllegalStateException for a page that was created without arguments,
     * that is, not through show.
     */
    val arg: Any? get() = requireArguments().get(CoachingAppealFragment.ARG)

    /**
     * The text is set before the listener is attached, so filling in the stored value does not
     * call onChange.
     */
    fun input(text: String?, onChange: (String) -> Unit) = items.addView(EditText(requireContext()).apply {
        setText(text)
        doAfterTextChanged { onChange(it.toString()) }
    })
}

class CoachingAppealInfoScreen : CoachingAppealPage() {
    override fun bindViewModel() {
        // The argument must be an Int string resource id; anything else fails the cast.
        row(getString(arg as Int))
    }
}

class CoachingAppealTopicScreen : CoachingAppealPage() {
    override fun bindViewModel() {
        // Each entry has the form "id|q1|q2|q3", and destructuring throws
        // IndexOutOfBoundsException for fewer than four parts. getIdentifier returns 0 when no
        // "coaching_topic_<id>" string exists.
        resources.getStringArray(R.array.coaching_topics).forEach { topic ->
            val (id, q1, q2, q3) = topic.split('|')
            button(resources.getIdentifier("coaching_topic_$id", "string", requireContext().packageName)) {
                appealData.setTopic(CoachingTopic(id, q1, q2, q3))
            }
        }
    }
}

class CoachingAppealQuestionScreen : CoachingAppealPage() {
    override fun bindViewModel() {
        // Without a chosen topic the page stays empty.
        val topic = appealData.topic ?: return
        val number = arg as Int
        // The argument is 1-based, so 1 shows question1; a value outside 1..3 throws
        // IndexOutOfBoundsException.
        row(listOf(topic.question1, topic.question2, topic.question3)[number - 1])
        button(R.string.coaching_appeal_yes) { answer(number, true) }
        button(R.string.coaching_appeal_no) { answer(number, false) }
    }

    /**
     * Any number other than 1 or 2 records the third answer.
     */
    private fun answer(number: Int, yes: Boolean) = when (number) {
        1 -> appealData.question1Answer = yes
        2 -> appealData.question2Answer = yes
        else -> appealData.question3Answer = yes
    }
}

class CoachingAppealUserQuestionScreen : CoachingAppealPage() {
    override val viewModel: CoachingAppealIntroductionViewModel by viewModel()

    override fun bindViewModel() {
        row(getString(R.string.coaching_appeal_user_question))
        // Each edit goes both to the shared appeal data and to this page's view model.
        input(appealData.userQuestion) {
            appealData.userQuestion = it
            viewModel.userQuestion = it
        }
    }
}

class CoachingAppealEmailScreen : CoachingAppealPage() {
    override val viewModel: CoachingAppealEmailViewModel by viewModel()

    override fun bindViewModel() {
        row(getString(R.string.auth_email_hint))
        // The field starts from the view model's email, but edits go only to the appeal data.
        input(viewModel.email) { appealData.setEmail(it) }
    }
}

/** The coaching session's price and its purchase; once bought, the order is made and the appeal completed. */
class CoachingAppealPaymentScreen : CoachingAppealPage() {
    override val viewModel: CoachingAppealPaymentViewModel by viewModel()

    override fun bindViewModel() {
        // Each emitted product adds a new price row and buy button, so a second emission adds a
        // second pair.
        viewModel.selectedInapp.observe(viewLifecycleOwner) { inapp ->
            row(inapp.price)
            button(R.string.coaching_appeal_buy) { viewModel.billingManager.purchase(inapp.sku, null) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view is destroyed. The parent cast requires this
            // page to be hosted by CoachingAppealFragment.
            viewModel.registry.collect { command ->
                if (command is NavigationCommand) (parentFragment as CoachingAppealFragment).open(CoachingAppealCompletedScreen())
            }
        }
    }
}

/** The appeal is sent: the coach answers by email. */
class CoachingAppealCompletedScreen : EngagementScreen(R.string.coaching_appeal_completed) {
    override val viewModel: CoachingAnswerWaitViewModel by viewModel()

    override fun bindViewModel() {
        // Each emitted email adds another row.
        viewModel.email.observe(viewLifecycleOwner) { row(it) }
    }
}
