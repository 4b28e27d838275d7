/*
 * Draws the parts of a review screen. reviewDialog lays out a background box that holds
 * reviewContent, an optional actionItem for a Trustpilot link and a close icon button. reviewCta
 * picks a button based on the ReviewState subtype. Every function has the same shape. It extends
 * the caller's changed mask with bits for each parameter, runs the body only when composer.O
 * allows it (otherwise it calls composer.R()), keeps lambdas and state in composer slots, and
 * finally attaches an update object to whatever composer.r() returns.
 */
package unnamed;

import app.rive.Fit;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static functions and has no state of its own.
 */
public abstract class ReviewUi {
    /**
     * Renders one button whose text and look depend on the runtime type of reviewState, and routes
     * each tap to onClick. modifier gets no bits of its own. Only reviewState adds bits: 32 if
     * composer.f is true, else 16. Only onClick adds bits: 256 if composer.h is true, else 128.
     */
    public static final void reviewCta(ss8 modifier, ReviewState reviewState, Function1 onClick, xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;

        int $changed;
        $changed =  changed;

        composer.Y(-670299563);
        $changed|=composer.f(reviewState)?32:16;
        $changed|=composer.h(onClick)?256:128;
        // 147 keeps bit 1 plus the reviewState and onClick slots. The second argument is false
        // only when the masked value is exactly 146 (16 + 128 + 2). For example, a true
        // composer.f(reviewState) adds 32, which makes it true.
        if (composer.O($changed & 1,($changed & 147)!=146)) {
            Object options = reviewState;
            mib companion = vs2.a;

            // Each branch opens a group with its own key through composer.X and closes it with
            // composer.p(false), so the calls stay balanced whichever branch runs.
            if (options instanceof InternalReview) {
                composer.X(87219769);

                ss8 modifier1 = vfd.c(modifier, 1f);
                String label = x93.D(composer, R.string.review_cta_internal);
                Object action = composer.L();
                // 896 masks onClick's slot. The cached lambda is rebuilt only when that slot reads
                // 256 or the slot value is the vs2.a sentinel. Example: 128 from composer.h gives
                // 128 & 896 = 128, so the earlier lambda is reused.
                if (($changed & 896) == 256 || action == companion) {
                    // The three onClick-only branches build ActionLambda around the same onClick
                    // with different byte tags: 25, 26 and 27.
                    action = new ActionLambda(onClick, (byte) 25);
                    composer.g0(action);
                }
                LabeledCheckbox.textButton(
                        modifier1,
                        false,
                        null,
                        label,
                        null,
                        null,
                        null,
                        (Function0) action,
                        composer,
                        0,
                        118
                );
                composer.p(false);
            } else if (options instanceof ContinueReview) {
                composer.X(87226323);

                ss8 modifier1 = vfd.c(modifier, 1f);
                String label = x93.D(composer, R.string.cont);
                Object action = composer.L();
                if (($changed & 896) == 256 || action == companion) {
                    action = new ActionLambda(onClick, (byte) 26);
                    composer.g0(action);
                }
                LabeledCheckbox.textButton(
                        modifier1,
                        false,
                        null,
                        label,
                        null,
                        null,
                        null,
                        (Function0) action,
                        composer,
                        0,
                        118
                );
                composer.p(false);
            } else if (options instanceof RatingReview) {
                composer.X(87232474);

                ss8 modifier1 = vfd.c(modifier, 1f);
                String label = x93.D(composer, R.string.cont);
                // This lambda also captures reviewState, so it is rebuilt when onClick reads 256
                // in mask 896 or reviewState reads 32 in mask 112. Otherwise a cached lambda would
                // keep an outdated reviewState.
                int actionChanged = (($changed & 896) == 256 ? 1 : 0) | (($changed & 112) == 32 ? 1 : 0);
                Object action = composer.L();
                if (actionChanged != 0 || action == companion) {
                    action = new ReviewLambda(onClick, reviewState, (byte) 28);
                    composer.g0(action);
                }
                LabeledCheckbox.textButton(
                        modifier1,
                        false,
                        null,
                        label,
                        null,
                        null,
                        null,
                        (Function0) action,
                        composer,
                        0,
                        118
                );
                composer.p(false);
            } else if (options instanceof TrustpilotReview) {
                composer.X(87239195);

                ss8 modifier1 = vfd.c(modifier, 1f);
                String label = x93.D(composer, R.string.review_cta_trustpilot);
                fz9 icon = a40.U(R.drawable.ic_trustpilot_logo, composer, 0);
                // Only this branch uses buttonWithIcon, adding the ic_trustpilot_logo painter,
                // shape mib.N and a colour wrapped from nm2.g.
                x51 shape = mib.N;
                long backgroundColor =  nm2.g;
                nm2 color = new nm2(backgroundColor);
                Object action = composer.L();
                if (($changed & 896) == 256 || action == companion) {
                    action = new ActionLambda(onClick, (byte) 27);
                    composer.g0(action);
                }

                LabeledCheckbox.buttonWithIcon(
                        modifier1,
                        false,
                        null,
                        label,
                        icon,
                        shape,
                        color,
                        (Function0) action,
                        composer,
                        1802240
                );
                composer.p(false);
            } else {
                // A ReviewState that matches none of the four subtypes throws here instead of
                // drawing nothing, so any new subtype needs its own branch.
                throw ComposeHelpers.unmatchedBranch(composer, 87218768, false);
            }
        } else {
            composer.R();
        }

        zcb worked = composer.r();

        // The update is stored only when composer.r() returns an object. It is built from the
        // caller's original changed, not the extended $changed, plus the same three arguments.
        if (worked != null) {
            worked.d = new ReviewCtaUpdate((byte) 29, changed, modifier, reviewState, onClick);
        }
    }


    /**
     * Lays out a row with a check icon tinted in the palette's primary colour, followed by text in
     * bodyMedium using onSurfaceVariant. Only text is tracked: composer.f(text) adds 4 or 2. Mask
     * 3 makes the second argument of composer.O false only when the masked value is exactly 2.
     */
    public static final void benefitRow(String text, xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;

        int $changed;
        $changed = changed;

        composer.Y(836908061);
        $changed|=composer.f(text)?4:2;
        if (composer.O($changed & 1,($changed & 3)!=2)) {

            ps8 modifierCompanion = ps8.a;
            ss8 modifier = ly1.J(
                    modifierCompanion, 0f, 16f, 0f, 0f,
                    13
            );
            y51 verticalAlignment = mib.J;
            fgc measurePolicy = egc.a(ps2.a, verticalAlignment, composer, 48);
            int hash = Long.hashCode(composer.T);
            pda localMap = composer.l();
            ss8 materialized = f40.A(composer, modifier);
            composer.a0();
            // If composer.S is true, composer.k(yd7.o0) is called; otherwise composer.j0() is. The
            // measure policy, local map, hash and materialized modifier are then written through
            // ere.u, with ere.q between the hash and the modifier. reviewDialog and actionItem
            // repeat this same order.
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }

            ere.u(composer, measurePolicy, sge.g);
            ere.u(composer, localMap, sge.f);
            ere.u(composer, hash, sge.i);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);

            ss8 modifier1 = vfd.i(modifierCompanion,24f);
            fz9 painter = a40.U(R.drawable.ic_check, composer, 0);
            zc4 composeVector = ThemeLocals.COLORS;
            ColorPalette mirror = (ColorPalette) composer.j(composeVector);
            long primary = mirror.primary;
            v96.b(painter,null,modifier1,primary,composer,440,0);
            ss8 modifier2 = ly1.J(
                    modifierCompanion,
                    8f,
                    0f,
                    0f,
                    0f,
                    14
            );
            zc4 composeVector2 = ThemeLocals.TYPOGRAPHY;
            Typography mirror2 = (Typography)composer.j(composeVector2);
            lqe bodyMedium = mirror2.bodyMedium;
            // The colour palette is read a second time under the same key for the text colour.
            ColorPalette mirror3 = (ColorPalette)composer.j(composeVector);
            long onSurfaceVariant = mirror3.onSurfaceVariant;
            mpe.b(
                    text,
                    modifier2,
                    onSurfaceVariant,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyMedium,
                    composer,
                    $changed & 14|48,
                    0,
                    131064
            );
            // composer.p(true) pairs with the composer.a0() call above, while the branch groups
            // elsewhere close with false.
            composer.p(true);
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            worked.d = new BenefitRowUpdate(text, changed, (byte) 2);
        }
    }

    /**
     * Draws img_mascot_with_heart through lm3.a. No parameter is tracked, so the second argument
     * of composer.O is false only when changed is 0.
     */
    public static final void mascotWithHeart(xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;

        int $changed;
        $changed = changed;

        composer.Y(-1554339411);
        if (composer.O($changed & 1,changed!=0)) {
            ss8 modifier = vfd.c(ps8.a, 1f);
            ss8 modifier1 = ly1.G(modifier,32f,16f);
            fz9 painter = a40.U(R.drawable.img_mascot_with_heart, composer, 0);
            lm3.a(
                    painter,
                    modifier1,
                    null,
                    /* scale= */ c53.b,
                    /* alpha= */ 0.0f,
                    /* colorFilter= */ null,
                    composer,
                    25016,
                    104
            );
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            // Tag 13 sets this MascotUpdate apart from the one revealAnimation stores with tag 12.
            worked.d = new MascotUpdate(changed, (byte) 13);
        }
    }


    /**
     * Wraps ContainerContentLambda, which holds onClick, in j05.c with a modifier built from
     * vfd.c(modifier, 1f). Only onClick is tracked (32 or 16).
     */
    public static final void containerCard(ss8 modifier, Function0 onClick, xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;

        int $changed;
        $changed = changed;

        composer.Y(1095669099);
        $changed|=composer.h(onClick)?32:16;
        // Mask 19 keeps bit 1 and onClick's 16 and 32 bits. The second argument is false only when
        // the masked value is 18 (16 + 2).
        if (composer.O($changed & 1,($changed & 19)!=18)) {
            ss8 modifier1 = vfd.c(modifier,1f);

            // The two db0 values differ only in their AlignmentLambda tag (26, then 25). Both use
            // 4f and true.
            db0 superReadOnlyWrapper = new db0(4f, true, new AlignmentLambda((byte) 26));
            db0 superReadOnlyWrapper1 = new db0(4f, true, new AlignmentLambda((byte) 25));
            y51 alignment = mib.J;
            j05.c(
                    modifier1,
                    superReadOnlyWrapper,
                    superReadOnlyWrapper1,
                    alignment,
                    0,
                    0,
                    sc2.D(
                            1037890064,
                            new ContainerContentLambda(onClick, (byte) 1),
                            composer
                    ),
                    composer,
                    1576368,
                    48
            );

        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            worked.d = new ContainerUpdate(modifier, onClick, changed, (byte) 26);
        }
    }

    /**
     * Tracks all three parameters: reviewState adds 4 or 2, showTrustpilotAfter adds 32 or 16
     * through composer.g, and onClick adds 256 or 128. As in reviewCta, the body is gated by mask
     * 147 against 146. Apart from passing a ReviewContentLambda that captures all three to bfg.d
     * under key 818134401, the body draws nothing itself.
     */
    public static final void reviewContent(ReviewState reviewState, boolean showTrustpilotAfter,
                                           Function1 onClick, xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;

        int $changed;

        $changed=changed;
        
        composer.Y(2118724631);
        $changed|=composer.f(reviewState)?4:2;
        $changed|=composer.g(showTrustpilotAfter)?32:16;
        $changed|=composer.h(onClick)?256:128;
        if (composer.O($changed & 1,($changed & 147)!=146)) {
            bfg.d(
                    h40.t0(vfd.c),
                    null,
                    false,
                    sc2.D(818134401,
                            new ReviewContentLambda(reviewState, onClick, showTrustpilotAfter), composer),
                    composer,
                    3072,
                    6
            );
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            worked.d = new SwitchingLambda(reviewState, showTrustpilotAfter, onClick, changed, (byte) 4);
        }
    }

    /**
     * Tracks four parameters: options adds 4 or 2, showTrustpilotAfter 32 or 16, trustpilotLink
     * 256 or 128, and onClick 2048 or 1024. Mask 1171 is compared with 1170, which means bit 1 is
     * clear and all four checks returned false.
     */
    public static final void reviewDialog(ReviewState options, boolean showTrustpilotAfter, String trustpilotLink,
                                          Function1 onClick, xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;
        int $changed;
        $changed=changed;
        
        composer.Y(1480974107);
        $changed|=composer.f(options)?4:2;
        $changed|=composer.g(showTrustpilotAfter)?32:16;
        $changed|=composer.f(trustpilotLink)?256:128;
        $changed|=composer.h(onClick)?2048:1024;
        if (composer.O($changed & 1,($changed & 1171)!=1170)) {
            Object value = composer.L();
            mib companion = vs2.a;

            // The flag is created once with so2.F(Boolean.FALSE) and stored in the slot. Later
            // passes read the same iy8 object back instead of resetting it.
            if (value == companion) {
                value = so2.F(Boolean.FALSE);
                composer.g0(value);
            }
            iy8 showReview = (iy8) value;

            // The action item shows only when options is a TrustpilotReview and the remembered
            // flag is true. A TrustpilotReview whose flag is still false gets no action item.
            boolean showTrustpilot =  options instanceof TrustpilotReview && ((Boolean)showReview.getValue()).booleanValue();

            dw4 modifier = vfd.c;
            zc4 colorsMirror = ThemeLocals.COLORS;
            ColorPalette mirror = (ColorPalette) composer.j(colorsMirror);
            long background = mirror.background;
            ss8 background2 = zh3.e(modifier, /* color= */ background, /* shape= */ io6.g);
            fb8 measurePolicy = hv1.c(mib.d, false);
            int hash = Long.hashCode(composer.T);
            pda localMap = composer.l();
            ss8 materialized = f40.A(composer, background2);
            composer.a0();
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }

            ere.u(composer, measurePolicy, sge.g);
            ere.u(composer, localMap, sge.f);
            ere.u(composer, hash, sge.i);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);

            // 7168 masks onClick's slot (1024 + 2048 + 4096). A value of 2048 means
            // composer.h(onClick) was true, and that single test gates every lambda below that
            // captures onClick.
            int onClickBits = $changed & 7168;
            Object value2 = composer.L();

            if (onClickBits == 2048 || value2 == companion) {
                // DismissLambda captures onClick and the flag object. The flag object stays the
                // same across passes, so only a change to onClick rebuilds the lambda.
                value2 = new DismissLambda(onClick, showReview, (byte) 1);
                composer.g0(value2);
            }
            // $changed & 126 keeps the bits for options and showTrustpilotAfter in the same
            // positions they hold in reviewContent's parameter list. onClick's slot is passed as
            // zero.
            reviewContent(options, showTrustpilotAfter, (Function1) value2, composer, $changed&126);
            if (showTrustpilot) {
                composer.X(-788742296);

                Object value3 = composer.L();

                if (onClickBits == 2048 || value3 == companion) {
                    value3 = new ActionLambda(onClick, (byte) 24);
                    composer.g0(value3);
                }
                Function0 tmp6_return = (Function0) value3;
                Object value4 = composer.L();
                if (onClickBits == 2048 || value4 == companion) {
                    value4 = new OptInLambda(onClick, (byte) 23);
                    composer.g0(value4);
                }

                // >> 6 & 14 moves trustpilotLink's bits from 128/256/512 down to 2/4/8, which is
                // the text slot of actionItem. For example, 256 becomes 4. Since 4 & 6 is not
                // zero, actionItem skips its own composer.f(text). The onClick and onAction slots
                // stay zero, so actionItem checks those itself.
                actionItem(trustpilotLink, tmp6_return, (Function1) value4, composer, $changed >> 6 & 14);
                composer.p(false);
            } else {
                composer.X(-788552979);
                composer.p(false);
            }

            ss8 modifier2 = h40.r0(ps8.a);
            ss8 modifier3 = ly1.F(modifier2, 8f);
            fz9 painter = a40.U(R.drawable.ic_cross, composer, 0);
            String string = x93.D(composer, R.string.close);
            // The single | makes composer.g(showTrustpilot) run on every pass. CloseLambda
            // captures showTrustpilot, so a flip of that value also rebuilds it.
            boolean closeChanged = onClickBits == 2048 | composer.g(showTrustpilot);
            Object value5 = composer.L();
            if (closeChanged || value5 == companion) {
                value5=new CloseLambda(onClick, showTrustpilot, (byte) 0);
                composer.g0(value5);
            }
            LabeledCheckbox.iconButton(
                    modifier3,
                    false,
                    painter,
                    string,
                    (Function0)value5,
                    composer,
                    512,
                    2
            );

            // Closes the box node opened after composer.a0() above.
            composer.p(true);
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            worked.d = new ReviewDialogUpdate(options, showTrustpilotAfter,
                    trustpilotLink, onClick, changed, (byte) 9);
        }
    }


    /**
     * Plays the mascot_reveal_stars Rive file with Fit.FitWidth inside a modifier chain from
     * vfd.c, ly1.G and jz2.f. As in mascotWithHeart, no parameter is tracked, so only changed == 0
     * makes the second argument of composer.O false.
     */
    public static final void revealAnimation(xs2 composer2, int changed) {

        pf5 composer = (pf5) composer2;
        int $changed;
        $changed = changed;

        composer.Y(432653953);
        if (composer.O($changed & 1,changed!=0)) {
            ss8 modifier = vfd.c(ps8.a,1f);
            ss8 modifier1 = ly1.G(modifier,16f,16f);
            ss8 modifier2 = jz2.f(modifier1,1.0517242f,false);
            int resId = R.raw.mascot_reveal_stars;
            RiveComposables.riveAnimation(
                    modifier2,
                    resId,
                    null,
                    false,
                    null,
                    new Fit.FitWidth(null, 1, null),
                    null,
                    null,
                    null,
                    null,
                    composer,
                    Fit.FitWidth.$stable << 21 | 6,
                    0,
                    8060
            );
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            // Stores tag 12, unlike the 13 that mascotWithHeart uses.
            worked.d = new MascotUpdate(changed, (byte) 12);
        }
    }

    /**
     * When text is not null, builds an ActionItemLambda and hands it to jy3.a. While a remembered
     * flag is true, also draws jwa.a centred in the primary colour. Unlike the other functions,
     * each parameter is checked only when the caller left its slot at zero, so a caller can pass
     * bits it already knows.
     */
    public static final void actionItem(String text,  Function0 onClick,
                                        Function1 onAction,
                                        xs2 composer2, int changed) {
        pf5 composer = (pf5) composer2;
        int $changed;
        $changed = changed;
        
        composer.Y(1984496440);
        // Example: reviewDialog can pass 4 here, and 4 & 6 is not zero, so composer.f(text) is not
        // called. A caller that passes 0 gets 4 or 2 from the check.
        if (($changed & 6) == 0) {
            $changed |= composer.f(text) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $changed |= composer.h(onClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed |= composer.h(onAction) ? 256 : 128;
        }
        if (composer.O($changed & 1,($changed & 147)!=146)) {
            dw4 modifier = vfd.c;

            zc4 colorsMirror = ThemeLocals.COLORS;
            ColorPalette palette = (ColorPalette) composer.j(colorsMirror);
            ss8 tmp2_wrapContentHeight = h40.a0(
                    h40.f0(
                            h40.r0(
                                    zh3.e(
                                            modifier, /* color= */ palette.background, /* shape= */ io6.g
                                    )
                            )
                    )
            );

            fb8 measurePolicy = hv1.c(mib.d, false);
            int hash = Long.hashCode(composer.T);
            pda localMap = composer.l();
            ss8 materialized = f40.A(composer, tmp2_wrapContentHeight);
            composer.a0();
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }

            ere.u(composer, measurePolicy, sge.g);
            ere.u(composer, localMap, sge.f);
            ere.u(composer, hash, sge.i);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);

            Object collapsedValue = composer.L();
            mib companion = vs2.a;

            // The flag starts as TRUE and is kept in the slot. Nothing in this function writes it;
            // the object is only handed to ActionItemLambda.
            if (collapsedValue == companion) {
                collapsedValue = so2.F(Boolean.TRUE);
                composer.g0(collapsedValue);
            }

            tnd collapsed = (iy8) collapsedValue;

            // With null text, only an empty group is emitted, but the check below still draws from
            // the flag.
            if (text != null) {
                composer.X(317236455);

                Object factory2 = composer.L();

                // The factory captures text, onClick, onAction and the flag. It is rebuilt when
                // text reads 4 in mask 14, onClick reads 32 in mask 112 or onAction reads 256 in
                // mask 896. The single | evaluates every test.
                if (($changed & 14) == 4 | ($changed & 112) == 32 | ($changed & 896) == 256 || factory2 == companion) {
                    factory2 = new ActionItemLambda(text, collapsed, onClick, onAction, (byte) 7);
                    composer.g0(factory2);
                }

                jy3.a((Function1) factory2, modifier, null, composer, 48, 4);
                composer.p(false);
            } else {
                composer.X(318371396);
                composer.p(false);
            }

            // Both outcomes pair composer.X with composer.p(false) so the calls stay balanced.
            if (((Boolean) collapsed.getValue()).booleanValue()) {
                composer.X(1118649387);
                z51 center = mib.i;
                ss8 modifier1 = tv1.a.a(ps8.a, center);
                ColorPalette mirror = (ColorPalette) composer.j(colorsMirror);
                long primary = mirror.primary;
                jwa.a(
                        modifier1,
                        primary,
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        0,
                        60
                );
                composer.p(false);
            } else {
                composer.X(318497380);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.R();
        }

        zcb worked = composer.r();
        if (worked != null) {
            worked.d = new ActionItemUpdate((byte) 16, changed, text, onClick, onAction);
        }
    }
}
