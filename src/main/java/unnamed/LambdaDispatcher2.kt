/*
 * Packs many two-argument callbacks into one Function2 class: kind picks a branch in invoke, and
 * first and second are the values that branch closes over, cast to the types it needs. Most
 * branches call a composable with p1 as the Composer. Branches that read p2 as an Int flags word
 * first check composer.shouldExecute, then either build the screen or skip the group. Other
 * branches forward a gesture or swipe event, track a float value, react to player events, or build
 * a RiveResources. Every branch returns Unit except kind 24.
 */
package unnamed

import android.graphics.drawable.Drawable
import app.rive.Artboard
import app.rive.RiveFile
import app.rive.StateMachine
import app.rive.ViewModelInstance

class LambdaDispatcher2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is ignored; only first, second and kind are kept.
     */
    constructor(first: Any?, second: Any?, unused: Int, kind: Byte) : this(first, second, kind)

    /**
     * No branch checks types before casting, so a kind that does not match the stored values fails
     * with ClassCastException at its first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the marker that rememberedValue returns for an empty slot. Branches compare
        // against it by identity to decide whether to create and store a callback.
        val empty = ComposerMarkers.empty
        // Any kind outside 0 to 28, including negative bytes, falls to the last branch, which
        // draws a Drawable through a TypeTag.
        when (kind.toInt()) {
            // Branches like this one ignore p2. Instead of caller flags, they pass a fixed
            // constant through Coroutines.updateChangedFlags as the changed argument.
            0 -> { JourneyScreen.content((first as JourneyViewModel2), (second as ScreenNavigation), (p1 as Composer), Coroutines.updateChangedFlags(9)); return Unit }
            // first must be a Function1. The state, item and Boolean are wrapped into one
            // GestureEvent before the call, and kind 17 does the same with SwipeEvent.
            1 -> { ((first as Function1<Any?, Unit>)).invoke(GestureEvent((second as GestureState), (p1 as ItemModel2), (p2 as Boolean))); return Unit }
            2 -> {
                // Traced through the check below: flags 2 gives shouldExecute(0, false), flags 3
                // gives (1, true), and flags 0 gives (0, true). The same test guards kinds 5, 7,
                // 11, 16, 18, 22 and 26.
                val flags = p2 as Int
                val composer = p1 as Composer
                // Skip recomposition when the caller reports no changes
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The modifier is rebuilt on each execution from ColorTokens.root, with full
                    // width and two padding layers, and 0x180 is passed as the changed flags.
                    ContentSlotLayout.slot((first as ContentSlot), (second as Function0<Unit>), ModifierFactory.paddingEach(ModifierFactory.paddingSymmetric(BrushFactory.fillMaxWidth(ColorTokens.root, 1.0f), 24.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 0.0f, 13), composer, 0x180)
                } else {
                    // Leaves the content already composed for this group in place without calling
                    // the slot.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> { PriceFormat.topBar((first as TopBarState), (second as Modifier), (p1 as Composer), Coroutines.updateChangedFlags(49)); return Unit }
            4 -> { BannerComponent.banner((first as PlanContent), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            5 -> {
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (first as StateHolder2).value as LearningPlansState
                    val viewModel = (second as LearningPlansHost).viewModel.value as LearningPlansViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    // rememberedValue reads remembered slots in sequence, so the remember steps
                    // must run in the same order on every execution. The bound onEvent reference
                    // is recreated only when the view model instance changed or the slot is still
                    // empty.
                    var onEvent = composer.rememberedValue()
                    if (viewModelChanged || onEvent === empty) {
                        val ref = BoundFunctionRef(1, viewModel, LearningPlansViewModel::class.java, "onEvent",
                            "onEvent(Lfeature/learning_plans/Event;)V", 0, 7.toByte())
                        composer.updateRememberedValue(ref)
                        onEvent = ref
                    }
                    LearningPlansScreen.screen(state, (onEvent as KFunctionRef) as Function1<Any?, Unit>, composer, 0)
                    // Runs right after the screen, with 0L and null, on every execution of this
                    // branch.
                    ProgressIndicator.show(0L, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> { LoadingScreen.showItem((first as LoadingItem), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            7 -> {
                val viewModelLazy = (second as OtpViewModelHolder).viewModel
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (first as StateHolder2).value as OtpUiState
                    // The recipient and the bound view model both come from the same lazy holder.
                    // Unlike kind 5, this branch passes 8 rather than 0 as the flags to the
                    // screen.
                    val recipient = (viewModelLazy.value as OtpViewModel).recipient
                    val viewModel = viewModelLazy.value as OtpViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    var onEvent = composer.rememberedValue()
                    if (viewModelChanged || onEvent === empty) {
                        val ref = BoundFunctionRef(1, viewModel, OtpViewModel::class.java, "onEvent",
                            "onEvent(Lfeature/authorization/otp/OtpEvent;)V", 0, 16.toByte())
                        composer.updateRememberedValue(ref)
                        onEvent = ref
                    }
                    ScreenComposables.otpScreen(state, recipient, (onEvent as KFunctionRef) as Function1<Any?, Unit>, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> { ScreenComposables.otpContent((first as OtpUiState), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(9)); return Unit }
            9 -> { (first as NavigationHost).content((second as ActionCallback), (p1 as Composer), Coroutines.updateChangedFlags(7)); return Unit }
            10 -> {
                val ref = first as FloatRef
                // first holds the last applied value. The delta to the new value p1 is offered to
                // the target, and only the amount it reports as consumed is added. For example,
                // with ref 10, p1 15 and consume returning 3, ref becomes 13, and the next call
                // with 15 offers 2.
                val delta = (p1 as Float) - ref.value
                val consumed = (second as SpringAnimation).target.consume(delta)
                ref.value += consumed
                return Unit
            }
            11 -> {
                val screen = first as TermsScreenState
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (second as StateHolder2).value as TermsState
                    val screenChanged = composer.changed(screen)
                    // Four remembered slots are read in a fixed order: two dispatcher callbacks
                    // keyed on screen, then two view-model function references, each keyed on its
                    // own viewModel() result.
                    var action = composer.rememberedValue()
                    if (screenChanged || action === empty) {
                        action = CallbackDispatcher0(screen, 13.toByte())
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as Function0<Unit>
                    // changed is asked again because each changed call uses its own key slot, so
                    // the earlier result cannot stand in for this one.
                    val screenChangedAgain = composer.changed(screen)
                    var handler = composer.rememberedValue()
                    if (screenChangedAgain || handler === empty) {
                        handler = CallbackDispatcher1(screen, 10.toByte())
                        composer.updateRememberedValue(handler)
                    }
                    val onHandle = handler as Function1<Any?, Unit>
                    // viewModel() is called separately for the terms and privacy references, so
                    // each reference is recreated when its own returned instance changes.
                    val termsModel = screen.viewModel()
                    val termsModelChanged = composer.changed(termsModel)
                    var onTerms = composer.rememberedValue()
                    if (termsModelChanged || onTerms === empty) {
                        val ref = ActionFunctionRef(0, termsModel, TermsViewModel::class.java, "onTermsConditionAction",
                            "onTermsConditionAction()V", 0, 8.toByte())
                        composer.updateRememberedValue(ref)
                        onTerms = ref
                    }
                    val onTermsAction = (onTerms as KFunctionRef) as Function0<Unit>
                    val privacyModel = screen.viewModel()
                    val privacyModelChanged = composer.changed(privacyModel)
                    var onPrivacy = composer.rememberedValue()
                    if (privacyModelChanged || onPrivacy === empty) {
                        onPrivacy = ActionFunctionRef(0, privacyModel, TermsViewModel::class.java, "onPrivacyPolicyAction",
                            "onPrivacyPolicyAction()V", 0, 9.toByte())
                        composer.updateRememberedValue(onPrivacy)
                    }
                    TermsScreen.screen(state, onAction, onHandle, onTermsAction, (onPrivacy as KFunctionRef) as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> { ChipList.show((first as ArrayList<*>), (second as Modifier), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            13 -> { ValueRow.show((first as ItemWithValue), (second as Function0<Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            // first is the tracker, second the player it follows, p1 the player that raised the
            // events, and p2 the event set. Only events present in the set are handled, in the
            // order below.
            14 -> { val g = first as PlayerStateTracker; val v = second as Player; val p = p1 as Player; val e = p2 as PlayerEvents
                // 25: video size changed, 26: first frame rendered, 2: tracks changed
                if(e.contains(25) && p.getVideoSize() != MediaConstants.unknownSize && p.getPlaybackState() != 1) { val h = PlayerStateTracker.videoSizeOf(v); g.videoSize.value = h }
                // The cover surface is cleared whenever the first-frame event is present,
                // regardless of the other events.
                if(e.contains(26)) { g.setCoverSurface(false) }
                // Without command 17 the timeline is treated as empty, which clears the remembered
                // period uid.
                if(e.contains(2)) { val tl = if(v.isCommandAvailable(17)) { v.getCurrentTimeline() } else { Timeline.empty }
                    if(tl.isEmpty()) { g.lastPeriodUid = null; g.maybeHideSurface(v) }
                    else { val period = TimelinePeriod()
                        // With no track information, the remembered uid is kept only if its period
                        // is still in the timeline and belongs to the current media item index;
                        // otherwise it is cleared. When tracks exist, the uid of the current
                        // period is stored instead. Every path ends in maybeHideSurface.
                        if(!v.isCommandAvailable(30) || v.getCurrentTracks().groups.isEmpty()) { val lastWindowId = g.lastPeriodUid
                            if(lastWindowId != null) { val currentWindowIndex = tl.indexOfPeriod(lastWindowId)
                                if(currentWindowIndex != -1) { if(v.getCurrentMediaItemIndex() != tl.getPeriod(currentWindowIndex, period, false).windowIndex) { g.lastPeriodUid = null; g.maybeHideSurface(v) } }
                                else { g.lastPeriodUid = null; g.maybeHideSurface(v) } }
                            else { g.maybeHideSurface(v) } }
                        else { val firstPeriodIndex = v.getCurrentPeriodIndex(); val firstWindowIndex = tl.getPeriod(firstPeriodIndex, period, true).uid; g.lastPeriodUid = firstWindowIndex; g.maybeHideSurface(v) }
                    } }
                return Unit }
            15 -> { LoadingScreen.showPreferences((first as Preferences2), (second as Function0<Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            16 -> {
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (first as StateHolder2).value as QuizState
                    // Follows the same remember pattern as kind 5, bound to
                    // QuizScreenModel.onAction. Kind 18 repeats it for RecapModel.
                    val model = (second as QuizViewModel).viewModel.value as QuizScreenModel
                    val modelChanged = composer.changed(model)
                    var onAction = composer.rememberedValue()
                    if (modelChanged || onAction === empty) {
                        val ref = BoundFunctionRef(1, model, QuizScreenModel::class.java, "onAction", "onAction(Lfeature/quiz/Action;)V", 0,
                            20.toByte())
                        composer.updateRememberedValue(ref)
                        onAction = ref
                    }
                    QuizScreen.screen(state, (onAction as KFunctionRef) as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> { (first as Function1<Any?, Unit>).invoke(SwipeEvent((second as SwipeState), (p1 as ItemModel2), (p2 as Boolean))); return Unit }
            18 -> {
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (first as StateHolder2).value as RecapState
                    val model = (second as RecapFragment).viewModel.value as RecapModel
                    val modelChanged = composer.changed(model)
                    var onAction = composer.rememberedValue()
                    if (modelChanged || onAction === empty) {
                        val ref = BoundFunctionRef(1, model, RecapModel::class.java, "onAction", "onAction(Lfeature/recap/Action;)V", 0,
                            21.toByte())
                        composer.updateRememberedValue(ref)
                        onAction = ref
                    }
                    EmptyStateList.recapScreen(state, (onAction as KFunctionRef) as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> { EmptyStateList.actionItem((first as ActionItem), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            20 -> { EmptyStateList.popularItem((first as PopularItem), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            21 -> { EmptyStateList.recapFooter((first as RecapFooter), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            22 -> {
                val host = first as ReviewViewModel
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // data, isSending and the bound model each come from a separate viewModel()
                    // call. The text comes from the state holder in second.
                    val data = host.viewModel().data
                    val sending = host.viewModel().isSending
                    val text = (second as StateHolder2).value as String
                    val model = host.viewModel()
                    val modelChanged = composer.changed(model)
                    var onAction = composer.rememberedValue()
                    if (modelChanged || onAction === empty) {
                        val ref = BoundFunctionRef(1, model, ReviewScreenModel::class.java, "onAction",
                            "onAction(Lfeature/review/screen/Action;)V", 0, 25.toByte())
                        composer.updateRememberedValue(ref)
                        onAction = ref
                    }
                    ReviewScreen.screen(data, sending, text, (onAction as KFunctionRef) as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> { ReviewScreen.footer((first as Modifier), (second as Function0<Unit>), (p1 as Composer), Coroutines.updateChangedFlags(7)); return Unit }
            // This is the only branch that returns a value instead of Unit, so callers of this
            // kind use the result.
            24 -> { return RiveResources((first as RiveFile), (second as Artboard), (p1 as ViewModelInstance), (p2 as StateMachine)) }
            25 -> {
                val ref = first as FloatRef
                val previous = ref.value
                // The filter sees only the change from the previous value, and its output is added
                // back. For example, with previous 10, p1 16 and the filter returning 3, the
                // stored value becomes 13.
                ref.value = (second as DeltaFilter).filter((p1 as Float) - previous) + previous
                return Unit
            }
            26 -> {
                val flags = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val state = (first as StateHolder2).value as SettingsState
                    val model = (second as SettingsHost).viewModel()
                    val modelChanged = composer.changed(model)
                    var onEvent = composer.rememberedValue()
                    if (modelChanged || onEvent === empty) {
                        // Unlike the other bound references, this onEvent returns an Object. The
                        // stored reference is therefore cast straight to Function1 without going
                        // through KFunctionRef.
                        val ref = AdaptedFunctionRef(1, model, SettingsViewModel::class.java, "onEvent",
                            "onEvent(Lfeature/settings/UIEvent;)Ljava/lang/Object;", 8, 4.toByte())
                        composer.updateRememberedValue(ref)
                        onEvent = ref
                    }
                    // Passes 8 as the flags, as kind 7 does, where the other screen branches pass
                    // 0.
                    ScreenComposables.settingsScreen(state, onEvent as Function1<Any?, Unit>, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> { BottomSheetHost.sheet((first as Sheet), (second as Function1<Any?, Unit>), (p1 as Composer), Coroutines.updateChangedFlags(1)); return Unit }
            28 -> { TabContent.content((first as Modifier), (second as ActionCallback), (p1 as Composer), Coroutines.updateChangedFlags(49)); return Unit }
            else -> { ((first as TypeTag)).drawDrawable((second as Drawable), (p1 as Composer), Coroutines.updateChangedFlags(49)); return Unit }
        }
    }
}
