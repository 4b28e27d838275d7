/*
 * A single one-argument function object that runs one of thirty behaviours, chosen by the byte
 * `kind`. The branch casts the two stored operands, `first` and `second`, and often the call
 * argument `p0`, to the exact types it expects. If a `kind` is paired with operands of other
 * types, the call throws a ClassCastException rather than failing at construction. Most branches
 * act through side effects and return Unit. Cases 2, 3, 6, 13 and 20 return a built value, and
 * case 28 returns either `second` or null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R
import feature.payment.subs.widget.plan.PaymentPlanView
import java.util.Locale
import okhttp3.internal.cache.DiskLruCache
import project.analytics.events.HeadwayContext

class BranchingLambda2 : Function1<Any?, Any?> {
    /**
     * Fixed at construction, so every call on one instance takes the same branch.
     */
    val kind: Byte
    val first: Any?
    val second: Any?

    constructor(first: yj, extra: m74, second: eh9) {
        kind = 29
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the same fields as the other general constructor but takes second before first, and
     * first must already be a function.
     */
    constructor(second: Any?, first: Function1<*, *>, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Any value outside 0..28 falls to the else branch.
        when (kind.toInt()) {
            0 -> {
                val callback = first as (Any?) -> Any?
                val input = second as m25
                callback(ja(p0 as String))
                // The wrapped string reaches the callback before m25.b is called on the stored
                // value.
                m25.b(input)
                return Unit
            }
            1 -> {
                (first as mt8).b(second as pfa)
                return Unit
            }
            2 -> {
                first as q7a
                second as pp
                return oi6(first, rg(second, 1))
            }
            3 -> {
                first as pca
                second as sca
                first.setPositionProvider(second)
                first.q()
                return wp(0)
            }
            4 -> {
                first as fa7
                second as xo8
                // The incoming xo8 comes first and the stored one is chained after it with then.
                first.f0((p0 as xo8).then(second))
                return Unit
            }
            5 -> {
                first as xs0
                second as ys0
                // Each reference is used, then nulled, so a second call finds both null and the
                // safe calls do nothing.
                first.L?.b()
                first.L = null
                second.c?.N(Unit)
                second.c = null
                return Unit
            }
            6 -> {
                first as tv0
                second as cq2
                val dispatcher = first.a
                // The owner's path is only a fallback for when first.a is null. If first.b is null
                // as well, aw1.j is called and null is returned in place of the xv0.
                if (dispatcher != null) {
                    lw8.a(dispatcher, second.b)
                } else {
                    val owner = first.b
                    if (owner == null) {
                        aw1.j("Unreachable")
                        return null
                    }
                    val source = second.a
                    val handler = source.`createNavigationEventHandler$activity`(sc9(null, source))
                    lw8.a(owner.b().c, handler)
                }
                return xv0(first, second, 0)
            }
            7 -> {
                first as d33
                second as PaymentViewModel
                nze.G(t31(first, p0 as Int, 3), second.scope())
                return Unit
            }
            8 -> {
                first as PaymentViewModel
                second as Product
                p0 as PurchaseResult
                val code = p0.code
                if (p0.isCanceled) first.cancelEvent.l(Unit)
                val productId = second.id
                // A cancelled result fires only cancelEvent. A failure that was not cancelled
                // builds an error whose third argument is true exactly when its code is in
                // PurchaseCodes.recoverable. A success builds nothing.
                val error = if (!p0.isSuccessful && !p0.isCanceled) {
                    PurchaseError(code, productId, PurchaseCodes.recoverable.contains(code))
                } else {
                    null
                }
                // The error is reported only while isActive is true. Otherwise a failure is
                // dropped silently.
                if ((first.isActive.value as Boolean) && error != null) {
                    nze.G(pcc(first.screenContext, code, second.id, 1), first.scope())
                    first.errorEvent.l(error)
                }
                return Unit
            }
            9 -> {
                val current = second as o9e
                val callback = first as (Any?) -> Any?
                val value = p0 as o9e
                // Uses equals, not identity. second never changes, so each value is compared
                // against the one captured at construction, not against the previous argument.
                if (current != value) {
                    callback(value)
                }
                return Unit
            }
            10 -> {
                first as x53
                second as gge
                xze.Z(first, null, null, h2(18, null, p0 as s25, second), 3)
                return Unit
            }
            11 -> {
                first as g4d
                second as String
                p0 as n97
                val parent = p0.y()
                // With no parent the offset is 0L, whose low half decodes to 0.0f, so zero is
                // stored under the key.
                val offset = if (parent != null) parent.D(p0, 0L) else 0L
                // the low 32 bits of the packed offset hold the y coordinate
                first.put(second, Float.fromBits((offset and 0xffffffffL).toInt()))
                return Unit
            }
            12 -> {
                (first as ViewGroup)
                (second as e0)
                val targetView = p0 as View
                // Exactly one child, the one equal to the target, ends up selected. If the target
                // is not a child, every child is deselected and second is never invoked. Every
                // child must be an h9f.
                for (i in (0 until first.childCount)) {
                    val currentView = first.getChildAt(i)
                    val isTarget = currentView == targetView
                    (currentView as h9f).isSelected = isTarget
                    if (isTarget) {
                        second.invoke(currentView.tag as f9f)
                    }
                }
                return Unit
            }
            13 -> {
                first as KeyPointTextRepository
                second as String
                p0 as Locale
                val localSource = first.localSource as KeyPointTextLocalSource
                val dao = localSource.dao
                // The locale becomes a language tag, such as en-US, which together with second
                // identifies the local rows.
                val language = p0.toLanguageTag()

                // The local read is built over the key_point_text_content table and then handed to
                // e8g.Z together with dk1, which holds the repository, the key and the locale. sz4
                // wraps the combined result.
                val localText = pqg.F(
                    ace.e(dao.database, arrayOf("key_point_text_content"), kp1(second, language, dao, null, 1)),
                    dnc.J
                )

                val withRemote = e8g.Z(localText, dk1(first, second, p0, null, 6))

                return sz4(withRemote, mh1(3, null, 14), 1)
            }
            14 -> {
                p0 as ha7
                second as xv1
                first as si9

                // p0.a() is called before s74.f0 on the same p0.
                p0.a()
                s74.f0(p0, first.p, second, 0.0f, null, 60)
                return Unit
            }

            15 -> {
                first as fv1
                second as d13
                first.a.j(second)
                return Unit
            }

            16 -> {
                first as x52
                second as x52
                val container = p0 as bh
                a30.C(container, R.id.space)
                // A listener is attached only when the button exists in this container. The last
                // sf argument, 17 here and 18 below, differs per button, and case 17 uses the same
                // pattern with 19 and 20.
                container.findViewById<View>(R.id.btn_support)?.setOnClickListener(sf(first, container, 17))
                container.findViewById<View>(R.id.btn_continue)?.setOnClickListener(sf(second, container, 18))
                return Unit
            }
            17 -> {
                first as x52
                second as x52
                val container = p0 as bh
                a30.C(container, R.id.space)
                container.findViewById<View>(R.id.btn_keep)?.setOnClickListener(sf(first, container, 19))
                container.findViewById<View>(R.id.btn_continue)?.setOnClickListener(sf(second, container, 20))
                return Unit
            }
            18 -> {
                first as ThreeProductsOffer
                val config = first.thirdProduct
                second as ro6
                val container = p0 as bh
                a30.C(container, R.id.wrapper_dialog_three_products, R.id.btn_dialog_three_products_close)
                val list = container.findViewById<ViewGroup>(R.id.wrapper_dialog_three_products_products)
                // The products list may be missing. Then j7c.o is skipped and the call-to-action
                // listener receives a null list.
                if (list != null) j7c.o(list, null)
                ns8.U(
                    container.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_first),
                    first.firstProduct, wi1(18), null
                )

                val secondProduct = first.secondProduct
                // Unlike the other two plans, the second plan's wx0 also receives the third
                // product.
                ns8.U(
                    container.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_second),
                    secondProduct, wx0(secondProduct, config, 1), null
                )
                ns8.U(
                    container.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_third),
                    config, wi1(19), null
                )
                container.findViewById<View>(R.id.btn_dialog_three_products_cta)
                    ?.setOnClickListener(ue0(list, second, container, 4))
                return Unit
            }
            19 -> {
                second as r82
                first as Function1<Any?, Any?>
                val scope = p0 as kd7
                val items = second.c
                val key = wi1(29)
                // Cases 21 and 25 follow the same shape: the item count, a key function, ma0 over
                // the items, and an rp2 that wraps se3 with the stored function.
                scope.b0(items.size, g1(key, items, 6), ma0(items, 3), rp2(802480018, true, se3(items, first, 1)))
                return Unit
            }
            20 -> {
                first as CollectionsRepository
                second as String
                p0 as Locale
                val localSource = first.localSource as CollectionsLocalSource
                val dao = localSource.dao
                val localText = ace.e(dao.database, arrayOf("collections"), s81(second, null, 2))

                return e8g.Z(pqg.F(u51(localText, 3), ekc.g), dk1(first, second, p0, null, 23))
            }
            21 -> {
                second as uk2
                first as Function1<Any?, Any?>
                val scope = p0 as kd7
                val items = second.c
                val key = x82(7)
                scope.b0(items.size, g1(key, items, 7), ma0(items, 4), rp2(802480018, true, se3(items, first, 2)))
                return Unit
            }
            22 -> {
                first as zu2
                second as List<*>
                val item = p0 as x71
                // indexOf yields -1 for an absent item, which becomes null. For a present item,
                // position index+1 is passed, so the first item gives 1 and the third gives 3.
                val index = second.indexOf(item).run { if (this == -1) null else this }
                val v = v33(HeadwayContext.NEW_RELEASES)
                v33.a(v, null, null, null, index?.plus(1), 7)
                first.d.invoke(cfc(item), v)
                return Unit
            }
            23 -> {
                first as tj7
                second as xv1
                val drawScope = p0 as ha7
                drawScope.a()
                // Drawing happens only when either flag is true, and always after drawScope.a()
                // has run.
                if ((first.s.value as Boolean) || (first.t.value as Boolean)) {
                    s74.m0(drawScope, second, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            24 -> {
                first as String
                second as Map<*, *>
                (p0 as fb3).g(first, second)
                return Unit
            }
            25 -> {
                second as qe3
                first as Function1<Any?, Any?>
                val scope = p0 as kd7
                val items = second.d
                val key = sp2(16)
                scope.b0(items.size, g1(key, items, 11), ma0(items, 5), rp2(2039820996, true, se3(items, first, 0)))
                return Unit
            }
            26 -> {
                first as wv3
                second as rv3
                first.b.t(p0 as r1c, second)
                return Unit
            }
            27 -> {
                first as DiskLruCache
                second as DiskLruCache.Editor
                // Editor.c() runs while holding the cache's monitor.
                synchronized(first) {
                    second.c()
                }
                return Unit
            }
            28 -> {
                first as dvc
                second as y6e
                p0 as x54
                // Returns the stored y6e only when the predicate accepts p0. Otherwise it returns
                // null.
                return if (first.invoke(p0) as Boolean) second else null
            }

            else -> {
                first as yj
                second as eh9
                p0 as n64
                // The packed delta is split below. For Vertical, the low half is taken; for any
                // other eh9 value, the high half is taken.
                val delta = ka9.g(p0.a, 1.0f)
                // the packed value keeps x in the high and y in the low 32 bits
                val amount = Float.fromBits(
                    (if (second == eh9.Vertical) delta and 0xffffffffL else delta shr 32).toInt()
                )
                with(first.a) {
                    wj.a(m, this.e(amount))
                }
                return Unit
            }
        }
    }
}
