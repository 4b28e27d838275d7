/*
 * Gathers helpers that other parts of the app call directly: strict typed reads from loosely typed
 * string-keyed maps, parsing of "<seconds>[.<fraction>]s" durations into nanoseconds, a
 * one-dimensional focus search over a tree of UI nodes, hand-built Compose screens for plans,
 * subscriptions and a demo request form, chunk-header probing of audio container streams, and
 * deferring work until the device user is unlocked. The focus functions form one recursive family:
 * dispatchFocusSearch walks backwards and forwardFocusSearch forwards, each descending through
 * hasFocusableChild or hasFocusableDescendant and stepping sideways through searchSiblings and
 * searchAfterChild. Each composable that opens a restart group follows the same protocol: check
 * change bits, run or skip its body, then register an update block that re-invokes it with the
 * same arguments. isUserUnlocked and runWhenUnlocked share the userManager and userUnlocked
 * globals, and this file only ever sets userUnlocked to true.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.Path
import android.os.BadParcelableException
import android.os.BaseBundle
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.UserManager
import android.view.MotionEvent
import androidx.cardview.widget.CardView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.miretra.books.R
import java.io.UnsupportedEncodingException
import java.text.ParseException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import project.journey.JourneyData

/**
 * Cached system UserManager. isUserUnlocked fills it lazily and drops it after a
 * NullPointerException so the next attempt fetches a fresh instance. It also drops it once the
 * user is found unlocked.
 */
var userManager: UserManager? = null
/**
 * Volatile so the fast path at the top of isUserUnlocked can read it without taking unlockLock;
 * that lock-free check relies on this file never setting the flag back to false.
 */
@Volatile var userUnlocked = false
/**
 * Composable body that PlanTabTitle hands to MotionTokens.titleText as the content for each title.
 */
val planTitleContent = ComposableLambdaRef(292620795, false, ComposableBody(18))
val secondaryContent = ComposableLambdaRef(-2066450692, false, ComposableBody(19))
val easingNames = arrayOf("standard", "accelerate", "decelerate", "linear")
val staticTable = StaticTable()
val staticIndex = StaticIndex()
val waveFormatGuidSuffix = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)
val alternateFormatGuidSuffix = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

// Guards the lazy unlock check in isUserUnlocked.
private val unlockLock = Any()

/**
 * Returns null only when the key is absent. A key mapped to null, or to any non-Boolean, throws
 * ClassCastException with a message that embeds the whole map, so large maps give long messages.
 * getList, getMap and getString follow the same contract.
 */
fun getBoolean(key: String, map: Map<String, Any?>): Boolean? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value !is Boolean) throw ClassCastException(String.format("value '%s' for key '%s' in '%s' is not Boolean", value, key, map))
  return value
}

/**
 * Same contract as getBoolean, for List values; element types are not checked here, which is what
 * getStringList adds.
 */
fun getList(key: String, map: Map<String, Any?>): List<*>? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value !is List<*>) throw ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", value, key, map))
  return value
}

/**
 * Checks each element in index order and throws on the first non-String, naming its index. An
 * empty list, or an absent key, passes through unchanged. Locale.US keeps the formatted index in
 * ASCII digits whatever the device locale is.
 */
fun getStringList(key: String, map: Map<String, Any?>): List<*>? {
  val list = getList(key, map) ?: return null
  for (i in list.indices) {
    if (list[i] !is String) throw ClassCastException(String.format(Locale.US, "value '%s' for idx %d in '%s' is not string", list[i], i, list))
  }
  return list
}

/**
 * Unlike getBoolean, a wrong type yields null instead of ClassCastException. A Double is returned
 * as is and a String is parsed, so "2.5" gives 2.5 while "abc" logs a warning and gives null.
 * Anything else, including a boxed Int or an explicit null, also logs a warning and gives null.
 */
fun getDouble(key: String, map: Map<String, Any?>): Double? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value is Double) return value
  if (value is String) {
    return try {
      value.toDouble()
    } catch (e: NumberFormatException) {
      Host.warn("value '%s' for key '%s' is not a double", arrayOf(value, key))
      null
    }
  }
  Host.warn("value '%s' for key '%s' in '%s' is not a number", arrayOf(value, key, map))
  return null
}

/**
 * Accepts a Double only when it holds a whole number: 3.0 gives 3, and 3.5 throws
 * ClassCastException. 1e10 also throws, because toInt saturates to Int.MAX_VALUE, which no longer
 * equals the original. Strings are parsed strictly, so "12" gives 12 while "12.0" logs a warning
 * and gives null. Other types, a boxed Int included, log a warning and give null.
 */
fun getInt(key: String, map: Map<String, Any?>): Int? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value is Double) {
    val intValue = value.toInt()
    if (intValue.toDouble() == value) return intValue
    else throw ClassCastException("Number expected to be integer: $value")
  } else if (value is String) {
    return try {
      value.toInt()
    } catch (e: NumberFormatException) {
      Host.warn("value '%s' for key '%s' is not an integer", arrayOf(value, key))
      null
    }
  } else Host.warn("value '%s' for key '%s' is not an integer", arrayOf(value, key))
  return null
}

/**
 * Same contract as getBoolean, for Map values, with "object" in the error text.
 */
fun getMap(key: String, map: Map<String, Any?>): Map<*, *>? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value !is Map<*, *>) throw ClassCastException(String.format("value '%s' for key '%s' in '%s' is not object", value, key, map))
  return value
}

/**
 * Same contract as getBoolean, for String values; getDuration builds on it.
 */
fun getString(key: String, map: Map<String, Any?>): String? {
  if (!map.containsKey(key)) return null
  val value = map[key]
  if (value !is String) throw ClassCastException(String.format("value '%s' for key '%s' in '%s' is not String", value, key, map))
  return value
}

/**
 * An absent key gives null. A ParseException from parseDuration also gives null, after it is
 * logged. A non-String value still throws ClassCastException from getString, and parseDuration's
 * NumberFormatException for a non-numeric seconds part is not caught here.
 */
fun getDuration(key: String, map: Map<String, Any?>): Long? {
  val value = getString(key, map) ?: return null
  try {
    return parseDuration(value)
  } catch (e: ParseException) {
    ErrorLog.log(e)
    return null
  }
}

fun isActiveState(state: Int): Boolean = state == 1 || state == 2

/**
 * Returns true when there is no time condition. Otherwise it compares startMs with the condition's
 * first value, selecting the comparison by the operator's ordinal, and returns false when that
 * first value is missing. The values must be Long or null, because the casts throw for other boxed
 * types. With values [10, 20], ordinal 6 gives true for 15 and 20 and false for 25, while ordinal
 * 7 gives true for 25.
 */
fun Milestone.matchesTimeFilter(startMs: Long): Boolean {
  val timeCond = timeCondition ?: return true
  val value1 = timeCond.values.getOrNull(0) as Long?
  if (value1 != null) {
    val value2 = timeCond.values.getOrNull(1) as Long?
    when (timeCond.operator.ordinal) {
      // Equality is the only case without its own return: a mismatch falls out of the when to the
      // final return false, which yields the same answer.
      0 -> if (startMs == value1) return true
      1 -> return startMs != value1
      2 -> return startMs > value1
      3 -> return startMs >= value1
      4 -> return startMs < value1
      5 -> return startMs <= value1
      // Both range cases need the second value; when only one value is present, both return false.
      6 -> return value2 != null && value1 <= startMs && startMs <= value2
      7 -> return value2 != null && (value1 > startMs || startMs > value2)
      else -> {
        NoBranch.fail()
        return false
      }
    }
  }
  return false
}

/**
 * Parses strings such as "1.5s" or "-0.25s" and returns the total in nanoseconds: 1.5s gives
 * 1,500,000,000 and -0.25s gives -250,000,000. A total beyond the Long range is clamped to the
 * nearest limit instead of wrapping.
 */
@Throws(ParseException::class)
fun parseDuration(value: String): Long {
  // A trailing 's' is mandatory, so both "" and "15" throw ParseException.
  if (value.isEmpty() || value[value.length - 1] != 's') throw ParseException("Invalid duration string: $value", 0)
  var isNegative = false
  var durationString = value
  // The sign is stripped here and applied to both parts only after validation. For "--1s" this
  // leaves "-1" as the seconds text, which then fails the negative check further down.
  if (value[0] == '-') {
    isNegative = true
    durationString = value.substring(1)
  }
  var secondsString = durationString.substring(0, durationString.length - 1)
  var nanosecondsString = ""
  // Only the first '.' splits the text; a second '.' stays in the fraction and fails the digit
  // check.
  val pointPosition = secondsString.indexOf('.')
  if (pointPosition != -1) {
    nanosecondsString = secondsString.substring(pointPosition + 1)
    secondsString = secondsString.substring(0, pointPosition)
  }
  // toLong throws NumberFormatException, not ParseException, when the seconds text is empty or not
  // a number; ".5s" is an example, because its seconds text is empty.
  var seconds = secondsString.toLong()
  var nanos = 0
  if (nanosecondsString.isNotEmpty()) {
    // Always runs nine rounds, which scales the fraction to nanoseconds: "5" becomes 500,000,000
    // and "123" becomes 123,000,000. Digits after the ninth are neither read nor validated.
    for (i in 0..8) {
      nanos *= 10
      if (i < nanosecondsString.length) {
        if (nanosecondsString[i] < '0' || nanosecondsString[i] > '9') throw ParseException("Invalid nanoseconds.", 0)
        nanos += (nanosecondsString[i] - '0')
      }
    }
  }
  // Rejects a negative number in the text itself, so a sign can only come from the single leading
  // '-'.
  if (seconds < 0) throw ParseException("Invalid duration string: $durationString", 0)
  if (isNegative) {
    seconds = -seconds
    nanos = -nanos
  }
  val nanosLong = nanos.toLong()
  try {
    // Keeps nanos below one second in magnitude by carrying whole seconds into seconds.
    // Math.addExact throws ArithmeticException if that carry overflows.
    if (nanosLong <= -1000000000L || nanosLong >= 1000000000L) {
      seconds = Math.addExact(seconds, nanosLong / 1000000000L)
      nanos = (nanosLong % 1000000000L).toInt()
    }
    // These two steps give seconds and nanos the same sign: seconds 2 with nanos -300,000,000
    // becomes seconds 1 with nanos 700,000,000.
    if (seconds > 0L && nanos < 0) {
      nanos = (nanos + 1000000000L).toInt()
      seconds -= 1L
    }
    if (seconds < 0L && nanos > 0) {
      nanos = (nanos - 1000000000L).toInt()
      seconds += 1L
    }
    // Accepts only the seconds range named in the failure message below, together with nanos of
    // the same sign as seconds or with either part zero.
    if (seconds >= -315576000000L && seconds <= 315576000000L) {
      val nanosValue = nanos.toLong()
      if (nanosValue >= -999999999L && nanosValue < 1000000000L && (seconds >= 0L && nanos >= 0 || seconds <= 0L && nanos <= 0)) {
        // TimeUnit.toNanos saturates at Long.MIN_VALUE or Long.MAX_VALUE, so large second counts
        // inside the accepted range are already clamped before the addition.
        val secondsAsNanos = TimeUnit.SECONDS.toNanos(seconds)
        // Overflow is only possible when both operands share a sign and the sum's sign differs
        // from secondsAsNanos. If the sum wrapped negative, total ushr 63 is 1, and the result is
        // 0 + Long.MAX_VALUE. If it wrapped positive, the shift gives 0, and 1 + Long.MAX_VALUE
        // wraps to Long.MIN_VALUE.
        val total = secondsAsNanos + nanosValue
        // Saturating addition: clamp to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
        return if (((nanosValue xor secondsAsNanos) < 0L) or ((secondsAsNanos xor total) >= 0L)) total
        else ((total ushr 63) xor 1L) + Long.MAX_VALUE
      }
    }
    // Reached only for out-of-range or mixed-sign values. If this call throws
    // IllegalArgumentException, the catch below turns it into ParseException; the 0 is returned
    // only if the call returns normally.
    Failures.invalidDuration("Duration is not valid. See proto definition for valid values. Seconds (", seconds, ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (", nanos, ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds")
    return 0L
  } catch (e: IllegalArgumentException) {
    throw ParseException("Duration value is out of range.", 0)
  }
}

/**
 * Collects the nearest focus nodes below target and sorts them with FocusOrder.comparator. It then
 * tries them from last to first through dispatchFocusSearch and stops at the first success. This
 * is the backward variant that dispatchFocusSearch uses, and hasFocusableDescendant is its forward
 * twin.
 */
fun hasFocusableChild(target: FocusNode, onFound: FocusSearch): Boolean {
  // Starts with room for 16 nodes and grows to the larger of the needed size and double the old
  // size, so the 17th node moves everything into a 32-slot array.
  var children = arrayOfNulls<Any>(16)
  if (!target.node.isAttached) NodeChecks.illegalState("visitChildren called on an unattached node")
  val stack = NodeStack(0, arrayOfNulls<UiNode>(16))
  val root = target.node
  val firstChild = root.child
  // Begins with the next node in root's own chain when one exists, and otherwise with the children
  // of root's layout node.
  if (firstChild == null) UiNodes.addLayoutNodeChildren(stack, root) else stack.add(firstChild)
  var count = 0
  while (true) {
    var last = stack.size
    if (last == 0) break
    last--
    val popped = stack.removeAt(last) as UiNode
    // aggregateChildKindSet sums up the popped node and everything after it in its chain. When bit
    // 0x400 is clear nothing there can match, so only its layout children are queued.
    if ((popped.aggregateChildKindSet and 0x400) == 0) {
      UiNodes.addLayoutNodeChildren(stack, popped)
      continue
    }
    var current: UiNode? = popped
    // Walks down the chain to the first node whose own kindSet has bit 0x400. Neither the nodes
    // after it nor the layout children of this branch are queued, which limits the result to the
    // nearest matches.
    while (current != null) {
      if ((current.kindSet and 0x400) != 0) {
        var branches: NodeStack? = null
        while (current != null) {
          if (current is FocusNode) {
            val next = count + 1
            if (children.size < next) {
              val length = children.size
              val grown = arrayOfNulls<Any>(maxOf(next, length * 2))
              System.arraycopy(children, 0, grown, 0, length)
              children = grown
            }
            children[count] = current
            count = next
          } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
            var delegate = current.delegate
            var matches = 0
            while (delegate != null) {
              if ((delegate.kindSet and 0x400) != 0) {
                // On the second match, the first match, still held in current, is also moved onto
                // branches, so no matching delegate is lost when the walk switches to the branch
                // stack.
                if (++matches == 1) {
                  current = delegate
                } else {
                  if (branches == null) branches = NodeStack(0, arrayOfNulls<UiNode>(16))
                  if (current != null) {
                    branches.add(current)
                    current = null
                  }
                  branches.add(delegate)
                }
              }
              delegate = delegate.child
            }
            if (matches == 1) continue
          }
          // Takes the next parked delegate, or ends this inner walk when none is left.
          current = UiNodes.popOrNull(branches)
        }
        break
      }
      current = current.child
    }
  }
  @Suppress("UNCHECKED_CAST")
  Arrays.sort(children, 0, count, FocusOrder.comparator as Comparator<Any?>)
  var index = count - 1
  if (index < children.size) {
    // The last-to-first order is what makes this the backward variant.
    while (index >= 0) {
      val child = children[index] as FocusNode
      // Ineligible children are skipped together with their subtrees.
      if (FocusNodes.isEligible(child) && dispatchFocusSearch(child, onFound)) return true
      index--
    }
  }
  return false
}

/**
 * Collects and sorts exactly like hasFocusableChild, but tries the candidates from first to last
 * through forwardFocusSearch. This is the forward variant that forwardFocusSearch uses.
 */
fun hasFocusableDescendant(target: FocusNode, onFound: FocusSearch): Boolean {
  var children = arrayOfNulls<Any>(16)
  if (!target.node.isAttached) NodeChecks.illegalState("visitChildren called on an unattached node")
  val stack = NodeStack(0, arrayOfNulls<UiNode>(16))
  val root = target.node
  val firstChild = root.child
  if (firstChild == null) UiNodes.addLayoutNodeChildren(stack, root) else stack.add(firstChild)
  var count = 0
  while (true) {
    var last = stack.size
    if (last == 0) break
    last--
    val popped = stack.removeAt(last) as UiNode
    if ((popped.aggregateChildKindSet and 0x400) == 0) {
      UiNodes.addLayoutNodeChildren(stack, popped)
      continue
    }
    var current: UiNode? = popped
    while (current != null) {
      if ((current.kindSet and 0x400) != 0) {
        var branches: NodeStack? = null
        while (current != null) {
          if (current is FocusNode) {
            val next = count + 1
            if (children.size < next) {
              val length = children.size
              val grown = arrayOfNulls<Any>(maxOf(next, length * 2))
              System.arraycopy(children, 0, grown, 0, length)
              children = grown
            }
            children[count] = current
            count = next
          } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
            var delegate = current.delegate
            var matches = 0
            while (delegate != null) {
              if ((delegate.kindSet and 0x400) != 0) {
                if (++matches == 1) {
                  current = delegate
                } else {
                  if (branches == null) branches = NodeStack(0, arrayOfNulls<UiNode>(16))
                  if (current != null) {
                    branches.add(current)
                    current = null
                  }
                  branches.add(delegate)
                }
              }
              delegate = delegate.child
            }
            if (matches == 1) continue
          }
          current = UiNodes.popOrNull(branches)
        }
        break
      }
      current = current.child
    }
  }
  @Suppress("UNCHECKED_CAST")
  Arrays.sort(children, 0, count, FocusOrder.comparator as Comparator<Any?>)
  // Returns at the first candidate that is eligible and whose forward search succeeds; ineligible
  // candidates are not searched into.
  for (index in 0 until count) {
    val child = children[index] as FocusNode
    if (FocusNodes.isEligible(child) && forwardFocusSearch(child, onFound)) return true
  }
  return false
}

/**
 * Adds nothing when recap is null or has no items. Otherwise it adds a sticky pinned header item
 * and then an inline item to scope, both built from the same planState, recap and onOpen.
 */
fun addRecapSections(
  scope: SectionGroup,
  recap: RecapInfo?,
  planState: PlanScreenState,
  onOpen: Function0<*>
) {
  if (recap != null && !recap.items.isEmpty()) {
    val pinnedBody = RecapPinnedBody(planState, recap, onOpen, 2)
    val pinned = ComposableLambdaRef(-1724770639, true, pinnedBody)
    val intervals = scope.intervals
    var headerIndexes = scope.headerIndexes
    // headerIndexes is created on first use and stored back on scope, so later additions append to
    // the same collection.
    if (headerIndexes == null) {
      headerIndexes = IntCollection()
      scope.headerIndexes = headerIndexes
    }
    // The recorded index is intervals.size before scope.item is called, which is the position the
    // pinned item is about to take. Adding the item first would record the index of whatever
    // follows it.
    headerIndexes.add(intervals.size)
    val headerIndex = intervals.size
    val header = StickyHeaderBody(pinned, headerIndex, 5)
    scope.item("recapPinned", null, ComposableLambdaRef(-1588696110, true, header))
    val inline = RecapInlineBody(planState, recap, onOpen, 9)
    SectionGroup.itemDefault(scope, "recapInline", ComposableLambdaRef(1963735973, true, inline))
  }
}

/**
 * Adds one lazy item per plan item, with keys and content types derived from the same items list.
 * currentIndex is read once here and captured by every row's content.
 */
fun addItemSections(scope: SectionGroup, plan: LearningPlan, onAction: Function1<*, *>) {
  val currentIndex = plan.currentIndex()
  val items = plan.items
  val keyOf = ItemKeyOf(29)
  val size = items.size
  val keys = ItemKeys(keyOf, items, 15)
  val contentTypes = ItemContentTypes(items, 7)
  val content = PlanItemContent(items, onAction, currentIndex, plan)
  scope.items(size, keys, contentTypes, ComposableLambdaRef(2039820996, true, content))
}

/**
 * On API 34 and later the read goes to ParcelApi34 with the same loader. On older versions the
 * framework read is used, and a null result is returned as is.
 */
fun readParcelableCompat(parcel: Parcel, loader: ClassLoader?): Parcelable? {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    return ParcelApi34.readParcelable(parcel, loader)
  }
  val parcelable = parcel.readParcelable<Parcelable>(loader)
  if (parcelable != null && !Parcelable::class.java.isInstance(parcelable)) {
    throw BadParcelableException(
      "Parcelable " + parcelable.javaClass.toString() + " is not a subclass of required class " + Parcelable::class.java.name + " provided in the parameter"
    )
  }
  return parcelable
}

/**
 * Builds the plan screen state during composition from a fixed sequence of remembered slots: a
 * counter, the PlanScreenState, a saveable selection with its launched effect, and a saveable
 * scroll index with its own launched effect. rememberedValue hands back slots in call order, so
 * reordering any of these steps or skipping one conditionally would give one slot's value to
 * another.
 */
fun rememberPlanState(
  plan: LearningPlan,
  restoreSelection: Boolean,
  composerHandle: ComposerHandle,
  defaults: Int
): PlanScreenState {
  var restore = restoreSelection
  // Bit 2 of defaults forces restore to true whatever the argument says. PlanItemsList passes
  // restoreSelection false with defaults 2, so it always ends up restoring.
  if ((defaults and 2) != 0) restore = true
  val listState = LazyListStates.remember(0, composerHandle, 3)
  val composer = composerHandle as Composer
  var counter = composer.rememberedValue()
  val empty = ComposerSentinels.EMPTY
  // The counter slot depends on no input, so the same MutableIntValue survives every recomposition
  // and is shared with each new PlanScreenState.
  if (counter === empty) {
    counter = MutableIntValue(0)
    composer.updateRememberedValue(counter)
  }
  val scrollTarget = counter as IntValue
  // A new PlanScreenState is built when listState, plan or restore changes. All three change
  // checks run every time because `or` does not short-circuit, which keeps the composer's change
  // slots aligned.
  val stateInvalid = composer.changed(listState) or composer.changed(plan) or composer.changed(restore)
  var remembered = composer.rememberedValue()
  if (stateInvalid || remembered === empty) {
    remembered = PlanScreenState(listState, plan, restore, scrollTarget)
    composer.updateRememberedValue(remembered)
  }
  val planState = remembered as PlanScreenState
  val selectionInputs = arrayOf<Any?>()
  var selectionFactory = composer.rememberedValue()
  if (selectionFactory === empty) {
    selectionFactory = EmptyStateFactory(8)
    composer.updateRememberedValue(selectionFactory)
  }
  // With empty inputs, the saved selection depends only on its position in composition. Its
  // factory is remembered once, so it is not rebuilt on each pass.
  val selection = Saveables.rememberSaveable(selectionInputs, selectionFactory as Function0<*>, composer, 48) as MutableState<Any?>
  val effectKey = Unit
  val selectionInvalid = composer.changed(selection) or composer.changedInstance(plan) or composer.changed(planState)
  var selectionEffect = composer.rememberedValue()
  if (selectionInvalid || selectionEffect === empty) {
    selectionEffect = SelectionEffect(plan, planState, selection, null, 1)
    composer.updateRememberedValue(selectionEffect)
  }
  // The selection effect is launched with Unit as its key, unlike the scroll effect below, which
  // is keyed on planState.selectedKey.
  Effects.launched(composer, effectKey, selectionEffect as Function2<*, *, *>)
  val scrollInputs = arrayOf<Any?>()
  val scrollFactoryInvalid = composer.changed(planState)
  var scrollFactory = composer.rememberedValue()
  if (scrollFactoryInvalid || scrollFactory === empty) {
    scrollFactory = ScrollIndexFactory(planState, 0)
    composer.updateRememberedValue(scrollFactory)
  }
  // The scroll index factory captures planState and is rebuilt whenever planState changes.
  val scrollIndex = Saveables.rememberSaveable(scrollInputs, scrollFactory as Function0<*>, composer, 0) as MutableState<Any?>
  // selectedKey is read once here and becomes the scroll effect's key, so a new selected key is
  // what gives that effect a new key.
  val selectedKey = planState.selectedKey
  val scrollEffectInvalid = composer.changed(planState) or composer.changed(scrollIndex) or composer.changedInstance(plan)
  var scrollEffect = composer.rememberedValue()
  if (scrollEffectInvalid || scrollEffect === empty) {
    scrollEffect = ScrollEffect(planState, plan, scrollIndex, null, 0)
    composer.updateRememberedValue(scrollEffect)
  }
  Effects.launched(composer, selectedKey, scrollEffect as Function2<*, *, *>)
  return planState
}

/**
 * Copies one journey answer into data, choosing the field by the question's ordinal. Enum answers
 * are matched against constant names ignoring case, so "abc" matches a constant ABC. Single-value
 * questions keep the first answer that matches, and list questions keep every match in answer
 * order, duplicates included. When no answer matches, the field in data keeps its old value.
 */
fun applyJourneyAnswer(data: JourneyData, question: JourneyQuestion, answers: ArrayList<String>, values: Map<String, Any?>) {
  var age: AgeGroup? = null
  var gender: Gender? = null
  var number: Int? = null
  when (question.ordinal) {
    0 -> {
      // Answers that match no constant are skipped, so ["x", "abc"] still sets the constant that
      // "abc" matches.
      for (answer in answers) {
        var match: Gender? = null
        for (candidate in Gender.values()) {
          if (candidate.name.equals(answer, ignoreCase = true)) {
            match = candidate
            break
          }
        }
        if (match != null) {
          gender = match
          break
        }
      }
      if (gender != null) data.gender = gender
    }
    1 -> {
      for (answer in answers) {
        var match: AgeGroup? = null
        for (candidate in AgeGroup.values()) {
          if (candidate.name.equals(answer, ignoreCase = true)) {
            match = candidate
            break
          }
        }
        if (match != null) {
          age = match
          break
        }
      }
      if (age != null) {
        data.age = age
        return
      }
    }
    2 -> {
      // Every matching answer is appended, so ["abc", "ABC"] yields the same goal twice.
      val goals = ArrayList<Goal>()
      for (answer in answers) {
        var match: Goal? = null
        for (candidate in Goal.values()) {
          if (candidate.name.equals(answer, ignoreCase = true)) {
            match = candidate
            break
          }
        }
        if (match != null) goals.add(match)
      }
      // An empty result leaves data.goals as it was instead of clearing it.
      if (goals.isNotEmpty()) {
        data.goals = goals
        return
      }
    }
    3 -> {
      for (answer in answers) {
        // toIntOrNullLoose first looks the answer up in values and otherwise keeps only its
        // digits, so "10 min" gives 10 and "none" is skipped.
        val parsed = toIntOrNullLoose(answer, values)
        if (parsed != null) {
          number = parsed
          break
        }
      }
      if (number != null) {
        data.dailyGoal = number
        return
      }
    }
    4 -> {
      val periods = ArrayList<TimePeriod>()
      for (answer in answers) {
        // A time period is matched first on its key with exact case, and only then on its constant
        // name ignoring case.
        var period: TimePeriod? = TimePeriod.entries.firstOrNull { it.key == answer }
        if (period == null) {
          for (candidate in TimePeriod.values()) {
            if (candidate.name.equals(answer, ignoreCase = true)) {
              period = candidate
              break
            }
          }
        }
        if (period != null) periods.add(period)
      }
      if (periods.isNotEmpty()) {
        data.timePeriods = periods
        return
      }
    }
    5 -> {
      for (answer in answers) {
        val parsed = toIntOrNullLoose(answer, values)
        if (parsed != null) {
          number = parsed
          break
        }
      }
      if (number != null) {
        data.streakCommitmentDays = number
        return
      }
    }
    6 -> {
      val channels = ArrayList<AttractionChannel>()
      for (answer in answers) {
        var match: AttractionChannel? = null
        for (candidate in AttractionChannel.values()) {
          if (candidate.name.equals(answer, ignoreCase = true)) {
            match = candidate
            break
          }
        }
        if (match != null) channels.add(match)
      }
      if (channels.isNotEmpty()) {
        data.attractionChannels = channels
        return
      }
    }
    7 -> {
      val types = ArrayList<LearningType>()
      for (answer in answers) {
        var match: LearningType? = null
        for (candidate in LearningType.values()) {
          if (candidate.name.equals(answer, ignoreCase = true)) {
            match = candidate
            break
          }
        }
        if (match != null) types.add(match)
      }
      if (types.isNotEmpty()) {
        data.learningTypes = types
        return
      }
    }
    else -> {
      // Any ordinal beyond the eight handled questions goes to NoBranch.fail.
      NoBranch.fail()
      return
    }
  }
}

/**
 * Looks for a focus target among the children of parent that sort after focusedChild (direction 1)
 * or before it (direction 2). When searching backwards it can also offer parent itself. parent
 * must be in the ActiveParent state, and directions other than 1 and 2 are rejected through
 * ErrorHelper.fail.
 */
fun searchAfterChild(parent: FocusNode, focusedChild: FocusNode, direction: Int, onFound: FocusSearch): Boolean {
  if (parent.focusState() == FocusState.ActiveParent) {
    // The collection below works the same way as in hasFocusableChild: nearest matching focus
    // nodes, an array grown by doubling, then sorted with FocusOrder.comparator.
    var children = arrayOfNulls<Any>(16)
    if (!parent.node.isAttached) NodeChecks.illegalState("visitChildren called on an unattached node")
    val stack = NodeStack(0, arrayOfNulls<UiNode>(16))
    val root = parent.node
    val firstChild = root.child
    if (firstChild == null) UiNodes.addLayoutNodeChildren(stack, root) else stack.add(firstChild)
    var count = 0
    var found: UiNode?
    while (true) {
      var last = stack.size
      found = null
      if (last == 0) break
      last--
      val popped = stack.removeAt(last) as UiNode
      if ((popped.aggregateChildKindSet and 0x400) == 0) {
        UiNodes.addLayoutNodeChildren(stack, popped)
        continue
      }
      var current: UiNode? = popped
      while (current != null) {
        if ((current.kindSet and 0x400) != 0) {
          var branches: NodeStack? = null
          while (current != null) {
            if (current is FocusNode) {
              val next = count + 1
              if (children.size < next) {
                val length = children.size
                val grown = arrayOfNulls<Any>(maxOf(next, length * 2))
                System.arraycopy(children, 0, grown, 0, length)
                children = grown
              }
              children[count] = current
              count = next
            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
              var delegate = current.delegate
              var matches = 0
              while (delegate != null) {
                if ((delegate.kindSet and 0x400) != 0) {
                  if (++matches == 1) {
                    current = delegate
                  } else {
                    if (branches == null) branches = NodeStack(0, arrayOfNulls<UiNode>(16))
                    if (current != null) {
                      branches.add(current)
                      current = null
                    }
                    branches.add(delegate)
                  }
                }
                delegate = delegate.child
              }
              if (matches == 1) continue
            }
            current = UiNodes.popOrNull(branches)
          }
          break
        }
        current = current.child
      }
    }
    @Suppress("UNCHECKED_CAST")
    Arrays.sort(children, 0, count, FocusOrder.comparator as Comparator<Any?>)
    // Direction 2 walks backwards using dispatchFocusSearch, direction 1 walks forwards using
    // forwardFocusSearch, and any other value fails.
    if (direction != 1) {
      if (direction != 2) {
        ErrorHelper.fail("This function should only be used for 1-D focus search")
        return false
      }
      val range = RangeUtil.until(0, count)
      val first = range.first
      var last = range.last
      if (first <= last) {
        // Walk backwards and search only among the children before the focused one.
        var passedFocused = false
        while (true) {
          if (passedFocused) {
            val candidate = children[last] as FocusNode
            if (FocusNodes.isEligible(candidate) && dispatchFocusSearch(candidate, onFound)) return true
          }
          // passedFocused is set after the candidate check, so focusedChild itself is never
          // searched. With sorted children [A, B, C, D] and B focused, the backward walk tries
          // only A.
          if (children[last] == focusedChild) passedFocused = true
          if (last == first) break
          last--
        }
      }
    } else {
      val range = RangeUtil.until(0, count)
      var first = range.first
      val last = range.last
      if (first <= last) {
        // Walk forwards and search only among the children after the focused one.
        var passedFocused = false
        while (true) {
          if (passedFocused) {
            val candidate = children[first] as FocusNode
            if (FocusNodes.isEligible(candidate) && forwardFocusSearch(candidate, onFound)) return true
          }
          // With sorted children [A, B, C, D] and B focused, the forward walk tries C and then D,
          // and returns on the first success.
          if (children[first] == focusedChild) passedFocused = true
          if (first == last) break
          first++
        }
      }
    }
    // Reached only when no sibling took focus. In the backward direction, a parent that can take
    // focus itself is offered, but only if some FocusNode exists above it; the ancestor walk below
    // exists only to find one.
    if (direction != 1 && parent.fetchFocusProperties().canFocus) {
      if (!parent.node.isAttached) NodeChecks.illegalState("visitAncestors called on an unattached node")
      // The walk starts at parent.node.parent within the same chain. It then moves to each
      // enclosing layout node and restarts from the tail of that node's chain, skipping layout
      // nodes whose head has bit 0x400 clear in aggregateChildKindSet.
      var ancestor: UiNode? = parent.node.parent
      var layoutNode: TreeNode? = UiNodes.requireLayoutNode(parent)
      search@ while (layoutNode != null) {
        if (((layoutNode.chain.head as UiNode).aggregateChildKindSet and 0x400) != 0) {
          while (ancestor != null) {
            if ((ancestor.kindSet and 0x400) != 0) {
              var candidate: UiNode? = ancestor
              var branches: NodeStack? = null
              while (candidate != null) {
                if (candidate is FocusNode) {
                  found = candidate
                  break@search
                }
                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                  var delegate = candidate.delegate
                  var matches = 0
                  while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                      if (++matches == 1) {
                        candidate = delegate
                      } else {
                        if (branches == null) branches = NodeStack(0, arrayOfNulls<UiNode>(16))
                        if (candidate != null) {
                          branches.add(candidate)
                          candidate = null
                        }
                        branches.add(delegate)
                      }
                    }
                    delegate = delegate.child
                  }
                  // A single matching delegate replaces candidate and is checked on the next
                  // round; several matching delegates go onto branches, as in the child collection
                  // above.
                  if (matches == 1) continue
                }
                candidate = UiNodes.popOrNull(branches)
              }
            }
            ancestor = ancestor.parent
          }
        }
        layoutNode = layoutNode.parentNode()
        if (layoutNode != null) {
          val chain = layoutNode.chain
          if (chain != null) {
            ancestor = chain.tail as TailNode
            continue@search
          }
        }
        ancestor = null
      }
      // found stays null when no FocusNode sits above parent, so in that case parent is not
      // offered and the search fails.
      if (found == null) return false
      return onFound.invoke(parent) as Boolean
    }
    return false
  }
  // Reached for a parent in any focus state other than ActiveParent.
  ErrorHelper.fail("This function should only be used within a parent that has focus.")
  return false
}

/**
 * Syncs the card's rounded background with the elevation and with the CardView's compat-padding
 * and corner-overlap flags, then sets the view's shadow padding from them. The drawable's bounds
 * are recomputed and redrawn only when one of those three inputs changed, so a repeated call with
 * the same values causes no redraw.
 */
fun updateCardElevation(delegate: CardDelegate, elevation: Float) {
  val background = delegate.background as RoundedCardDrawable
  val cardView = delegate.cardView as CardView
  val useCompatPadding = cardView.useCompatPadding
  val preventCornerOverlap = cardView.preventCornerOverlap
  if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
    background.padding = elevation
    background.insetForPadding = useCompatPadding
    background.insetForRadius = preventCornerOverlap
    background.updateBounds(null)
    background.invalidateSelf()
  }
  // Without compat padding, no space is reserved for the shadow.
  if (!cardView.useCompatPadding) {
    delegate.setShadowPadding(0, 0, 0, 0)
    return
  }
  val current = delegate.background as RoundedCardDrawable
  val padding = current.padding
  val radius = current.radius
  // The padding is rounded up to whole pixels, so a computed 3.2 becomes 4. The horizontal value
  // is passed as the first and third arguments and the vertical value as the second and fourth.
  val horizontal = Math.ceil(ShadowPaddings.horizontal(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
  val vertical = Math.ceil(ShadowPaddings.vertical(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
  delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
}

fun setOutlinePath(outline: Outline, path: Path) {
  OutlineApi.setPath(outline, path)
}

/**
 * Shows this dialog under a tag unless the manager already holds a screen with that tag, and
 * returns true only when it shows the dialog. Without an explicit prefix, the tag is computed only
 * from the class's simple name and its formatted argument entries. So instances that give
 * Hashing.combine equal inputs compete for one tag, and only the first is shown.
 */
fun DialogScreen.putDefaultKey(possibleArgs: ScreenManager, defaultKeyPrefix: String?): Boolean {
  var defaultKeyPrefix = defaultKeyPrefix
  if (defaultKeyPrefix == null) {
    val className = ClassRefs.kotlinClassOf(this.javaClass).simpleName()
    val extras: BaseBundle? = arguments
    // Entries are formatted by BundleEntryFormatter and joined with joinToString's default ", "
    // separator, in keySet iteration order. A dialog without arguments passes null as the second
    // input.
    val extrasKeys = if (extras != null) {
      val keys = extras.keySet()
      @Suppress("UNCHECKED_CAST")
      keys.joinToString(transform = BundleEntryFormatter(extras, 7) as (String) -> CharSequence)
    } else null
    defaultKeyPrefix = Hashing.combine(className, extrasKeys)
  }
  if (possibleArgs.findByTag(defaultKeyPrefix) != null) return false
  show(possibleArgs, defaultKeyPrefix)
  return true
}

fun DialogScreen.putDefaultKeyAuto(possibleArgs: ScreenManager): Boolean = putDefaultKey(possibleArgs, null)

/**
 * Peeks chunk headers and skips whole chunks until one with chunkId appears, then returns that
 * header. Each unknown chunk is logged before it is skipped.
 */
@Throws(ParseFailure::class)
fun skipToChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableBytes): ChunkHeader {
  var header = ChunkHeader.peek(input, scratch)
  var id: Int
  while (true) {
    id = header.id
    if (id == chunkId) return header
    MiscHelpers.logWithValue(id, "Ignoring unknown WAV chunk: ")
    val size = header.size
    // Chunks are padded to an even number of bytes.
    var bytesToSkip = 8L + size
    // An odd size adds one padding byte, so a size of 5 skips 8 + 5 + 1 = 14 bytes, including the
    // 8-byte header.
    if (size % 2L != 0L) bytesToSkip = 9L + size
    // skipFully takes an Int, so a skip larger than Int.MAX_VALUE leaves the loop and throws
    // ParseFailure naming the chunk id.
    if (bytesToSkip > 2147483647L) break
    input.skipFully(bytesToSkip.toInt())
    header = ChunkHeader.peek(input, scratch)
  }
  throw ParseFailure.malformed("Chunk is too large (~2GB+) to skip; id: $id")
}

/**
 * Peeks chunk headers without consuming input. It checks that the stream starts with the expected
 * file-type chunk and brand. When advancePeekPosition is true, it also checks that a chunk with a
 * second expected id follows later. Reaching the end of input while peeking a header gives false.
 */
fun isWavFile(input: ExtractorInput, advancePeekPosition: Boolean): Boolean {
  val buffer = ParsableBytes(16)
  var expectFileType = true
  while (true) {
    buffer.reset(8)
    if (!input.peekFully(buffer.data, 0, 8, true)) return false
    var chunkSize = buffer.readUnsignedInt()
    val chunkId = buffer.readInt()
    val headerSize: Int
    // A size of 1 means the real size follows as a 64-bit value, which makes the header 16 bytes
    // instead of 8.
    if (chunkSize == 1L) {
      if (!input.peekFully(buffer.data, 8, 8, true)) return false
      buffer.setLimit(16)
      chunkSize = buffer.readUnsignedLongToLong()
      headerSize = 16
    } else {
      headerSize = 8
    }
    val headerBytesRead = headerSize.toLong()
    // The size counts the header itself, so a size smaller than the header is rejected.
    if (chunkSize < headerBytesRead) return false
    var bodySize = (chunkSize - headerBytesRead).toInt()
    if (expectFileType) {
      // The first chunk must carry the expected type id and a body of at least 8 bytes. The first
      // four bytes of that body must then equal the expected brand value.
      if (chunkId != 1718909296 || bodySize < 8) return false
      buffer.reset(4)
      input.peekFully(buffer.data, 0, 4)
      if (buffer.readInt() != 1751476579) return false
      if (advancePeekPosition) {
        // The four brand bytes have already been peeked, so only the rest of the body is skipped
        // before the following chunks are scanned.
        bodySize -= 4
        input.advancePeekPosition(bodySize)
        expectFileType = false
        continue
      }
    } else if (chunkId != 1836086884) {
      if (bodySize != 0) input.advancePeekPosition(bodySize)
      continue
    }
    return true
  }
}

/**
 * Builds the colour set shared by both text fields of RequestDemoScreen from the current theme.
 * The focused, unfocused and disabled container colours are all fieldBackground, two slots are
 * transparent, and text selection uses primary with a 0.2 alpha background.
 */
fun demoTextFieldColors(composer: ComposerHandle): FieldColors {
  val containerColor = AppTheme.colors(composer).fieldBackground
  val focusedContainer = AppTheme.colors(composer).fieldBackground
  val disabledContainer = AppTheme.colors(composer).fieldBackground
  val transparent = ColorTokens.transparent
  val muted = ColorTokens.muted
  val error = AppTheme.colors(composer).error
  val textColor = AppTheme.colors(composer).onSurface
  val focusedText = AppTheme.colors(composer).onSurface
  val placeholder = AppTheme.colors(composer).secondaryText
  val focusedPlaceholder = AppTheme.colors(composer).secondaryText
  return FieldDefaults.fieldColors(
    focusedText, textColor, focusedContainer, transparent, transparent, AppTheme.colors(composer).primary,
    SelectionColors(AppTheme.colors(composer).primary, Color.withAlpha(AppTheme.colors(composer).primary, 0.2f)),
    error, muted, disabledContainer, focusedPlaceholder, placeholder, containerColor, composer, 1744806596, 4087
  )
}

/**
 * Renders the demo request form. A full-size box holds an optional loading overlay and a black
 * scrolling column with logo, title and description. Inside that column is a white rounded sheet
 * with name and email fields and a submit button. Each layout node is opened with startNode and
 * closed with endGroup(true) in reverse order, so adding or removing a node means adjusting the
 * closing calls at the end.
 */
fun RequestDemoScreen(state: RequestDemoState, onSubmit: Function2<*, *, *>, composerHandle: ComposerHandle, changed: Int) {
  val rectangle = Shapes.rectangle
  val composer = composerHandle as Composer
  composer.startRestartGroup(461067092)
  // The 6 mask holds what the caller already knows about state. Only when it is empty is
  // composer.changed consulted, giving 4 for changed and 2 for unchanged. The 0x30 mask does the
  // same for onSubmit, with 32 and 16.
  val stateDirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
  val dirty = if ((changed and 0x30) == 0) stateDirty or (if (composer.changedInstance(onSubmit)) 32 else 16) else stateDirty
  // (dirty and 0x13) equals 18 only when both parameters are reported unchanged and bit 0 is
  // clear. shouldExecute uses that result and bit 0 to decide whether to run the body or skip to
  // the group end.
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val insetsHolders = InsetsHolders.holders
    val topInset = ComposeNodes.asPadding(WindowVisuals.currentInsets(composer).statusBars, composer).top()
    val bottomInset = ComposeNodes.asPadding(WindowVisuals.currentInsets(composer).navigationBars, composer).bottom()
    val fillMaxSize = Sizing.fillMaxSize
    val rootModifier = UiNodes.withImePadding(fillMaxSize)
    val topStart = UiDefaults.topStart
    val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
    val rootKeyHash = composer.compoundKeyHash.hashCode()
    val rootLocals = composer.currentLocals()
    val rootMaterialized = ComposeNodes.materialize(composer, rootModifier)
    composer.startNode()
    val inserting = composer.inserting
    val factory = TreeNode.factory
    if (inserting) composer.createNode(factory) else composer.useNode()
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    NodeUpdater.set(composer, rootPolicy, setMeasurePolicy)
    val setLocals = NodeSetters.setLocals
    NodeUpdater.set(composer, rootLocals, setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    NodeUpdater.set(composer, rootKeyHash, setKeyHash)
    NodeUpdater.initKeyHash(composer)
    val setModifier = NodeSetters.setModifier
    NodeUpdater.set(composer, rootMaterialized, setModifier)
    // The overlay is composed only while loading. Both branches open a replace group with its own
    // key, so the composer can tell the two layouts apart.
    val loading = state is RequestDemoLoading
    val empty = ComposerSentinels.EMPTY
    val modifierRoot = ModifierRoot.empty
    if (loading) {
      composer.startReplaceGroup(1277638279)
      // The overlay is inset between the status bar and navigation bar insets, draws the scrim,
      // and sits above its siblings through a z-index of 1.
      val overlayModifier = Backgrounds.background(
        Paddings.paddingDefault(modifierRoot, 0f, topInset, 0f, bottomInset, 5).then(fillMaxSize), ColorTokens.scrim, rectangle
      ).then(ZIndexElement(1.0f))
      val remembered = composer.rememberedValue()
      val interactions = (if (remembered === empty) ComposeInline.rememberInteraction(composer) else remembered) as InteractionTracker
      var onOverlayClick = composer.rememberedValue()
      if (onOverlayClick === empty) {
        onOverlayClick = NoOpAction(11)
        composer.updateRememberedValue(onOverlayClick)
      }
      // A clickable with a no-op action, so touches on the overlay are consumed and do not reach
      // the form underneath.
      val clickableOverlay = androidx.compose.foundation.b.b(overlayModifier, interactions, null, true, null, onOverlayClick as Function0<*>, 24)
      val overlayPolicy = BoxPolicies.boxPolicy(topStart, false)
      val overlayKeyHash = composer.compoundKeyHash.hashCode()
      val overlayLocals = composer.currentLocals()
      val overlayMaterialized = ComposeNodes.materialize(composer, clickableOverlay)
      composer.startNode()
      if (composer.inserting) composer.createNode(factory) else composer.useNode()
      NodeUpdater.set(composer, overlayPolicy, setMeasurePolicy)
      NodeUpdater.set(composer, overlayLocals, setLocals)
      ComposeInline.setKeyHash(overlayKeyHash, composer, setKeyHash, composer)
      NodeUpdater.set(composer, overlayMaterialized, setModifier)
      val center = UiDefaults.center
      ProgressIndicators.circular(
        Sizing.size(BoxScopeImpl.instance.align(modifierRoot, center), 100.0f),
        (composer.consume(ThemeLocals.colors) as PaletteColors).primary, 6.0f, 0L, 0, 0.0f, composer, 384, 56
      )
      // The first call closes the overlay box node and the second closes the loading replace
      // group.
      composer.endGroup(true)
      composer.endGroup(false)
    } else {
      composer.startReplaceGroup(952504788)
      composer.endGroup(false)
    }
    val black = Color.black
    // The content column is padded at the top by the status bar inset only; the sheet inside it
    // handles the bottom inset.
    val contentModifier = Scrolling.verticalScroll(
      Paddings.paddingDefault(Backgrounds.background(fillMaxSize, black, rectangle), 0f, topInset, 0f, 0f, 13),
      Scrolling.rememberScroll(composer), false, 14
    )
    val centerHorizontally = UiDefaults.centerHorizontally
    val top = Arrangements.top
    val contentPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48)
    val contentKeyHash = composer.compoundKeyHash.hashCode()
    val contentLocals = composer.currentLocals()
    val contentMaterialized = ComposeNodes.materialize(composer, contentModifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, contentLocals, setLocals)
    ComposeInline.setKeyHash(contentKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, contentMaterialized, setModifier)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 16.0f))
    IconViews.icon(AppTheme.painter(R.drawable.ic_logo_b2b, composer, 0), null, null, AppTheme.colors(composer).onPrimary, composer, 56, 4)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 40.0f))
    val titleModifier = Sizing.fillMaxWidth(Paddings.paddingSymmetricDefault(modifierRoot, 16.0f, 0.0f, 2), 1.0f)
    val title = StringRes.resource(composer, R.string.b2b_request_demo_title)
    val titleStyle = AppTheme.typography(composer).headline
    Texts.text(title, titleModifier, AppTheme.colors(composer).onPrimary, null, 0L, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 8.0f))
    val descriptionModifier = Sizing.fillMaxWidth(Paddings.paddingSymmetricDefault(modifierRoot, 16.0f, 0.0f, 2), 1.0f)
    val description = StringRes.resource(composer, R.string.b2b_request_demo_desc)
    val descriptionStyle = AppTheme.typography(composer).bodyLarge
    Texts.text(description, descriptionModifier, AppTheme.colors(composer).onPrimary, null, 0L, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 130040)
    // The sheet fills the remaining height through weight 1 and has its own vertical scroll. Its
    // bottom is padded by the navigation bar inset so the button clears the bar.
    val sheetModifier = UiNodes.withImePadding(
      Scrolling.verticalScroll(
        Paddings.padding(
          Backgrounds.background(
            Weights.weight(LayoutShortcuts.spacedFullWidth(modifierRoot, 24.0f, composer, modifierRoot, 1.0f), 1.0f),
            Color.white,
            CornerShapes.rounded(24.0f, 24.0f, 0.0f, 0.0f, 12)
          ),
          16.0f, 24.0f, 16.0f, bottomInset
        ),
        Scrolling.rememberScroll(composer), false, 14
      )
    )
    val sheetPolicy = ColumnPolicies.columnPolicy(top, UiDefaults.start, composer, 0)
    val sheetKeyHash = composer.compoundKeyHash.hashCode()
    val sheetLocals = composer.currentLocals()
    val sheetMaterialized = ComposeNodes.materialize(composer, sheetModifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, sheetPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, sheetLocals, setLocals)
    ComposeInline.setKeyHash(sheetKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, sheetMaterialized, setModifier)
    val inputTitleModifier = Sizing.fillMaxWidth(modifierRoot, 1.0f)
    val inputTitle = StringRes.resource(composer, R.string.b2b_request_demo_input_title)
    val inputTitleStyle = AppTheme.typography(composer).title
    Texts.text(inputTitle, inputTitleModifier, black, null, 0L, 0L, null, TextAlignValue(5), 0L, 0, false, 0, 0, null, inputTitleStyle, composer, 432, 0, 130040)
    val inputDescriptionModifier = LayoutShortcuts.spacedFullWidth(modifierRoot, 8.0f, composer, modifierRoot, 1.0f)
    val inputDescription = StringRes.resource(composer, R.string.b2b_request_demo_input_desc)
    val inputDescriptionStyle = AppTheme.typography(composer).body
    Texts.text(inputDescription, inputDescriptionModifier, black, null, 0L, 0L, null, TextAlignValue(5), 0L, 0, false, 0, 0, null, inputDescriptionStyle, composer, 432, 0, 130040)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 24.0f))
    // Each field's text state is remembered in composition, so typed text survives recomposition.
    val nameState = TextFieldStates.remember(null, composer, 0, 3)
    val nameLabelModifier = Sizing.fillMaxWidth(modifierRoot, 1.0f)
    val nameLabel = StringRes.resource(composer, R.string.b2b_request_demo_text_field_name)
    val nameLabelStyle = AppTheme.typography(composer).title
    Texts.text(nameLabel, nameLabelModifier, black, null, 0L, 0L, null, TextAlignValue(5), 0L, 0, false, 0, 0, null, nameLabelStyle, composer, 432, 0, 130040)
    val nameFieldModifier = LayoutShortcuts.spacedFullWidth(modifierRoot, 8.0f, composer, modifierRoot, 1.0f)
    val nameFieldStyle = AppTheme.typography(composer).body
    val nameLineLimits = LineLimitsSpec(1, 1)
    val nameShape = CornerShapes.roundedAll(8.0f)
    val nameColors = demoTextFieldColors(composer)
    val nameKeyboard = KeyboardSpec(1, 6, 115)
    TextFields.outlined(
      nameState, nameFieldModifier, false, nameFieldStyle, null, DemoFieldContent.namePlaceholder, null, false, nameKeyboard, null,
      nameLineLimits, null, nameShape, nameColors, null, composer, 12582960, 102236160, 0, 26935148
    )
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 24.0f))
    val emailState = TextFieldStates.remember(null, composer, 0, 3)
    val emailLabelModifier = Sizing.fillMaxWidth(modifierRoot, 1.0f)
    val emailLabel = StringRes.resource(composer, R.string.b2b_request_demo_text_field_email)
    val emailLabelStyle = AppTheme.typography(composer).title
    val emailLabelAlign = TextAlignValue(5)
    Texts.text(emailLabel, emailLabelModifier, black, null, 0L, 0L, null, emailLabelAlign, 0L, 0, false, 0, 0, null, emailLabelStyle, composer, 432, 0, 130040)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 8.0f))
    // The email field is shown as invalid, with its error content, whenever state is a
    // RequestDemoError; the name field has no error display.
    val emailInvalid = state is RequestDemoError
    val emailFieldModifier = Sizing.fillMaxWidth(modifierRoot, 1.0f)
    val emailFieldStyle = AppTheme.typography(composer).body
    val emailLineLimits = LineLimitsSpec(1, 1)
    val emailShape = CornerShapes.roundedAll(8.0f)
    val emailColors = demoTextFieldColors(composer)
    val emailKeyboard = KeyboardSpec(6, 7, 115)
    TextFields.outlined(
      emailState, emailFieldModifier, false, emailFieldStyle, null, DemoFieldContent.emailPlaceholder,
      ComposableLambdas.remember(1381044932, ErrorTextContent(state, 5), composer), emailInvalid, emailKeyboard, null,
      emailLineLimits, null, emailShape, emailColors, null, composer, 12582960, 102236544, 0, 26922860
    )
    UiNodes.spacer(composer, Weights.weight(modifierRoot, 1.0f))
    val buttonModifier = Sizing.fillMaxWidth(modifierRoot, 1.0f)
    val buttonText = StringRes.resource(composer, R.string.b2b_info_cta)
    // (dirty and 0x70) == 32 means onSubmit was reported changed. The action is also rebuilt when
    // either field state object changes, so it always holds the current field states.
    val submitInvalid = ((dirty and 0x70) == 32) or composer.changed(nameState) or composer.changed(emailState)
    var onClick = composer.rememberedValue()
    if (submitInvalid || onClick === empty) {
      onClick = SubmitAction(onSubmit, nameState, emailState, 1)
      composer.updateRememberedValue(onClick)
    }
    ButtonViews.primary(buttonModifier, false, null, buttonText, null, null, onClick as Function0<*>, composer, 6, 118)
    UiNodes.spacer(composer, Sizing.height(modifierRoot, 16.0f))
    // These close, in order, the sheet column, the content column and the root box.
    composer.endGroup(true)
    composer.endGroup(true)
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  // When a scope is returned, its update block re-invokes this function with the original state,
  // onSubmit and changed bits.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TwoArgRestart(state, onSubmit, changed, 3)
  }
}

/**
 * Copies the three fields unchanged. NoteRecord in toNoteRecord takes its arguments in a different
 * order (timestamp first), so the two constructors cannot be swapped.
 */
fun toProgressRecord(entry: ProgressEntry): ProgressRecord {
  val key = entry.key
  val enabled = entry.enabled
  val timestamp = entry.timestamp
  return ProgressRecord(key, timestamp, enabled)
}

/**
 * Renders the upper-cased payment_general_best label. Its text and background are onPrimary on
 * primary when selected, and onSurface on surfaceVariant otherwise.
 */
fun BestOfferBadge(selected: Boolean, modifier: Modifier, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(87407262)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(selected)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
  }
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    // Upper-casing uses the composition's locale instead of the default one, which matters for
    // languages with their own case rules.
    val label = StringRes.resource(composer, R.string.payment_general_best).uppercase((composer.consume(UiLocals.locale) as LocaleHolder).locale)
    val style = (composer.consume(ThemeLocals.typography) as TypeScale).label
    val colorsKey = ThemeLocals.colors
    val textColor: Long
    // Each branch opens a replace group with its own key before reading its colour, and a single
    // endGroup after the if/else closes whichever group was opened.
    if (selected) {
      composer.startReplaceGroup(-1900959417)
      textColor = (composer.consume(colorsKey) as PaletteColors).onPrimary
    } else {
      composer.startReplaceGroup(-1900958482)
      textColor = (composer.consume(colorsKey) as PaletteColors).onSurface
    }
    composer.endGroup(false)
    val background: Long
    if (selected) {
      composer.startReplaceGroup(-1900955227)
      background = (composer.consume(colorsKey) as PaletteColors).primary
    } else {
      composer.startReplaceGroup(-1900954352)
      background = (composer.consume(colorsKey) as PaletteColors).surfaceVariant
    }
    composer.endGroup(false)
    Texts.text(
      label, Paddings.paddingSymmetric(Backgrounds.background(modifier, background, CornerShapes.rounded(0.0f, 10.0f, 0.0f, 10.0f, 5)), 8.0f, 4.0f),
      textColor, null, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 0, 24576, 114680
    )
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = BadgeRestart(selected, modifier, changed)
  }
}

/**
 * Same field copy as toProgressRecord, but NoteRecord takes timestamp first and key second.
 */
fun toNoteRecord(entry: NoteEntry): NoteRecord {
  val key = entry.key
  val enabled = entry.enabled
  val timestamp = entry.timestamp
  return NoteRecord(timestamp, key, enabled)
}

/**
 * Shows the plan's items in a lazy column driven by the remembered plan state. Both parameters'
 * change bits are always computed from the composer, whatever changed already says about them.
 */
fun PlanItemsList(plan: LearningPlan, onAction: Function1<*, *>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(1169186161)
  val dirty = (if (composer.changed(plan)) 4 else 2) or changed or (if (composer.changedInstance(onAction)) 32 else 16)
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val planState = rememberPlanState(plan, false, composer, 2)
    val fillMaxSize = Sizing.fillMaxSize
    val listState = planState.listState
    val contentPadding = Paddings.paddingValues(24.0f, 0.0f, 84.0f, 5)
    // The list content lambda is rebuilt when plan was reported changed (bits 1-3 equal 4), when
    // planState changes, or when onAction was reported changed (bits 4-6 equal 32).
    val invalid = ((dirty and 0xe) == 4) or composer.changed(planState) or ((dirty and 0x70) == 32)
    var content = composer.rememberedValue()
    if (invalid || content === ComposerSentinels.EMPTY) {
      content = FocusSearch(22, plan, planState, onAction)
      composer.updateRememberedValue(content)
    }
    LazyLists.column(fillMaxSize, listState, contentPadding, false, null, null, null, false, null, content as Function1<*, *>, composer, 390, 504)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = PlanListRestart(plan, onAction, changed, 6)
  }
}

// Reads the value mapped to the key as a number, otherwise parses the digits of the key itself.
fun toIntOrNullLoose(s: String, map: Map<String, Any?>): Int? {
  // A Number mapped to the key takes priority and is truncated by toInt, so 7.9 gives 7. A missing
  // or non-numeric mapping falls through to the digit scan.
  val raw = map[s]
  val number = if (raw is Number) raw else null
  if (number != null) return number.toInt()

  val digits = StringBuilder()
  // Digits are gathered from anywhere in the string, so "a1b2" gives 12. A string with no digits
  // gives null, and so does one with more digits than an Int can hold, such as "99999999999".
  for (c in s) {
    if (Character.isDigit(c)) digits.append(c)
  }
  return digits.toString().toIntOrNull()
}

/**
 * Renders a centred error message with a retry button that calls onRetry.
 */
fun ErrorState(onRetry: Function0<*>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(-954722393)
  // Only onRetry is tracked: 4 when it changed and 2 when it did not. (dirty and 3) != 2 together
  // with bit 0 decides whether the body runs.
  val dirty = (if (composer.changedInstance(onRetry)) 4 else 2) or changed
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val modifier = Paddings.paddingSymmetricDefault(Sizing.fillMaxSize, 24.0f, 0.0f, 2)
    val centerHorizontally = UiDefaults.centerHorizontally
    val policy = ColumnPolicies.columnPolicy(Arrangements.center, centerHorizontally, composer, 54)
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ComposeNodes.materialize(composer, modifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(TreeNode.factory) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
    NodeUpdater.initKeyHash(composer)
    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
    val errorStyle = (composer.consume(ThemeLocals.typography) as TypeScale).body
    val errorColor = (composer.consume(ThemeLocals.colors) as PaletteColors).secondaryText
    Texts.text(
      StringRes.resource(composer, R.string.error_common), null, errorColor, null, 0L, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
      errorStyle, composer, 0, 0, 130042
    )
    // onRetry is the button's eighth argument. (dirty shl 21) and 0x1c00000 moves onRetry's change
    // bits from positions 1-3 to positions 22-24, the three bits that belong to that argument.
    ButtonViews.secondary(
      Paddings.paddingDefault(ModifierRoot.empty, 0.0f, 24.0f, 0.0f, 0.0f, 13), false, null, StringRes.resource(composer, R.string.error_try_again), null,
      null, null, onRetry, composer, ((dirty shl 21) and 0x1c00000) or 6, 118
    )
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = ErrorRestart(onRetry, changed, 6)
  }
}

/**
 * Packs the pointer's raw screen coordinates into one Long, with the bits of x in the upper 32 and
 * the bits of y in the lower 32. For x = 1.0f and y = 2.0f the result is 0x3F80000040000000.
 */
fun getRawPointerPosition(event: MotionEvent, pointerIndex: Int): Long {
  val x = event.getRawX(pointerIndex)
  val y = event.getRawY(pointerIndex)
  val xBits = x.toRawBits().toLong()
  // y must be masked because toLong sign-extends. For y = -1.0f the Int bits are negative, and
  // without the mask they would fill the upper half with ones and wipe out x.
  return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (xBits shl 32)
}

/**
 * Shows a dialog while a remembered visibility flag, initially true, stays true. The dismiss
 * action and the dialog content both get the same MutableState, and once its value is false only
 * an empty replace group is composed.
 */
fun ToggleSection(composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(1805045904)
  if (composer.shouldExecute(changed and 1, changed != 0)) {
    var remembered = composer.rememberedValue()
    val empty = ComposerSentinels.EMPTY
    if (remembered === empty) {
      remembered = States.mutableState(true)
      composer.updateRememberedValue(remembered)
    }
    val visible = remembered as MutableState<Any?>
    // Reading visible.value here subscribes this restart scope to the flag, so a write to it
    // recomposes this function.
    if (visible.value as Boolean) {
      composer.startReplaceGroup(-517669960)
      var onDismiss = composer.rememberedValue()
      if (onDismiss === empty) {
        onDismiss = DismissAction(visible, 2)
        composer.updateRememberedValue(onDismiss)
      }
      Dialogs.show(onDismiss as Function0<*>, null, null, ComposableLambdas.remember(10307825, NoticeContent(visible, 1), composer), composer, 3078)
      composer.endGroup(false)
    } else {
      composer.startReplaceGroup(1132876914)
      composer.endGroup(false)
    }
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = SimpleRestart(changed, 18)
  }
}

/**
 * Runs function on the next frame of the frame clock found in the continuation's context, and
 * returns what withFrame returns. If the context holds an element under restrictedKey,
 * Host.illegalCall runs instead, and null is returned if that call returns.
 */
fun withFrameOnClock(function: Function1<*, *>, continuation: ResumeHandle): Any? {
  if (continuation.context.get(ContextKeys.restrictedKey) == null) {
    return FrameClocks.clockOf(continuation.context).withFrame(continuation, function)
  }
  Host.illegalCall()
  return null
}

/**
 * Shows the plan tab: a title row with an all-plans action, above content that animates between
 * states under the label "planTabContent".
 */
fun PlanTabContent(state: PlanTabState, onAction: Function1<*, *>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(1830207795)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
  }
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val modifier = Backgrounds.background(Sizing.fillMaxSize, (composer.consume(ThemeLocals.colors) as PaletteColors).background, Shapes.rectangle)
    val policy = ColumnPolicies.columnPolicy(Arrangements.top, UiDefaults.start, composer, 0)
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ComposeNodes.materialize(composer, modifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(TreeNode.factory) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
    NodeUpdater.initKeyHash(composer)
    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
    var title: String? = null
    // The title comes only from a loaded plan. A non-loaded state, or a loaded state without a
    // plan, gives a null title.
    val loaded = if (state is PlanTabLoaded) state else null
    if (loaded != null) {
      val plan = loaded.plan
      if (plan != null) title = plan.title
    }
    // 0x70 equal to 32 means onAction was reported changed, which is the only reason to rebuild
    // the open-all action.
    val actionInvalid = (dirty and 0x70) == 32
    var onOpenAll = composer.rememberedValue()
    val empty = ComposerSentinels.EMPTY
    if (actionInvalid || onOpenAll === empty) {
      onOpenAll = OpenAllPlansAction(onAction, 19)
      composer.updateRememberedValue(onOpenAll)
    }
    PlanTabTitle(title, onOpenAll as Function0<*>, composer, 0)
    // The content key lambda takes nothing from this scope, so it is created once and kept for the
    // life of the slot.
    var contentKey = composer.rememberedValue()
    if (contentKey === empty) {
      contentKey = ContentKeyLambda(27)
      composer.updateRememberedValue(contentKey)
    }
    // (dirty and 0xe) passes state's change bits through in the first argument's position, ORed
    // with fixed bits for the other arguments.
    FrameClocks.animatedContent(
      state, null, null, null, "planTabContent", contentKey as Function1<*, *>,
      ComposableLambdas.remember(-1099212987, PlanTabBody(onAction, 0), composer), composer, (dirty and 0xe) or 0x1b6000, 14
    )
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TwoArgRestart(state, onAction, changed, 7)
  }
}

/**
 * Runs callable on executor once the device user is unlocked, at once if already unlocked.
 * Otherwise it registers a USER_UNLOCKED receiver and returns a settable task. Either the re-check
 * below or UnlockReceiver is handed that task to set.
 */
fun runWhenUnlocked(context: Context, callable: Callable<*>, executor: Executor): ListenableTask {
  val task = CallableTask(callable)
  if (isUserUnlocked(context)) {
    // On the fast path the FutureRunnable itself is returned, so callers get a different task
    // object than on the waiting path.
    val runnable = FutureRunnable(task)
    executor.execute(runnable)
    return runnable
  }
  val result: ListenableTask = SettableTask()
  // handled is shared with UnlockReceiver and UnregisterOnDone. The re-check below goes ahead only
  // if it flips handled from false to true, so it cannot run the task after another holder of
  // handled has claimed it first.
  val handled = AtomicBoolean()
  val receiver = UnlockReceiver(handled, context, result, task, executor, 0)
  context.registerReceiver(receiver, IntentFilter("android.intent.action.USER_UNLOCKED"))
  // The user may have been unlocked between the first check and registering the receiver.
  if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
    try {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // that exception is swallowed here.
      context.unregisterReceiver(receiver)
    } catch (e: IllegalArgumentException) {
      // Already unregistered.
    }
    val runnable = FutureRunnable(task)
    executor.execute(runnable)
    result.setFuture(runnable)
    return result
  }
  // The listener gets result, handled, context and receiver, so it can remove the receiver once
  // result is done. DirectRunner.INSTANCE is the executor it runs on.
  result.addListener(UnregisterOnDone(result, handled, context, receiver, 5), DirectRunner.INSTANCE)
  return result
}

/**
 * Shows the plans screen. A box holds a column containing either the loaded content or a loading
 * block, followed by the actions row. The box also holds a close icon button placed after the
 * column, so it draws on top of it.
 */
fun PlansScreen(state: PlansState, onAction: Function1<*, *>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(-1869392841)
  // When bit 3 of changed is set, state is compared by instance, and otherwise with changed;
  // either way bits 1-3 end up as 4 or 2.
  var dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
  }
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val fillMaxSize = Sizing.fillMaxSize
    val rootModifier = UiNodes.withSystemBarPadding(
      Backgrounds.background(fillMaxSize, (composer.consume(ThemeLocals.colors) as PaletteColors).background, Shapes.rectangle)
    )
    val boxPolicy = BoxPolicies.boxPolicy(UiDefaults.topStart, false)
    val boxKeyHash = composer.compoundKeyHash.hashCode()
    val boxLocals = composer.currentLocals()
    val boxMaterialized = ComposeNodes.materialize(composer, rootModifier)
    composer.startNode()
    val inserting = composer.inserting
    val factory = TreeNode.factory
    if (inserting) composer.createNode(factory) else composer.useNode()
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
    val setLocals = NodeSetters.setLocals
    NodeUpdater.set(composer, boxLocals, setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    NodeUpdater.set(composer, boxKeyHash, setKeyHash)
    NodeUpdater.initKeyHash(composer)
    val setModifier = NodeSetters.setModifier
    NodeUpdater.set(composer, boxMaterialized, setModifier)
    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, UiDefaults.start, composer, 0)
    val columnKeyHash = composer.compoundKeyHash.hashCode()
    val columnLocals = composer.currentLocals()
    val columnMaterialized = ComposeNodes.materialize(composer, fillMaxSize)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, columnLocals, setLocals)
    ComposeInline.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, columnMaterialized, setModifier)
    val loaded = state is PlansLoaded
    val modifierRoot = ModifierRoot.empty
    if (loaded) {
      composer.startReplaceGroup(1572998893)
      // Passes state's change bits (0xe), a fixed 8 and onAction's bits (0x70) straight through,
      // because both parameters sit in the same positions in PlansContent.
      PlansContent(state as PlansLoaded, onAction, Weights.weight(Sizing.fillMaxWidth(modifierRoot, 1.0f), 1.0f), composer, (dirty and 0xe) or 8 or (dirty and 0x70))
      composer.endGroup(false)
    } else {
      // Any state other than PlansLoaded or the PlansLoading singleton throws from invalidBranch.
      if (state != PlansLoading.instance) {
        throw LayoutShortcuts.invalidBranch(composer, 1572997788, false)
      }
      composer.startReplaceGroup(1573001473)
      Scrolling.loadingBlock(Weights.weight(modifierRoot, 1.0f), composer, 0)
      composer.endGroup(false)
    }
    val actionsModifier = Paddings.paddingSymmetricDefault(Sizing.fillMaxWidth(modifierRoot, 1.0f), 16.0f, 0.0f, 2)
    // The three actions differ only in the index passed to PlanActionLambda. Each is rebuilt when
    // onAction was reported changed and is kept otherwise.
    val actionDirty = dirty and 0x70
    val firstInvalid = actionDirty == 32
    var first = composer.rememberedValue()
    val empty = ComposerSentinels.EMPTY
    if (firstInvalid || first === empty) {
      first = PlanActionLambda(onAction, 22)
      composer.updateRememberedValue(first)
    }
    val firstAction = first as Function0<*>
    val secondInvalid = actionDirty == 32
    var second = composer.rememberedValue()
    if (secondInvalid || second === empty) {
      second = PlanActionLambda(onAction, 23)
      composer.updateRememberedValue(second)
    }
    SharedUi.planActionsRow(6, composer, actionsModifier, firstAction, second as Function0<*>)
    // Closes the column, so the close button that follows becomes a child of the outer box.
    composer.endGroup(true)
    val closeInvalid = actionDirty == 32
    var close = composer.rememberedValue()
    if (closeInvalid || close === empty) {
      close = PlanActionLambda(onAction, 24)
      composer.updateRememberedValue(close)
    }
    IconButtons.iconButton(close as Function0<*>, Paddings.paddingAll(modifierRoot, 4.0f), false, null, null, PlanIcons.close, composer, 1572912, 60)
    // Closes the outer box.
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TwoArgRestart(state, onAction, changed, 9)
  }
}

/**
 * Returns whether the current user is unlocked and caches a positive answer in userUnlocked, so
 * later calls skip both the lock and the system service. A missing UserManager counts as unlocked,
 * and so does a user that is not running.
 */
fun isUserUnlocked(context: Context): Boolean {
  if (userUnlocked) return true
  synchronized(unlockLock) {
    if (!userUnlocked) {
      // On a NullPointerException, the cached manager is dropped and the check is retried with a
      // fresh one. After two failed attempts, attempt is 3, the guarded block is skipped, and the
      // result is false, which is not cached.
      var attempt = 1
      var unlocked: Boolean
      // A NullPointerException from the system service is retried once with a fresh UserManager.
      while (true) {
        unlocked = false
        if (attempt <= 2) {
          var manager = userManager
          if (manager == null) {
            manager = context.getSystemService(UserManager::class.java)
            userManager = manager
          }
          if (manager == null) {
            unlocked = true
            break
          }
          try {
            if (manager.isUserUnlocked || !manager.isUserRunning(Process.myUserHandle())) {
              unlocked = true
            }
          } catch (e: NullPointerException) {
            userManager = null
            attempt++
            continue
          }
        }
        // Once the user is unlocked, the manager reference is released because it is no longer
        // needed.
        if (unlocked) userManager = null
        break
      }
      if (unlocked) userUnlocked = true
      return unlocked
    }
  }
  // Reached when another thread set userUnlocked while this one was waiting for the lock.
  return true
}

/**
 * Renders one selectable subscription card: a title, an optional savings badge, a price line, a
 * per-period price, and optionally a best-offer badge in the top-end corner. The border is primary
 * when selected and surfaceVariant otherwise, and a click anywhere on the card calls onClick.
 */
fun SubscriptionOption(offer: Offer, selected: Boolean, showBadge: Boolean, onClick: Function0<*>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(981337300)
  // The four parameters use change bits at positions 1-3, 4-6, 7-9 and 10-12, and all of them are
  // recomputed from the composer here.
  val dirty = changed or (if (composer.changedInstance(offer)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
    (if (composer.changed(showBadge)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
  // 0x493 keeps bit 0 and each parameter's unchanged marker (2, 16, 128, 1024). It equals 1170
  // only when all four parameters were reported unchanged and bit 0 is clear.
  if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
    val shape = CornerShapes.roundedAll(12.0f)
    val formatter = OfferFormatters.remember(offer, composer)
    val price = offer.price()
    val modifierRoot = ModifierRoot.empty
    val background = Backgrounds.background(Shapes.clip(Sizing.fillMaxWidth(modifierRoot, 1.0f), shape), AppTheme.colors(composer).cardBackground, Shapes.rectangle)
    val borderColor: Long
    if (selected) {
      composer.startReplaceGroup(-1827647589)
      borderColor = AppTheme.colors(composer).primary
    } else {
      composer.startReplaceGroup(-1827646714)
      borderColor = AppTheme.colors(composer).surfaceVariant
    }
    composer.endGroup(false)
    val clickable = androidx.compose.foundation.b.c(Borders.border(background, 2.0f, borderColor, shape), false, null, null, onClick, 15)
    val boxPolicy = BoxPolicies.boxPolicy(UiDefaults.topStart, false)
    val boxKeyHash = composer.compoundKeyHash.hashCode()
    val boxLocals = composer.currentLocals()
    val boxMaterialized = ComposeNodes.materialize(composer, clickable)
    composer.startNode()
    val inserting = composer.inserting
    val factory = TreeNode.factory
    if (inserting) composer.createNode(factory) else composer.useNode()
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
    val setLocals = NodeSetters.setLocals
    NodeUpdater.set(composer, boxLocals, setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    NodeUpdater.set(composer, boxKeyHash, setKeyHash)
    NodeUpdater.initKeyHash(composer)
    val setModifier = NodeSetters.setModifier
    NodeUpdater.set(composer, boxMaterialized, setModifier)
    val columnModifier = Paddings.paddingAll(Sizing.fillMaxWidth(modifierRoot, 1.0f), 14.0f)
    val columnPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(25)), UiDefaults.start, composer, 6)
    val columnKeyHash = composer.compoundKeyHash.hashCode()
    val columnLocals = composer.currentLocals()
    val columnMaterialized = ComposeNodes.materialize(composer, columnModifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, columnLocals, setLocals)
    ComposeInline.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, columnMaterialized, setModifier)
    val centerVertically = UiDefaults.centerVertically
    val titleRowPolicy = RowPolicies.rowPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(25)), centerVertically, composer, 54)
    val titleRowKeyHash = composer.compoundKeyHash.hashCode()
    val titleRowLocals = composer.currentLocals()
    val titleRowMaterialized = ComposeNodes.materialize(composer, modifierRoot)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, titleRowPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, titleRowLocals, setLocals)
    ComposeInline.setKeyHash(titleRowKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, titleRowMaterialized, setModifier)
    val title = formatter.title()
    val titleStyle = AppTheme.typography(composer).title
    Texts.text(title, null, AppTheme.colors(composer).onSurface, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066)
    val regular = offer.regularPrice()
    var savings: String? = null
    // A savings badge appears only when both a regular and an introductory price exist and the
    // intro amount is strictly lower. A regular price of 9.99 with an intro of 4.99 gives a badge
    // for an amount of about 5.0. An intro equal to or above the regular price is dropped.
    if (regular != null) {
      val regularAmount = regular.amount
      var intro = offer.introPrice()
      if (intro != null) {
        if (java.lang.Float.compare(intro.amount, regularAmount) >= 0) {
          intro = null
        }
        if (intro != null) {
          savings = Price.withAmount(regular, regularAmount - intro.amount).formatted()
        }
      }
    }
    // Both branches open a replace group, with keys one apart, so the group structure stays
    // balanced whether or not SaveBadge is composed.
    if (savings == null) {
      composer.startReplaceGroup(-178620424)
    } else {
      composer.startReplaceGroup(-178620423)
      SaveBadge(savings, composer, 0)
    }
    composer.endGroup(false)
    composer.endGroup(true)
    val priceRowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
    val priceRowKeyHash = composer.compoundKeyHash.hashCode()
    val priceRowLocals = composer.currentLocals()
    val priceRowMaterialized = ComposeNodes.materialize(composer, modifierRoot)
    composer.startNode()
    if (composer.inserting) composer.createNode(factory) else composer.useNode()
    NodeUpdater.set(composer, priceRowPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, priceRowLocals, setLocals)
    ComposeInline.setKeyHash(priceRowKeyHash, composer, setKeyHash, composer)
    NodeUpdater.set(composer, priceRowMaterialized, setModifier)
    // This replace group is closed in both branches below, before the price text is composed.
    composer.startReplaceGroup(-1675166296)
    val regularPrice = offer.regularPrice()
    val priceText: String
    // With no regular price the line is empty, and with only a regular price it shows that price.
    // With an intro price as well, a formatted string combines the intro price, its period label
    // and the regular price.
    if (regularPrice == null) {
      composer.endGroup(false)
      priceText = ""
    } else {
      val introPrice = offer.introPrice()
      priceText = if (introPrice == null) regularPrice.formatted()
      else StringRes.format(
        R.string.payments_paywall_non_trial_intro_price,
        arrayOf<Any?>(introPrice.formatted(), StringRes.resource(composer, PeriodLabels.labelRes(introPrice.period)), regularPrice.formatted()),
        composer
      )
      composer.endGroup(false)
    }
    val priceStyle = AppTheme.typography(composer).caption
    val priceColor = AppTheme.colors(composer).onSurface
    // The price text takes the remaining row width through a weight of 1, leaving the per-period
    // text its natural width.
    Texts.text(priceText, LayoutWeight(1.0f, true), priceColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, priceStyle, composer, 0, 24960, 110584)
    val perPeriod = formatter.perPeriod(price, FieldDefaults.shortStyle)
    val perPeriodStyle = AppTheme.typography(composer).caption
    val perPeriodColor = AppTheme.colors(composer).secondaryText
    Texts.text(
      perPeriod, Paddings.paddingDefault(modifierRoot, 8.0f, 0.0f, 0.0f, 0.0f, 14), perPeriodColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
      perPeriodStyle, composer, 48, 0, 131064
    )
    composer.endGroup(true)
    composer.endGroup(true)
    if (showBadge) {
      composer.startReplaceGroup(-1354760923)
      val topEnd = UiDefaults.topEnd
      // (dirty shr 3) and 0xe moves selected's change bits from positions 4-6 to 1-3, its position
      // as BestOfferBadge's first argument.
      BestOfferBadge(selected, BoxScopeImpl.instance.align(modifierRoot, topEnd), composer, (dirty shr 3) and 0xe)
    } else {
      composer.startReplaceGroup(952137204)
    }
    composer.endGroup(false)
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = OptionRestart(offer, selected, showBadge, onClick, changed, 1)
  }
}

/**
 * Lays out the loaded plans as a weighted list box, a divider and a bottom subscribe button that
 * forwards to onAction.
 */
fun PlansContent(state: PlansLoaded, onAction: Function1<*, *>, modifier: Modifier, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(-143538620)
  val stateDirty = (if (composer.changedInstance(state)) 4 else 2) or changed
  // modifier's change bits are always recomputed, as 256 or 128. (dirty and 0x93) equals 146 only
  // when all three parameters were reported unchanged and bit 0 is clear.
  val dirty = (if ((changed and 0x30) == 0) stateDirty or (if (composer.changedInstance(onAction)) 32 else 16) else stateDirty) or
    (if (composer.changed(modifier)) 256 else 128)
  if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    val centerHorizontally = UiDefaults.centerHorizontally
    val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ComposeNodes.materialize(composer, modifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(TreeNode.factory) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
    NodeUpdater.initKeyHash(composer)
    // The list box takes weight 1, so the divider and the bottom button keep their own height
    // below it.
    Containers.box(
      MiscHelpers.weightedModifier(composer, materialized, NodeSetters.setModifier, 1.0f, true), null, false,
      ComposableLambdas.remember(807362552, PlansListContent(state, onAction, 12), composer), composer, 3072, 6
    )
    Dividers.divider(null, composer, 0)
    val subscribe = StringRes.resource(composer, R.string.billing_btn_subscribe)
    val actionInvalid = (dirty and 0x70) == 32
    var onSubscribe = composer.rememberedValue()
    if (actionInvalid || onSubscribe === ComposerSentinels.EMPTY) {
      // The subscribe action is a PlanActionLambda with index 25, rebuilt only when onAction was
      // reported changed.
      onSubscribe = PlanActionLambda(onAction, 25)
      composer.updateRememberedValue(onSubscribe)
    }
    BottomButtons.bottomAction(null, subscribe, onSubscribe as Function0<*>, composer, 0, 1)
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = PlansRestart(state, onAction, modifier, changed, 4)
  }
}

/**
 * Draws an animated radio dot on a canvas. Its colour follows the enabled/selected combination,
 * animating while enabled and switching instantly while disabled. A ripple, a selectable role and
 * a minimum touch target are added only when onClick is non-null.
 */
fun RadioDot(selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioColors, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(408580840)
  val selectedDirty = if ((changed and 6) == 0) (if (composer.changed(selected)) 4 else 2) or changed else changed
  val clickDirty = (if ((changed and 0x30) == 0) selectedDirty or (if (composer.changedInstance(onClick)) 32 else 16) else selectedDirty) or 0xd80
  // Parameters that are not compared with changed here get fixed bits ORed in instead.
  val dirty = (if ((changed and 0x6000) == 0) clickDirty or (if (composer.changed(colors)) 16384 else 8192) else clickDirty) or 0x30000
  var isEnabled = enabled
  val resolvedModifier: Modifier?
  if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
    // When the caller's bit 0 is set and the stored defaults are still valid, the supplied
    // modifier is kept. Otherwise isEnabled is reset to true and the modifier to the empty root,
    // whatever values were passed in.
    composer.startDefaults()
    var touchTarget: Modifier = ModifierRoot.empty
    val baseModifier: Modifier?
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
      baseModifier = modifier
    } else {
      isEnabled = true
      baseModifier = touchTarget
    }
    resolvedModifier = baseModifier
    composer.endDefaults()
    // Animates to 6 when selected and to 0 otherwise, using the fast spatial motion spec; only the
    // draw lambda uses this value.
    val elevation = Animations.animateDp(if (selected) 6.0f else 0.0f, MotionTokens.spec(MotionScheme.FastSpatial, composer), null, composer, 0, 12)
    // A four-way colour choice; for example, disabled and selected gives colors.selectedDisabled.
    val dotColor: Long = if (isEnabled && selected) {
      colors.selectedEnabled
    } else if (isEnabled && !selected) {
      colors.unselectedEnabled
    } else if (!isEnabled && selected) {
      colors.selectedDisabled
    } else {
      colors.unselectedDisabled
    }
    val animatedColor: AnimatedValue
    if (isEnabled) {
      composer.startReplaceGroup(1194696477)
      animatedColor = ColorAnimations.animateColor(dotColor, MotionTokens.spec(MotionScheme.DefaultEffects, composer), null, composer, 0, 12)
      composer.endGroup(false)
    } else {
      composer.startReplaceGroup(1194874138)
      // A disabled dot holds its colour through rememberUpdated, so a new colour applies at the
      // next composition without animation.
      animatedColor = States.rememberUpdated(Color(dotColor), composer)
      composer.endGroup(false)
    }
    val selectable = if (onClick != null) Selection.selectable(selected, Ripples.ripple(RadioTokens.rippleSize / 2.0f, 4, 0L, false), isEnabled, RoleValue(3), onClick) else touchTarget
    if (onClick != null) {
      val rippleConfig = RippleDefaults.config
      touchTarget = TouchTargets.minimumSize
    }
    // The touch target and the selectable modifier are chained after the base modifier, then
    // wrapped to content size, centred, and padded by 2.
    val sized = Paddings.paddingAll(Sizing.wrapContentSize(baseModifier!!.then(touchTarget).then(selectable), UiDefaults.center, 2), 2.0f)
    val dotSize = RadioTokens.dotSize
    val drawModifier = sized.then(SizeElement(dotSize, dotSize, dotSize, dotSize, false))
    // The draw lambda is rebuilt whenever either animated value object changes, so it always reads
    // the current animations.
    val drawInvalid = composer.changed(animatedColor) or composer.changed(elevation)
    var onDraw = composer.rememberedValue()
    if (drawInvalid || onDraw === ComposerSentinels.EMPTY) {
      onDraw = RadioDrawing(animatedColor, elevation, 12)
      composer.updateRememberedValue(onDraw)
    }
    Canvases.canvas(drawModifier, onDraw as Function1<*, *>, composer, 0)
  } else {
    composer.skipToGroupEnd()
    resolvedModifier = modifier
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = RadioRestart(selected, onClick, resolvedModifier, isEnabled, colors, changed)
  }
}

/**
 * Shows content with a 300 ms expand and fade-in when visible becomes true, and a 300 ms shrink
 * and fade-out when it becomes false.
 */
fun AnimatedSection(visible: Boolean, content: ComposableLambdaRef, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(1863129819)
  val dirty = (if (composer.changed(visible)) 4 else 2) or changed
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    WindowVisuals.animatedVisibility(
      visible, null,
      Transitions.expandIn(Tweens.tween(300, 0, null, 6), 14).plus(Transitions.fadeIn(Tweens.tween(300, 0, null, 6), 2)),
      Transitions.shrinkOut(Tweens.tween(300, 0, null, 6), 14).plus(Transitions.fadeOut(Tweens.tween(300, 0, null, 6), 2)), null,
      ComposableLambdas.remember(-929920765, VisibleContent(content, 14), composer), composer, (dirty and 0xe) or 0x30d80, 18
    )
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = VisibilityRestart(visible, content, changed)
  }
}

/**
 * Renders the upper-cased save label for amount as primary text on a primaryContainer pill with
 * rounded corners of 12.
 */
fun SaveBadge(amount: String, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(-1095568371)
  val dirty = (if (composer.changed(amount)) 4 else 2) or changed
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val label = StringRes.format(R.string.payments_paywall_non_trial_intro_save, arrayOf<Any?>(amount), composer)
      .uppercase((composer.consume(UiLocals.locale) as LocaleHolder).locale)
    val style = (composer.consume(ThemeLocals.typography) as TypeScale).label
    val colorsKey = ThemeLocals.colors
    val textColor = (composer.consume(colorsKey) as PaletteColors).primary
    val background = (composer.consume(colorsKey) as PaletteColors).primaryContainer
    val shape = CornerShapes.roundedAll(12.0f)
    Texts.text(
      label, Paddings.paddingSymmetric(Backgrounds.background(ModifierRoot.empty, background, shape), 8.0f, 2.0f), textColor, null, 0L, 0L, null, null,
      0L, 0, false, 1, 0, null, style, composer, 0, 24576, 114680
    )
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = SaveBadgeRestart(amount, changed, 1)
  }
}

/**
 * Shows a dots loader centred in a full-width box 36 high.
 */
fun LoadingRow(composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(1802870814)
  if (composer.shouldExecute(changed and 1, changed != 0)) {
    val modifier = Sizing.height(Paddings.paddingDefault(Sizing.fillMaxWidth(ModifierRoot.empty, 1.0f), 0.0f, 20.0f, 0.0f, 12.0f, 5), 36.0f)
    val policy = BoxPolicies.boxPolicy(UiDefaults.center, false)
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ComposeNodes.materialize(composer, modifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(TreeNode.factory) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
    NodeUpdater.initKeyHash(composer)
    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
    Loaders.dotsLoader(null, 0.0f, 0.0f, 0.0f, 0.0f, 0L, composer, 0, 63)
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = LoadingRestart(changed, 1)
  }
}

/**
 * Renders the plan tab header: a row with a weighted title and an all-plans text button, over a
 * background that also draws a divider.
 */
fun PlanTabTitle(title: String?, onShowAll: Function0<*>, composerHandle: ComposerHandle, changed: Int) {
  val composer = composerHandle as Composer
  composer.startRestartGroup(-974899623)
  val dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changedInstance(onShowAll)) 32 else 16)
  if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    composer.startReplaceGroup(-575662177)
    val fullWidth = Sizing.fillMaxWidth(ModifierRoot.empty, 1.0f)
    val colorsKey = ThemeLocals.colors
    val background = Backgrounds.background(fullWidth, (composer.consume(colorsKey) as PaletteColors).background, Shapes.rectangle)
    val dividerColor = (composer.consume(colorsKey) as PaletteColors).divider
    // The draw lambda depends only on the divider colour, so it is rebuilt only when the theme's
    // divider colour changes.
    val dividerInvalid = composer.changed(dividerColor)
    var drawDivider = composer.rememberedValue()
    if (dividerInvalid || drawDivider === ComposerSentinels.EMPTY) {
      drawDivider = DividerDrawing(2, dividerColor)
      composer.updateRememberedValue(drawDivider)
    }
    val drawn = UiNodes.drawWith(background, drawDivider as Function1<*, *>)
    composer.endGroup(false)
    val rowModifier = Paddings.paddingSymmetricDefault(
      Paddings.paddingDefault(Sizing.heightIn(UiNodes.withInsetPadding(drawn), 52.0f, 0.0f, 2), 16.0f, 0.0f, 8.0f, 0.0f, 10), 0.0f, 2.0f, 1
    )
    val centerVertically = UiDefaults.centerVertically
    val policy = RowPolicies.rowPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(25)), centerVertically, composer, 54)
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocals()
    val materialized = ComposeNodes.materialize(composer, rowModifier)
    composer.startNode()
    if (composer.inserting) composer.createNode(TreeNode.factory) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
    NodeUpdater.initKeyHash(composer)
    MotionTokens.titleText(
      title, MiscHelpers.weightedModifier(composer, materialized, NodeSetters.setModifier, 1.0f, true), null, "planTabTitle", planTitleContent,
      composer, (dirty and 0xe) or 0x6c00, 4
    )
    // onShowAll is the button's eighth argument. (dirty shl 18) and 0x1c00000 moves onShowAll's
    // change bits from positions 4-6 to positions 22-24, the bits that belong to that argument.
    ButtonViews.textButton(
      null, false, null, StringRes.resource(composer, R.string.learning_plan_all_plans), null, null, onShowAll, composer,
      0x1c00000 and (dirty shl 18), 119
    )
    composer.endGroup(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TitleRestart(title, onShowAll, changed, 0)
  }
}

/**
 * Returns the value of a result that completed without an exception, and null otherwise. A
 * completed null value therefore looks the same to the caller as an unfinished or failed result.
 */
fun completedValueOrNull(result: AsyncResult): Any? {
  if (result.isCompleted && result.getCompletionExceptionOrNull() == null) {
    return result.completedValue()
  }
  return null
}

/**
 * Gets the transform from source into space as a matrix and returns matrix.transform applied to
 * it.
 */
fun transformInto(space: CoordinateSpace, source: CoordinateSource, matrix: MatrixValue): MatrixValue {
  return matrix.transform(space.transformFrom(source, false).matrix())
}

/**
 * Suspends until lifecycle reaches STARTED, and returns at once if it already has. The observer is
 * stored before the coroutine suspends, so the finally block removes it whether the coroutine
 * resumes or is cancelled.
 */
suspend fun awaitStarted(lifecycle: LifecycleSource) {
  if (lifecycle.currentStage() >= LifecycleStage.STARTED) return
  var observer: Any? = null
  try {
    suspendCancellableCoroutine<Any?> { continuation ->
      val resumeObserver = ResumeOnStartObserver(continuation, 0)
      observer = resumeObserver
      lifecycle.addObserver(resumeObserver)
    }
  } finally {
    val registered = observer as StageObserver?
    if (registered != null) {
      lifecycle.removeObserver(registered)
    }
  }
}

/**
 * Backward focus search from target, returning true once onFound accepts a node. In state 1,
 * target must have an active child, and the search continues from that child as described below.
 * In state 3, the children are tried from last to first and then target itself. In states 0 and 2,
 * only the children are searched.
 */
fun dispatchFocusSearch(target: FocusNode, onFound: FocusSearch): Boolean {
  val ordinal = target.focusState().ordinal
  if (ordinal != 0) {
    if (ordinal == 1) {
      val focusedChild = FocusNodes.activeChild(target)
      if (focusedChild != null) {
        val childOrdinal = focusedChild.focusState().ordinal
        // When the active child is also in state 1, the search goes into it first, then into the
        // siblings before it, and finally offers the child itself if it can take focus. In state 0
        // or 2 only the siblings before it are searched, and state 3 fails with an error.
        if (childOrdinal != 0) {
          if (childOrdinal == 1) {
            return dispatchFocusSearch(focusedChild, onFound) || searchSiblings(target, focusedChild, 2, onFound) ||
              focusedChild.fetchFocusProperties().canFocus && onFound.invoke(focusedChild) as Boolean
          }
          if (childOrdinal != 2) {
            if (childOrdinal != 3) {
              NoBranch.fail()
              return false
            }
            ErrorHelper.fail("ActiveParent must have a focusedChild")
            return false
          }
        }
        return searchSiblings(target, focusedChild, 2, onFound)
      }
      ErrorHelper.fail("ActiveParent must have a focusedChild")
      return false
    }
    if (ordinal != 2) {
      if (ordinal != 3) {
        NoBranch.fail()
        return false
      }
      // For state 3, target comes after its children, which gives the backward order: the
      // last-sorted descendants first and the node itself last.
      return hasFocusableChild(target, onFound) || (if (target.fetchFocusProperties().canFocus) onFound.invoke(target) as Boolean else false)
    }
  }
  return hasFocusableChild(target, onFound)
}

/**
 * Builds an HTTP Basic authorization value from "user:password" encoded as ISO-8859-1 and then
 * Base64. Characters outside Latin-1 become '?' during the byte conversion, before encoding.
 */
fun basicAuthHeader(user: String, password: String): String? {
  try {
    val bytes = (user + ":" + password).toByteArray(Charsets.ISO_8859_1)
    val encoding = ByteEncodings.DEFAULT
    return "Basic " + Base64Text.encode(UiDefaults.wrapBytes(bytes).bytes)
  } catch (e: UnsupportedEncodingException) {
    Host.unsupportedEncoding()
    return null
  }
}

/**
 * Peeks the first chunk header and accepts it only when its id is one of two expected values and
 * the next four bytes match the expected form type. Any other form type is logged with its numeric
 * value.
 */
fun isWaveHeader(input: ExtractorInput): Boolean {
  val buffer = ParsableBytes(8)
  val id = ChunkHeader.peek(input, buffer).id
  if (id != 1380533830 && id != 1380333108) return false
  // The same 8-byte buffer is reused, so its position is reset before the four newly peeked bytes
  // are read.
  input.peekFully(buffer.data, 0, 4)
  buffer.setPosition(0)
  val formType = buffer.readInt()
  if (formType != 1463899717) {
    SharedUi.logWarning("Unsupported form type: $formType")
    return false
  }
  return true
}

/**
 * Throws ClassCastException at the first element that is not a Map, naming its index; an empty
 * list passes.
 */
fun checkObjectList(list: List<*>) {
  for (i in list.indices) {
    if (list[i] !is Map<*, *>) {
      throw ClassCastException(String.format(Locale.US, "value %s for idx %d in %s is not object", list[i], i, list))
    }
  }
}

/**
 * Concatenates the arrays in argument order, so [1, 2] and [3] give [1, 2, 3]; with no arrays the
 * result is empty.
 */
fun concatLongs(vararg arrays: LongArray): LongArray {
  // Summing in a Long makes a total above Int.MAX_VALUE detectable: size is the truncated Int, and
  // total == size holds only when nothing was lost.
  var total = 0L
  for (array in arrays) {
    total += array.size.toLong()
  }
  val size = total.toInt()
  Checks.checkArgument(total, "the total number of elements (%s) in the arrays must fit in an int", total == size.toLong())
  val result = LongArray(size)
  var offset = 0
  for (array in arrays) {
    System.arraycopy(array, 0, result, offset, array.size)
    offset += array.size
  }
  return result
}

// Combines a 26-bit and a 27-bit value into a double in [0, 1).
fun toUnitDouble(high: Int, low: Int): Double {
  // The divisor is 2^53. With high below 2^26 and low below 2^27 the result stays below 1; high 1
  // and low 0 give 2^27 / 2^53 = 2^-26. Negative inputs give negative results.
  return ((high.toLong() shl 27) + low) / 9.007199254740992E15
}

/**
 * Forward focus search from target. In state 1 it searches into the active child and then the
 * siblings after it. In state 3, if target can take focus, onFound's answer for target is returned
 * and its descendants are not searched; otherwise the descendants are. States 0 and 2 search the
 * descendants from first to last.
 */
fun forwardFocusSearch(target: FocusNode, onFound: FocusSearch): Boolean {
  val ordinal = target.focusState().ordinal
  if (ordinal != 0) {
    if (ordinal == 1) {
      val focusedChild = FocusNodes.activeChild(target)
      if (focusedChild != null) {
        return forwardFocusSearch(focusedChild, onFound) || searchSiblings(target, focusedChild, 1, onFound)
      }
      ErrorHelper.fail("ActiveParent must have a focusedChild")
      return false
    }
    if (ordinal != 2) {
      if (ordinal == 3) {
        if (target.fetchFocusProperties().canFocus) {
          return onFound.invoke(target) as Boolean
        }
        return hasFocusableDescendant(target, onFound)
      }
      NoBranch.fail()
      return false
    }
  }
  return hasFocusableDescendant(target, onFound)
}

/**
 * Tries the siblings of focusedChild inside parent first. If none takes focus, it hands
 * SharedUi.searchBeyondBounds a BeyondBoundsSearch built from the owner's currently active focus
 * node, and a null answer counts as not found.
 */
fun searchSiblings(parent: FocusNode, focusedChild: FocusNode, direction: Int, onFound: FocusSearch): Boolean {
  if (searchAfterChild(parent, focusedChild, direction, onFound)) return true
  val active = ((UiNodes.requireOwner(parent) as ComposeOwnerView).focusOwner as FocusOwnerState).activeFocusNode()
  val result = SharedUi.searchBeyondBounds(parent, direction, BeyondBoundsSearch(active, parent, focusedChild, direction, onFound)) as Boolean?
  if (result != null) return result
  return false
}

/**
 * Copies the wide-colour-gamut and HDR parts of colorMode into out wherever patch differs from
 * base, and leaves out unchanged where they agree. The bits are ORed in rather than assigned, so
 * out's matching field must start cleared for it to end up equal to patch's value.
 */
fun applyColorMode(base: Configuration, patch: Configuration, out: Configuration) {
  val baseGamut = base.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
  val patchGamut = patch.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
  if (baseGamut != patchGamut) out.colorMode = out.colorMode or patchGamut
  val baseHdr = base.colorMode and Configuration.COLOR_MODE_HDR_MASK
  val patchHdr = patch.colorMode and Configuration.COLOR_MODE_HDR_MASK
  if (baseHdr != patchHdr) out.colorMode = out.colorMode or patchHdr
}
