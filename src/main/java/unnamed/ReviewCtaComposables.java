/*
 * Draws the pieces of the review prompt: a call-to-action button chosen by the subtype of a
 * ReviewCtaState, a benefit row, mascot art, a card, a sheet, and a panel that can overlay a web
 * view for the Trustpilot case. Each function starts a group on the composer with Y and folds
 * change flags for its arguments into a dirty mask. It draws only when O returns true and
 * otherwise calls R. Click lambdas are kept in composer slots with L and g0 and are rebuilt only
 * when their inputs change or the slot holds the xs2.a marker. At the end, each function stores in
 * the scope from r() an object holding its own arguments and the caller's changed value.
 */
package unnamed;

import app.rive.Fit;

import com.miretra.books.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReviewCtaComposables {

    /**
     * Dirty bits: 32 or 16 depending on whether f reports state changed, and 256 or 128 depending
     * on whether h reports onClick changed, added to the caller's bits.
     */
    public static final void showReviewCta(ls8 weight, ReviewCtaState state, Function1 onClick, zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(-670299563);
        int dirty = changed | (composerImpl.f(state) ? 32 : 16) | (composerImpl.h(onClick) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128; the second argument to O is false only when bits 2, 16
        // and 128 are set and bit 1 is clear, which is 146.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            Objects.checkIndex(0, 5);
            // A null state and any subtype outside the four handled ones both end in the exception
            // built by wl7.g.
            if (state == null) {
                throw wl7.g(composerImpl, 87218768, false);
            }
            lhb empty = xs2.a;
            // Each branch opens its own group with X and a distinct key and closes it with
            // p(false), and each button gets its modifier through ted.c with 1.0F on weight.
            if (state instanceof ReviewCtaPrimary) {
                composerImpl.X(87219769);
                ls8 buttonModifier = ted.c(weight, 1.0F);
                String text = s93.D(composerImpl, R.string.review_cta_internal);
                // Bits 0x380 equal 256 only when h reported onClick changed, so the remembered bba
                // is rebuilt for a new callback or on first use.
                boolean callbackChanged = (dirty & 0x380) == 256;
                Object onButtonClick = composerImpl.L();
                if (callbackChanged || onButtonClick == empty) {
                    onButtonClick = new bba(onClick, (byte) 25);
                    composerImpl.g0(onButtonClick);
                }
                c7h.h(buttonModifier, false, null, text, null, null, (Function0) onButtonClick, composerImpl, 0, 118);
                composerImpl.p(false);
            } else if (state instanceof ReviewCtaSecondary) {
                composerImpl.X(87226323);
                ls8 buttonModifier = ted.c(weight, 1.0F);
                // The secondary and tertiary states share the R.string.cont label; they differ
                // only in the remembered callback.
                String text = s93.D(composerImpl, R.string.cont);
                boolean callbackChanged = (dirty & 0x380) == 256;
                Object onButtonClick = composerImpl.L();
                if (callbackChanged || onButtonClick == empty) {
                    onButtonClick = new bba(onClick, (byte) 26);
                    composerImpl.g0(onButtonClick);
                }
                c7h.h(buttonModifier, false, null, text, null, null, (Function0) onButtonClick, composerImpl, 0, 118);
                composerImpl.p(false);
            } else if (state instanceof ReviewCtaTertiary) {
                composerImpl.X(87232474);
                ls8 buttonModifier = ted.c(weight, 1.0F);
                String text = s93.D(composerImpl, R.string.cont);
                // The remembered callback depends on both the click handler and the state.
                boolean inputsChanged = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
                Object onButtonClick = composerImpl.L();
                if (inputsChanged || onButtonClick == empty) {
                    onButtonClick = new eq5(onClick, state, (byte) 27);
                    composerImpl.g0(onButtonClick);
                }
                c7h.h(buttonModifier, false, null, text, null, null, (Function0) onButtonClick, composerImpl, 0, 118);
                composerImpl.p(false);
            } else {
                // The Trustpilot variant calls c7h.a instead of c7h.h, adding the
                // ic_trustpilot_logo image, lhb.N alignment and a pm2 built from pm2.g.
                if (!(state instanceof ReviewCtaTrustpilot)) {
                    throw wl7.g(composerImpl, 87218768, false);
                }
                composerImpl.X(87239195);
                ls8 buttonModifier = ted.c(weight, 1.0F);
                String text = s93.D(composerImpl, R.string.review_cta_trustpilot);
                gy9 logo = a40.U(R.drawable.ic_trustpilot_logo, composerImpl, 0);
                z51 alignment = lhb.N;
                pm2 tint = new pm2(pm2.g);
                boolean callbackChanged = (dirty & 0x380) == 256;
                Object onButtonClick = composerImpl.L();
                if (callbackChanged || onButtonClick == empty) {
                    onButtonClick = new bba(onClick, (byte) 27);
                    composerImpl.g0(onButtonClick);
                }
                c7h.a(buttonModifier, false, null, text, logo, alignment, tint, (Function0) onButtonClick, composerImpl, 1802240);
                composerImpl.p(false);
            }
        } else {
            // Skipped run: nothing is drawn, and R is called in place of the content.
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            // The stored j0 carries weight, state, onClick and the caller's changed value rather
            // than dirty.
            scope.d = new j0((byte) 29, changed, weight, state, onClick);
        }
    }

    public static final void showBenefitRow(String text, zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(836908061);
        // Bit 4 or 2 records whether f reports text changed; (dirty & 3) != 2 is false only when
        // bit 2 is set and bit 1 is clear.
        int dirty = changed | (composerImpl.f(text) ? 4 : 2);
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            is8 modifier = is8.a;
            // Top padding of 16 above a row measured by dfc.a with vertical alignment lhb.J.
            ls8 rowModifier = ny1.J(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            a61 verticalAlignment = lhb.J;
            efc measurePolicy = dfc.a(rs2.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            rca localMap = composerImpl.l();
            ls8 materialized = g40.A(composerImpl, rowModifier);
            qs2.l.getClass();
            // Node setup: after a0, k with od7.o0 runs when S is true and j0 runs otherwise; then
            // cqe.u stores the measure policy, locals, hash and materialized modifier. The group
            // opened here is closed by p(true) after the children.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(od7.o0);
            } else {
                composerImpl.j0();
            }
            cqe.u(composerImpl, measurePolicy, qfe.g);
            cqe.u(composerImpl, localMap, qfe.f);
            cqe.u(composerImpl, hashCode, qfe.i);
            cqe.q(composerImpl);
            cqe.u(composerImpl, materialized, qfe.e);
            ls8 iconModifier = ted.i(modifier, 24.0F);
            gy9 icon = a40.U(R.drawable.ic_check, composerImpl, 0);
            tc4 colorsLocal = xpe.a;
            // A 24 by 24 check icon tinted with field a of the colors read from xpe.a.
            o96.b(icon, null, iconModifier, ((in5) composerImpl.j(colorsLocal)).a, composerImpl, 440, 0);
            ls8 textModifier = ny1.J(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            jpe textStyle = ((mo5) composerImpl.j(xpe.b)).i;
            // The text starts 8 after the icon; dirty & 0xe forwards the text change bits to
            // koe.b, with 0x30 added.
            koe.b(text, textModifier, ((in5) composerImpl.j(colorsLocal)).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, dirty & 0xe | 0x30, 0, 131064);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new su0(text, changed, (byte) 2);
        }
    }

    public static final void showMascot(zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(-1554339411);
        // There are no arguments besides the composer, so the skip decision rests only on changed.
        if (composerImpl.O(changed & 1, changed != 0)) {
            ls8 imageModifier = ny1.G(ted.c(is8.a, 1.0F), 32.0F, 16.0F);
            gm3.a(a40.U(R.drawable.img_mascot_with_heart, composerImpl, 0), imageModifier, null, y43.b, 0.0F, null,
                    composerImpl, 25016, 104);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new jj7(changed, (byte) 13);
        }
    }

    public static final void showReviewCard(ls8 weight, Function0 onClick, zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(1095669099);
        // Only onClick is checked, giving 32 or 16 depending on whether h reports it changed; 0x13
        // and 18 test bits 1, 2 and 16 the same way as the other functions.
        int dirty = (composerImpl.h(onClick) ? 32 : 16) | changed;
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            // c05.c gets two fb0 values built with 4.0F and a content lambda made by uc2.D from
            // oh2 over onClick.
            c05.c(ted.c(weight, 1.0F), new fb0(4.0F, true, new g42((byte) 26)), new fb0(4.0F, true, new g42((byte) 25)),
                    lhb.J, 0, 0, uc2.D(1037890064, new oh2(onClick, (byte) 1), composerImpl), composerImpl, 1576368, 48);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new cv6(weight, onClick, changed, (byte) 26);
        }
    }

    public static final void showReviewSheet(ReviewCtaState cta, boolean show, Function1 onClick, zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(2118724631);
        // Bits: cta gives 4 or 2 via f, show gives 32 or 16 via g, and onClick gives 256 or 128
        // via h.
        int dirty = (composerImpl.f(cta) ? 4 : 2) | changed | (composerImpl.g(show) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The content lambda jr9 captures cta, onClick and show, so all three reach the sheet
            // content without extra parameters.
            lzc.b(i40.t0(ted.c), null, false, uc2.D(818134401, new jr9(cta, onClick, show), composerImpl), composerImpl,
                    3072, 6);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new oh6(cta, show, onClick, changed, (byte) 4);
        }
    }

    public static final void showReviewPanel(ReviewCtaState onChoice, boolean onRate, String trustpilotLink, Function1 onClick,
            zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(1480974107);
        // Four parameters give the mask 0x493, and 1170 is 2 + 16 + 128 + 1024, so drawing is
        // skipped only when every parameter reports unchanged and bit 1 is clear.
        int dirty = changed | (composerImpl.f(onChoice) ? 4 : 2) | (composerImpl.g(onRate) ? 32 : 16)
                | (composerImpl.f(trustpilotLink) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            // The webViewOpened flag is created once as false by uo2.F and kept in a composer
            // slot, so later runs read the same holder instead of a new false.
            Object stateHolder = composerImpl.L();
            lhb empty = xs2.a;
            if (stateHolder == empty) {
                stateHolder = uo2.F(Boolean.FALSE);
                composerImpl.g0(stateHolder);
            }
            by8 webViewOpened = (by8) stateHolder;
            boolean showWebView;
            // The web view is shown only for a ReviewCtaTrustpilot state whose flag is true; any
            // other state hides it even when the flag is set.
            if (onChoice instanceof ReviewCtaTrustpilot && (Boolean) webViewOpened.getValue()) {
                showWebView = true;
            } else {
                showWebView = false;
            }
            ls8 boxModifier = uh3.e(ted.c, ((in5) composerImpl.j(xpe.a)).c, yn6.g);
            xa8 measurePolicy = jv1.c(lhb.d, false);
            int hashCode = Long.hashCode(composerImpl.T);
            rca localMap = composerImpl.l();
            ls8 materialized = g40.A(composerImpl, boxModifier);
            qs2.l.getClass();
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(od7.o0);
            } else {
                composerImpl.j0();
            }
            cqe.u(composerImpl, measurePolicy, qfe.g);
            cqe.u(composerImpl, localMap, qfe.f);
            cqe.u(composerImpl, hashCode, qfe.i);
            cqe.q(composerImpl);
            cqe.u(composerImpl, materialized, qfe.e);
            // 0x1c00 holds the onClick bits; 2048 means h reported it changed, which rebuilds
            // every remembered callback below that wraps onClick.
            int callbackBits = dirty & 0x1c00;
            boolean callbackChanged = callbackBits == 2048;
            Object onSheetClick = composerImpl.L();
            if (callbackChanged || onSheetClick == empty) {
                // q27 gets both onClick and the webViewOpened holder.
                onSheetClick = new q27(onClick, webViewOpened, (byte) 1);
                composerImpl.g0(onSheetClick);
            }
            // dirty & 0x7e passes the bits of onChoice (4/2) and onRate (32/16), which sit at the
            // same positions as cta and show in showReviewSheet.
            showReviewSheet(onChoice, onRate, (Function1) onSheetClick, composerImpl, dirty & 0x7e);
            if (showWebView) {
                composerImpl.X(-788742296);
                Object loadedHolder = composerImpl.L();
                if (callbackBits == 2048 || loadedHolder == empty) {
                    loadedHolder = new bba(onClick, (byte) 24);
                    composerImpl.g0(loadedHolder);
                }
                Function0 onLoaded = (Function0) loadedHolder;
                Object resultHolder = composerImpl.L();
                if (callbackBits == 2048 || resultHolder == empty) {
                    resultHolder = new m0(onClick, (byte) 22);
                    composerImpl.g0(resultHolder);
                }
                // dirty >> 6 & 0xe moves the trustpilotLink bits into the text slot of
                // showActionRow; for example, 256 >> 6 = 4 and 128 >> 6 = 2.
                showActionRow(trustpilotLink, onLoaded, (Function1) resultHolder, composerImpl, dirty >> 6 & 0xe);
                composerImpl.p(false);
            } else {
                composerImpl.X(-788552979);
                composerImpl.p(false);
            }
            ls8 closeModifier = ny1.F(i40.r0(is8.a), 8.0F);
            gy9 closeIcon = a40.U(R.drawable.ic_cross, composerImpl, 0);
            String closeLabel = s93.D(composerImpl, R.string.close);
            // The close callback captures showWebView, so it is rebuilt when g reports that flag
            // changed as well as when onClick changes.
            boolean closeChanged = callbackBits == 2048 | composerImpl.g(showWebView);
            Object onClose = composerImpl.L();
            if (closeChanged || onClose == empty) {
                onClose = new z9c(onClick, showWebView, (byte) 0);
                composerImpl.g0(onClose);
            }
            c7h.f(closeModifier, false, closeIcon, closeLabel, (Function0) onClose, composerImpl, 512, 2);
            // Closes the box group opened after a0; the sheet, the optional web view and the close
            // button are its children.
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new i0(onChoice, onRate, trustpilotLink, onClick, changed, (byte) 9);
        }
    }

    public static final void showRevealStars(zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(432653953);
        if (composerImpl.O(changed & 1, changed != 0)) {
            // Plays R.raw.mascot_reveal_stars through k52.a with Fit.FitWidth; the $stable flag is
            // shifted 21 bits into the change mask.
            k52.a(fz2.f(ny1.G(ted.c(is8.a, 1.0F), 16.0F, 16.0F), 1.0517242F, false), R.raw.mascot_reveal_stars, null,
                    false, null, new Fit.FitWidth(null, 1, null), null, null, null, null, composerImpl,
                    Fit.FitWidth.$stable << 21 | 6, 0, 8060);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new jj7(changed, (byte) 12);
        }
    }

    public static final void showActionRow(String text, Function0 onClick, Function1 onLongClick, zs2 composer, int changed) {
        if5 composerImpl = (if5) composer;
        composerImpl.Y(1984496440);
        int dirty;
        // Each parameter's bits are filled in only when the caller left them at zero, so flags
        // passed in through changed, such as those from showReviewPanel, are used as given.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onLongClick) ? 256 : 128;
        }
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            wv4 fillMaxSize = ted.c;
            tc4 colorsLocal = xpe.a;
            ls8 boxModifier = i40.a0(i40.f0(i40.r0(uh3.e(fillMaxSize, ((in5) composerImpl.j(colorsLocal)).c, yn6.g))));
            xa8 measurePolicy = jv1.c(lhb.d, false);
            int hashCode = Long.hashCode(composerImpl.T);
            rca localMap = composerImpl.l();
            ls8 materialized = g40.A(composerImpl, boxModifier);
            qs2.l.getClass();
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(od7.o0);
            } else {
                composerImpl.j0();
            }
            cqe.u(composerImpl, measurePolicy, qfe.g);
            cqe.u(composerImpl, localMap, qfe.f);
            cqe.u(composerImpl, hashCode, qfe.i);
            cqe.q(composerImpl);
            cqe.u(composerImpl, materialized, qfe.e);
            Object stateHolder = composerImpl.L();
            lhb empty = xs2.a;
            if (stateHolder == empty) {
                // The loading flag starts true and lives in a composer slot; the spinner below is
                // drawn while it holds true.
                stateHolder = uo2.F(Boolean.TRUE);
                composerImpl.g0(stateHolder);
            }
            rmd loading = (by8) stateHolder;
            // A null text skips the mu factory and the oz9.a call, leaving only the optional
            // spinner over the background.
            if (text != null) {
                composerImpl.X(317236455);
                // The factory depends on text (4), onClick (32) and onLongClick (256), so a change
                // in any of them rebuilds mu.
                boolean inputsChanged = (dirty & 0x380) == 256 | ((dirty & 0xe) == 4 | (dirty & 0x70) == 32);
                Object factory = composerImpl.L();
                if (inputsChanged || factory == empty) {
                    mu created = new mu(text, loading, onClick, onLongClick, (byte) 7);
                    composerImpl.g0(created);
                    factory = created;
                }
                oz9.a((Function1) factory, fillMaxSize, null, composerImpl, 48, 4);
                composerImpl.p(false);
            } else {
                composerImpl.X(318371396);
                composerImpl.p(false);
            }
            // The spinner is placed at lhb.i inside the box and colored with field a of the xpe.a
            // colors.
            if ((Boolean) loading.getValue()) {
                composerImpl.X(1118649387);
                b61 center = lhb.i;
                lva.a(vv1.a.a(is8.a, center), ((in5) composerImpl.j(colorsLocal)).a, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 60);
                composerImpl.p(false);
            } else {
                composerImpl.X(318497380);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ybb scope = composerImpl.r();
        if (scope != null) {
            scope.d = new sr((byte) 17, changed, text, onClick, onLongClick);
        }
    }
}
