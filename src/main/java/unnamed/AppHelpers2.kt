/*
 * Top-level helpers that share no state. They build a survey answer from a bookmark, escape bytes
 * into a quoted-literal form, and format paywall price explainers from subscription offers. They
 * also drive a looping video player from a composable, scroll a ScrollView to its end, and build a
 * prefix-grouped lookup of key primitives from a keyset. The rest read and write a typed Bundle
 * value and implement script-array reduce and filter callbacks, each checking its inputs before
 * doing any work.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.Window
import android.widget.ScrollView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.miretra.books.R
import java.security.GeneralSecurityException

fun buildAnswer(entry: BookmarkEntry, list: List<Any?>): SurveyAnswer {
    // Only the first list element is read, and it must be an AnswerDetail. The cast throws on any
    // other type, and an empty list fails on the index.
    val detail = list[0] as AnswerDetail
    val s1 = detail.value
    val s2 = detail.label
    // Label "Color" with value "red" gives "Color: red". A value alone gives ": red", and a label
    // alone gives "Color". When both are null the empty result becomes a null answer text.
    val string = (if (s2 != null) s2 else "") + (if (s1 != null) ": " + s1 else "")
    return SurveyAnswer(entry.subtitle, null, null, string.takeUnless { it.isEmpty() })
}

// Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes.
fun escapeBytes(y: ByteSequence): String {
    val sb = StringBuilder(y.size())
    for (i in 0..<y.size()) {
        val i2 = y.byteAt(i).toInt()
        when (i2) {
            // Control bytes 7 to 13 get their one-letter escapes, so byte 10 becomes a backslash
            // followed by n.
            7 -> {
                sb.append("\\a")
                continue
            }
            8 -> {
                sb.append("\\b")
                continue
            }
            9 -> {
                sb.append("\\t")
                continue
            }
            10 -> {
                sb.append("\\n")
                continue
            }
            11 -> {
                sb.append("\\v")
                continue
            }
            12 -> {
                sb.append("\\f")
                continue
            }
            13 -> {
                sb.append("\\r")
                continue
            }
            34 -> {
                sb.append("\\\"")
                continue
            }
            39 -> {
                sb.append("\\'")
                continue
            }
            92 -> {
                sb.append("\\\\")
                continue
            }
            else -> {
                // Printable ASCII passes through unchanged. Any other byte becomes three octal
                // digits taken from bits 6–7, 3–5 and 0–2. Byte 1 gives \001. A negative byte such
                // as -1 still yields \377, because each digit is masked.
                if (i2 >= 32 && i2 <= 126) sb.append(i2.toChar())
                else sb.append('\\').append('0'.plus(i2 ushr 6 and 3))
                    .append('0'.plus(i2 ushr 3 and 7)).append('0'.plus(i2 and 7))
            }
        }
    }
    return sb.toString()
}

fun formatSplitExplainer(context: Context, subscription: SubscriptionOffer, i2: Int): String? {
    // Returns null when the offer has no price.
    val offerPrice = subscription.price() ?: return null
    val splitPlanUnit = context.getString(CommonUtils2.getPlanTitleResId(offerPrice.period)).lowercase()
    val sb = StringBuilder()
    val price = PriceFormatter.formatAmount(offerPrice.amount)
    sb.append(price)
    val currencySymbol = MediaUtils2.getCurrencySymbol(offerPrice.currency)
    // The symbol "$" is appended directly after the amount, and every other symbol gets a
    // separating space, so an amount with "€" reads "<amount> €".
    if (currencySymbol != "$") sb.append(" ")
    sb.append(currencySymbol)
    // i2 fills the first format argument, ahead of the lowercased plan unit and the price text.
    return context.getString(R.string.payments_paywall_onboarding_split_explainer, i2, splitPlanUnit, sb.toString())
}

fun formatInstallmentExplainer(
    baseFragment: BaseFragment,
    subscription: SubscriptionOffer,
    i2: Int,
): String? {
    // Returns null when the offer has no installment period.
    val installmentPeriod = subscription.installmentPeriod() ?: return null
    val context = baseFragment.requireContext()
    val period = baseFragment.getString(CommonUtils2.getPlanTitleResId(installmentPeriod)).lowercase()
    val offerPrice = subscription.price()
    // The total is formatted against DefaultBillingPeriod, while pricePerPeriod below uses the
    // installment period itself.
    val formatPriceForUnit = offerPrice?.formatPriceForUnit(DefaultBillingPeriod)
    val installmentCount = subscription.installments?.count
    val pricePerPeriod = subscription.price()?.formatPriceForUnit(installmentPeriod)
    return context.getString(
        R.string.payments_paywall_onboarding_installment_explainer,
        i2,
        period,
        formatPriceForUnit,
        installmentCount,
        pricePerPeriod,
    )
}

fun provideKeyboardShortcuts(
    callback: Window.Callback,
    list: MutableList<KeyboardShortcutGroup>?,
    menu: Menu?,
    deviceId: Int,
) {
    // Forwards unchanged to the window callback, so the callback decides which groups are added to
    // the list.
    callback.onProvideKeyboardShortcuts(list, menu, deviceId)
}

@Composable
@NonRestartableComposable
fun resumedEffect(s: String?, z: Boolean) {
    // Nothing is composed in inspection mode or for a null or empty source. If the source later
    // becomes empty, the remembered player leaves composition and the dispose block releases it.
    if (!ImageAssets.inspectionMode.current && s != null && s.isNotEmpty()) {
        val applicationContext = LocalContext.current.applicationContext
        // The player is created once and kept across recompositions.
        val player = remember {
            val created = VideoPlayerBuilder(applicationContext).build()
            created.setRepeatMode(1)
            created.setAudioAttributes(AudioSettings(2, 0, 1, 1, 0, false, true), true)
            created.listeners.add(PlayerEventListener())
            created
        }
        DisposableEffect(player) {
            onDispose { player.release() }
        }
        // Keyed on the source, so a new string reloads the same player instead of creating a new
        // one.
        LaunchedEffect(s) {
            player.load(s)
        }
        // Reads the lifecycle as state, so leaving RESUMED recomposes and pauses playback.
        val isResumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value >=
            Lifecycle.State.RESUMED
        LaunchedEffect(z, isResumed) {
            // Playback runs only while z is true and the lifecycle is at least RESUMED.
            player.playWhenReady = isResumed && z
        }
    }
}

fun ScrollView.scrollToBottom() {
    // Needs at least one child. The last child's bottom edge plus bottom padding gives the content
    // end.
    val childAt = getChildAt(childCount - 1).bottom
    val target = paddingBottom + childAt
    // Scrolls by the gap between the content end and the current viewport bottom. With child
    // bottom 1000, padding 20, height 600 and scrollY 100, that is 1020 − 700 = 320 px down. A
    // negative result scrolls up.
    smoothScrollBy(0, target - (height + scrollY))
}

fun formatMessage(a: Int, title: String): String {
    return sessionLeaveReason(a, title)
}

@Throws(GeneralSecurityException::class)
fun parseRawPrefixMap(keyset: KeysetInfo, decoder: Evaluator): PrefixLookup? {
    // Without a valid primary key, the failure is reported through KeysetErrors.fail and null is
    // returned.
    if (PrimaryKeyCheck.hasValidPrimary(keyset)) {
        val primary = keyset.primary()
        val keyInfo = HashMap<PrefixBytes, MutableList<KeyPrimitive>>()
        for (i2 in 0 until (keyset.entries as List<*>).size) {
            val keyInfoVar = keyset.entryAt(i2)
            // Entries that are not ENABLED are skipped, so they never appear in the lookup.
            if (keyInfoVar.status == KeyStatusType.ENABLED) {
                val aeadParametersVar = decoder.convert(keyInfoVar) as KeyPrimitive
                val defaultValue = keyInfoVar.key
                val keyIdPrefix: PrefixBytes
                // Only PrefixedKey and PrefixedKeyPair expose an output prefix, and any other key
                // class throws with its class name and parameters.
                if (defaultValue is PrefixedKey) keyIdPrefix = defaultValue.outputPrefix()
                else if (defaultValue is PrefixedKeyPair)
                    keyIdPrefix = defaultValue.outputPrefix() else throw GeneralSecurityException(
                    "Cannot get output prefix for key of class " + defaultValue.javaClass
                        .name + " with parameters " + defaultValue.parameters()
                )
                val prefixData = keyIdPrefix.data
                // A single entry with a prefix of any other length rejects the whole keyset.
                if (prefixData.size != 0 && prefixData.size != 5) {
                    KeysetErrors.fail("PrefixMap only supports 0 and 5 byte prefixes")
                    return null
                }
                // Keys are grouped by their output prefix.
                val prefixList: MutableList<KeyPrimitive>
                if (keyInfo.containsKey(keyIdPrefix)) {
                    prefixList = keyInfo.getValue(keyIdPrefix)
                } else {
                    prefixList = ArrayList()
                    keyInfo[keyIdPrefix] = prefixList
                }
                prefixList.add(aeadParametersVar)
            }
        }
        // The primary is converted separately, even though as an enabled entry it is normally also
        // in one of the prefix lists.
        val primaryPrimitive = decoder.convert(primary) as KeyPrimitive
        val defaults = PrefixMapDefaults.instance
        return PrefixLookup(keyInfo, primaryPrimitive, defaults)
    }
    KeysetErrors.fail("keyset doesn't contain a valid primary key")
    return null
}

/**
 * Always writes under the fixed key "value". Double and Long keep their types, and everything else
 * is stored as text, so Int 5 becomes the string "5".
 */
fun Bundle.putValue(key: Any) = when (key) {
    is Double -> putDouble("value", key.toDouble())
    is Long -> putLong("value", key.toLong())
    else -> putString("value", key.toString())
}

fun Bundle.getTypedValue(key: String, type: Class<*>, defaultValue: Any?): Any? {
    // A missing or null entry yields the caller's default.
    val s = get(key) ?: return defaultValue
    // Accepts the stored value when it is an instance of the requested type or a subtype of it.
    if (type.isAssignableFrom(s.javaClass)) return s
    val canonicalName = type.canonicalName
    val canonicalName2 = s.javaClass.canonicalName
    // On a type mismatch the error names both canonical class names, and the function returns
    // null.
    CoroutineErrors.stateError(
        "Invalid conditional user property field type. '" + key + "' expected [" + canonicalName + "] but was [" + canonicalName2 + "]",
    )
    return null
}

fun ArrayValue.reduceArray(scope: ScriptScope, list: ArrayList<ScriptValue>, boolean: Boolean): ScriptValue? {
    // Accepts one or two arguments: the callback and an optional initial value.
    CommonUtils.requireAtLeastParameters("reduce", 1, list)
    CommonUtils.requireAtMostParameters(2, "reduce", list)
    var firstElement = list[0]
    val res1 = (scope.evaluator as Evaluator).evaluate(scope, firstElement)
    if (res1 !is FunctionValue) {
        CoroutineErrors.argumentError("Callback should be a method")
        return null
    }
    var res2: ScriptValue? = null
    if (list.size == 2) {
        firstElement = list[1]
        res2 = (scope.evaluator as Evaluator).evaluate(scope, firstElement)
        if (res2 is ControlValue) {
            CoroutineErrors.argumentError("Failed to parse initial value")
            return null
        }
    } else if (length() == 0) {
        CoroutineErrors.stateError("Empty array with no initial value error")
        return null
    }

    val size = length()
    // When boolean is true the walk goes left to right, and otherwise right to left. For size 3,
    // forward visits 0..2 and backward visits 2..0, with start as the step.
    var idx = if (boolean) 0 else (size - 1)
    val start = if (boolean) 1 else -1
    val end = if (boolean) (size - 1) else 0
    // Without an initial value the first visited element is the accumulator.
    if (res2 == null) {
        res2 = getElement(idx)
        // For size 3, forward without an initial value takes element 0 as the accumulator and then
        // visits indices 1 and 2.
        idx += start
    }

    // The product stays non-negative until idx passes end in the step's direction, which covers
    // both walking orders.
    while ((end - idx) * start >= 0) {
        // Holes are skipped, and each call gets the accumulator, the element, its index and the
        // array.
        if (hasElement(idx)) {
            val input = getElement(idx)
            res2 = res1.call(scope, listOf(res2, input, NumberValue(idx.toDouble()), this))
            if (res2 is ControlValue) {
                CoroutineErrors.stateError("Reduce operation failed")
                return null
            }
        }
        idx += start
    }

    return res2
}

fun ArrayValue.filterArray(
    scope: ScriptScope,
    callback: CallableValue,
    b: Boolean?,
    b2: Boolean?,
): ArrayValue {
    val newArrayValue = ArrayValue()
    val keys = keyIterator()
    while (keys.hasNext()) {
        // Visits keys in iterator order and skips indices without an element.
        val i2 = keys.next() as Int
        if (!hasElement(i2)) continue
        val input = getElement(i2)
        val invoked = callback.call(scope, listOf(input, NumberValue(i2.toDouble()), this))
        // When the callback's truth value matches b, filtering stops early and returns what has
        // been collected so far.
        if (invoked.toBooleanValue() == b) return newArrayValue
        // The callback's result, not the input element, is stored at its original index, so the
        // output can be sparse.
        if (b2 == null || invoked.toBooleanValue() == b2) newArrayValue.setElement(i2, invoked)
    }
    return newArrayValue
}
