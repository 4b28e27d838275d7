/*
 * Renders the steps of a subscription paywall and builds sample offerings for previews.
 * PaywallStepContent picks a background, adds StepBackButton for every step except OfferStep, and
 * dispatches by step type to a guide card, a reminder card, SubscribeStepContent, OfferStepContent
 * or a loader. It then adds footer actions under every step except LoadingStep. Each function runs
 * the same sequence on the composer cast to if5: it opens a group with a fixed key and folds
 * per-parameter change bits into dirty. It calls impl.R() instead of the body when impl.O returns
 * false, and finally stores a lambda holding its arguments through impl.r(). Button callbacks are
 * x4a instances wrapping onAction, each with its own integer, cached through impl.L and impl.g0.
 */
package unnamed

import com.miretra.books.R
import java.time.Period

/**
 * Monthly plan at 14.99 with a 2.99 intro phase lasting three days. The next offering keeps that
 * plan but uses a 9.99 intro for one month; the last is yearly at 49.99 with a free seven-day
 * phase.
 */
private val mOfferingSub1 = createPreviewOffering(Period.ofMonths(1), 14.99f, Pair(PriceValue(2.99f), Period.ofDays(3)))

private val mOfferingSub2 = createPreviewOffering(Period.ofMonths(1), 14.99f, Pair(PriceValue(9.99f), Period.ofMonths(1)))

private val mOfferingSub3 = createPreviewOffering(Period.ofYears(1), 49.99f, Pair(PriceValue(0.0f), Period.ofDays(7)))

fun OfferStepContent(step: OfferStep, onAction: (Any?) -> Unit, modifier: ls8, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(-57838691)
    // Each parameter gets a bit pair: 4/2 for step, 32/16 for onAction and 256/128 for modifier,
    // with the higher bit taken when impl.h or impl.f returns true. onAction's pair is computed
    // only when the caller left 0x30 clear.
    val flags = changed or (if (impl.h(step)) 4 else 2)
    val dirty = (if ((changed and 0x30) == 0) flags or (if (impl.h(onAction)) 32 else 16) else flags) or
            (if (impl.f(modifier)) 256 else 128)
    // 0x93 keeps bit 0 and the low bit of each pair, so the result equals 146 only when all three
    // took 2/16/128 and bit 0 is clear. E.g. with changed = 0 and a step for which impl.h returns
    // true, bit 4 replaces 2, the masked value is 144 and the body runs.
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        // Outer box
        val boxPolicy = jv1.c(lhb.d, false)
        val boxKey = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxModifier = g40.A(impl, modifier)
        impl.a0()
        val inserting = impl.S
        val nodeFactory = od7.o0
        // impl.S chooses between creating the node from nodeFactory and calling impl.j0; the
        // setters below run in both cases.
        if (inserting) {
            impl.k(nodeFactory)
        } else {
            impl.j0()
        }
        val setPolicy = qfe.g
        cqe.u(impl, boxPolicy, setPolicy)
        val setLocals = qfe.f
        cqe.u(impl, boxLocals, setLocals)
        val setKey = qfe.i
        cqe.u(impl, boxKey, setKey)
        // cqe.q runs after policy, locals and key are set and before the modifier is applied.
        cqe.q(impl)
        val setModifier = qfe.e
        cqe.u(impl, boxModifier, setModifier)

        // Content column
        val columnModifier = ted.c
        val columnPolicy = jn2.a(rs2.c_2, lhb.M, impl, 48)
        val columnKey = impl.T.hashCode()
        val columnLocals = impl.l()
        val materialized = g40.A(impl, columnModifier)
        impl.a0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, setPolicy)
        cqe.u(impl, columnLocals, setLocals)
        z50.z(columnKey, impl, setKey, impl)
        lzc.b(
            v73.e(impl, materialized, setModifier, 1.0f, true), null, false,
            uc2.D(-924339317, jh6(step, 17), impl), impl, 3072, 6
        )
        p7c.f(null, impl, 0)
        val actionBits = dirty and 0x70
        val empty = xs2.a
        var onContinue = impl.L()
        // 32 in actionBits means onAction's high bit was set, so a cached callback would still
        // wrap the old lambda. xs2.a is what impl.L returns when nothing is cached yet.
        if (actionBits == 32 || onContinue === empty) {
            onContinue = x4a(onAction, 14)
            impl.g0(onContinue)
        }
        PaywallButtons.PrimaryButton(null, null, onContinue as () -> Unit, impl, 0, 3)
        // The first impl.p(true) closes the column and the second closes the box, so the close
        // button is emitted inside the box but outside the column.
        impl.p(true)

        // Close button in the top end corner
        var onClose = impl.L()
        if (actionBits == 32 || onClose === empty) {
            onClose = x4a(onAction, 15)
            impl.g0(onClose)
        }
        zy1.d(
            onClose as () -> Unit, ny1.J(vv1.a.a(is8.a, lhb.f), 0.0f, 44.0f, 4.0f, 0.0f, 9), false, null, null,
            PaywallButtons.closeIcon, impl, 1572864, 60
        )
        impl.p(true)
    } else {
        impl.R()
    }
    // d51 holds the original arguments and the incoming changed value rather than dirty. It is
    // stored only when impl.r() is non-null.
    impl.r()?.d = d51(step, onAction, modifier, changed, 3)
}

fun SubscribeStepContent(step: SubscribeStep, onAction: (Any?) -> Unit, modifier: ls8, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(532285641)
    val flags = (if (impl.h(step)) 4 else 2) or changed
    val dirty = (if ((changed and 0x30) == 0) flags or (if (impl.h(onAction)) 32 else 16) else flags) or
            (if (impl.f(modifier)) 256 else 128)
    // Same skip test and bit layout as OfferStepContent: step, then onAction, then modifier.
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val columnPolicy = jn2.a(rs2.c_2, lhb.M, impl, 48)
        val key = impl.T.hashCode()
        val locals = impl.l()
        val materialized = g40.A(impl, modifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, qfe.g)
        cqe.u(impl, locals, qfe.f)
        cqe.u(impl, key, qfe.i)
        cqe.q(impl)
        lzc.b(
            v73.e(impl, materialized, qfe.e, 1.0f, true), null, false,
            uc2.D(-1075137411, zr6(step, onAction, 11), impl), impl, 3072, 6
        )
        p7c.f(null, impl, 0)
        // The trial call-to-action appears only when selectedOffer equals trialOffer under ==; two
        // null offers also compare equal and select it.
        val text = s93.D(
            impl,
            if (step.selectedOffer == step.trialOffer) R.string.paid_trial_plans_cta_trial
            else R.string.billing_btn_subscribe
        )
        var onClick = impl.L()
        if ((dirty and 0x70) == 32 || onClick === xs2.a) {
            onClick = x4a(onAction, 21)
            impl.g0(onClick)
        }
        PaywallButtons.PrimaryButton(null, text, onClick as () -> Unit, impl, 0, 1)
        impl.p(true)
    } else {
        impl.R()
    }
    impl.r()?.d = d51(step, onAction, modifier, changed, 2)
}

fun PaywallStepContent(step: PaywallStep, showBack: Boolean, onAction: (Any?) -> Unit, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(1741146960)
    // Bit 8 of changed selects whether step is checked with impl.f or impl.h. showBack takes 32/16
    // through impl.g and onAction 256/128, each only when the caller left its pair clear.
    var dirty = (if (if ((changed and 8) == 0) impl.f(step) else impl.h(step)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(showBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onAction)) 256 else 128)
    }
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val isReminder = step is ReminderStep
        val background: Long
        // Reminder steps use a color resource; every other step reads c from the in5 held under
        // xpe.a. The X and p(false) calls wrap each branch in its own keyed group.
        if (isReminder) {
            impl.X(-1795011442)
            background = ey3.o(impl, R.color.color_split_paywall_reminder_background)
            impl.p(false)
        } else {
            impl.X(-1795008838)
            background = (impl.j(xpe.a) as in5).c
            impl.p(false)
        }
        val root = is8.a
        val modifier = i40.t0(uh3.e(root, background, yn6.g)).then(ted.c)
        val columnPolicy = jn2.a(rs2.c_2, lhb.L, impl, 0)
        val key = impl.T.hashCode()
        val locals = impl.l()
        val materialized = g40.A(impl, modifier)
        impl.a0()
        if (impl.S) {
            impl.k(od7.o0)
        } else {
            impl.j0()
        }
        cqe.u(impl, columnPolicy, qfe.g)
        cqe.u(impl, locals, qfe.f)
        cqe.u(impl, key, qfe.i)
        cqe.q(impl)
        cqe.u(impl, materialized, qfe.e)
        val isOffer = step is OfferStep
        val empty = xs2.a
        // OfferStep gets an empty group instead of StepBackButton; OfferStepContent draws its own
        // close button.
        if (!isOffer) {
            impl.X(-1288489826)
            var onBack = impl.L()
            if ((dirty and 0x380) == 256 || onBack === empty) {
                onBack = x4a(onAction, 16)
                impl.g0(onBack)
            }
            // Passes step's bits plus 8, and showBack's 32/16 pair unchanged, since visible is the
            // second parameter of StepBackButton too.
            StepBackButton(step, showBack, onBack as () -> Unit, impl, (dirty and 0xe) or 8 or (dirty and 0x70))
        } else {
            impl.X(-1288413592)
        }
        impl.p(false)
        val contentModifier = mn2.a(ted.c(root, 1.0f), 1.0f)
        if (step is GuideStep) {
            impl.X(-1288484171)
            val guide = step.guide
            var onNext = impl.L()
            if ((dirty and 0x380) == 256 || onNext === empty) {
                onNext = x4a(onAction, 17)
                impl.g0(onNext)
            }
            TrialGuideViews.GuideCard(
                contentModifier, guide, onNext as () -> Unit,
                s93.D(impl, R.string.payments_paywall_double_sub_intro_guide_title),
                uc2.D(1487726567, jh6(step, 18), impl), impl, 24640, 0
            )
            impl.p(false)
        } else if (isReminder) {
            impl.X(-1288475162)
            val reminder = (step as ReminderStep).reminder
            var onNext = impl.L()
            if ((dirty and 0x380) == 256 || onNext === empty) {
                onNext = x4a(onAction, 18)
                impl.g0(onNext)
            }
            val days = reminder.trialDays
            // Day of the reminder, never before day 1
            val reminderDay = if (days - 1 < 1) 1 else days - 1
            // For trialDays 7 the card gets 7 - 5 = 2 and 5; for trialDays 1 or less it gets
            // trialDays and 0, e.g. 0 and 0 when trialDays is 0.
            ReminderViews.ReminderCard(
                contentModifier, reminder, onNext as () -> Unit, days - (reminderDay - 1), reminderDay - 1,
                R.string.payments_paywall_double_sub_intro_reminder_description, impl, 0, 0
            )
            impl.p(false)
        } else if (step is SubscribeStep) {
            impl.X(-1288463003)
            // (dirty shr 3) and 0x70 moves onAction's 256/128 pair into the 32/16 slot where the
            // child expects its second parameter. modifier's pair is left clear, so the child
            // checks it itself.
            SubscribeStepContent(step, onAction, contentModifier, impl, (dirty and 0xe) or 8 or ((dirty shr 3) and 0x70))
            impl.p(false)
        } else if (isOffer) {
            impl.X(-1288460696)
            OfferStepContent(
                step as OfferStep, onAction, contentModifier, impl,
                (dirty and 0xe) or 8 or ((dirty shr 3) and 0x70)
            )
            impl.p(false)
        } else {
            // LoadingStep is the only other accepted step; any other type throws what wl7.g
            // returns.
            if (step != LoadingStep) {
                throw wl7.g(impl, -1288484896, false)
            }
            impl.X(-1288458488)
            LoadingViews.Loader(mn2.a(root, 1.0f), impl, 0)
            impl.p(false)
        }
        if (step !is LoadingStep) {
            impl.X(-1288455607)
            val footerModifier = ny1.H(ted.c(root, 1.0f), 16.0f, 0.0f, 2)
            val actionBits = dirty and 0x380
            var onFirst = impl.L()
            // Both footer callbacks test the same onAction bits, so a new onAction rebuilds both
            // together.
            if (actionBits == 256 || onFirst === empty) {
                onFirst = x4a(onAction, 19)
                impl.g0(onFirst)
            }
            var onSecond = impl.L()
            if (actionBits == 256 || onSecond === empty) {
                onSecond = x4a(onAction, 20)
                impl.g0(onSecond)
            }
            PaywallFooter.FooterActions(6, impl, footerModifier, onFirst as () -> Unit, onSecond as () -> Unit)
            impl.p(false)
        } else {
            impl.X(-1287219224)
            impl.p(false)
        }
        impl.p(true)
    } else {
        impl.R()
    }
    // ks6 holds the original step, showBack, onAction and changed.
    impl.r()?.d = ks6(step, showBack, onAction, changed, 1)
}

fun StepBackButton(step: PaywallStep, visible: Boolean, onClick: () -> Unit, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(1392283774)
    val flags = (if (impl.h(step)) 4 else 2) or changed
    val dirty = (if ((changed and 0x30) == 0) flags or (if (impl.g(visible)) 32 else 16) else flags) or
            (if (impl.h(onClick)) 256 else 128)
    // Skips on the same three-pair test, with visible in 32/16 and onClick in 256/128. For zy1.d,
    // dirty shr 6 moves onClick's pair into the first slot and dirty shl 3 moves visible's pair
    // into 0x380, matching their positions among its arguments.
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        // Hidden buttons stay in the layout but are transparent and disabled
        zy1.d(
            onClick, yng.r(ny1.F(is8.a, 8.0f), if (visible) 1.0f else 0.0f), visible, null, null,
            uc2.D(1495364512, yz7(step, 8), impl), impl,
            ((dirty shr 6) and 0xe) or 0x180000 or ((dirty shl 3) and 0x380), 56
        )
    } else {
        impl.R()
    }
    // zr holds the original arguments and changed so the same values are available on a later
    // call.
    impl.r()?.d = zr(step, visible, onClick, changed)
}

fun TrialGuideContent(guide: TrialGuide, modifier: ls8, composer: zs2, changed: Int) {
    val impl = composer as if5
    impl.Y(-1855146371)
    // If the caller already set bits in 0x6 for guide, changed is used as is. Otherwise bit 8
    // picks impl.f or impl.h.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.f(guide) else impl.h(guide)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    }
    // With two parameters the mask shrinks to 0x13, and 18 (2 + 16) means both are unchanged and
    // bit 0 is clear.
    if (impl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val steps = guide.steps
        val days = guide.trialDays
        val today = s93.D(impl, R.string.payments_paywall_double_sub_intro_guide_today)
        // The clamp to 1 applies only where the value is formatted; days reaches the timeline and
        // the end text unclamped. E.g. trialDays 7 formats 6 and 7, while trialDays 1 formats 1
        // and 1.
        val reminderDay = days - 1
        // (dirty shr 3) and 0xe moves modifier's 32/16 pair into the first slot, where modifier
        // sits in GuideTimeline's arguments.
        TrialGuideViews.GuideTimeline(
            modifier, steps, days, today,
            s93.C(
                R.string.trial_guide_four_steps_step_3_title_concrete_day,
                arrayOf<Any>(if (reminderDay >= 1) reminderDay else 1), impl
            ),
            s93.D(impl, R.string.payments_paywall_double_sub_intro_guide_reminder_description),
            s93.C(R.string.payments_paywall_double_sub_intro_guide_end, arrayOf<Any>(days), impl),
            s93.D(impl, R.string.payments_paywall_double_sub_intro_guide_end_description),
            impl, (dirty shr 3) and 0xe, 0
        )
    } else {
        impl.R()
    }
    impl.r()?.d = hw(guide, modifier, changed, 14)
}

/**
 * Builds a sample offering: an intro phase followed by the recurring base price.
 */
fun createPreviewOffering(billingPeriod: Period, price: Float, introOffer: Pair<*, *>): SubscriptionOfferDetails {
    // introOffer must hold a PriceValue first and a Period second, or the casts throw
    // ClassCastException. The intro phase passes 1 and FINITE_RECURRING, the base phase 0 and
    // INFINITE_RECURRING, both priced in USD. The id comes from the price, e.g. 14.99f gives
    // preview_14.99.
    return SubscriptionOfferDetails(
        "preview_$price",
        "preview",
        "intro",
        "preview_token",
        listOf(
            SimplePricePhase(
                (introOffer.first as PriceValue).amount, "USD", introOffer.second as Period, 1,
                Recurrence.FINITE_RECURRING
            ),
            SimplePricePhase(price, "USD", billingPeriod, 0, Recurrence.INFINITE_RECURRING)
        ),
        null,
        ze4.a
    )
}
