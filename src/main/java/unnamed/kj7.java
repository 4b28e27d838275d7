/*
 * Groups about thirty two-argument callbacks in one class and picks one at invoke time by caseId;
 * captured and extra hold the two values that callback closes over. Most cases take a composer and
 * an int change mask. They either emit content or, when composer.O returns false, call
 * composer.R() instead. Several cases remember a value in the composer: L() reads the stored slot,
 * and when that equals the sentinel vs2.a or a watched input has changed, a fresh value is built
 * and saved with g0 so later calls reuse it. Case 15 creates a case 14 instance, so those two work
 * as a pair. Cases 5, 8, 17, 23, 25 and 28 handle plain data rather than a composer.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Two-argument lambdas, selected by {@code caseId}.
 */
public final class kj7 implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case, and every other value falls
     * to the default case.
     */
    public final byte caseId;
    /**
     * The first closed-over value; its type depends on caseId. Each case casts captured and extra,
     * so pairing them with the wrong caseId fails with ClassCastException only when invoke runs.
     */
    public final Object captured;
    public final Object extra;

    public kj7(Object captured, Object extra, byte caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte caseId = this.caseId;
        ps8 modifierCompanion = ps8.a;
        // The sentinel that L() is compared against with ==; a match means nothing is remembered
        // yet, so the case must create and store the value.
        mib defaultValues = vs2.a;
        boolean defaultFalse = false;
        Object extra = this.extra;
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                {
                    li7 plan = (li7) captured;
                    Function0 onClick = (Function0) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    // Looks at bits 0 and 1 of the change mask, and only the pattern 2 clears
                    // shouldCompose. For example, changed = 6 gives 6 & 3 = 2, so false, while
                    // changed = 7 gives 3, so true. This flag and bit 0 (forceFlag) go to
                    // composer.O, and a false result sends control to composer.R().
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    // Emits a full-size container holding a background image and a column of
                    // optional label, title and description texts, ending in a button that runs
                    // onClick.
                    if (composer.O(forceFlag, shouldCompose)) {
                        dw4 fillMax = vfd.c;
                        ss8 background = zh3.e(fillMax, a40.F(composer).c, io6.g);
                        fb8 measurePolicy = hv1.c(mib.d, false);
                        int keyHash = Long.hashCode(composer.T);
                        pda localMap = composer.l();
                        ss8 materialized = f40.A(composer, background);
                        os2.l.getClass();
                        // a0() starts a node. composer.S then chooses between creating it with
                        // k(nodeFactory) and reusing the existing one with j0(). The node stays
                        // open until the second of the two p(true) calls at the end.
                        composer.a0();
                        boolean inserting = composer.S;
                        n46 nodeFactory = yd7.o0;
                        if (inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        rr2 setMeasurePolicy = sge.g;
                        // Each ere.u call pairs a value with its setter from sge. The column below
                        // repeats the same order: measure policy, local map, key hash, then
                        // modifier.
                        ere.u(composer, measurePolicy, setMeasurePolicy);
                        rr2 setLocalMap = sge.f;
                        ere.u(composer, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        rr2 setKeyHash = sge.i;
                        ere.u(composer, boxedKeyHash, setKeyHash);
                        ere.q(composer);
                        rr2 setModifier = sge.e;
                        ere.u(composer, materialized, setModifier);
                        Object backgroundRes = composer.L();
                        // The background is chosen only while the slot is empty, so the same image
                        // is kept on every later call through this path.
                        if (backgroundRes == defaultValues) {
                            // pick one of the finished backgrounds at random, once
                            List backgrounds = kotlin.collections.b.h(new Integer[]{com.miretra.books.R.drawable.img_finished_bg_1,
                                    com.miretra.books.R.drawable.img_finished_bg_2,
                                    com.miretra.books.R.drawable.img_finished_bg_3});
                            g5b random = h5b.a;
                            backgrounds.getClass();
                            random.getClass();
                            if (backgrounds.isEmpty()) {
                                hte.j("Collection is empty.");
                                return null;
                            }
                            int size = backgrounds.size();
                            // With the three entries here, size is 3, and h5b.b.j(3) supplies the
                            // index used to pick one id. g0 stores that id, so this branch does
                            // not run again.
                            backgroundRes = ((Number) backgrounds.get(h5b.b.j(size))).intValue();
                            composer.g0(backgroundRes);
                        }
                        // The image is emitted first inside the outer container, before the column
                        // that is opened next.
                        lm3.a(a40.U(((Number) backgroundRes).intValue(), composer, 6), fillMax, null, c53.a, 0.0F, null, composer, 25016, 104);
                        ss8 columnModifier = ly1.J(ly1.H(h40.t0(fillMax), 16.0F, 0.0F, 2), 0.0F, 80.0F, 0.0F, 48.0F, 5);
                        jn2 columnPolicy = hn2.a(new db0(16.0F, true, new e42((byte) 25)), mib.L, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.T);
                        pda columnLocalMap = composer.l();
                        ss8 columnMaterialized = f40.A(composer, columnModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        ere.u(composer, columnPolicy, setMeasurePolicy);
                        ere.u(composer, columnLocalMap, setLocalMap);
                        y50.z(columnKeyHash, composer, setKeyHash, composer);
                        ere.u(composer, columnMaterialized, setModifier);
                        String label = plan.a;
                        // A null label, or one for which StringsKt.N returns true, is set to null
                        // so that the single null test below covers both.
                        if (label == null || StringsKt.N(label)) {
                            label = null;
                        }
                        if (label == null) {
                            // Both branches open a group with their own key and close it with
                            // p(false), so the group structure matches whether or not the text is
                            // shown. Title and description follow the same pattern, each with its
                            // own key pair.
                            composer.X(542247889);
                            composer.p(false);
                        } else {
                            composer.X(542247890);
                            ss8 labelModifier = ly1.J(vfd.c(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                            lqe labelStyle = a40.M(composer).s;
                            long labelColor = a40.F(composer).g;
                            // Locale.ROOT makes the upper-casing independent of the device locale,
                            // so locale-specific case rules such as Turkish dotted and dotless i
                            // do not change the output.
                            String upperCase = label.toUpperCase(Locale.ROOT);
                            upperCase.getClass();
                            mpe.b(upperCase, labelModifier, labelColor, null, 0L, 0L, null, new hje(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                                    130040);
                            composer.p(false);
                        }
                        String title = plan.b;
                        if (title == null || StringsKt.N(title)) {
                            title = null;
                        }
                        if (title == null) {
                            composer.X(542529400);
                            composer.p(false);
                        } else {
                            composer.X(542529401);
                            ss8 titleModifier = vfd.c(modifierCompanion, 1.0F);
                            lqe titleStyle = a40.M(composer).e;
                            mpe.b(title, titleModifier, a40.F(composer).f, null, 0L, 0L, null, new hje(3), 0L, 0, false, 0, 0, null, titleStyle,
                                    composer, 48, 0, 130040);
                            composer.p(false);
                        }
                        String description = plan.c;
                        if (description == null || StringsKt.N(description)) {
                            description = null;
                        }
                        if (description == null) {
                            composer.X(542779384);
                            composer.p(false);
                        } else {
                            composer.X(542779385);
                            ss8 descriptionModifier = vfd.c(modifierCompanion, 1.0F);
                            lqe descriptionStyle = a40.M(composer).i;
                            mpe.b(description, descriptionModifier, a40.F(composer).f, null, 0L, 0L, null, new hje(3), 0L, 0, false, 0, 0, null, descriptionStyle,
                                    composer, 48, 0, 130040);
                            composer.p(false);
                        }
                        h40.H(composer, new qe7(1.0F, true));
                        // The last child of the column is the element built with the string
                        // resource for the call to action; onClick is passed in as its action.
                        f8h.h(bfg.N(vfd.c(modifierCompanion, 1.0F), a40.F(composer).a, zfc.a(8.0F), 8.0F, null, false, composer, 3078, 56), false,
                                null, x93.D(composer, com.miretra.books.R.string.learning_plan_finished_cta), null, null,
                                null, onClick, composer, 0, 118);
                        // The first call closes the column and the second closes the outer
                        // container, in the reverse of the order they were opened.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    h0 screen = (h0) captured;
                    tnd state = (tnd) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        p7f stateValue = (p7f) state.getValue();
                        i2 viewModel = (i2) screen.C0.getValue();
                        // The view model is read from screen.C0 on every pass. composer.h reports
                        // whether it differs from the one seen before, and in that case, or while
                        // the slot is empty, a new e0 reference to its onAction method is built
                        // and stored.
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onAction = composer.L();
                        if (viewModelChanged || onAction == defaultValues) {
                            e0 reference = new e0(1, viewModel, i2.class, "onAction", "onAction(Lfeature/ai_chat/Action;)V", 0,
                                    (byte) 0);
                            composer.g0(reference);
                            onAction = reference;
                        }
                        // Hands the current state value and the remembered method reference to
                        // iw8.a with a change mask of 0.
                        iw8.a(stateValue, (Function1) (a87) onAction, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    lf2 item = (lf2) captured;
                    ss8 modifier = (ss8) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    // The incoming int is only unboxed, which throws on null; iw8.g gets the same
                    // item and modifier again, with md2.R(1) in place of the incoming mask. Cases
                    // 4, 6, 7, 10, 12, 18, 19, 20 and 22 follow the same pattern with their own
                    // target.
                    iw8.g(item, modifier, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    w9 screen = (w9) captured;
                    tnd state = (tnd) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        twd stateValue = (twd) state.getValue();
                        // Same remember pattern as case 1: the v9 reference to onCloseAction is
                        // rebuilt only when the view model changes or the slot is empty.
                        z9 viewModel = (z9) screen.D0.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onClose = composer.L();
                        if (viewModelChanged || onClose == defaultValues) {
                            v9 reference = new v9(0, viewModel, z9.class, "onCloseAction", "onCloseAction()V", 0, (byte) 0);
                            composer.g0(reference);
                            onClose = reference;
                        }
                        Function0 onCloseAction = (Function0) (a87) onClose;
                        // The non-short-circuit | runs both the f and the h check on every call.
                        // The t0 action over state and screen is rebuilt when either reports a
                        // change or nothing is stored yet.
                        boolean inputsChanged = composer.f(state) | composer.h(screen);
                        Object secondAction = composer.L();
                        if (inputsChanged || secondAction == defaultValues) {
                            secondAction = new t0(state, screen, (byte) 1);
                            composer.g0(secondAction);
                        }
                        // Passes the state value, the close reference and the second action to
                        // xy1.c in that order.
                        xy1.c(stateValue, onCloseAction, (Function0) secondAction, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ss8 modifier = (ss8) captured;
                    Function1 callback = (Function1) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    bfg.a(modifier, callback, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    eyc source = (eyc) captured;
                    nn adapter = (nn) extra;
                    int position = (Integer) first;
                    dyc entry = (dyc) second;
                    // Only entries for which source.b.c(entry.f) returns false reach the adapter.
                    // Such an entry is handed to adapter.h at its position, and then adapter.g.l
                    // receives Unit.
                    if (!source.b.c(entry.f)) {
                        adapter.h(position, entry);
                        adapter.g.l(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ss8 modifier = (ss8) captured;
                    Function2 content = (Function2) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    xy1.o(modifier, content, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ss8 modifier = (ss8) captured;
                    zo2 content = (zo2) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    yng.q(modifier, content, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    s53 target = (s53) captured;
                    a11 scope = (a11) extra;
                    Integer index = (Integer) first;
                    int value = (Integer) second;
                    // Packs target, the boxed index and the int value into a new src, then passes
                    // it to ps2.C together with scope.q().
                    ps2.C(new src(target, index, value), scope.q());
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    t1d receiver = (t1d) captured;
                    lr2 content = (lr2) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    // Same delegation pattern as case 2, except that the call goes to the
                    // receiver's own f method and the flags are md2.R(7).
                    receiver.f(content, composer, md2.R(7));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ss8 modifier = (ss8) captured;
                    u41 data = (u41) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    l51.c(modifier, data, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ss8 modifier = (ss8) captured;
                    a51 data = (a51) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    // Same delegation pattern, with the flags md2.R(65).
                    s51.b(modifier, data, composer, md2.R(65));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String text = (String) captured;
                    qe7 weight = (qe7) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    prg.c(text, weight, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    tnd state = (tnd) captured;
                    ne1 screen = (ne1) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        af1 stateValue = (af1) state.getValue();
                        ef1 viewModel = (ef1) screen.C0.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onEvent = composer.L();
                        if (viewModelChanged || onEvent == defaultValues) {
                            e0 reference = new e0(1, viewModel, ef1.class, "onEvent",
                                    "onEvent(Lfeature/book_rate/multiple/Event;)V", 0, (byte) 5);
                            composer.g0(reference);
                            onEvent = reference;
                        }
                        bvg.c(stateValue, (Function1) (a87) onEvent, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    lr2 content = (lr2) captured;
                    vv1 scope = (vv1) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        // Runs the content stored by case 15 with the vv1 scope built there and a
                        // change mask of 0.
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    fb8 measurePolicy = (fb8) captured;
                    lr2 content = (lr2) extra;
                    xvd measureScope = (xvd) first;
                    q03 constraints = (q03) second;
                    // vv1 combines the measure scope with constraints.a. The case 14 instance
                    // below captures content and this scope, so content runs with them when that
                    // instance is invoked.
                    vv1 scope = new vv1(measureScope, constraints.a);
                    Unit unit = Unit.INSTANCE;
                    kj7 lambda = new kj7(content, scope, (byte) 14);
                    // The case 14 lambda is wrapped in lr2 with a fixed key and passed with Unit
                    // to measureScope.p. That result and constraints.a go to measurePolicy's
                    // measure method, and its return value becomes the result of invoke.
                    return measurePolicy.measure_3p2s80s(measureScope, measureScope.p(unit, new lr2(-431986394, true, lambda)), constraints.a);
                }
            case 16:
                {
                    fz9 icon = (fz9) captured;
                    String description = (String) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    // The ternary gives the same result as in the other cases, because
                    // defaultFalse is always false.
                    boolean shouldCompose = (changed & 3) != 2 ? true : defaultFalse;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        // Emits the icon with its description, sized by vfd.i to 24.
                        v96.b(icon, description, vfd.i(modifierCompanion, 24.0F), 0L, composer, 392, 8);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    CoroutineContext[] contexts = (CoroutineContext[]) captured;
                    bfb counter = (bfb) extra;
                    Unit unit = (Unit) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    unit.getClass();
                    element.getClass();
                    // The post-increment writes at the current counter.a and then advances it. For
                    // example, counter.a = 2 stores into contexts[2] and leaves 3. The array must
                    // have room for every element passed in, or ArrayIndexOutOfBoundsException is
                    // thrown.
                    contexts[counter.a++] = element;
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    List items = (List) captured;
                    Function1 callback = (Function1) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    yng.m(items, callback, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    x53 receiver = (x53) captured;
                    w53 data = (w53) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    receiver.a(data, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    dq3 receiver = (dq3) captured;
                    ev7 data = (ev7) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    receiver.a(data, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ake menuSource = (ake) captured;
                    lke menuState = (lke) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        // The menu data holder is rebuilt only when menuSource reports a change or
                        // the slot is empty. qid.b wraps a v9 reference to menuSource's data
                        // method, and the stored holder's getValue supplies the zje passed to
                        // ku3.a.
                        boolean sourceChanged = composer.f(menuSource);
                        Object menuData = composer.L();
                        if (sourceChanged || menuData == defaultValues) {
                            menuData = qid.b(new v9(0, menuSource, ake.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 22));
                            composer.g0(menuData);
                        }
                        ku3.a(menuState, (zje) ((tnd) menuData).getValue(), composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    lke menuState = (lke) captured;
                    zje menuData = (zje) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    ku3.a(menuState, menuData, composer, md2.R(1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    qa6 chat = (qa6) captured;
                    ogd message = (ogd) extra;
                    int index = (Integer) first;
                    // Branches on the runtime type of second. A ds2 goes to chat.f's b method, and
                    // an e9c does nothing. A uf5 or a zcb is first passed to zh3.y with message
                    // and index, then goes to chat.e or to its own c() respectively. Any other
                    // type is ignored.
                    if (second instanceof ds2) {
                        ds2 status = (ds2) second;
                        ((ny8) chat.f).b(status);
                    } else if (!(second instanceof e9c)) {
                        if (second instanceof uf5) {
                            zh3.y(message, index, second);
                            chat.e((uf5) second);
                        } else if (second instanceof zcb) {
                            zh3.y(message, index, second);
                            ((zcb) second).c();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    fz9 icon = (fz9) captured;
                    ss8 modifier = (ss8) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    // Same delegation pattern, with the flags md2.R(3513).
                    v96.a(icon, modifier, composer, md2.R(3513));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Function1 callback = (Function1) captured;
                    ai6 item = (ai6) extra;
                    vq1 option = (vq1) first;
                    boolean checked = (Boolean) second;
                    option.getClass();
                    // option is checked for null. Then item, option and checked are packed into a
                    // new mh6 and given to callback; case 28 does the same with zs6.
                    callback.invoke(new mh6(item, option, checked));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    cj6 screen = (cj6) captured;
                    tnd state = (tnd) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2 ? true : defaultFalse;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        g7f stateValue = (g7f) state.getValue();
                        sk6 viewModel = (sk6) screen.C0.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onEvent = composer.L();
                        if (viewModelChanged || onEvent == defaultValues) {
                            e0 reference = new e0(1, viewModel, sk6.class, "onEvent", "onEvent(Lfeature/infographics/Event;)V", 0,
                                    (byte) 25);
                            composer.g0(reference);
                            onEvent = reference;
                        }
                        // Same remember pattern as case 1 for sk6's onEvent, but of6.e gets a
                        // change mask of 8 instead of 0.
                        of6.e(stateValue, (Function1) (a87) onEvent, composer, 8);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    g7f stateValue = (g7f) captured;
                    Function1 callback = (Function1) extra;
                    xs2 composer = (xs2) first;
                    ((Integer) second).getClass();
                    // Same delegation pattern as case 2, calling of6.e again with the stored state
                    // value and the flags md2.R(9).
                    of6.e(stateValue, callback, composer, md2.R(9));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Function1 callback = (Function1) captured;
                    mt6 item = (mt6) extra;
                    vq1 option = (vq1) first;
                    boolean checked = (Boolean) second;
                    option.getClass();
                    callback.invoke(new zs6(item, option, checked));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles every caseId without its own case, including all values above 28,
                    // using the same remember pattern as case 1 for pv6's onAction.
                    iv6 screen = (iv6) captured;
                    tnd state = (tnd) extra;
                    xs2 composerArg = (xs2) first;
                    int changed = (Integer) second;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    pf5 composer = (pf5) composerArg;
                    if (composer.O(forceFlag, shouldCompose)) {
                        h7f stateValue = (h7f) state.getValue();
                        pv6 viewModel = (pv6) screen.C0.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onAction = composer.L();
                        if (viewModelChanged || onAction == defaultValues) {
                            e0 reference = new e0(1, viewModel, pv6.class, "onAction",
                                    "onAction(Lfeature/intimacy_coach/Action;)V", 0, (byte) 26);
                            composer.g0(reference);
                            onAction = reference;
                        }
                        fr9.e(stateValue, (Function1) (a87) onAction, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public kj7(Object captured, Object extra, int flags, byte caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.extra = extra;
    }
}
