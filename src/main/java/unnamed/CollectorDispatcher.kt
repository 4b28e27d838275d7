/*
 * Adapts many unrelated flow-collection jobs to one FlowCollector, choosing the behaviour from the
 * kind byte given at construction. On each emission the value is cast for that kind. Primary and
 * secondary are then read as whatever that branch needs: a downstream collector, screen, adapter,
 * view model or scope, plus one extra input. Several branches forward a computed result to primary
 * as a FlowCollector, while the others update UI state, request permissions or start animations as
 * side effects. All casts are unchecked, so a mismatched kind and argument pair fails with
 * ClassCastException only when the first value arrives.
 */
package unnamed

import android.os.Build
import android.view.View

import androidx.compose.runtime.MutableState

import com.miretra.books.R

import feature.library.see_all.SortingType

import java.io.IOException
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * The only mutable state reachable here sits inside primary or secondary, such as the BooleanRef
 * of kind 12. Any kind outside 0 to 17, negative bytes included, falls through to the event
 * dispatch branch.
 */
class CollectorDispatcher(val primary: Any?, val secondary: Any?, val kind: Byte) : FlowCollector<Any?> {

    /**
     * Builds the kind 12 form, which turns subscriber counts into a one-time START command.
     * Collectors built with the same BooleanRef share the flag, so together they emit START at
     * most once.
     */
    constructor(
            started: Ref.BooleanRef,
            downstream: FlowCollector<Any?>
            ) : this(primary = downstream, secondary = started, kind = 12)

    // Emits START a single time, once the subscriber count becomes positive.
    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(count: Int) {
        // Counts of zero or below are ignored, so dropping back to zero subscribers neither emits
        // nor resets the flag. For counts 0, 2, 1, 3, only the 2 produces START.
        if (count <= 0) {
            return
        }
        val started = secondary as Ref.BooleanRef
        if (started.element) {
            return
        }
        // The flag is set before emitting, so START is not retried later even if the downstream
        // emit throws.
        started.element = true
        (primary as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Applies the value's own transform with the secondary two-argument function and
                // forwards the result downstream.
                value as Transformable
                secondary as Function2<Any?, Any?, Any?>
                (primary as FlowCollector<Any?>).emit(value.transform(secondary))
            }

            1 -> {
                value as PermissionState
                secondary as MutableState<PermissionState>
                // NONE requests the notification permission, but only on Android 13 and above,
                // where that runtime permission exists. Shown and Denied are both stored in the
                // state so the screen can react.
                when (value) {
                    PermissionState.NONE -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            (primary as NotificationPermissionScreen)
                                .permissionLauncher
                                .launch("android.permission.POST_NOTIFICATIONS", null)
                        }
                    }
                    is PermissionState.Shown -> secondary.value = value
                    is PermissionState.Denied -> secondary.value = value
                }
            }

            2 -> {
                value as PermissionState
                // Unlike kind 1, Denied is ignored here and only Shown updates the state, so a
                // denial leaves the previous state in place.
                when (value) {
                    PermissionState.NONE -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            (primary as NotificationPromptScreen)
                                .permissionLauncher
                                .launch("android.permission.POST_NOTIFICATIONS", null)
                        }
                    }

                    is PermissionState.Shown -> (secondary as MutableState<PermissionState>).value =
                        value

                    is PermissionState.Denied -> {
                    }
                }
            }

            3 -> {
                value as Locale?
                val target = (primary as LocaleAwareViewModel).formattedText
                val formatter = secondary as LocaleFormatter
                // The emitted locale itself is not used. Each emission just re-formats with
                // LocaleDefaults.locale and posts the text to the view model's target.
                target.post((formatter as LocaleFormatterImpl).format(LocaleDefaults.locale))
            }

            4 -> {
                // Looks up progress for the fixed record's content id each time a new repository
                // value arrives, and emits that progress.
                value as ProgressRepository
                secondary as ContentRecord
                (primary as FlowCollector<Any?>).emit(value.progressFor(secondary.contentId))
            }

            5 -> {
                // Resolves the list with the secondary resolver, then sorts the resolved items
                // with SortComparator(2) before emitting.
                value as List<*>
                (primary as FlowCollector<Any?>).emit((secondary as ListResolver).resolve(value).sortedWith(SortComparator(2)))
            }

            6 -> {
                val wrapper = secondary as ReviewTextWatcher
                value as Boolean
                val wrapperDoNotFlag = primary as ReviewFlowFragment
                val finishedWrapper = wrapperDoNotFlag.finishedWrapper
                val inProgressWrapper = wrapperDoNotFlag.inProgressWrapper
                // False means the review is still being written: the input section is shown, and
                // the editor gets focus and the watcher. The button is enabled only for non-blank
                // text, so empty or spaces-only text leaves it disabled.
                if (!value) {
                    // currently in progress
                    inProgressWrapper.value.visibility = View.VISIBLE
                    finishedWrapper.value.visibility = View.GONE
                    SharedUtils.requestFocusAndUpdateInsets(wrapperDoNotFlag.editText, true)
                    wrapperDoNotFlag.editText.addTextChangedListener(wrapper)
                    wrapperDoNotFlag.ctaButton.isEnabled =
                        wrapperDoNotFlag.editText.text.isNullOrBlank().not()
                    wrapperDoNotFlag.ctaButton.setText(R.string.submit)
                } else {
                    // finished section below
                    inProgressWrapper.value.visibility = View.GONE
                    finishedWrapper.value.visibility = View.VISIBLE
                    SharedUtils.clearFocusAndUpdateInsets(wrapperDoNotFlag.editText, true)
                    // The watcher is detached because the button no longer depends on the text; it
                    // is enabled unconditionally below.
                    wrapperDoNotFlag.editText.removeTextChangedListener(wrapper)
                    wrapperDoNotFlag.ctaButton.isEnabled = true
                    wrapperDoNotFlag.ctaButton.setText(R.string.review_flow_internal_finished_cta)
                }
            }

            7 -> {
                value as QueryResult
                (primary as ListAdapter2).bind(((secondary as BookSearchScreen).queryState), value)
            }

            8 -> {
                value as ResultValue
                (primary as LoadingAdapter).updateState((value))
                // Every result updates the adapter. Only a PrefetchStateCached result also posts a
                // LoadErrorEvent, whose flag tells whether its error is an IOException.
                if (value is PrefetchStateCached) {
                    val viewModel = (secondary as BookSearchScreen).createViewModel()
                    viewModel.channel.post(
                        LoadErrorEvent(
                            viewModel.sourceId,
                            value.error is IOException,
                            true
                        )
                    )
                }
            }

            // Keeps only pairs whose entry category is the same object as secondary. Because ===
            // compares references, an equal but distinct category instance is filtered out.
            9 -> {
                (primary as FlowCollector<Any?>).emit(
                    (value as List<*>)
                        .filter { SharedUtils.entryOf(it as Pair<*, *>).category === secondary as EntryCategory }
                )
            }

            // The sorting type is read from the sorter at each emission, so a change of sorting
            // applies from the next list on.
            10 -> {
                value as List<*>
                (primary as FlowCollector<Any?>).emit(
                    BookSorter.sort(
                        value,
                        ((secondary as BookSorter).sorting.current() as SortingType)
                    )
                )
            }

            11 -> {
                value as DelayMillisHolder
                val wrapper = primary as AnimationController
                val wrapperDoNotFlag = secondary as CoroutineScope
                // Each packed long has the top bit of each half cleared and is compared against a
                // fixed pattern, then its low 32 bits are read as a float. An animation is
                // launched only when both values pass the pattern check and the floats differ;
                // otherwise snapPush applies the value at once.
                val wrapper2 = wrapper.currentValue().packedValue
                val wrapper3 = value.packedValue
                // animate only when both offsets are specified and their y coordinates differ
                if ((wrapper2 and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
                    && (wrapper3 and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
                    && Float.fromBits((wrapper2 and 0xffffffffL).toInt()) !=
                    Float.fromBits((wrapper3 and 0xffffffffL).toInt())
                ) {
                    // Launched rather than awaited, so emit returns immediately and later values
                    // are not held back by a running animation.
                    wrapperDoNotFlag.launch { wrapper.animatePush(wrapper3) }
                } else {
                    wrapper.snapPush(value)
                }
            }

            12 -> emitStart((value as Number).toInt())

            13 -> {
                value as DelayMillisHolder
                val wrapper = primary as AnimatedOffsetOwner
                val wrapperDoNotFlag = secondary as CoroutineScope
                val animation = wrapper.animation
                // Makes the same decision as kind 11, but the animation comes from the owner and
                // is read again inside the launched coroutine.
                val wrapper2 = animation.currentValue().packedValue
                val wrapper3 = value.packedValue
                // animate only when both offsets are specified and their y coordinates differ
                if ((wrapper2 and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
                    && (wrapper3 and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
                    && Float.fromBits((wrapper2 and 0xffffffffL).toInt()) !=
                    Float.fromBits((wrapper3 and 0xffffffffL).toInt())
                ) {
                    wrapperDoNotFlag.launch {
                        wrapper.animation.animatePush(
                            wrapper3
                        )
                    }
                } else {
                    animation.snapPush(value)
                }
            }

            14 -> {
                // The incoming value is ignored. The supplier is invoked and its result emitted,
                // and a null result returns without emitting anything.
                value as AuthSuccess?
                (primary as FlowCollector<Any?>).emit(
                    ((secondary as suspend () -> Any?).invoke())
                        ?: return
                )
            }

            // Ignores the user and emits the token of the fixed AuthSuccess on each emission.
            15 -> {
                value as DatabaseUser?
                (primary as FlowCollector<Any?>).emit(((secondary as AuthSuccess).token))
            }

            16 -> {
                // Emits whether the value lies in the range, inclusive at both ends; with range
                // 1..10, 10 gives true and 11 gives false.
                val longValue = (value as Number).toLong()
                (primary as FlowCollector<Any?>).emit(
                    longValue in (secondary as LongRange)
                )
            }

            // A null user emits nothing. Otherwise the result is true when the team id is not
            // blank, or when the lowercased subscription type is one of the promo code aliases.
            // For example, a blank team id with type PROMO matches an alias promo.
            17 -> {
                (primary as FlowCollector<Any?>).emit(
                    (value as DatabaseUser?)
                        ?.let { user ->
                            user.teamId.isBlank().not() ||
                                (secondary as AccessRepository2).promoCodeAliases.contains(
                                    user
                                        .subscriptionType
                                        .lowercase()
                                )
                        } ?: return
                )
            }

            else -> (primary as EventDispatcher).dispatch(secondary as EventTarget, value as DispatchedEvent)
        }
    }
}
