/*
 * Composable functions for a book rating dialog. RatingDialogContent shows a title that fades out
 * and a fixed-height crossfade, both driven by one remembered ratingFinished flag. StarRow draws
 * up to three stacked cover chips starting at bookIndex, with the top chip moved by drag offsets.
 * Below them is a row whose pointer input goes to StarRowPointerHandler. StatChip draws one chip
 * and ThanksContent shows an icon with a thanks string. Each function ORs per-argument change bits
 * into dirty, runs its body only when O allows it, and at the end stores a restart object built
 * from its original arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.miretra.books.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RatingComposables {

    /**
     * The static block makes this 8 + (24 + 168) + 32 + 40 = 272. The 24 and 32 are the top
     * paddings StarRow gives the cover stack and the stars row, and 4 * 2 is the 8 that StarRow
     * adds to ImageSize for the stack box. RatingDialogContent passes this value to vfd.d for the
     * crossfade area.
     */
    public static final float RowWidth;
    /**
     * 112 * 1.5 = 168; StatChip passes it to vfd.j together with 112.
     */
    public static final float ImageSize = (float) 112 * 1.5f;

    static {
        // Height of the rating area: stacked covers plus paddings and the stars row
        RowWidth = 4.0F * 2.0F + (24.0F + ImageSize) + 32.0F + 40.0F;
    }

    /**
     * Callers pass a cover image URL as text and 1, 2 or 4 as alpha. The modifier is built in a
     * fixed order: vfd.j with 112 and ImageSize, then idb.v with alpha and the zfc.a(6) shape,
     * then clipping to that shape, then zh3.e with colour l and a 1-unit border in colour m, both
     * colours read from the zqe.a local.
     */
    public static final void StatChip(String text, ss8 modifier, float alpha, xs2 composer, int changed) {
        pf5 startRestartGroup = (pf5) composer;
        startRestartGroup.Y(1239895920);
        // Each argument owns a three-bit slot in dirty: 4, 32 or 256 when f or c returns true for
        // text, modifier or alpha, and 2, 16 or 128 otherwise.
        int dirty = changed | (startRestartGroup.f(text) ? 4 : 2) | (startRestartGroup.f(modifier) ? 32 : 16)
                | (startRestartGroup.c(alpha) ? 256 : 128);
        // 0x93 is 1 + 2 + 16 + 128, so the second argument is false only when all three slots hold
        // their else values (sum 146) and bit 1 of changed is clear. A text for which f returns
        // true puts 4 there instead of 2, giving 144, so the body runs.
        if (startRestartGroup.O(dirty & 1, (dirty & 0x93) != 146)) {
            startRestartGroup.X(1834043573);
            ss8 modifierSized = vfd.j(modifier, 112.0F, ImageSize);
            yfc shape = zfc.a(6.0F);
            ss8 modifierClipped = io6.l(idb.v(modifierSized, alpha, shape, 0L, 0L, 28), shape);
            zc4 colorsLocal = zqe.a;
            ss8 modifierBorder = r99.a(zh3.e(modifierClipped, ((qn5) startRestartGroup.j(colorsLocal)).l, io6.g), 1.0F,
                    ((qn5) startRestartGroup.j(colorsLocal)).m, shape);
            startRestartGroup.p(false);
            a8g.a(text, null, modifierBorder, null, c53.a, startRestartGroup, dirty & 0xe | 0x180030, 1976);
        } else {
            startRestartGroup.R();
        }
        zcb endRestartGroup = startRestartGroup.r();
        // StatChipRestart gets the caller's changed rather than dirty, so a rerun computes the
        // slots afresh.
        if (endRestartGroup != null) {
            endRestartGroup.d = new StatChipRestart(text, modifier, alpha, changed);
        }
    }

    /**
     * bookIndex must be below books.size(), because books.get(bookIndex) is read for the top cover
     * whatever visibleCount is. The drag offsets, swipe progress, star visibility and selected
     * rating are rebuilt whenever bookIndex's slot reports a change. Every new book therefore
     * starts at zero offsets, with the stars shown and a rating of 0.
     */
    public static final void StarRow(List books, int bookIndex, Function2 onRate, Function0 onFinished, xs2 composer, int changed) {
        pf5 startRestartGroup = (pf5) composer;
        startRestartGroup.Y(-494831456);
        // Slots: books 4/2, bookIndex 32/16, onRate 256/128, onFinished 2048/1024. The mask 0x493
        // and the value 1170 (1024 + 128 + 16 + 2) are then tested as in StatChip.
        int dirty = changed | (startRestartGroup.f(books) ? 4 : 2) | (startRestartGroup.d(bookIndex) ? 32 : 16)
                | (startRestartGroup.h(onRate) ? 256 : 128) | (startRestartGroup.h(onFinished) ? 2048 : 1024);
        if (startRestartGroup.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object objRememberedValue = startRestartGroup.L();
            mib empty = vs2.a;
            // Built from EmptyCoroutineContext only on the first pass and not keyed on bookIndex,
            // so every book shown here shares the same l83.
            if (objRememberedValue == empty) {
                objRememberedValue = t40.Z(EmptyCoroutineContext.INSTANCE, startRestartGroup);
                startRestartGroup.g0(objRememberedValue);
            }
            l83 coroutineScope = (l83) objRememberedValue;
            ji7 sizeHolder = (ji7) (atf) startRestartGroup.j(fu2.v);
            r0a sizeState = sizeHolder.b;
            // The size state is created lazily on the first read. Provider a is invoked once, with
            // qy3.c used when it is missing or returns null; the result is stored in b and a is
            // cleared, so later passes skip it.
            if (sizeState == null) {
                Function0 sizeProvider = sizeHolder.a;
                qy3 size;
                if (sizeProvider == null || (size = (qy3) sizeProvider.invoke()) == null) {
                    size = qy3.c;
                }
                sizeState = so2.F(size);
                sizeHolder.b = sizeState;
                sizeHolder.a = null;
            }
            // The width is the high 32 bits of the packed long from a(); for a() = (1080L << 32) |
            // 2400 this gives 1080.
            float containerWidth = (int) (((qy3) sizeState.getValue()).a() >> 32);
            // Only bookIndex's slot. It equals 32 when d(bookIndex) returned true, and then each
            // keyed value below is rebuilt even if L does not return empty.
            int indexDirty = dirty & 0x70;
            Object objRememberedValue2 = startRestartGroup.L();
            float hiddenAlpha = 0.0F;
            if (indexDirty == 32 || objRememberedValue2 == empty) {
                objRememberedValue2 = ly1.a(0.0F);
                startRestartGroup.g0(objRememberedValue2);
            }
            ru offsetX = (ru) objRememberedValue2;
            Object objRememberedValue3 = startRestartGroup.L();
            if (indexDirty == 32 || objRememberedValue3 == empty) {
                objRememberedValue3 = ly1.a(0.0F);
                startRestartGroup.g0(objRememberedValue3);
            }
            ru offsetY = (ru) objRememberedValue3;
            Object objRememberedValue4 = startRestartGroup.L();
            if (indexDirty == 32 || objRememberedValue4 == empty) {
                objRememberedValue4 = ly1.a(0.0F);
                startRestartGroup.g0(objRememberedValue4);
            }
            ru swipeProgress = (ru) objRememberedValue4;
            Object objRememberedValue5 = startRestartGroup.L();
            if (indexDirty == 32 || objRememberedValue5 == empty) {
                objRememberedValue5 = so2.F(Boolean.TRUE);
                startRestartGroup.g0(objRememberedValue5);
            }
            iy8 starsVisible = (iy8) objRememberedValue5;
            x51 centerHorizontally = mib.M;
            jn2 columnPolicy = hn2.a(ps2.verticalArrangement, centerHorizontally, startRestartGroup, 48);
            int compoundKeyHash = Long.hashCode(startRestartGroup.T);
            pda localMap = startRestartGroup.l();
            ps8 companion = ps8.a;
            ss8 materialized = f40.A(startRestartGroup, companion);
            startRestartGroup.a0();
            boolean inserting = startRestartGroup.S;
            n46 nodeFactory = yd7.o0;
            // On the inserting pass S is true and k is given yd7.o0; otherwise j0 is called. The
            // ere.u calls that follow pass the measure policy, local map, key hash and modifier in
            // the same order used by every layout here.
            if (inserting) {
                startRestartGroup.k(nodeFactory);
            } else {
                startRestartGroup.j0();
            }
            rr2 setMeasurePolicy = sge.g;
            ere.u(startRestartGroup, columnPolicy, setMeasurePolicy);
            rr2 setLocalMap = sge.f;
            ere.u(startRestartGroup, localMap, setLocalMap);
            Integer keyHash = compoundKeyHash;
            rr2 setCompositeKeyHash = sge.i;
            ere.u(startRestartGroup, keyHash, setCompositeKeyHash);
            ere.q(startRestartGroup);
            rr2 setModifier = sge.e;
            ere.u(startRestartGroup, materialized, setModifier);
            // With 5 books and bookIndex 3 this is min(3, 2) = 2: the top cover plus one behind
            // it. At the last book it is 1, and the loop draws nothing.
            int visibleCount = Math.min(3, books.size() - bookIndex);
            ss8 stackModifier = vfd.d(vfd.m(ly1.J(companion, 0.0F, 24.0F, 0.0F, 0.0F, 13), 128.0F), ImageSize + 8.0F);
            fb8 boxPolicy = hv1.c(mib.d, false);
            int stackKeyHash = Long.hashCode(startRestartGroup.T);
            pda stackLocalMap = startRestartGroup.l();
            ss8 stackMaterialized = f40.A(startRestartGroup, stackModifier);
            startRestartGroup.a0();
            if (startRestartGroup.S) {
                startRestartGroup.k(nodeFactory);
            } else {
                startRestartGroup.j0();
            }
            ere.u(startRestartGroup, boxPolicy, setMeasurePolicy);
            ere.u(startRestartGroup, stackLocalMap, setLocalMap);
            y50.z(stackKeyHash, startRestartGroup, setCompositeKeyHash, startRestartGroup);
            ere.u(startRestartGroup, stackMaterialized, setModifier);
            startRestartGroup.X(1397763325);
            // Covers behind the current book, drawn from the back to the front
            int stackIndex = visibleCount - 1;
            // stackIndex runs from visibleCount - 1 down to 1. Slot 0 is left for the current book
            // after the loop, so that book is emitted last.
            while (true) {
                float nextElevation = 1.0F;
                if (stackIndex <= 0) {
                    break;
                }
                startRestartGroup.X(381028557);
                // A null from CollectionsKt.O skips this cover, but p(false) is still called to
                // pair with X(381028557).
                BookSnippet book = (BookSnippet) CollectionsKt.O(bookIndex + stackIndex, books);
                if (book == null) {
                    startRestartGroup.p(false);
                } else {
                    float progress = ((Number) swipeProgress.d()).floatValue();
                    String imageUrl = book.imageUrl;
                    // Slot 0 gives 4, slot 1 gives 2 and deeper slots give 1. nextElevation is the
                    // value one slot nearer the front, so slot 2 passes (1, 2) and slot 1 passes
                    // (2, 4) to o7h.v along with progress.
                    float elevation = stackIndex != 0 ? stackIndex != 1 ? 1.0F : 2.0F : 4.0F;
                    int previousIndex = stackIndex - 1;
                    if (previousIndex != 0) {
                        if (previousIndex == 1) {
                            nextElevation = 2.0F;
                        }
                    } else {
                        nextElevation = 4.0F;
                    }
                    float animatedElevation = o7h.v(elevation, nextElevation, progress);
                    boolean transformChanged = startRestartGroup.d(stackIndex) | startRestartGroup.c(progress);
                    Object transform = startRestartGroup.L();
                    if (transformChanged || transform == empty) {
                        transform = new StackedChipTransform(stackIndex, progress);
                        startRestartGroup.g0(transform);
                    }
                    StatChip(imageUrl, jy3.I(companion, (Function1) transform), animatedElevation, startRestartGroup, 0);
                    startRestartGroup.p(false);
                }
                stackIndex--;
            }
            startRestartGroup.p(false);
            // The current book on top, moved by the drag offsets
            String currentImageUrl = ((BookSnippet) books.get(bookIndex)).imageUrl;
            ss8 topModifier = jy3.J(companion, 8.0F, 4.0F);
            // The lambda captures the offsetX and offsetY holders rather than their values. It
            // therefore needs rebuilding only when the holders are replaced, which happens when
            // bookIndex changes.
            boolean offsetChanged = startRestartGroup.h(offsetX) | startRestartGroup.h(offsetY);
            Object offsetLambda = startRestartGroup.L();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new ye9(offsetX, offsetY, (byte) 13);
                startRestartGroup.g0(offsetLambda);
            }
            StatChip(currentImageUrl, lm3.q(topModifier, (Function1) offsetLambda), 4.0F, startRestartGroup, 0);
            startRestartGroup.p(true);
            float thresholdPx = ((ay3) startRestartGroup.j(fu2.h)).h0(56.0F);
            Object objRememberedValue6 = startRestartGroup.L();
            if (indexDirty == 32 || objRememberedValue6 == empty) {
                // The rating starts at 0 and resets with bookIndex. It is a different holder from
                // the selectedRating in RatingDialogContent.
                objRememberedValue6 = new o0a(0);
                startRestartGroup.g0(objRememberedValue6);
            }
            gx8 selectedRating = (gx8) objRememberedValue6;
            // The target is 1 while starsVisible is true and hiddenAlpha otherwise, animated under
            // a8g.J(200, ...). The value read on each pass goes to prg.s on the stars row
            // modifier.
            tnd starsAlpha = tu.b(((Boolean) starsVisible.getValue()).booleanValue() ? 1.0F : hiddenAlpha,
                    a8g.J(200, 0, null, 6), "stars_alpha", null, startRestartGroup, 3120, 20);
            ss8 starsModifier = prg.s(ly1.J(companion, 0.0F, 32.0F, 0.0F, 0.0F, 13),
                    ((Number) starsAlpha.getValue()).floatValue());
            Object semanticsLambda = startRestartGroup.L();
            // wba takes only a constant, so it is built on the first pass and never rebuilt.
            if (semanticsLambda == empty) {
                semanticsLambda = new wba((byte) 18);
                startRestartGroup.g0(semanticsLambda);
            }
            ss8 starsSemantics = ayc.a(starsModifier, false, (Function1) semanticsLambda);
            Integer pointerKey = bookIndex;
            // StarRowPointerHandler captures twelve values, so it is rebuilt if any one of them is
            // reported changed. The checks are onRate's slot at 256, books at 4, bookIndex at 32
            // and onFinished at 2048, plus f, c or h checks on the states, threshold, scope and
            // width.
            boolean handlerChanged = (dirty & 0x380) == 256 | (startRestartGroup.f(selectedRating) | startRestartGroup.c(thresholdPx)
                    | startRestartGroup.f(starsVisible) | (dirty & 0xe) == 4 | indexDirty == 32) | startRestartGroup.h(coroutineScope)
                    | startRestartGroup.h(offsetX) | startRestartGroup.c(containerWidth) | startRestartGroup.h(offsetY)
                    | startRestartGroup.h(swipeProgress) | (dirty & 0x1c00) == 2048;
            Object pointerHandler = startRestartGroup.L();
            if (handlerChanged || pointerHandler == empty) {
                StarRowPointerHandler handler = new StarRowPointerHandler(thresholdPx, selectedRating, books, bookIndex, onRate,
                        coroutineScope, starsVisible, onFinished, offsetX, containerWidth, offsetY, swipeProgress);
                startRestartGroup.g0(handler);
                pointerHandler = handler;
            }
            j05.c(z9e.a(starsSemantics, pointerKey, (PointerInputEventHandler) pointerHandler),
                    new db0(16.0F, true, new e42((byte) 25)), null, null, 0, 0,
                    sc2.D(-43802907, new sh6(selectedRating, (byte) 20), startRestartGroup), startRestartGroup, 1572912, 60);
            startRestartGroup.p(true);
        } else {
            startRestartGroup.R();
        }
        zcb endRestartGroup = startRestartGroup.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new sr(books, bookIndex, onRate, onFinished, changed, (byte) 14);
        }
    }

    /**
     * ratingFinished starts as unratedBooks.isEmpty() and is computed only on the first pass, so a
     * later change to the list does not reset it. This one state drives the title fade, the key
     * given to t40.M and the crossfade target. It is also handed to the crossfade content through
     * y5b.
     */
    public static final void RatingDialogContent(List unratedBooks, Function2 onRate, Function0 onFinished, Function0 onClose, xs2 composer, int changed) {
        pf5 startRestartGroup = (pf5) composer;
        startRestartGroup.Y(-1598179318);
        // Slots: unratedBooks 4/2, onRate 32/16, onFinished 256/128, onClose 2048/1024.
        int dirty = changed | (startRestartGroup.f(unratedBooks) ? 4 : 2) | (startRestartGroup.h(onRate) ? 32 : 16)
                | (startRestartGroup.h(onFinished) ? 256 : 128) | (startRestartGroup.h(onClose) ? 2048 : 1024);
        if (startRestartGroup.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object objRememberedValue = startRestartGroup.L();
            mib empty = vs2.a;
            if (objRememberedValue == empty) {
                // Made once and not keyed on any argument; the crossfade content receives it
                // through y5b.
                objRememberedValue = new o0a(0);
                startRestartGroup.g0(objRememberedValue);
            }
            gx8 selectedRating = (gx8) objRememberedValue;
            Object objRememberedValue2 = startRestartGroup.L();
            if (objRememberedValue2 == empty) {
                // An empty list starts already finished, so the title starts at alpha 0 and the
                // crossfade starts on its true value.
                objRememberedValue2 = so2.F(unratedBooks.isEmpty());
                startRestartGroup.g0(objRememberedValue2);
            }
            tnd ratingFinished = (iy8) objRememberedValue2;
            tnd titleAlpha = tu.b(((Boolean) ratingFinished.getValue()).booleanValue() ? 0.0F : 1.0F, a8g.J(300, 0, null, 6),
                    "title_alpha", null, startRestartGroup, 3120, 20);
            Boolean finished = (Boolean) ratingFinished.getValue();
            // Only the two callbacks that jna captures are checked: onClose at 2048 and onFinished
            // at 256. ratingFinished is the same holder on every pass.
            int callbacksChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object objRememberedValue3 = startRestartGroup.L();
            if (callbacksChanged != 0 || objRememberedValue3 == empty) {
                jna jnaVar = new jna(onFinished, onClose, ratingFinished, null, (byte) 3);
                startRestartGroup.g0(jnaVar);
                objRememberedValue3 = jnaVar;
            }
            t40.M(startRestartGroup, finished, (Function2) objRememberedValue3);
            ps8 companion = ps8.a;
            ss8 columnModifier = ly1.J(h40.f0(vfd.c(companion, 1.0F)), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            x51 centerHorizontally = mib.M;
            jn2 columnPolicy = hn2.a(ps2.verticalArrangement, centerHorizontally, startRestartGroup, 48);
            int compoundKeyHash = Long.hashCode(startRestartGroup.T);
            pda localMap = startRestartGroup.l();
            ss8 materialized = f40.A(startRestartGroup, columnModifier);
            startRestartGroup.a0();
            if (startRestartGroup.S) {
                startRestartGroup.k(yd7.o0);
            } else {
                startRestartGroup.j0();
            }
            ere.u(startRestartGroup, columnPolicy, sge.g);
            ere.u(startRestartGroup, localMap, sge.f);
            ere.u(startRestartGroup, compoundKeyHash, sge.i);
            ere.q(startRestartGroup);
            ere.u(startRestartGroup, materialized, sge.e);
            vu1 handle = vu1.a;
            zc4 colorsLocal = zqe.a;
            handle.a(null, 40.0F, 5.0F, null, ((qn5) startRestartGroup.j(colorsLocal)).i, startRestartGroup, 197040, 9);
            ss8 titleModifier = prg.s(ly1.H(vfd.c(companion, 1.0F), 18.0F, 0.0F, 2), ((Number) titleAlpha.getValue()).floatValue());
            lqe titleStyle = ((uo5) startRestartGroup.j(zqe.b)).g;
            long titleColor = ((qn5) startRestartGroup.j(colorsLocal)).f;
            mpe.b(x93.D(startRestartGroup, R.string.dialog_rate_books_title), titleModifier, titleColor, null, 0L, 0L, null,
                    new hje(3), 0L, 0, false, 0, 0, null, titleStyle, startRestartGroup, 0, 0, 130040);
            Boolean finishedForCrossfade = (Boolean) ratingFinished.getValue();
            w1f crossfadeSpec = a8g.J(350, 0, null, 6);
            // Full width and RowWidth (272) go to vfd.d, and the content switches under the 350
            // spec labelled rating_crossfade.
            prg.e(finishedForCrossfade, vfd.d(vfd.c(companion, 1.0F), RowWidth), crossfadeSpec, "rating_crossfade",
                    sc2.D(1272011317, new y5b(unratedBooks, onRate, selectedRating, ratingFinished, (byte) 0), startRestartGroup),
                    startRestartGroup, 28080, 0);
            startRestartGroup.p(true);
        } else {
            startRestartGroup.R();
        }
        zcb endRestartGroup = startRestartGroup.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RatingDialogContentRestart(unratedBooks, onRate, onFinished, onClose, changed);
        }
    }

    /**
     * A column holding a 40-unit check icon in colour z and the thanks string in text style f,
     * spaced by the same db0 arrangement as StarRow's row. With no parameters, O's second argument
     * is simply changed != 0.
     */
    public static final void ThanksContent(xs2 composer, int changed) {
        pf5 startRestartGroup = (pf5) composer;
        startRestartGroup.Y(1361113864);
        if (startRestartGroup.O(changed & 1, changed != 0)) {
            x51 centerHorizontally = mib.M;
            jn2 columnPolicy = hn2.a(new db0(16.0F, true, new e42((byte) 25)), centerHorizontally, startRestartGroup, 54);
            int compoundKeyHash = Long.hashCode(startRestartGroup.T);
            pda localMap = startRestartGroup.l();
            ps8 companion = ps8.a;
            ss8 materialized = f40.A(startRestartGroup, companion);
            startRestartGroup.a0();
            if (startRestartGroup.S) {
                startRestartGroup.k(yd7.o0);
            } else {
                startRestartGroup.j0();
            }
            ere.u(startRestartGroup, columnPolicy, sge.g);
            ere.u(startRestartGroup, localMap, sge.f);
            ere.u(startRestartGroup, compoundKeyHash, sge.i);
            ere.q(startRestartGroup);
            ere.u(startRestartGroup, materialized, sge.e);
            ss8 iconModifier = vfd.i(companion, 40.0F);
            fz9 checkIcon = a40.U(R.drawable.ic_check_round_fill, startRestartGroup, 0);
            zc4 colorsLocal = zqe.a;
            v96.b(checkIcon, null, iconModifier, ((qn5) startRestartGroup.j(colorsLocal)).z, startRestartGroup, 440, 0);
            lqe textStyle = ((uo5) startRestartGroup.j(zqe.b)).f;
            long textColor = ((qn5) startRestartGroup.j(colorsLocal)).f;
            mpe.b(x93.D(startRestartGroup, R.string.dialog_rate_books_thanks), null, textColor, null, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, startRestartGroup, 0, 0, 131066);
            startRestartGroup.p(true);
        } else {
            startRestartGroup.R();
        }
        zcb endRestartGroup = startRestartGroup.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new sj7(changed, (byte) 8);
        }
    }
}
