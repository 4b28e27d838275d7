/*
 * A single `Function1` dispatches on `kind` across branches 0 to 16 plus a fallback. Each branch
 * casts `payload`, `extra` and the argument `p1` to its own types. The branches cover scaling a
 * packed scroll offset, merging text styles into an annotated string, building a highlight path
 * and outline, filling a size map, substituting template placeholders, wiring the plan-picker
 * dialogs, handing state to callbacks, and running `workspec` SQL updates.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R
import feature.payment.subs.widget.plan.PaymentPlanView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SwitchLambda(
    val payload: Any?,
    val extra: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * The first argument is dropped; only `payload`, `extra` and `kind` are kept.
     */
    constructor(ignored: Any?, payload: Any?, extra: Any?, kind: Byte) : this(payload, extra, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val stateHolder = payload as f9d<*>
                val stateObservable = extra as nu8<y0d>
                val scroll = p1 as y0d
                val zoom = (stateHolder.value as Number).toFloat()
                // `scroll.a` carries two floats: x in the high 32 bits and y in the low 32 bits.
                // Each is multiplied by the zoom; with zoom 2 and (3f, 4f), the result is (6f,
                // 8f).
                val scrollX = Float.fromBits((scroll.a shr 32).toInt()) * zoom
                val scrollY = Float.fromBits((scroll.a and 0xffffffffL).toInt()) * zoom
                // The state is written only when either scaled coordinate differs from its stored
                // value, so an unchanged offset causes no write.
                if (Float.fromBits((stateObservable.value.a shr 32).toInt()) != scrollX ||
                    Float.fromBits((stateObservable.value.a and 0xffffffffL).toInt()) != scrollY
                ) {
                    // x goes into the high 32 bits, y into the low 32 bits
                    val packed = (scrollY.toRawBits().toLong() and 0xffffffffL) or
                        (scrollX.toRawBits().toLong() shl 32)
                    stateObservable.value = y0d(packed)
                }
                return Unit
            }
            1 -> {
                val range = payload as xv<*>
                val state = (extra as vn7).b
                val w = p1 as i4e
                val expression = range.a as un7
                val styles = expression.b()
                val baseStyle = styles?.a
                // Bits 1, 2 and 4 of `state.v()` select the styles `b`, `c` and `d`, and each
                // selected style is folded into the previous result through `.d(...)`. With `v()`
                // = 5, `b` and `d` are taken while `c` is null. When an earlier link is null, the
                // raw later style passes through unmerged.
                var mergedFlag1 = if ((state.v() and 1) != 0) expression.b()?.b else null
                if (baseStyle != null) {
                    mergedFlag1 = baseStyle.d(mergedFlag1)
                }
                var mergedFlag2 = if ((state.v() and 2) != 0) expression.b()?.c else null
                if (mergedFlag1 != null) {
                    mergedFlag2 = mergedFlag1.d(mergedFlag2)
                }
                var mergedFlag4 = if ((state.v() and 4) != 0) expression.b()?.d else null
                if (mergedFlag2 != null) {
                    mergedFlag4 = mergedFlag2.d(mergedFlag4)
                }
                val styler = u0b(0)
                val text = w.a
                val annotation = jic(styler, range, mergedFlag4)
                val builder = wv(text)
                builder.e(annotation)
                // `w.b` is replaced by a copy of `w.a` that carries the merged style annotation.
                w.b = builder.i()
                return Unit
            }
            2 -> {
                val selection = payload as pae
                val range = extra as xv<*>
                val target = p1 as iub
                val referenceResult = selection.b_2
                val layoutState = selection.a
                val layout = layoutState.value as kae?
                val layoutText = layout?.a?.a
                var path: kp? = null
                // A path is built only when the selection's `b_2` equals the current layout's
                // text; otherwise nothing is drawn.
                if (referenceResult == layoutText) {
                    val current = layoutState.value as kae?
                    if (current != null) {
                        val result = current.b_2
                        val rangeResult = pae.c(range, current)
                        if (rangeResult != null) {
                            val end = rangeResult.c
                            val start = rangeResult.b
                            val outputPath = current.j(start, end)
                            val startPowerValue = current.b(start)
                            val last = end - 1
                            val endPowerValue = current.b(last)
                            // When `result.d` gives the same value for `start` and `end - 1`, the
                            // offset is the smaller of the two `a` values; otherwise it is 0.
                            val outputMaxSize = if (result.d(start) == result.d(last)) {
                                Math.min(endPowerValue.a, startPowerValue.a)
                            } else {
                                0.0f
                            }
                            // After the sign flip, an `outputMaxSize` of 10 and a `top` of 5 reach
                            // `g` as the pair (-10f, -5f).
                            val top = startPowerValue.b
                            // packs (outputMaxSize, top), then flips the sign of both floats
                            outputPath.g(
                                ((top.toRawBits().toLong() and 0xffffffffL) or
                                    (outputMaxSize.toRawBits().toLong() shl 32)) xor
                                    0x8000000080000000UL.toLong()
                            )
                            path = outputPath
                        }
                    }
                }
                // The outline is set and `e(true)` is called only when a path was produced.
                if (path != null) {
                    val outline = oae(path)
                    target.m(outline)
                    target.e(true)
                }
                return Unit
            }
            3 -> {
                val from = payload as List<Pair<v5a, dm6>>?
                val to = extra as List<Pair<v5a, (() -> dm6)?>>?
                val sizeMap = p1 as u5a
                // A null list is skipped. Fixed sizes are written first and lazily produced sizes
                // second.
                if (from != null) {
                    val size = from.size
                    for (i in 0 until size) {
                        val entry = from[i]
                        u5a.i(sizeMap, entry.first, entry.second.a)
                    }
                }
                if (to != null) {
                    val size = to.size
                    for (i in 0 until size) {
                        val entry = to[i]
                        val v = entry.first
                        val value = entry.second
                        // A missing producer writes 0L; otherwise the producer is called right
                        // here, once per entry.
                        u5a.i(sizeMap, v, if (value != null) value().a else 0L)
                    }
                }
                return Unit
            }
            4 -> {
                val result = payload as ApplyResult
                val sdmaPlan = extra as PlaceholderType
                val matchResult = p1 as MatchResult
                // Group 1 is the lookup key. When group 2 is absent, the fallback marker is empty.
                val marker = matchResult.groups[2]?.value ?: ""
                val group1Value = matchResult.groups[1]?.value
                if (group1Value != null) {
                    // Ordinal 0 looks the key up in the key-value store; ordinal 1 parses it with
                    // `toLong`, which throws `NumberFormatException` on non-numeric text.
                    when (sdmaPlan.ordinal) {
                        0 -> {
                            val store = (result.first as KeyValueStoreHolder).store as KeyValueStore
                            val entry = store.items().firstOrNull { it.key == group1Value }
                            // Blank values count as missing and fall through to the marker.
                            val productDuration = entry?.value?.takeIf { !it.isBlank() }
                            if (productDuration != null) {
                                // A value that `DateFormats.detect` recognises is reformatted as
                                // `yyyy-MM-dd` in UTC. If parsing throws or yields null, the raw
                                // value is returned instead.
                                if (DateFormats.detect(productDuration) != null) {
                                    var date: String? = null
                                    try {
                                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                        format.timeZone = TimeZone.getTimeZone("UTC")
                                        val parsed = format.parse(productDuration)
                                        if (parsed != null) {
                                            date = format.format(parsed)
                                        }
                                    } catch (th: ParseException) {
                                        // not a date after all; the raw value is used
                                    }
                                    if (date != null) {
                                        return date
                                    }
                                }
                                return productDuration
                            }
                        }
                        1 -> {
                            val catalog = result.second as LabeledEntries
                            val id = group1Value.toLong()
                            // The first catalog entry with the matching id wins, and its labels
                            // ["A","B"] become "A, B"; a missing entry or a blank join falls back
                            // to the marker.
                            val promo = catalog.entries.firstOrNull { it.id == id }
                            val promoJoinedToString = promo?.labels?.joinToString(", ")
                            if (promoJoinedToString != null && !promoJoinedToString.isBlank()) {
                                return promoJoinedToString
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // This is reached when group 1 is missing or neither lookup produced text.
                return marker
            }
            5 -> {
                // The three-plan dialog compares the first and second plans against the third
                // (`monthPlan`) through `PlanPairLambda`. The third plan is bound with
                // `PlanViewLambda(11)`, and the CTA listener is built with variant 0.
                val products = payload as GoalsPair
                val monthPlan = products.third
                val needFreeTrial = extra as Function1<Any?, Any?>
                val dialog = p1 as bh
                val rootView =
                    dialog.findViewById<ViewGroup>(R.id.wrapper_dialog_three_products_products)
                DialogSheets.setUp(
                    dialog,
                    R.id.wrapper_dialog_three_products,
                    R.id.btn_dialog_three_products_close
                )
                // `j7c.o` runs only if the products wrapper view exists in the dialog.
                if (rootView != null) {
                    j7c.o(rootView, null)
                }
                val firstPreviewPaymentPlan =
                    dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_first)
                val annualPlan = products.first
                PaymentPlanBinder.bind(
                    firstPreviewPaymentPlan,
                    annualPlan,
                    PlanPairLambda(annualPlan, monthPlan, 0),
                    null
                )
                val secondPreviewPaymentPlan =
                    dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_second)
                val quarterPlan = products.second
                PaymentPlanBinder.bind(
                    secondPreviewPaymentPlan,
                    quarterPlan,
                    PlanPairLambda(quarterPlan, monthPlan, 1),
                    null
                )
                PaymentPlanBinder.bind(
                    dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_third),
                    monthPlan,
                    PlanViewLambda(11),
                    null
                )
                val ctaButton = dialog.findViewById<View>(R.id.btn_dialog_three_products_cta)
                ctaButton?.setOnClickListener(CtaClickListener(rootView, needFreeTrial, dialog, 0))
                return Unit
            }
            6 -> {
                // The entry is added to `holder.j`, and the returned `ActionLambda` of kind 7
                // receives the same pair.
                val holder = payload as kje
                val entry = extra as cje
                holder.j.add(entry)
                return ActionLambda(holder, entry, 7)
            }
            7 -> {
                // `bind` runs before `onSubscribed`.
                val bind = payload as (SubscriptionDetails) -> Any?
                val onSubscribed = extra as () -> Any?
                val details = p1 as SubscriptionDetails
                bind(details)
                onSubscribed()
                return Unit
            }
            8 -> {
                // The two-plan dialog is like kind 5, except the first plan also gets the month
                // plan's value converted to `ValueUnit.REFERENCE`, or null when `planValue()` is
                // null, and the CTA uses variant 1.
                val products = payload as SubsPair
                val monthPlan = products.second
                val reference = ValueUnit.REFERENCE
                val needFreeTrial = extra as Function1<Any?, Any?>
                val dialog = p1 as bh
                val rootView =
                    dialog.findViewById<ViewGroup>(R.id.wrapper_dialog_two_products_products)
                DialogSheets.setUp(
                    dialog,
                    R.id.wrapper_dialog_two_products,
                    R.id.btn_dialog_two_products_close
                )
                if (rootView != null) {
                    j7c.o(rootView, null)
                }
                val firstPreviewPaymentPlan =
                    dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_two_products_first)
                val annualPlan = products.first
                val comparison = PlanPairLambda(annualPlan, monthPlan, 0)
                val monthValue = monthPlan.planValue()
                PaymentPlanBinder.bind(
                    firstPreviewPaymentPlan,
                    annualPlan,
                    comparison,
                    monthValue?.convert(reference)
                )
                PaymentPlanBinder.bind(
                    dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_two_products_second),
                    monthPlan,
                    PlanLabelLambda(27),
                    null
                )
                val ctaButton = dialog.findViewById<View>(R.id.btn_dialog_two_products_cta)
                ctaButton?.setOnClickListener(CtaClickListener(rootView, needFreeTrial, dialog, 1))
                return Unit
            }
            9 -> {
                val accumulator = payload as yte
                val update = extra as (Float) -> Any?
                val fraction = accumulator.e
                accumulator.e = 0.0f
                update(fraction)
                return Unit
            }
            10 -> {
                val predicate = payload as (List<*>, vbf) -> Boolean
                val items = extra as List<*>
                // Returns the predicate's Boolean for the captured list and `p1`.
                return predicate(items, p1 as vbf)
            }
            11 -> {
                val tabLayoutMediator = payload as ndf
                val contentView = extra as View
                // After `a(contentView)`, the same pair is returned inside an `ActionLambda` of
                // kind 8.
                tabLayoutMediator.a(contentView)
                return ActionLambda(tabLayoutMediator, contentView, 8)
            }
            12 -> {
                val callable = payload as qff
                val it = extra as pff
                val db = p1 as r1c
                // Kinds 12, 15 and 16 share one shape: call `.b.t` with the database and the
                // object held in `extra`.
                callable.b.t(db, it)
                return Unit
            }
            13 -> {
                val aJob = payload as jff
                val id = extra as String
                val bookDatabase = p1 as r1c
                // Parameter 1 is bound from `kjc.o(aJob)` and parameter 2 from `id`, and `W()`
                // then executes the statement. The `finally` block closes the statement even when
                // binding or execution throws, and the return value comes from
                // `feg.B(bookDatabase)`.
                val compiledBoa = bookDatabase.b0("UPDATE workspec SET state=? WHERE id=?")
                try {
                    compiledBoa.i(1, kjc.o(aJob))
                    compiledBoa.C(2, id)
                    compiledBoa.W()
                    return feg.B(bookDatabase)
                } finally {
                    compiledBoa.close()
                }
            }
            14 -> {
                val output = payload as ef3
                val id = extra as String
                val bookDatabase = p1 as r1c
                val compiledBoa = bookDatabase.b0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // `k` takes the value first and the index second, which is the reverse of the
                    // argument order of `C`.
                    compiledBoa.k(boa.V(output), 1)
                    compiledBoa.C(2, id)
                    compiledBoa.W()
                } finally {
                    compiledBoa.close()
                }
                return Unit
            }
            15 -> {
                val it = payload as yff
                val setParam = extra as wff
                val db = p1 as r1c
                it.b.t(db, setParam)
                return Unit
            }
            16 -> {
                val getParam = payload as agf
                val mapParam = extra as zff
                val db = p1 as r1c
                getParam.b.t(db, mapParam)
                return Unit
            }
            else -> {
                // Every other kind, including negative ones and values above 16, writes
                // `callable.L` for `sq` into `db` through `f` with two zero arguments.
                val sq = payload as v5a
                val callable = extra as bif
                val db = p1 as u5a
                db.f(sq, 0, 0, callable.L)
                return Unit
            }
        }
    }
}
