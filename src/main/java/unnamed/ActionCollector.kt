/*
 * Routes every value emitted by a flow to one UI element or state holder, picking the branch from
 * the kind byte fixed at construction. Each branch casts target and value to the types that branch
 * expects, so target, kind and the flow's element type must match; a mismatch throws
 * ClassCastException inside emit. Most branches apply the value at once to a view, adapter or
 * fragment, while kinds 11 and 17 hand the current continuation on, so emit may suspend there.
 * emitIndexed repeats branch 7 for callers that already hold an IndexedValue.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.miretra.books.R
import feature.book_reader.widget.EqualizerView
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.IndexedValue
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import project.widget.SecNavigationView
import project.widget.book_download_button.BookDownloadButton

/**
 * The target is stored untyped, and the kind decides which type emit casts it to; both are public
 * fields fixed for the collector's lifetime.
 */
public class ActionCollector(
    @JvmField
    public val target: Any,
    @JvmField
    public val kind: Byte
) : FlowCollector<Any?> {
    /**
     * Pins kind 11, so every emission goes to the sink's send together with the caller's
     * continuation.
     */
    public constructor(target: StateSink) : this(target as Any, 11)
    
    /**
     * Forwards first to d5d's emit and only after it returns to u02.C, in the same order as branch
     * 7.
     */
    public suspend fun emitIndexed(value: IndexedValue<*>) {
        val source = target as rm2
        (source.c as d5d).emit(value)
        (source.b_2 as u02).C(value)
    }

    /**
     * Any kind outside 0 to 28, including negative bytes, falls to the final else branch, which
     * expects an EmailEditFragment and a String.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val session = target as il6
                // startStylusHandwriting only exists from API 34, so on older devices the emission
                // does nothing; the value itself is never read in this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val view = session.b
                    session.x().startStylusHandwriting(view as View)
                }
            }
            1 -> {
                // The emitted value is ignored; each emission only triggers f0 once.
                val options = target as rh8
                options.f0()
            }
            2 -> {
                val buttonState = value as BookDownloadState
                (target as BookDownloadButton).setState(buttonState)
            }
            3 -> {
                val isActivated = value as Boolean
                (target as View).setActivated(isActivated)
            }
            4 -> {
                // A value of 40 makes the bar visible and sets its progress to 40, while null
                // turns it GONE and leaves the old progress in place.
                val percent = value as Int?
                val progressBar = target as ProgressBar
                // Null hides the bar and frees its space,
                // and any number shows it with that progress.
                if (percent != null) {
                    progressBar.setVisibility(View.VISIBLE)
                    progressBar.setProgress(percent)
                } else {
                    progressBar.setVisibility(View.GONE)
                }
            }
            5 -> {
                val intent = value as Intent
                val fragment = target as IntentLauncherFragment
                // n() may return null, in which case the intent is dropped without being started.
                fragment.n()?.startActivity(intent)
            }
            6 -> {
                val isHighlighted = value as Boolean
                val viewGroup = target as ViewGroup
                // Every child must be an EqualizerItemView; true starts a looping animation on
                // each one, false a one-shot animation.
                for (i in 0 until viewGroup.childCount) {
                    val viewObj = (viewGroup.getChildAt(i) as EqualizerItemView).equalizer
                    if (isHighlighted) {
                        (viewObj.value as EqualizerView).startLoopingAnimation()
                    } else {
                        (viewObj.value as EqualizerView).startOneShotAnimation()
                    }
                }
            }
            7 -> {
                val indexedValue = value as IndexedValue<*>
                val source = target as rm2
                (source.c as d5d).emit(indexedValue)
                (source.b_2 as u02).C(indexedValue)
            }
            8 -> {
                // Any Number is accepted, so an Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                // holder.q() is called again on every retry, so each new k82 pairs the latest q()
                // with the emitted float.
                val holder = target as l82
                val state = holder.Q
                // retries until the state is swapped without a concurrent change
                do {
                    val prev = state.value
                    prev as k82
                } while (!state.k(prev, k82(holder.q(), floatValue)))
            }
            9 -> {
                val intent = value as Intent
                val fragment = target as ExternalIntentFragment
                fragment.n()?.startActivity(intent)
            }
            10 -> {
                // Only the header's title is applied to the navigation view.
                val header = value as NavigationHeader
                val fragment = target as NavigationHostFragment
                val navView = fragment.navigationView.value as SecNavigationView
                navView.setTitle(header.title)
            }
            11 -> {
                val sink = target as StateSink
                // the sink takes the continuation of this call and may suspend it
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> sink.send(continuation, value) }
            }
            12 -> {
                // The set's contents are never read; its arrival only triggers the checks below.
                val combinedLoadStates = value as Set<*>
                val ro = target as ro2
                val resultState: py6 = ro.h as np2
                val unit = Unit
                // N runs before the invalid check, so it is called even on the emission that then
                // throws.
                val invalidated = resultState.N(unit)
                val tracker: zx9 = ro.b as ay9
                if (tracker.a.a) {
                    // The CancellationException propagates out of emit to the collecting
                    // coroutine.
                    throw CancellationException("PagingSource is invalid")
                }
                // b() is called only when N returned false and the AtomicBoolean g is set.
                if (!invalidated && (ro.g as AtomicBoolean).get()) {
                    tracker.b()
                }
            }
            13 -> {
                val cursorInfo = value as CursorAnchorInfo
                val owner = target as vc3
                val inputFieldOne = owner.c
                val inputMethodManager = inputFieldOne.N()
                val inputView = inputFieldOne.b as View
                // Hands each new cursor position to the input method manager for the view held in
                // b.
                inputMethodManager.updateCursorAnchorInfo(inputView, cursorInfo)
            }
            14 -> {
                val intent = value as Intent
                val fragment = target as ActivityStarterFragment
                fragment.n()?.startActivity(intent)
            }
            15 -> {
                val list = value as List<*>
                val consumer = target as stc
                consumer.x(list)
            }
            16 -> {
                val logo = value as LogoUrls
                val fragment = target as LogosFragment
                val shield = fragment.teamLogo
                // The theme is checked separately for each logo; a null URL for the chosen theme
                // skips that load entirely.
                val appLogoUrl = if (ThemeUtils.isAlternateTheme(fragment.p())) logo.appLogoAltUrl else logo.appLogoUrl
                if (appLogoUrl != null) {
                    val imageView = fragment.appLogo.value as ImageView
                    val loader = fed.a(imageView.context)
                    val request = sb6(imageView.context)
                    request.c = appLogoUrl
                    bc6.b(request, imageView)
                    // Only the app logo request gets m set; the team logo request gets a
                    // TeamLogoListener instead.
                    request.m = f55(10)
                    loader.a(request.a())
                }
                val teamLogoUrl = if (ThemeUtils.isAlternateTheme(fragment.p())) logo.teamLogoAltUrl else logo.teamLogoUrl
                if (teamLogoUrl != null) {
                    val imageView = shield.value as ImageView
                    val loader = fed.a(imageView.context)
                    val request = sb6(imageView.context)
                    request.c = teamLogoUrl
                    bc6.b(request, imageView)
                    (shield.value as ImageView).setVisibility(View.VISIBLE)
                    request.e = TeamLogoListener(fragment)
                    loader.a(request.a())
                }
            }
            17 -> {
                val holder = target as isa
                // The target must be both an isa and an hsa, or one of the two casts throws.
                holder as hsa
                val element = value ?: i40.e
                // null is replaced by a marker before it is handed over with this call's continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> holder.e.i(continuation, element) }
            }
            18 -> {
                val showEmail = value as String
                val fragment = target as EmailInputFragment
                val inputField = fragment.emailInput
                val textView = inputField.value as TextInputEditText
                textView.setText(showEmail)
                val length = showEmail.length
                val holder = inputField.value
                (holder as TextInputEditText).setSelection(length)
            }
            19 -> {
                val email = value as String
                val fragment = target as EmailCongratsFragment
                val tEmail = fragment.subtitle
                val tView = tEmail.value as TextView
                val args = arrayOf(email)
                // The email is the single format argument to the subtitle string.
                val str = fragment.u(R.string.inapp_infographics_email_congrat_subtitle, *args)
                SpannableUtils.setFormattedText(tView, str)
            }
            20 -> {
                val email = value as String
                val fragment = target as EmailCongratsSheetFragment
                val tEmail = fragment.subtitle
                val tView = tEmail.value as TextView
                val args = arrayOf(email)
                // Same string and formatting as branch 19, but on the sheet fragment's subtitle.
                val str = fragment.u(R.string.inapp_infographics_email_congrat_subtitle, *args)
                SpannableUtils.setFormattedText(tView, str)
            }
            21 -> {
                val list = value as List<*>
                val adapter = this.target as ListItemsAdapter
                val array = adapter.items as ArrayList<Any?>
                // The comparison uses list equality, so a list with the same elements in the same
                // order leaves the adapter untouched and skips h().
                if (array != list) {
                    array.clear()
                    array.addAll(list)
                    adapter.h()
                }
            }
            22 -> {
                val intent = value as Intent
                val fragment = target as IntentForwardingFragment
                fragment.n()?.startActivity(intent)
            }
            23 -> {
                val goals = value as List<*>
                val fragment = target as GoalsFragment
                val rcv = fragment.goalsAdapter.value as GoalsAdapter
                // The adapter's list is replaced as a whole rather than merged.
                rcv.items = goals
            }
            24 -> {
                val fragment = target as DailyGoalFragment
                val goal = value as DailyGoal?
                val totalGoal = goal ?: DailyGoal.MINUTES_15
                if (goal == null) {
                    fragment.u0().post(frg(fragment, totalGoal, 21.toByte()))
                }
                val view = fragment.goalAmount.value as TextView
                // The goal amount is converted to Int as the single format argument.
                val vArray = arrayOf(totalGoal.amount.toInt())
                val printNumber = fragment.u(R.string.journey_daily_goal_books_amount, *vArray)
                view.setText(printNumber)
            }
            25 -> {
                val uris = value as Collection<*>
                val fragment = target as ImagePrefetchFragment
                val content = fragment.p()
                // When p() returns null, nothing is prefetched.
                if (content != null) {
                    val loader = fed.a(content)
                    for (data in uris as Collection<String>) {
                        val request = sb6(content)
                        // Every request gets h42.DISABLED in its j field before being enqueued.
                        request.j = h42.DISABLED
                        request.c = data
                        loader.a(request.a())
                    }
                }
            }
            26 -> {
                val users = value as List<*>
                val fragment = target as UserRowsFragment
                // Lists of up to 5 users are padded with empty strings to 5 and all go into the
                // first row, with ze4.a for the other two.
                val rows = if (users.size <= 5) {
                    val deficit = 5 - users.size
                    val padding = ArrayList<Any?>(deficit)
                    for (i in 0 until deficit) {
                        padding.add("")
                    }
                    val padded = users + padding
                    val next = if (users.size < 3) {
                        val count = users.size
                        // count shr 31 is 0 for any list size, so kxf gets the size and 0.
                        kotlin.collections.b.l(padded, kxf(count, count shr 31))
                    } else padded
                    d0f(next, ze4.a, ze4.a)
                } else if (users.size <= 12) {
                    val deficit = 12 - users.size
                    val padding = ArrayList<Any?>(deficit)
                    for (i in 0 until deficit) {
                        padding.add("")
                    }
                    val padded = users + padding
                    val next = if (users.size < 9) {
                        val count = users.size
                        kotlin.collections.b.l(padded, kxf(count, count shr 31))
                    } else padded
                    val size = next.size
                    val median = (size + 1) / 2
                    d0f(next.subList(0, median), next.subList(median, next.size), ze4.a)
                } else {
                    // Over 12 users the list splits into three near-equal rows with the extras in
                    // front: 14 gives third 4, remainder 2, so rows of 5, 5 and 4; 13 gives 5, 4
                    // and 4.
                    val third = users.size / 3
                    val remainder = users.size % 3
                    val firstMonth = third + (if (remainder > 0) 1 else 0)
                    val half = third + (if (remainder > 1) 1 else 0)
                    val m1End = half + firstMonth
                    d0f(users.subList(0, firstMonth), users.subList(firstMonth, m1End), users.subList(m1End, users.size))
                }
                // The three parts of the triple fill the first, second and third rows in that
                // order.
                val small = rows.a as List<*>
                val m1 = rows.b as List<*>
                val m2 = rows.c as List<*>
                UserRowsFragment.fillRow((fragment.firstRow.value as ViewGroup), small)
                UserRowsFragment.fillRow((fragment.secondRow.value as ViewGroup), m1)
                UserRowsFragment.fillRow((fragment.thirdRow.value as ViewGroup), m2)
            }
            27 -> {
                val paymentEvent = value as xn2
                val holder = target as nh7
                // The payment event replaces whatever value e held before.
                holder.e.setValue(paymentEvent)
            }
            28 -> {
                val showEmail = value as String
                val fragment = target as LoginCongratsFragment
                val tEmail = fragment.subtitle
                val tView = tEmail.value as TextView
                val args = arrayOf(showEmail)
                // Same pattern as branches 19 and 20 but with the login opt-in subtitle string.
                val str = fragment.u(R.string.login_opt_in_infographics_congrat_subtitle, *args)
                SpannableUtils.setFormattedText(tView, str)
            }
            else -> {
                // Unlike branch 18, the text is replaced without moving the selection to the end.
                val showEmail = value as String
                val fragment = target as EmailEditFragment
                val inputField = fragment.emailInput
                val textView = inputField.value as TextInputEditText
                textView.setText(showEmail)
            }
        }
    }
}
