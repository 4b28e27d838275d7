/*
 * A single function object whose behaviour is chosen by the type byte. Each branch casts the
 * stored target and the invocation argument to the types that branch expects, then updates views,
 * pushes view-model state, launches work, or returns a derived value. Callers must pair each code
 * with a matching target and argument type, because a mismatch fails with ClassCastException only
 * when invoke runs. Most branches return Unit, and a few return a state copy, a string, another
 * action or a delegated result. The secondary constructor fixes the code to 25, so invoking that
 * instance unlocks the given mutex.
 */
package unnamed

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.miretra.books.R
import com.talsano.surveys.presentation.widget.MicroSurveyHeader
import com.talsano.surveys.presentation.widget.MicroTalsanoCommentField
import com.talsano.surveys.presentation.widget.MicroTalsanoTextInput

import io.customer.messaginginapp.inbox.NotificationInbox

/**
 * Shared callback: [type] selects which action runs on [target] with the invocation argument.
 */
class UiActionHandler(@JvmField val target: Any?, @JvmField val type: Byte) : (Any?) -> Any? {

    // Releases the mutex when invoked; the owner is not kept.
    constructor(mutex: MutexLock, owner: LockRequest) : this(mutex, 25)

    /**
     * Codes 0 to 28 have their own branches, and any other code falls through to the final branch,
     * which treats the target as a TextView and the argument as a View. Branches other than 0, 20,
     * 24, 26, 27 and 28 return Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (type.toInt()) {
            // Returns a new state from copy with shortsInteractiveVideo set to the target, instead
            // of Unit.
            0 -> {
                val video = target as ShortsInteractiveVideo
                (o as LibraryState).copy(shortsInteractiveVideo = video)
            }
            // Together the two paths animate one step row in two parts. An unanswered state adds a
            // row animated over 0..49. The later answered state finds that row as the last child
            // and continues it over 49..125.
            1 -> {
                val fragment = target as AdditionalQuestionsFragment
                val state = o as QuestionState
                val hasAnswer = state.hasAnswer
                val question = state.question
                val stepsWrapper = fragment.stepsWrapper
                if (hasAnswer) {
                    // With no row added yet there is nothing to continue, so the answered state is
                    // ignored.
                    if ((stepsWrapper.value as ViewGroup).childCount == 0) {
                        return Unit
                    }
                    // The last child is the row added most recently by the unanswered path.
                    val childView = PaymentComponents.getChildAtIndex(
                        stepsWrapper.value as ViewGroup,
                        (stepsWrapper.value as ViewGroup).childCount - 1
                    )
                    val question1 = state.question
                    val isLast1 = state.isLast
                    val questionSetup: TextView = childView.findViewById(R.id.tv_question_setup)
                    val questionProgress: TextView = childView.findViewById(R.id.tv_question_progress)
                    val completeIcon: ImageView = childView.findViewById(R.id.iv_complete)
                    val progressBar: ProgressBar = childView.findViewById(R.id.pb_progress)
                    val divider: View = childView.findViewById(R.id.divider)
                    fragment.animateProgress(
                        childView, 49..125,
                        JourneyQuestionBinder(
                            fragment, questionSetup, question1, questionProgress, completeIcon,
                            progressBar, divider, isLast1, 0
                        )
                    )
                } else {
                    // The row is inflated with a null parent and only attached by addView after
                    // its animation is started.
                    val adapter = stepsWrapper.value as ViewGroup
                    val childView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.layout_journey_question_progress, null)
                    childView.findViewById<TextView>(R.id.tv_question_setup).text =
                        fragment.getString(question.setupTextRes)
                    fragment.animateProgress(childView, 0..49, FragmentAction(fragment, 18))
                    adapter.addView(childView)
                    (fragment.questionTitleView.value as TextView).text = fragment.getString(question.titleRes)
                }
                Unit
            }
            // This mirrors branch 1 for the second fragment type. The differences are the binder's
            // trailing argument (1 instead of 0) and the action code passed with the first
            // animation.
            2 -> {
                val fragment = target as AdditionalQuestionsFragment2
                val state = o as QuestionState2
                val hasAnswer = state.hasAnswer
                val q = state.question
                val stepsWrapper = fragment.stepsWrapper
                if (hasAnswer) {
                    if ((stepsWrapper.value as ViewGroup).childCount == 0) {
                        return Unit
                    }
                    val childView = PaymentComponents.getChildAtIndex(
                        stepsWrapper.value as ViewGroup,
                        (stepsWrapper.value as ViewGroup).childCount - 1
                    )
                    val question1 = state.question
                    val isLast = state.isLast
                    val questionSetup: TextView = childView.findViewById(R.id.tv_question_setup)
                    val questionProgress: TextView = childView.findViewById(R.id.tv_question_progress)
                    val completeIcon: ImageView = childView.findViewById(R.id.iv_complete)
                    val progressBar: ProgressBar = childView.findViewById(R.id.pb_progress)
                    val divider: View = childView.findViewById(R.id.divider)
                    fragment.animateProgress(
                        childView, 49..125,
                        JourneyQuestionBinder(
                            fragment, questionSetup, question1, questionProgress, completeIcon,
                            progressBar, divider, isLast, 1
                        )
                    )
                } else {
                    val adapter = stepsWrapper.value as ViewGroup
                    val childView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.layout_journey_question_progress, null)
                    childView.findViewById<TextView>(R.id.tv_question_setup).text =
                        fragment.getString(q.setupTextRes)
                    fragment.animateProgress(childView, 0..49, FragmentAction(fragment, 19))
                    adapter.addView(childView)
                    (fragment.questionTitleView.value as TextView).text = fragment.getString(q.titleRes)
                }
                Unit
            }
            3 -> {
                // Exactly one button is selected, the one matching the age group. For example,
                // AGE_25_34 selects only btn25To34, and a null group clears all five.
                val fragment = target as OnboardingAgeFragment
                val ageGroup = o as AgeGroup?
                (fragment.btn18To24.value as View).isSelected = ageGroup == AgeGroup.AGE_18_24
                (fragment.btn25To34.value as View).isSelected = ageGroup == AgeGroup.AGE_25_34
                (fragment.btn35To44.value as View).isSelected = ageGroup == AgeGroup.AGE_35_44
                (fragment.btn45To54.value as View).isSelected = ageGroup == AgeGroup.AGE_45_54
                (fragment.btn55.value as View).isSelected = ageGroup == AgeGroup.AGE_55
                Unit
            }
            4 -> {
                // Same exclusive selection as branch 3, applied to the screen's button set.
                val screen = target as AgeOnboardingScreen
                val ageGroup = o as AgeGroup?
                (screen.age18To24Button.value as View).isSelected = ageGroup == AgeGroup.AGE_18_24
                (screen.age25To34Button.value as View).isSelected = ageGroup == AgeGroup.AGE_25_34
                (screen.age35To44Button.value as View).isSelected = ageGroup == AgeGroup.AGE_35_44
                (screen.age45To54Button.value as View).isSelected = ageGroup == AgeGroup.AGE_45_54
                (screen.age55Button.value as View).isSelected = ageGroup == AgeGroup.AGE_55
                Unit
            }
            5 -> {
                val screen = target as AreasPrioritizationScreen
                val areasState = o as Map<*, *>
                val controller = screen.areasController
                // Every map entry is compared against every primary area, so an entry updates all
                // areas whose title text equals its key. Entries with no matching area are
                // skipped.
                for ((key, value) in areasState) {
                    for (primaryArea in controller.primary) {
                        if (key == primaryArea.titleView.text) {
                            primaryArea.setPriority((value as AreaState).priority)
                            // Animation runs only for entries flagged animate, in a coroutine tied
                            // to the host's lifecycle, so priority changes without the flag apply
                            // immediately and silently.
                            if (value.animate) {
                                val host = controller.host as AreasPrioritizationScreen
                                Coroutines.launch(
                                    LifecycleScopes.scopeOf(host.lifecycleRegistry), null, null,
                                    SuspendAction(11, null, host, primaryArea), 3
                                )
                            }
                        }
                    }
                }
                Unit
            }
            6 -> {
                val fragment = target as JourneyAreasPrioritizationFragment
                val areasState = o as Map<*, *>
                val controller = fragment.areasController
                // Same matching as branch 5, over the fragment controller's areas and with its own
                // suspend action code.
                for ((key, value) in areasState) {
                    for (area in controller.areas) {
                        if (key == area.titleView.text) {
                            area.setPriority((value as AreaState).priority)
                            if (value.animate) {
                                val host = controller.host as JourneyAreasPrioritizationFragment
                                Coroutines.launch(
                                    LifecycleScopes.scopeOf(host.lifecycleRegistry), null, null,
                                    SuspendAction(12, null, host, area), 3
                                )
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                val fragment = target as CommitmentToStreakFragment
                // The buttons are selected exclusively, like the other choice branches. A value
                // outside 7, 14, 30 and 50 leaves all four buttons unselected.
                val days = o as Int?
                (fragment.button7Day.value as View).isSelected = days == 7
                (fragment.button14Day.value as View).isSelected = days == 14
                (fragment.button30Day.value as View).isSelected = days == 30
                (fragment.button50Day.value as View).isSelected = days == 50
                val mascotSpeech = fragment.mascotSpeech.value as TextView
                val text: CharSequence
                // The button states above are already applied before this null assertion is
                // reached.
                if (days!! > 0) {
                    // Maps the chosen streak to the number shown in the speech. For example, 14
                    // days gives 7, and 30 gives 9. A positive value not in the table, such as 21,
                    // gives 0.
                    val commitmentDuration = when (days) {
                        7 -> 5
                        14 -> 7
                        30 -> 9
                        50 -> 12
                        else -> 0
                    }
                    val commitmentDurationString = fragment.getString(
                        R.string.journey_commitment_to_streak_mascot_speech_x_inset,
                        commitmentDuration
                    )
                    val builder = SpannableStringBuilder()
                    builder.append(
                        fragment.getString(
                            R.string.journey_commitment_to_streak_mascot_speech_x_sentence,
                            commitmentDurationString
                        )
                    )
                    // The bold range starts at the first occurrence of the inset inside the full
                    // sentence. If the inset is missing, the branch returns early and the speech
                    // text and image keep their previous values.
                    val insetOffset = builder.indexOf(commitmentDurationString).takeIf { it != -1 }
                        ?: return Unit
                    try {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            insetOffset,
                            insetOffset + commitmentDurationString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                        // The text is shown without emphasis if the span can't be set
                    }
                    // Copies the builder into an immutable spanned text before it is shown.
                    text = SpannedString(builder)
                } else {
                    text = fragment.getString(R.string.journey_commitment_to_streak_mascot_speech_empty)
                }
                mascotSpeech.text = text
                (fragment.mascotImage.value as ImageView).setImageDrawable(
                    if (days == 0) {
                        fragment.streakDayHint.value as Drawable
                    } else {
                        fragment.streakDayLabel.value as Drawable
                    }
                )
                Unit
            }
            8 -> {
                // Each button matches one DailyGoal constant. Null or any other value leaves no
                // button selected.
                val fragment = target as OnboardingDailyGoalFragment
                val dailyGoal = o as DailyGoal?
                (fragment.btn5Min.value as View).isSelected = dailyGoal == DailyGoal.CASUAL
                (fragment.btn10Min.value as View).isSelected = dailyGoal == DailyGoal.REGULAR
                (fragment.btn15Min.value as View).isSelected = dailyGoal == DailyGoal.SERIOUS
                (fragment.btn20Min.value as View).isSelected = dailyGoal == DailyGoal.INSANE
                Unit
            }
            9 -> {
                // Exactly one of the three buttons is selected, matching the gender. Null clears
                // all three.
                val fragment = target as GenderOnboardingFragment
                val gender = o as Gender?
                (fragment.maleButton.value as View).isSelected = gender == Gender.MALE
                (fragment.femaleButton.value as View).isSelected = gender == Gender.FEMALE
                (fragment.otherButton.value as View).isSelected = gender == Gender.OTHER
                Unit
            }
            10 -> {
                // Same exclusive gender selection as branch 9, on the other onboarding fragment.
                val fragment = target as OnboardingGenderFragment
                val gender = o as Gender?
                (fragment.maleButton.value as View).isSelected = gender == Gender.MALE
                (fragment.femaleButton.value as View).isSelected = gender == Gender.FEMALE
                (fragment.otherButton.value as View).isSelected = gender == Gender.OTHER
                Unit
            }
            11 -> {
                val fragment = target as LifeGoalsBooksCountFragment
                val books = o as List<*>
                val viewModel = fragment.viewModel
                val selectedBooks = viewModel.selectedBooks
                // Replace the current selection atomically
                var current: Any?
                do {
                    // The read value serves only as the compareAndSet expectation. The loop
                    // repeats only if another writer changed the value between the read and the
                    // swap, so the new list always ends up stored.
                    current = selectedBooks.value
                } while (!selectedBooks.compareAndSet(current, books))
                Unit
            }
            12 -> {
                val viewModel = target as SpareTimeViewModel
                val payloads = o as List<*>
                val notifications = viewModel.notifications
                // getOrNull keeps an empty list from throwing.
                val payload = payloads.getOrNull(0) as Payload?
                notifications.publish(
                    if (payloads.size == 1 && payload != null) {
                        payload.getJourneyNotificationStrings()
                    } else {
                        Payload.SPARE_TIME.getJourneyNotificationStrings()
                    }
                )
                Unit
            }
            13 -> {
                val fragment = target as JourneyTimePeriodFragment
                val payload = o as Payload
                val viewModel = fragment.viewModel.value as TimePeriodViewModel
                // Any earlier selection is replaced by a list holding only this payload.
                // updateSelection runs only after the replacement.
                viewModel.selection.setTimePeriods(listOf(payload))
                fragment.updateSelection(0, 0)
                Unit
            }
            14 -> {
                val tracker = target as HeightTracker
                // The lower 32 bits of the packed size
                val height = ((o as PackedIntSize).packedValue and 0xffffffffL).toInt()
                (tracker.heightState as MutableIntValue).setIntValue(height)
                Unit
            }
            15 -> {
                val screen = target as LibraryScreen
                val test = o as CompletedTest
                val viewModel = screen.viewModel
                val router = viewModel.router
                // The router event is dispatched before navigation starts, and the results route
                // is built from the test's resultsUrl.
                EventDispatch.dispatch(RouterEvent(router, 11), viewModel.scope)
                viewModel.navigate(router, TestResultsRoute(test.resultsUrl))
                Unit
            }
            16 -> {
                val fragment = target as AccountSettingsFragment
                val dialog = o as SheetDialog
                // Dismissal is wired to the cancel button and the space view before the logout
                // listener is attached.
                DialogUtils.setupDismiss(dialog, R.id.btn_cancel, R.id.space)
                // The lookup is nullable, so a sheet without this button gets no logout listener
                // and raises no error.
                val logoutButton: View? = dialog.findViewById(R.id.btn_logout)
                logoutButton?.setOnClickListener(ClickAction(fragment, dialog, 25))
                Unit
            }
            17 -> {
                val fragment = target as LoginOptInEmailFragment
                val scope = o as InsetsScope
                // The scope is configured first. Then the fragment's scroll view is appended to
                // the config's synced views, and the config is assigned back to the scope.
                InsetsScope.configure(scope, true, false, NoArgAction(20), 252)
                val views = arrayOf(fragment.scrollView)
                val config = scope.config
                CollectionUtils.addAll(config.syncedViews as ArrayList<*>, views)
                scope.config = config
                Unit
            }
            18 -> {
                val fragment = target as ManageGoalsFragment
                val goals = o as List<*>
                val presenter = fragment.presenter
                // The list is handed over as received, with no filtering or copying here.
                presenter.goals.submit(goals)
                Unit
            }
            19 -> {
                val fragment = target as ManageSubscriptionFragment
                val subscriptionDetails = o as SubscriptionDetails
                val viewModel = fragment.viewModel
                // launch returns as soon as the coroutine is started, so this branch yields Unit
                // before the subscription work has run.
                Coroutines.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null,
                    SuspendTask(24, null, viewModel, subscriptionDetails), 3
                )
                Unit
            }
            // Returns whatever accept returns, and a null argument is passed on as null.
            20 -> (target as ValueConsumer).accept(o as Int?)
            21 -> {
                val header = target as MicroSurveyHeader
                val text = o as String
                // The ?. call skips the invocation when the property holds null. Either way the
                // branch returns Unit.
                header.a?.invoke(text)
                Unit
            }
            22 -> {
                val field = target as MicroTalsanoCommentField
                val text = o as String
                field.i?.invoke(text)
                Unit
            }
            23 -> {
                val input = target as MicroTalsanoTextInput
                val text = o as String
                // Both calls run before the text is forwarded, and the text length is passed as an
                // Int.
                input.b()
                input.e(text.length)
                input.v?.invoke(text)
                Unit
            }
            24 -> {
                val dialog: Dialog = target as AppDialog
                dialog.show()
                // The dialog is shown first. The branch then returns a new action wrapping the
                // same dialog instead of Unit.
                DisposeAction(dialog, 7)
            }
            25 -> {
                (target as MutexLock).unlock(null)
                Unit
            }
            // Returns the result of the call on the inbox with the argument cast to a set.
            26 -> NotificationInbox.c(target as NotificationInbox, o as Set<*>)
            // Uses reference identity, not equals, so only the target itself prints as "(this)".
            // An equal but distinct object uses toString, and a null argument becomes "null".
            27 -> if (o !== target) o.toString() else "(this)"
            28 -> if (o !== target) o.toString() else "(this)"
            else -> {
                // Reached for every code not matched above, so an unknown code casts its target to
                // TextView.
                val label = target as TextView
                val view = o as View
                ViewUtils.applyTo(view, label)
                Unit
            }
        }
    }
}
