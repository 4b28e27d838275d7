/*
 * Multi-purpose callback that stores five untyped arguments and a kind byte. On each invoke it
 * casts those fields and its single parameter to the types its kind expects, then runs one job.
 * Kinds 0 to 5 configure a node, attach a popup window, switch or seek a media player, wire a
 * daily-goal sheet, fill a voice-choice sheet and feed a drag velocity tracker. Any other kind
 * draws a text cursor; the secondary constructor builds that variant with 6. Arguments that do not
 * fit the kind fail their casts with ClassCastException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import java.util.Objects

class ViewBinderLambda(
    val binder: Any?,
    val host: Any?,
    val textView: Any?,
    val type: Any?,
    val action: Any?,
    val kind: Byte
) : Function1<Any?, Any?> {

    /**
     * Builds the cursor-drawing variant: the range goes into binder and the animation into host,
     * matching the casts in the else branch.
     */
    constructor(
        cursorAnimation: CursorAnimation,
        offsetTracker: CursorOffsetTracker,
        range: PackedRange,
        layoutHolder: TextLayoutHolder,
        brush: CursorBrush
    ) : this(range, cursorAnimation, offsetTracker, layoutHolder, brush, 6.toByte())

    override fun invoke(view: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val configFlow = binder as PackedRange
                val owner = host as NodeOwner
                val eventSink = textView as StateHolder
                val onChange = type as EventHandler
                val context = action as Function1<*, *>
                val bg = view as NodeConfig

                // The node's primary, secondary and local values are copied only when the owner
                // has a node; with none, all three are set to null.
                val currentLoc = owner.node
                bg.range = configFlow
                bg.state = eventSink
                bg.handler = onChange
                bg.callback = context
                bg.primaryValue = currentLoc?.primaryValue
                bg.secondaryValue = currentLoc?.secondaryValue
                bg.localValue = if (currentLoc != null) {
                    NodeLocals.currentValueOf(currentLoc, LocalKeys.nodeKey) as LocalValue
                } else {
                    null
                }

                return Unit
            }

            1 -> {
                val horoscopeTrendLine = binder as PopupLayout
                val clickHandler = host as Function0<*>
                val zodiacHeaderLayout = textView as PopupSettings
                val refreshHandler = type as String
                val direction = action as PopupDirection
                val dialogHolder = view as DisposableScope
                // The popup is added to its window manager before its parameters are updated. The
                // DisposeAction, tagged 1, is returned as the branch's result.
                horoscopeTrendLine.windowManager.addView(
                    horoscopeTrendLine,
                    horoscopeTrendLine.windowParams
                )
                horoscopeTrendLine.updateParameters(
                    clickHandler,
                    zodiacHeaderLayout,
                    refreshHandler,
                    direction
                )
                return DisposeAction(
                    horoscopeTrendLine,
                    1.toByte()
                )
            }

            2 -> {
                val type = binder as String
                val menuItem = host as PlayerSession
                val textFieldName = textView as Int?
                val savedState = this.type as Long?
                val alias = action as String?
                val gbuNotificationHandler = view as MediaPlayerHandle
                // The request counts as the current item when either the player handle's current
                // id or the session's recorded id matches it; otherwise the item is replaced from
                // scratch.
                val isValid =
                    PlayerItems.currentId(gbuNotificationHandler) == type ||
                        menuItem.currentItemId == type
                if (!isValid) {
                    menuItem.pendingSource.value = null
                    menuItem.currentItemId = type
                    val stateFlow = menuItem.state
                    var current: Any?
                    var rate: Float
                    // Retry until the new item state replaces the one that was read
                    do {
                        current = stateFlow.value
                        // Only the item id and the rate read from the old state carry into the new
                        // state, so the playback rate survives an item change.
                        rate = (current as PlayerState).rate
                    } while (!stateFlow.compareAndSet(current, PlayerState(type, null, rate, 8186)))
                    gbuNotificationHandler.resetPlayback()
                    // The position is narrowed to Int for the built item; the index and alias pass
                    // through unchanged.
                    gbuNotificationHandler.setItem(
                        PlayerItems.buildItem(
                            type,
                            textFieldName,
                            savedState?.toInt(),
                            null,
                            alias
                        )
                    )
                    gbuNotificationHandler.prepare()
                    return Unit
                }
                // For the same item, an index change wins over a position change. For example,
                // index 2 while at 1 stores the alias as the pending source, seeks to index 2 with
                // the given position or the fallback constant, and returns.
                if (textFieldName != null) {
                    val count = gbuNotificationHandler.currentIndex()
                    if (textFieldName != count) {
                        menuItem.pendingSource.value = alias
                        gbuNotificationHandler.seekToIndex(
                            textFieldName,
                            savedState ?: -9223372036854775807L
                        )
                        return Unit
                    }
                }
                // Example: same item and index, position 5000 while at 3000 stores the alias and
                // seeks to 5000; equal values leave the player alone.
                if (savedState != null) {
                    val slot = gbuNotificationHandler.currentPosition()
                    if (savedState != slot) {
                        menuItem.pendingSource.value = alias
                        gbuNotificationHandler.seekToPosition(savedState)
                        return Unit
                    }
                }
                return Unit
            }

            3 -> {
                val origin = binder as DailyGoalProgress
                val spaceBoundaryHandler = host as SimpleAction
                val dotsText = textView as ActionCallback
                val current = type as ScreenFragment
                val pollManager = action as ActionCallback
                val ftDialog = view as SheetDialog

                // The space view and the continue button both use DialogClickListener with the
                // same callback, told apart only by tag 0 versus 1.
                val dotsTrigger = ftDialog.findViewById<View>(com.miretra.books.R.id.space)
                dotsTrigger?.setOnClickListener(DialogClickListener(ftDialog, dotsText, 0.toByte()))

                val progressIndicator = ftDialog.findViewById<ProgressBar>(com.miretra.books.R.id.pi_daily_goal)
                // progress() is truncated to Int for the bar.
                progressIndicator?.progress = origin.progress().toInt()

                val hintTextView = ftDialog.findViewById<TextView>(com.miretra.books.R.id.tv_hint)
                if (hintTextView != null) {
                    // The remaining count picks the plural form and also fills its placeholder: a
                    // goal of 10 with 7 completed shows the form for 3.
                    val remaining = origin.goal - origin.completed
                    val resources = current.requireResources()
                    hintTextView.text = resources.getQuantityString(
                        com.miretra.books.R.plurals.dialog_summary_close_hint,
                        remaining,
                        remaining
                    )
                }

                val continueButton = ftDialog.findViewById<View>(com.miretra.books.R.id.btn_continue)
                continueButton?.setOnClickListener(
                    DialogClickListener(
                        ftDialog,
                        dotsText,
                        1.toByte()
                    )
                )

                val finishButton = ftDialog.findViewById<View>(com.miretra.books.R.id.btn_finish)
                finishButton?.setOnClickListener(ClickAction(ftDialog, pollManager))

                // Runs last, after every view found has its listener attached.
                spaceBoundaryHandler.invoke()
                return Unit
            }

            4 -> {
                val targetTracker = binder as VoiceChoiceState
                val tutorialState = host as VoiceSelectionSource
                val activityString = textView as ScreenFragment
                val trendMatcher = type as ActionCallback
                val dotsHandler = action as VoiceSelectionCallback
                val tbsDialog = view as SheetDialog
                DialogHelpers.prepareView(tbsDialog, com.miretra.books.R.id.space)
                val voicesWrapper = tbsDialog.findViewById<ViewGroup>(com.miretra.books.R.id.wrapper_voiceover_choose_dialog_voices)
                // Without the voices container the dialog is dismissed and trendMatcher is never
                // called.
                val result = if (voicesWrapper == null) {
                    tbsDialog.dismiss()
                    Unit
                } else {
                    for (voice in (targetTracker.voices as List<Voice>)) {
                        // The fragment's inflater is created once and cached, so later voices
                        // reuse it.
                        var inflater = activityString.cachedInflater
                        if (inflater == null) {
                            inflater = activityString.createInflater(null)
                            activityString.cachedInflater = inflater
                        }
                        val binding = VoiceItemView(Objects.requireNonNull(inflater.context))
                        val genderLabel = binding.genderView
                        val lp = voicesWrapper.layoutParams
                        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(lp)
                        // Only the vertical margins are set, each 4 converted by
                        // Dimensions.toPixels; the horizontal margins are 0.
                        params.setMargins(0, Dimensions.toPixels(4), 0, Dimensions.toPixels(4))
                        binding.layoutParams = params
                        val res = LocaleServices.checker.value as LocaleChecker
                        val name = voice.name
                        // Gender matching ignores case, so "MALE" and "Female" both get labels;
                        // any other value gives null, which hides both the label and its
                        // separator.
                        val sex = when {
                            "male".equals(
                                voice.gender,
                                ignoreCase = true
                            ) -> activityString.stringOf(
                                com.miretra.books.R.string.dialog_summary_choose_voiceover_sex_male
                            )

                            "female".equals(
                                voice.gender,
                                ignoreCase = true
                            ) -> activityString.stringOf(
                                com.miretra.books.R.string.dialog_summary_choose_voiceover_sex_female
                            )

                            else -> null
                        }
                        // The badge icon and label show only when the voice has showsBadge and the
                        // locale checker supports the default locale.
                        val hasArticle1 = voice.showsBadge && res.supports(AppLocales.defaultLocale)
                        (binding.nameView.value as TextView).text = name
                        (genderLabel.value as TextView).text = sex
                        (binding.genderSeparator.value as View).visibility =
                            if (!sex.isNullOrEmpty()) View.VISIBLE else View.GONE
                        (genderLabel.value as TextView).visibility =
                            if (!sex.isNullOrEmpty()) View.VISIBLE else View.GONE
                        (binding.badgeIcon.value as View).visibility =
                            if (hasArticle1) View.VISIBLE else View.GONE
                        (binding.badgeLabel.value as TextView).visibility =
                            if (hasArticle1) View.VISIBLE else View.GONE
                        // Selection is decided by equals against selectedVoice(), and the tag
                        // keeps the Voice for the click handlers.
                        binding.isSelected = voice == targetTracker.selectedVoice()
                        binding.tag = voice
                        voicesWrapper.addView(binding)
                    }
                    // One GroupClickHandler is shared by all children, and the loop covers every
                    // child in the wrapper, including any present before these voices were added.
                    val observer = GroupClickHandler(voicesWrapper, dotsHandler, 12.toByte())
                    val itemCount = voicesWrapper.childCount
                    for (index in 0 until itemCount) {
                        val child = voicesWrapper.getChildAt(index)
                        child.setOnClickListener(ClickAction(observer, child, 11.toByte()))
                    }
                    val launchUiScope = activityString.currentViewOwner()
                    // Starts VoiceSelectionCollector in the lifecycle scope of the current view
                    // owner, giving it that owner, the selection source and the wrapper.
                    Coroutines.launchWithDefaults(
                        LifecycleScopes.scopeOf(launchUiScope.lifecycle),
                        null,
                        null,
                        VoiceSelectionCollector(launchUiScope, tutorialState, null, voicesWrapper),
                        3
                    )
                    val finishButton =
                        tbsDialog.findViewById<View>(com.miretra.books.R.id.btn_voiceover_choose_dialog_continue)
                    finishButton?.setOnClickListener(DialogButtonListener(tbsDialog, 0.toByte()))
                    // trendMatcher runs last and only on the path where the list was built.
                    trendMatcher.invoke()
                    Unit
                }
                return result
            }

            5 -> {
                val subjectFilter = binder as DragTracker
                val hoverRow = host as ObjectHolder
                val cosineValue = textView as FloatHolder
                val referenceFrequency = type as OrientationMapper
                val hoverIndex = action as BooleanHolder

                val velocity = view as Float

                // With no pending sample nothing changes and the branch returns false; otherwise
                // it returns true.
                val resetFrame = DragTracker.lastSample(subjectFilter.pendingEvents)
                if (resetFrame != null) {
                    val tracker = subjectFilter.velocityTracker
                    val uptime = resetFrame.uptime
                    // Example: raw bits 0x3F800000 in the high half give x = 1.0f.
                    val position = resetFrame.position
                    // The position packs x in the high and y in the low 32 bits
                    (tracker.xTracker as AxisTracker).addPoint(uptime, Float.fromBits((position shr 32).toInt()))
                    (tracker.yTracker as AxisTracker).addPoint(uptime, Float.fromBits((position and 0xffffffffL).toInt()))
                    // The accumulated sample replaces the holder's element, so the next call
                    // accumulates onto it.
                    val accumulated = (hoverRow.element as PointerSample).accumulate(resetFrame)
                    hoverRow.element = accumulated
                    cosineValue.element = referenceFrequency.axisValue(referenceFrequency.alignToAxis(accumulated.position))
                    // hoverIndex becomes true when the aligned axis value differs from velocity by
                    // more than FloatChecks treats as negligible.
                    hoverIndex.element = !FloatChecks.isNegligible(cosineValue.element - velocity)
                }

                return resetFrame != null
            }

            else -> {
                val directivesHandler = host as CursorAnimation
                val lenientHandler = textView as CursorOffsetTracker
                val wrappedArg = binder as PackedRange
                val externalNavHandler = type as TextLayoutHolder
                val windowHandler = action as CursorBrush
                val track = view as CursorDrawScope

                // Content is drawn first so the cursor line lands on top of it.
                track.drawContent()

                val alignmentGuid = directivesHandler.alpha.currentValue()
                // An animated alpha of 0 skips everything else, including the offset callback.
                if (alignmentGuid != 0.0f) {
                    // The cursor offset is the high 32 bits of the packed range.
                    val offset = (wrappedArg.packedValue shr 32).toInt()
                    lenientHandler.onOffset(offset)
                    val content = externalNavHandler.layoutResult()
                    // Without a layout result the cursor uses an all-zero rectangle, which is the
                    // top-left corner with zero height.
                    val column = if (content != null) {
                        content.paragraphs.cursorRect(offset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is 2 dp floored to whole pixels and never below 1: a 2 dp width of
                    // 0.8 px floors to 0 and becomes 1.
                    var subcolumnLength = Math.floor(track.dpToPx(2.0f).toDouble()).toFloat()
                    if (subcolumnLength < 1.0f) {
                        subcolumnLength = 1.0f
                    }
                    // Keep the line inside the canvas width
                    var halfLength = subcolumnLength / 2.0f
                    // The right limit is the canvas width, taken from the high 32 bits of the
                    // packed size, minus half the line width. Example: width 3 gives half 1.5, so
                    // a left edge of 0 puts x at 1.5.
                    var oldPosition = column.left + halfLength
                    val operationalLimit = Float.fromBits((track.canvasState.size() shr 32).toInt()) - halfLength
                    if (oldPosition > operationalLimit) {
                        oldPosition = operationalLimit
                    }
                    // Below half the width, halfLength keeps its value and acts as the left clamp;
                    // otherwise the clamped x replaces it.
                    if (!(oldPosition < halfLength)) {
                        halfLength = oldPosition
                    }
                    // Odd widths centre on a half pixel, even widths on a whole one
                    val parityCentre = if (subcolumnLength.toInt() % 2 == 1) {
                        // Example: width 3 at x 1.5 gives 1 + 0.5 = 1.5, while width 2 at x 10.4
                        // rounds to 10.
                        Math.floor(halfLength.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfLength.toDouble()).toFloat()
                    }
                    // Both endpoints pack the centred x into the high 32 bits and the top or
                    // bottom y into the low bits, giving a vertical line.
                    val start = (column.top.toRawBits().toLong() and 0xffffffffL) or
                        (parityCentre.toRawBits().toLong() shl 32)
                    val end = (parityCentre.toRawBits().toLong() shl 32) or
                        (column.bottom.toRawBits().toLong() and 0xffffffffL)
                    // The animated alpha is passed to the line draw, so the cursor fades with the
                    // animation.
                    DrawOps.drawLine(
                        track,
                        windowHandler,
                        start,
                        end,
                        subcolumnLength,
                        null,
                        alignmentGuid,
                        432
                    )
                }
                return Unit
            }
        }
    }
}
