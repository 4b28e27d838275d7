/*
 * Composable lambda body whose behavior is picked by kind: a pager page shown in reverse, a bottom
 * button placed using a padding value, host content, a quiz next button, a pager page or footer,
 * and a list-item page chosen by item type. Each branch casts the three stored values and the call
 * arguments to the types it needs, merges flags with composer checks on its own arguments, then
 * either emits content or calls nc.R(). Lambdas passed to children come from nc.L() and are
 * rebuilt, then given to nc.g0(), only when an input check returns true or the stored value is
 * ar2.a.
 */
package unnamed

import com.miretra.books.R

class ComposeBranchLambda : kb5 {
    /**
     * Selects the branch in f: 0 reversed pager page, 1 bottom button, 2 host content, 3 quiz next
     * button, 4 page or footer, and any other value a list-item page.
     */
    @JvmField
    val kind: Byte

    /**
     * The meaning of second, first and third depends on kind. Casts happen only inside f, so a
     * wrong type fails there, not at construction.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(second: Any?, first: hn9?, third: jb5?, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    override fun f(scope: Any?, value: Any?, composerArg: Any?, flags: Any?): Any? {
        val kind = this.kind
        val modifier = uo8.a
        val empty = ar2.a
        // ORed into changed when the argument check returns false; 32 is used when it returns
        // true.
        val unchanged = 16
        val third = this.third
        val first = this.first
        val second = this.second
        when (kind.toInt()) {
            0 -> {
                val pagerState = first as hn9
                val handler = second as PageHandler
                val pageContent = third as rp2
                val page = value as Int
                val composer = composerArg as cr2
                var changed = flags as Int
                // Bits 0x30 track the page argument. When the caller left both clear, nc.d(page)
                // fills in 32 or 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as nc5).d(page)) 32 else unchanged
                }
                // Only changed masked by 0x91 equal to 144 passes false to nc.O. For example, 0x90
                // gives 144, while 0xA0 gives 0x80 and passes true.
                val shouldCompose = (changed and 0x91) != 144
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // Pages are shown in reverse order.
                    val reversedPage = pagerState.m() - 1 - page
                    // The check uses reversedPage, not page. With m() of 5, page 0 gives 4 and
                    // page 4 gives 0, so IndexedCallback receives the reversed index.
                    val invalid = nc.d(reversedPage) or nc.f(handler)
                    var remembered = nc.L()
                    if (invalid || remembered === empty) {
                        remembered = IndexedCallback(reversedPage, handler, 5.toByte())
                        nc.g0(remembered)
                    }
                    val onPage = remembered as Function0<*>
                    val fillMaxSize = e1d.c
                    // The modifier lambda depends only on onPage, so it is rebuilt when
                    // nc.f(onPage) returns true or the slot holds ar2.a.
                    val onPageChanged = nc.f(onPage)
                    var rememberedLambda = nc.L()
                    if (onPageChanged || rememberedLambda === empty) {
                        rememberedLambda = CallbackModifierLambda(onPage, 15.toByte())
                        nc.g0(rememberedLambda)
                    }
                    val boxModifier = wj3.n(fillMaxSize, rememberedLambda as Function1<*, *>)
                    val measurePolicy = ut1.c(zy7.f, false)
                    val compositeKeyHash = nc.T.hashCode()
                    val localMap = nc.l()
                    val materialized = q30.A(nc, boxModifier)
                    // Keep the calls from nc.a0() to nc.p(true) in this order. nc.S picks
                    // nc.k(fa7.p0) or nc.j0(), then the cm.T calls apply measurePolicy, localMap,
                    // compositeKeyHash and the materialized modifier, and pageContent runs before
                    // nc.p(true).
                    nc.a0()
                    if (nc.S) {
                        nc.k(fa7.p0)
                    } else {
                        nc.j0()
                    }
                    cm.T(nc, measurePolicy, ym6.w)
                    cm.T(nc, localMap, ym6.v)
                    cm.T(nc, compositeKeyHash, ym6.H)
                    cm.R(nc)
                    cm.T(nc, materialized, ym6.i)
                    // pageContent gets the reversed index and the same onPage instance that the
                    // modifier lambda wraps.
                    pageContent.f(reversedPage, onPage, nc, 0)
                    nc.p(true)
                } else {
                    nc.R()
                }
                return Unit
            }
            1 -> {
                val item = first as ButtonListItem
                val onClick = second as Function1<*, *>
                val state = third as nu8
                val boxScope = scope as eu1
                val padding = value as s54
                val composer = composerArg as cr2
                val changedIn = flags as Int
                var changed: Int
                // Bits 6 track boxScope: nc.f(boxScope) fills in 4 or 2 when the caller left them
                // clear.
                if ((changedIn and 6) == 0) {
                    changed = (if ((composer as nc5).f(boxScope)) 4 else 2) or changedIn
                } else {
                    changed = changedIn
                }
                // Here bits 0x30 track padding.a through nc.c rather than a page index.
                if ((0x30 and changedIn) == 0) {
                    val bottom = padding.a
                    changed = changed or if ((composer as nc5).c(bottom)) 32 else unchanged
                }
                // Mask 0x93 against 146: 0x92 gives 146 and passes false to nc.O, while 0x94 gives
                // 0x90 and passes true.
                val shouldCompose = (changed and 0x93) != 146
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // The third spacing value is padding.a plus 8, so 24 when padding.a is 16,
                    // with 16 in the first and fourth slots; e1d.c then gets 1.0f.
                    val buttonModifier = e1d.c(
                        xw1.I(boxScope.a(modifier, zy7.I), 16.0f, 0.0f, padding.a + 8.0f, 16.0f, 2),
                        1.0f
                    )
                    val label = item.buttonLabel
                    // The click lambda is rebuilt when any of onClick, item or state reports a
                    // change.
                    val invalid = nc.f(onClick) or nc.h(item) or nc.f(state)
                    var remembered = nc.L()
                    if (invalid || remembered === empty) {
                        remembered = ButtonClickLambda(onClick, item, state, 0.toByte())
                        nc.g0(remembered)
                    }
                    ButtonListItemViews.BottomButton(buttonModifier, label, remembered as Function0<*>, nc, 0)
                } else {
                    nc.R()
                }
                return Unit
            }
            2 -> {
                val host = first as ContentHost
                val model = second as ContentModel
                val onAction = third as Function0<*>
                val composer = composerArg as cr2
                val changed = flags as Int
                // Only exactly 0x80 with bit 1 clear passes false to nc.O; any other combination
                // of those two bits passes true.
                val shouldCompose = (changed and 0x81) != 128
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // w20.B receives 2022347564 and a HostContentLambda built with kind 14, and
                    // a30.q gets it with host.localValue and flags 48.
                    a30.q(host.localValue, w20.B(2022347564, HostContentLambda(host, model, onAction, 14.toByte()), nc), nc, 48)
                } else {
                    nc.R()
                }
                return Unit
            }
            3 -> {
                val quiz = first as Quiz
                val onNext = second as Function1<*, *>
                val selectedAnswer: f9d = third as nu8
                val pair = value as Pair<*, *>?
                val composer = composerArg as cr2
                var changed = flags as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as nc5).f(pair)) 32 else unchanged
                }
                val shouldCompose = (changed and 0x91) != 144
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // A null pair emits wj3.a in place of the button, under a different group
                    // number passed to nc.X.
                    if (pair != null) {
                        nc.X(-1956658766)
                        // isLast below compares by equality with quiz.steps.last(), which throws
                        // NoSuchElementException on an empty steps list. A last step switches the
                        // label to R.string.finish.
                        val step = pair.first as QuizStep
                        val answer = pair.second as Answer?
                        val isLast = step == quiz.steps.last()
                        val buttonModifier = xw1.G(e1d.c(modifier, 1.0f), 16.0f, 0.0f, 2)
                        val text = ace.x(nc, if (isLast) R.string.finish else R.string.next)
                        // Enabled depends only on selectedAnswer being non-null, not on
                        // pair.second.
                        val enabled = (selectedAnswer.getValue() as Answer?) != null
                        val invalid = nc.f(onNext) or nc.f(step) or nc.f(answer) or nc.g(isLast)
                        var remembered = nc.L()
                        if (invalid || remembered === empty) {
                            // The click lambda captures answer from the pair, not the value held
                            // in selectedAnswer.
                            remembered = QuizNextClickLambda(onNext, step, answer, isLast)
                            nc.g0(remembered)
                        }
                        CommonKt.ActionButton(buttonModifier, enabled, null, text, null, null, remembered as Function0<*>, nc, 6, 116)
                        nc.p(false)
                    } else {
                        nc.X(768178109)
                        wj3.a(nc, e1d.d(e1d.c(modifier, 1.0f), 56.0f))
                        nc.p(false)
                    }
                } else {
                    nc.R()
                }
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val footer = second as Function2<Any?, Any?, Any?>?
                val pagerState = first as hn9
                val pageContent = third as rp2
                val pageValue = value as Int
                val page = pageValue
                val composer = composerArg as cr2
                var changed = flags as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as nc5).d(page)) 32 else unchanged
                }
                val shouldCompose = (changed and 0x91) != 144
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // The last page shows the footer when one is given.
                    if (footer != null && page == pagerState.m() - 1) {
                        // With m() of 3 and a footer, page 2 composes the footer and pages 0 and 1
                        // compose pageContent. Without a footer, every page uses pageContent.
                        nc.X(139301850)
                        footer.invoke(nc, 0)
                        nc.p(false)
                    } else {
                        nc.X(139302427)
                        // Shifting moves the page bits down three places: changed 32 becomes 4,
                        // and 16 becomes 2.
                        pageContent.invoke(pageValue, nc, (changed shr 3) and 0xe)
                        nc.p(false)
                    }
                } else {
                    nc.R()
                }
                return Unit
            }
            else -> {
                val pagerContent = second as PagerContentState
                val pagerState = first as hn9
                val onEvent = third as Function1<*, *>
                val page = value as Int
                val composer = composerArg as cr2
                var changed = flags as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as nc5).d(page)) 32 else unchanged
                }
                val shouldCompose = (changed and 0x91) != 144
                val nc = composer as nc5
                if (nc.O(changed and 1, shouldCompose)) {
                    // track runs on every composed pass of this page, before the item lookup and
                    // whether or not the item is null.
                    pagerContent.pageTracker.track(page)
                    val item = (pagerContent.items.getValue() as eu6<*>).get(page) as ListItem?
                    val isCurrent: Boolean
                    // isCurrent is true only for the page that pagerState.p() returns.
                    if (pagerState.p() == page) {
                        isCurrent = true
                    } else {
                        isCurrent = false
                    }
                    if (item == null) {
                        nc.X(-540205890)
                        nc.p(false)
                    } else {
                        nc.X(-540205889)
                        val id = item.id
                        val current: Boolean = isCurrent
                        // (changed and 0x70) == 32 adds the page check, because
                        // PageVisibilityLambda captures page and must be rebuilt when it changes.
                        val invalid = nc.g(isCurrent) or nc.f(onEvent) or nc.h(item) or ((changed and 0x70) == 32)
                        var remembered = nc.L()
                        if (invalid || remembered === empty) {
                            remembered = PageVisibilityLambda(isCurrent, onEvent, item, page)
                            nc.g0(remembered)
                        }
                        PageTracking.TrackPageVisibility(id, current, remembered as Function1<*, *>, nc)
                        nc.p(false)
                    }
                    // Types are tested in this order. A null item and an unmatched type both use
                    // group -571597974 and UnsupportedListItemView.
                    if (item != null) {
                        if (item is ButtonListItem) {
                            nc.X(-571608376)
                            ButtonListItemViews.ButtonListItemView(item, isCurrent, onEvent, nc, 8)
                            nc.p(false)
                        } else if (item is ChoiceListItem) {
                            nc.X(-571606212)
                            ChoiceListItemViews.ChoiceListItemView(item, isCurrent, onEvent, nc, 0)
                            nc.p(false)
                        } else if (item is ImageListItem) {
                            nc.X(-571604321)
                            ImageListItemViews.ImageListItemView(item, isCurrent, onEvent, nc, 8)
                            nc.p(false)
                        } else if (item is QuestionListItem) {
                            nc.X(-571602073)
                            QuestionListItemViews.QuestionListItemView(item, isCurrent, onEvent, nc, 8)
                            nc.p(false)
                        } else if (item is CardListItem) {
                            nc.X(-571599709)
                            CardListItemViews.CardListItemView(item, isCurrent, onEvent, nc, 8)
                            nc.p(false)
                        } else {
                            nc.X(-571597974)
                            ListItemViews.UnsupportedListItemView(item, nc, 0)
                            nc.p(false)
                        }
                    } else {
                        nc.X(-571597974)
                        ListItemViews.UnsupportedListItemView(item, nc, 0)
                        nc.p(false)
                    }
                } else {
                    nc.R()
                }
                return Unit
            }
        }
    }

    /**
     * Takes the values in field order, while the other constructor takes second before first.
     * Swapping the two at a call site makes the casts in f fail.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
