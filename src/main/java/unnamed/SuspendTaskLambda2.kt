/*
 * Implements a family of two-argument suspend lambdas in one class, with each branch of
 * invokeSuspend being one lambda body. invoke builds a fresh instance through create, which copies
 * the captured firstArg and secondArg and, for some states, stores the invoke argument; it then
 * starts invokeSuspend with Unit. Each branch makes at most one suspending call and uses the
 * invoked flag to tell a first run from a resumption. When that call returns COROUTINE_SUSPENDED
 * the method hands the sentinel back, and the later resume re-enters invokeSuspend with the call's
 * result, which the branch checks and then uses. The branches cover flow collection, repository
 * loads and saves, delayed view animations, ViewModel state and sign-in requests.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import com.miretra.books.R
import java.util.Locale

// Shared body of several suspend lambdas; [state] selects which one runs.
class SuspendTaskLambda2(
        val state: Byte,
        completion: Continuation?,
        var firstArg: Any?,
        var secondArg: Any?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resumption marker. It is false on the first entry into invokeSuspend and is set true just
     * before the branch's suspending call, so the next entry skips straight to the code after that
     * call. State 26 never suspends and uses this field instead to carry the Boolean it writes.
     */
    var invoked: Boolean = false

    /**
     * Builds a state-26 instance. The Boolean can ride in invoked because that branch has no
     * suspension point and never needs the flag for resumption; the editor arrives later as
     * firstArg, set by create.
     */
    constructor(setting: BooleanSetting, value: Boolean, completion: Continuation?) : this(26, completion, null, setting) {
        invoked = value
    }

    /**
     * State 1 starts with secondArg null, and create fills it from the invoke argument before the
     * body runs.
     */
    constructor(flow: Flow, completion: Continuation?) : this(1, completion, flow, null)

    /**
     * Used for the flow-collecting states, where create passes the flow and the captured target
     * through unchanged.
     */
    constructor(flow: Flow, completion: Continuation?, target: Any?, state: Byte) : this(state, completion, flow, target)

    /**
     * firstArg starts null. For states 18 and 23, create fills it from the invoke argument, while
     * state 20 assigns it itself before suspending.
     */
    constructor(target: Any?, completion: Continuation?, state: Byte) : this(state, completion, null, target)

    /**
     * Re-entrant body. The first call passes Unit, and each resume passes the result of the
     * suspending call where the branch left off. It returns COROUTINE_SUSPENDED while waiting, and
     * otherwise Unit, except for state 19 (the loaded content) and the branches that return early.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        var suspendResult: Any? = null
        // Sentinel compared by identity against each suspending call's return value; only an
        // identical object means the call is still pending.
        val obj = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            // Collects the flow in firstArg with an EventCollector built from secondArg in mode
            // 17. Once collect completes, either directly or through a resume, the branch finishes
            // with Unit.
            0.toByte() -> {
                if (invoked) {
                    // On resume, any failure carried in result is rethrown here, before the branch
                    // reports success.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 17)
                    // Set before collect, so that if collect suspends, the resume takes the first
                    // branch instead of starting a second collection.
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            1.toByte() -> {
                // secondArg here is the invoke argument that create stored. It is cleared once
                // captured in d, so this instance no longer holds it while the collection runs.
                val d = secondArg
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(d, 18)
                    this.secondArg = null
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            // Applies the captured Locale through the repository. The branch does not use the
            // value delivered on resume.
            2.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as LocaleRepository
                    val d = secondArg as Locale
                    invoked = true
                    if (c.setLocale(d, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            // Same collect pattern as state 0, using collector mode 19.
            3.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 19)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            4.toByte() -> {
                val c = firstArg as ValueEditorViewModel
                // value starts as result, so on resume it already holds the loaded String, and
                // both paths reach the check below with the same data.
                var value = result
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = c.valueRepository
                    invoked = true
                    value = (repository as ValueRepositoryImpl).loadValue(this)
                    if (value === obj) {
                        return obj
                    }
                }
                // A non-empty string replaces currentValue. A null or empty one instead starts
                // collecting the updates source's events, transformed by a SuspendActionLambda, in
                // the ViewModel's scope.
                val s = value as String?
                if (s != null && s.length != 0) {
                    val current = c.currentValue
                    // Compare-and-set retry loop: it rereads the current value and repeats until
                    // compareAndSet to s succeeds against the latest read. The previous value
                    // itself is not otherwise used.
                    do {
                        val previous = current.value
                    } while (!current.compareAndSet(previous, s))
                } else {
                    val events = (secondArg as UpdatesSourceImpl).events
                    val action = SuspendActionLambda(c, null, 15)
                    // The launched collection is tied to the ViewModel's scope, not to this
                    // coroutine, and the branch does not wait for it.
                    FlowLaunching.launchIn(TransformedFlow(events, action, 3), ViewModelScopes.scopeOf(c))
                }
                suspendResult = Unit
            }
            5.toByte() -> {
                val c = firstArg as ValueEditorViewModel
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = c.valueRepository
                    val d = secondArg as String
                    invoked = true
                    val saved = ((repository as ValueRepositoryImpl).store as ValueStore).save(d, this)
                    // Any result from save other than the sentinel counts as Unit. Only
                    // COROUTINE_SUSPENDED causes a return, and the resume then falls through to
                    // the event below.
                    if ((if (saved !== obj) Unit else saved) === obj) {
                        return obj
                    }
                }
                // ValueSavedEvent is sent only after save has finished, on both the direct path
                // and the resumed path.
                val event = ValueSavedEvent
                c.sendEvent(c.screenContext, event)
                suspendResult = Unit
            }
            // Same collect pattern as state 0, using collector mode 20; states 7, 8, 13 to 16 and
            // 27 differ only in the mode number.
            6.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 20)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            7.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 21)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            8.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 22)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            9.toByte() -> {
                val d = secondArg as ItemEntry
                val c = firstArg as ItemsController
                var value = result
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = c.itemRepository
                    val id = d.content.id
                    invoked = true
                    // Fetches by the entry's content id. On resume, value starts as result, so it
                    // holds the fetched item there too.
                    value = (repository as ItemRepositoryImpl).fetchItem(id, this)
                    if (value === obj) {
                        return obj
                    }
                }
                val item = value as FetchedItem
                // The fetched item is applied back to the same entry that supplied the id.
                c.updateEntry(d, EntryUpdate(item, 28))
                suspendResult = Unit
            }
            10.toByte() -> {
                val _isEnlarged = secondArg as ToggleState
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // An empty source (count 0) exits at once with Unit and never touches the
                    // toggle. With a count of 3, for example, the toggle stays true for the 1500
                    // ms delay and is then reset to false.
                    if ((firstArg as CountSourceImpl).count() == 0) {
                        return Unit
                    }
                    _isEnlarged.value = true
                    invoked = true
                    if (Delays.delay(1500L, this) === obj) {
                        return obj
                    }
                }
                // Runs after the delay on both paths, including when delay returned without
                // suspending.
                _isEnlarged.value = false
                suspendResult = Unit
            }
            11.toByte() -> {
                val c = firstArg as AreasFragment
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Selection is switched off on every area view before waiting pulseDelay. The
                    // pulse animation below then plays on d.
                    val controller = c.areasController
                    for (view in controller.areaViews as ArrayList<AreaView>) {
                        view.setSelectionAvailable(false)
                    }
                    val delay = c.pulseDelay
                    invoked = true
                    if (Delays.delay(delay, this) === obj) {
                        return obj
                    }
                }
                val set = AnimatorSet()
                val d = secondArg as AreaView
                val color = ThemeAttrs.color(d, R.attr.colorAccentPurple)
                // The pulse runs in the accent colour from alpha 0 up to alpha 127 and back to 0,
                // over 1000 ms with an accelerate-decelerate curve.
                val transparent = ColorTools.withAlpha(color, 0)
                val halfVisible = ColorTools.withAlpha(color, 127)
                // The ring drawable is installed only when the view has no foreground yet, so any
                // existing foreground is kept.
                if (d.foreground == null) {
                    d.foreground = d.context.getDrawable(R.drawable.bg_area_ring_pulse)
                }
                val animator = ValueAnimator.ofArgb(transparent, halfVisible, transparent)
                animator.setDuration(1000L)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                // Each animated ARGB value is handed to an AreaColorUpdateListener bound to d.
                animator.addUpdateListener(AreaColorUpdateListener(d, 1))
                set.playTogether(animator)
                // Both listeners sit on the same set: the first is bound to the view and the
                // second to the fragment.
                set.addListener(AreaAnimationListener(d, 1))
                set.addListener(AreaAnimationListener(c, 0))
                set.start()
                suspendResult = Unit
            }
            12.toByte() -> {
                val c = firstArg as AreasGridFragment
                // areaIndex is read once, up front, and is shared by the scale and fade animators
                // built after the delay.
                val s = c.areaIndex
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = c.areasController
                    for (tile in controller.areaTiles as ArrayList<AreaTile>) {
                        tile.setSelectionAvailable(false)
                    }
                    // Waits 300 ms longer than revealDelay; a revealDelay of 200 gives a 500 ms
                    // wait.
                    val delay = c.revealDelay + 300L
                    invoked = true
                    if (Delays.delay(delay, this) === obj) {
                        return obj
                    }
                }
                val set = AnimatorSet()
                val d = secondArg as AreaTile
                val scale = AreaScale.TWO
                // Scale and fade play together at AreaScale.TWO, with the fade also given 0.65F.
                set.playTogether(d.scaleAnimator(s, scale), d.fadeAnimator(s, scale, 0.65F))
                set.addListener(AreaTileAnimationListener(c, d, 0))
                set.start()
                // The panel slides back to translationY 0 with an anticipate-overshoot curve over
                // panelAnimationDuration. PanelEndAction runs when that animation ends.
                val animator: ViewPropertyAnimator = (c.panel.value as ViewGroup).animate().translationY(0.0F)
                        .setInterpolator(AnticipateOvershootInterpolator()).setDuration(c.panelAnimationDuration)
                        .withEndAction(PanelEndAction(c, 3))
                // The animator is stored on the fragment before it is started, so the fragment
                // holds the running panel animation.
                c.panelAnimator = animator
                if (animator != null) {
                    animator.start()
                }
                suspendResult = Unit
            }
            13.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 24)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            14.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 25)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            15.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 26)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            16.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 27)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            17.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Collects the EventStream through StreamCollecting.collectWith, using a
                    // handler built from secondArg.
                    val c = firstArg as EventStream
                    val handler = EventStreamHandler(secondArg, null, 0)
                    invoked = true
                    if (StreamCollecting.collectWith(c, handler, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            18.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // firstArg is the invoke argument set by create. It is passed with the owner's
                    // session into SessionTask mode 6, which the session's executor runs with 0 as
                    // its first argument.
                    val c = firstArg
                    val session = (secondArg as SessionOwner).session
                    invoked = true
                    val taskResult = session.executor.runTask(0, SessionTask(6, null, session, c), this)
                    // Any non-sentinel result from runTask collapses to Unit, so only a real
                    // suspension returns early.
                    if ((if (taskResult !== obj) Unit else taskResult) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            19.toByte() -> {
                // Unlike the other branches, this one returns what it loads. value starts as
                // result, so on resume the loaded content becomes the lambda's result.
                var value = result
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dataSource = (firstArg as ContentRepositoryImpl).dataSource
                    val d = secondArg as String
                    invoked = true
                    value = (dataSource as ContentDataSourceImpl).loadContent(d, this)
                    // There is no early return here. The sentinel is kept in value and reaches the
                    // final return, which has the same effect.
                    if (value === obj) {
                        value = obj
                    }
                }
                suspendResult = value
            }
            20.toByte() -> {
                var value = result
                val c: ContentViewModel
                if (invoked) {
                    // On resume the ViewModel is read from firstArg, because the first pass copies
                    // it there from secondArg before suspending; create builds this state with
                    // firstArg null.
                    c = firstArg as ContentViewModel
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    c = secondArg as ContentViewModel
                    val repository = c.contentRepository
                    val s = c.contentId
                    this.firstArg = c
                    invoked = true
                    val available = (repository as ContentRepositoryImpl).isAvailable(s, this)
                    if (available === obj) {
                        return obj
                    }
                    value = available
                }
                // The cast admits null, so available takes whichever Boolean or null the
                // repository produced.
                c.available = value as Boolean?
                suspendResult = Unit
            }
            21.toByte() -> {
                val c = firstArg as ContentDetailsViewModel
                var value = result
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = c.detailsRepository
                    val id = (secondArg as ContentItem).itemId
                    invoked = true
                    value = (repository as ContentRepositoryImpl).isAvailable(id, this)
                    if (value === obj) {
                        return obj
                    }
                }
                // Only a true result sends ContentAvailableEvent; false sends nothing.
                if (value as Boolean) {
                    val event = ContentAvailableEvent
                    c.sendEvent(c.screenContext, event)
                }
                suspendResult = Unit
            }
            22.toByte() -> {
                if (invoked) {
                    // Resumption always throws the error that NothingValueErrors builds from
                    // result, so this branch never finishes with a value.
                    throw NothingValueErrors.fromResult(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as BoundModel
                    val d = secondArg as BindingSource
                    invoked = true
                    // bind is given this continuation, but its return value is ignored and the
                    // branch always reports COROUTINE_SUSPENDED.
                    StateBinding.bind(c, d, this)
                    suspendResult = obj
                }
            }
            23.toByte() -> {
                val d = secondArg as OperationViewModel
                val inProgress = d.inProgress
                val c = firstArg
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // firstArg is the event passed to invoke, matched by equality or type.
                    // OperationDone clears inProgress and emits true on doneEvents.
                    // OperationMessage launches OperationTask mode 7 in the ViewModel scope
                    // without waiting, and OperationStarted sets inProgress.
                    if (c == OperationDone) {
                        do {
                            val previous = inProgress.value
                        } while (!inProgress.compareAndSet(previous, false))
                        val doneEvents = d.doneEvents
                        val done = true
                        // The event reference is dropped before emit, the only suspension this
                        // branch can reach.
                        this.firstArg = null
                        invoked = true
                        // The continuation is passed first here and the value second.
                        if (doneEvents.emit(this, done) === obj) {
                            return obj
                        }
                    } else if (c is OperationMessage) {
                        val message = c.message
                        CoroutineLaunching.launch(ViewModelScopes.scopeOf(d), null, null, OperationTask(7, null, d, message), 3)
                    } else {
                        if (c != OperationStarted) {
                            WhenFailures.noBranchMatched()
                            return suspendResult
                        }
                        // Same compare-and-set retry as above, this time setting inProgress to
                        // true.
                        do {
                            val previous = inProgress.value
                        } while (!inProgress.compareAndSet(previous, true))
                    }
                }
                suspendResult = Unit
            }
            24.toByte() -> {
                val d = secondArg as String
                val c = firstArg as SignInViewModel
                val analytics = c.analytics
                val loading = c.loading
                val context = c.screenContext
                var value = result
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // loading is posted true and AuthStarted is tracked before the code request.
                    // Below, loading is posted false once the result is handled, on either
                    // outcome.
                    loading.post(true)
                    analytics.track(AuthStarted(context, AuthMethod.EMAIL_OTP, d, 0))
                    val emailAuth = c.emailAuth
                    invoked = true
                    // On resume, value starts as result, so both paths reach the check below with
                    // the send outcome.
                    value = (emailAuth as EmailAuthImpl).sendCode(d, this)
                    if (value === obj) {
                        return obj
                    }
                }
                // true sends EmailCodeSent carrying the address. false tracks AuthFailed and posts
                // a freshly made Any() on failureEvent.
                if (value as Boolean) {
                    c.sendEvent(context, EmailCodeSent(d))
                } else {
                    analytics.track(AuthFailed(context, AuthMethod.EMAIL_OTP, null, d))
                    c.failureEvent.post(Any())
                }
                loading.post(false)
                suspendResult = Unit
            }
            25.toByte() -> {
                val d = secondArg
                val c = firstArg as SignInViewModel
                val loading = c.loading
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    loading.post(true)
                    val method: AuthMethod
                    // The credential type picks the method: GoogleCredential maps to GOOGLE and
                    // AppleCredential to APPLE, and any other type goes to noBranchMatched.
                    if (d is GoogleCredential) {
                        method = AuthMethod.GOOGLE
                    } else {
                        if (d !is AppleCredential) {
                            WhenFailures.noBranchMatched()
                            return suspendResult
                        }
                        method = AuthMethod.APPLE
                    }
                    c.analytics.track(AuthStarted(c.screenContext, method, null, 0))
                    val socialAuth = c.socialAuth
                    // SocialSignInTask receives the ViewModel, the credential and the chosen
                    // method. socialAuth.run takes the continuation first.
                    val task = SocialSignInTask(c, d, method, null, 6)
                    invoked = true
                    if (socialAuth.run(this, task) === obj) {
                        return obj
                    }
                }
                // loading is reset after run has finished, whether it completed directly or
                // through a resume.
                loading.post(false)
                suspendResult = Unit
            }
            26.toByte() -> {
                // Never suspends. It writes the Boolean carried in invoked under the setting's key
                // into the editor that came in as the invoke argument, then returns Unit at once.
                val c = firstArg as PreferencesEditor
                ResultChecks.throwOnFailure(result)
                val key = (secondArg as BooleanSetting).key
                val value = invoked
                c.put(key, value)
                return Unit
            }
            27.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    val collector = EventCollector(secondArg, 29)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            28.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = firstArg as Flow
                    // Same collect pattern, with a StateCollector in mode 0 in place of an
                    // EventCollector.
                    val collector = StateCollector(secondArg, 0)
                    invoked = true
                    if (c.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
            else -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Every state above 28 lands here, though create only ever builds state 29 for
                    // it. The source's changes pass through MappedFlow mode 14 into a
                    // StateCollector in mode 1.
                    val changes = (firstArg as UpdatesSourceImpl).changes
                    val mapped = MappedFlow(changes, 14)
                    val collector = StateCollector(secondArg, 1)
                    invoked = true
                    if (mapped.collect(collector, this) === obj) {
                        return obj
                    }
                }
                suspendResult = Unit
            }
        }
        // Reached with Unit, with state 19's content or sentinel, or with state 22's sentinel.
        return suspendResult
    }

    /**
     * Makes a fresh instance for each invoke, with invoked false except in state 26, where it
     * carries the captured Boolean. Most states copy both captured arguments and ignore value.
     * States 1, 18, 23 and 26 store value in one slot, and state 20 keeps only secondArg.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (state) {
            0.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 0)
            1.toByte() -> {
                // The two-argument constructor leaves secondArg null, so value is placed there
                // afterwards.
                val gn = SuspendTaskLambda2(firstArg as Flow, completion)
                gn.secondArg = value
                gn
            }
            2.toByte() -> SuspendTaskLambda2(2, completion, firstArg, secondArg)
            3.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 3)
            4.toByte() -> SuspendTaskLambda2(4, completion, firstArg, secondArg)
            5.toByte() -> SuspendTaskLambda2(5, completion, firstArg, secondArg)
            6.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 6)
            7.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 7)
            8.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 8)
            9.toByte() -> SuspendTaskLambda2(9, completion, firstArg, secondArg)
            10.toByte() -> SuspendTaskLambda2(10, completion, firstArg, secondArg)
            11.toByte() -> SuspendTaskLambda2(11, completion, firstArg, secondArg)
            12.toByte() -> SuspendTaskLambda2(12, completion, firstArg, secondArg)
            13.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 13)
            14.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 14)
            15.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 15)
            16.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 16)
            17.toByte() -> SuspendTaskLambda2(17, completion, firstArg, secondArg)
            18.toByte() -> {
                val gn = SuspendTaskLambda2(secondArg, completion, 18)
                gn.firstArg = value
                gn
            }
            19.toByte() -> SuspendTaskLambda2(19, completion, firstArg, secondArg)
            // Only the ViewModel in secondArg carries over; firstArg is filled in during the run.
            20.toByte() -> SuspendTaskLambda2(secondArg, completion, 20)
            21.toByte() -> SuspendTaskLambda2(21, completion, firstArg, secondArg)
            22.toByte() -> SuspendTaskLambda2(22, completion, firstArg, secondArg)
            23.toByte() -> {
                val gn = SuspendTaskLambda2(secondArg, completion, 23)
                gn.firstArg = value
                gn
            }
            24.toByte() -> SuspendTaskLambda2(24, completion, firstArg, secondArg)
            25.toByte() -> SuspendTaskLambda2(25, completion, firstArg, secondArg)
            26.toByte() -> {
                // Passes the current invoked value on, so every instance made from this one writes
                // the same Boolean.
                val gn = SuspendTaskLambda2(secondArg as BooleanSetting, invoked, completion)
                gn.firstArg = value
                gn
            }
            27.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 27)
            28.toByte() -> SuspendTaskLambda2(firstArg as Flow, completion, secondArg, 28)
            else -> SuspendTaskLambda2(29, completion, firstArg, secondArg)
        }
    }

    /**
     * p1 is the lambda's argument and p2 the continuation. Each call runs on a new instance from
     * create, so repeated invocations never share a resumption flag.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // State 22 discards what invokeSuspend returns and reports COROUTINE_SUSPENDED regardless,
        // in line with that branch never finishing with a value.
        if (state == 22.toByte()) {
            (create(p1, p2 as Continuation) as SuspendTaskLambda2).invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as Continuation) as SuspendTaskLambda2).invokeSuspend(Unit)
    }
}
