/*
 * Renders promotion cards, a search bar, a toggleable list and a hideable section of promo cards,
 * and also holds standalone helpers: pointer velocity sampling, a least-squares polynomial fit,
 * SQLite table introspection, goal-text highlighting, EditorInfo setup and lenient string
 * formatting. Each composable builds a dirty bitmask from changed plus per-argument bits and runs
 * its body only when O(...) returns true, calling R() otherwise. In either case it ends by storing
 * a block built from its own arguments in the d field of r()'s result when that result is
 * non-null. HideableSection calls B2bPromoCard or EcomPromoCard for each item, and ToggleableList
 * calls IconButton; among the helpers, solveLeastSquares relies on dotProduct, setGoalsText on
 * joinWithConjunction, and lenientFormat on lenientToString. No static state is shared, and the
 * four instance methods at the end describe an empty set of entries.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The class is abstract only for the four instance methods at the bottom; every other member is
 * static and needs no instance.
 */
public abstract class PromoUi {
    /**
     * Lays out one promo as a row: a logo, a column with the upper-cased title and the
     * description, then a chevron. All four colors follow promoItem.style. CALL_TO_ACTION uses
     * primary and onPrimary with vk2.f as border; any other style uses panelDefault,
     * panelDefaultBorder, onSurfaceDefault for content and onSurfaceSecondary for the accent.
     * onClick goes into the card's modifier chain and is also kept in the PromoCardBlock at the
     * end.
     */
    public static final void B2bPromoCard(PromoItem promoItem, Function0 onClick, cr2 composer, int changed) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(-1874028140);
        // Bits 4 or 2 report promoItem and 32 or 16 report onClick. For example, changed = 0 with
        // f and h both false gives 2 | 16 = 18, so (dirty & 0x13) == 18 and O's second argument is
        // false. If f returns true, dirty is 4 | 16 = 20 and 20 & 0x13 = 16, not 18.
        int dirty = (composerImpl.f(promoItem) ? 4 : 2) | changed | (composerImpl.h(onClick) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            // callToAction is computed once and drives all four color choices below. Every style
            // other than CALL_TO_ACTION falls into the same else branches, so a new style only
            // looks different if each choice gets a case.
            boolean callToAction = promoItem.style == PromoStyle.CALL_TO_ACTION;
            long backgroundColor;
            if (callToAction) {
                composerImpl.X(-1349739845);
                backgroundColor = CursorUtil.getColors(composerImpl).primary;
            } else {
                composerImpl.X(-1349738976);
                backgroundColor = CursorUtil.getColors(composerImpl).panelDefault;
            }
            composerImpl.p(false);
            long borderColor;
            // The call-to-action border is the fixed vk2.f rather than a theme color. In these
            // branches p(false) sits inside each arm instead of after the if, but every path still
            // issues exactly one X and one p(false).
            if (callToAction) {
                composerImpl.X(-1349737121);
                composerImpl.p(false);
                borderColor = vk2.f;
            } else {
                composerImpl.X(-1349736122);
                borderColor = CursorUtil.getColors(composerImpl).panelDefaultBorder;
                composerImpl.p(false);
            }
            long contentColor;
            if (callToAction) {
                composerImpl.X(-1349733795);
                contentColor = CursorUtil.getColors(composerImpl).onPrimary;
            } else {
                composerImpl.X(-1349732860);
                contentColor = CursorUtil.getColors(composerImpl).onSurfaceDefault;
            }
            composerImpl.p(false);
            long accentColor;
            if (callToAction) {
                composerImpl.X(-1349730531);
                accentColor = CursorUtil.getColors(composerImpl).onPrimary;
            } else {
                composerImpl.X(-1349729594);
                accentColor = CursorUtil.getColors(composerImpl).onSurfaceSecondary;
            }
            composerImpl.p(false);
            uo8 companion = uo8.a;
            // This card takes no modifier parameter: the chain starts from the shared uo8.a, so
            // callers cannot resize or offset the card from outside.
            xo8 sized = e1d.e(e1d.c(xw1.G(companion, 16.0F, 0.0F, 2), 1.0F), 60.0F, Float.NaN);
            y0c shape = z0c.a(16.0F);
            // The background, the border and the final s59.e step all receive the same shape
            // object, so changing the 16 given to z0c.a changes all three together. The 12, 12, 8,
            // 12 values of xw1.H are added after the step that takes onClick.
            xo8 cardModifier = xw1.H(androidx.compose.foundation.b.c(s59.e(s59.d(kf3.g(sized, backgroundColor, shape), 1.0F,
                    borderColor, shape), shape), false, null, null, onClick, 15), 12.0F, 12.0F, 8.0F, 12.0F);
            t41 vertical = zy7.M;
            // The row uses an 8 aa0 spacing with zy7.M. The text column below builds the same
            // aa0/n22 pair with 2 instead.
            f1c rowPolicy = e1c.a(new aa0(8.0F, true, new n22((byte) 25)), vertical, composerImpl, 54);
            // The same sequence opens every nested layout in this file and must keep its order. It
            // takes the hash of T and the l() map, builds the modifier with q30.A, and calls a0().
            // It then calls k(constructor) when S is true and j0() otherwise. Finally it writes
            // policy, local map, hash and modifier through cm.T. Inner repeats use v40.A for the
            // hash step instead of the boxed Integer written here.
            int compositeHashCode = Long.hashCode(composerImpl.T);
            z1a localMap = composerImpl.l();
            xo8 materialized = q30.A(composerImpl, cardModifier);
            uq2.m.getClass();
            composerImpl.a0();
            ry5 constructor = fa7.p0;
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            tp2 setMeasurePolicy = ym6.w;
            cm.T(composerImpl, rowPolicy, setMeasurePolicy);
            tp2 setLocalMap = ym6.v;
            cm.T(composerImpl, localMap, setLocalMap);
            Integer hashCodeValue = compositeHashCode;
            tp2 setCompositeHash = ym6.H;
            cm.T(composerImpl, hashCodeValue, setCompositeHash);
            cm.R(composerImpl);
            tp2 setModifier = ym6.i;
            cm.T(composerImpl, materialized, setModifier);
            xo8 logoModifier = e1d.g(companion, 32.0F);
            // The logo is tinted with contentColor. On call-to-action cards that equals the
            // accent, since both are onPrimary. On other styles the logo matches the description
            // in onSurfaceDefault, while the title and chevron use onSurfaceSecondary.
            r66.b(nze.z(R.drawable.ic_logo, composerImpl, 0), null, logoModifier, contentColor, composerImpl, 440, 0);
            // Only the text column carries the xa7 weight; both icons get the fixed 32 value from
            // e1d.g.
            xa7 weight = new xa7(1.0F, true);
            rl2 columnPolicy = pl2.a(new aa0(2.0F, true, new n22((byte) 25)), zy7.O, composerImpl, 6);
            int compositeHashCode2 = Long.hashCode(composerImpl.T);
            z1a localMap2 = composerImpl.l();
            xo8 materialized2 = q30.A(composerImpl, weight);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            cm.T(composerImpl, columnPolicy, setMeasurePolicy);
            cm.T(composerImpl, localMap2, setLocalMap);
            v40.A(compositeHashCode2, composerImpl, setCompositeHash, composerImpl);
            cm.T(composerImpl, materialized2, setModifier);
            xo8 titleModifier = e1d.c(companion, 1.0F);
            gbe titleStyle = CursorUtil.getTypography(composerImpl).titleStyle;
            // Locale.ROOT keeps upper-casing independent of the device locale, so a title such as
            // "title" always becomes "TITLE", even under a Turkish locale where the default rules
            // would map i to a dotted capital.
            String title = promoItem.title.toUpperCase(Locale.ROOT);
            hae.b(title, titleModifier, accentColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composerImpl, 48, 24960, 110584);
            xo8 descriptionModifier = e1d.c(companion, 1.0F);
            gbe bodyStyle = CursorUtil.getTypography(composerImpl).bodyStyle;
            // The description passes 0, false, 0 where the title passes 2, false, 1, so its
            // trailing arguments differ from both the title here and the description in
            // EcomPromoCard.
            hae.b(promoItem.description, descriptionModifier, contentColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composerImpl, 48, 0, 131064);
            // The two a0() starts, for the row and then the text column, are matched by this
            // p(true) and the one after the chevron. Keep them balanced when adding children.
            composerImpl.p(true);
            xo8 chevronModifier = e1d.g(companion, 32.0F);
            r66.b(nze.z(R.drawable.ic_chevron_right, composerImpl, 0), null, chevronModifier, accentColor, composerImpl,
                    440, 0);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        // This runs whether or not the body was skipped, so the block is stored even on passes
        // where R() was called.
        xya scope = composerImpl.r();
        if (scope != null) {
            // The byte 0 picks this card inside PromoCardBlock; EcomPromoCard passes 1 with the
            // same arguments. changed is passed as received, not dirty.
            scope.d = new PromoCardBlock(promoItem, onClick, changed, (byte) 0);
        }
    }

    /**
     * Draws a promo card as a box. Three background images share one tint, an items image is
     * aligned with zy7.K, and on top sits a row holding a title/description column, a 110 spacer
     * and a chevron. CALL_TO_ACTION uses the fixed csf.f color with a vk2.f border, draws the
     * backgrounds at 0.5 alpha and tints them with vk2.c. Other styles use panel colors, full
     * alpha and a buttonDefault tint.
     */
    public static final void EcomPromoCard(PromoItem promoItem, Function0 onClick, cr2 composer, int changed) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(397368442);
        // The bit layout matches B2bPromoCard: 4 or 2 for promoItem, 32 or 16 for onClick, and 18
        // under mask 0x13 when neither is reported changed and bit 0 is clear.
        int dirty = changed | (composerImpl.f(promoItem) ? 4 : 2) | (composerImpl.h(onClick) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            boolean callToAction = promoItem.style == PromoStyle.CALL_TO_ACTION;
            long backgroundColor;
            if (callToAction) {
                composerImpl.X(-381011317);
                composerImpl.p(false);
                // Like vk2.f for the border, this background is a constant passed through csf.f
                // and is not read from LocalColors.
                backgroundColor = csf.f(4294951424L);
            } else {
                composerImpl.X(-381010138);
                backgroundColor = ((AppColors) composerImpl.j(LocalsHolder.LocalColors)).panelDefault;
                composerImpl.p(false);
            }
            long borderColor;
            if (callToAction) {
                composerImpl.X(-381008283);
                composerImpl.p(false);
                borderColor = vk2.f;
            } else {
                composerImpl.X(-381007284);
                borderColor = ((AppColors) composerImpl.j(LocalsHolder.LocalColors)).panelDefaultBorder;
                composerImpl.p(false);
            }
            ea4 colorsLocal = LocalsHolder.LocalColors;
            // textColor is onSurfaceDefault for both styles and is read outside any X group. Only
            // the accent differs: onSurfaceDefault for call-to-action and onSurfaceSecondary
            // otherwise, so the description keeps the same color in both cases.
            long textColor = ((AppColors) composerImpl.j(colorsLocal)).onSurfaceDefault;
            long accentColor;
            if (callToAction) {
                composerImpl.X(-381003254);
                accentColor = ((AppColors) composerImpl.j(colorsLocal)).onSurfaceDefault;
            } else {
                composerImpl.X(-381002100);
                accentColor = ((AppColors) composerImpl.j(colorsLocal)).onSurfaceSecondary;
            }
            composerImpl.p(false);
            uo8 companion = uo8.a;
            xo8 sized = e1d.e(e1d.c(xw1.G(companion, 16.0F, 0.0F, 2), 1.0F), 60.0F, Float.NaN);
            y0c shape = z0c.a(16.0F);
            xo8 clickable = androidx.compose.foundation.b.c(s59.e(s59.d(kf3.g(sized, backgroundColor, shape), 1.0F,
                    borderColor, shape), shape), false, null, null, onClick, 15);
            m78 boxPolicy = ut1.c(zy7.f, false);
            int compositeHashCode = Long.hashCode(composerImpl.T);
            z1a localMap = composerImpl.l();
            xo8 materialized = q30.A(composerImpl, clickable);
            uq2.m.getClass();
            composerImpl.a0();
            ry5 constructor = fa7.p0;
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            tp2 setMeasurePolicy = ym6.w;
            cm.T(composerImpl, boxPolicy, setMeasurePolicy);
            tp2 setLocalMap = ym6.v;
            cm.T(composerImpl, localMap, setLocalMap);
            Integer hashCodeValue = compositeHashCode;
            tp2 setCompositeHash = ym6.H;
            cm.T(composerImpl, hashCodeValue, setCompositeHash);
            cm.R(composerImpl);
            tp2 setModifier = ym6.i;
            cm.T(composerImpl, materialized, setModifier);
            // This X(967762099) encloses the overlay choice and the three background images. It is
            // closed by the p(false) after the third image, before the items image is drawn.
            composerImpl.X(967762099);
            long overlayColor;
            if (callToAction) {
                composerImpl.X(967762745);
                composerImpl.p(false);
                overlayColor = vk2.c;
            } else {
                composerImpl.X(967763553);
                overlayColor = ((AppColors) composerImpl.j(colorsLocal)).buttonDefault;
                composerImpl.p(false);
            }
            // One colorFilter, built from overlayColor and 5, is shared by all three background
            // images. The items image gets null instead and is drawn with its own colors.
            a71 colorFilter = new a71(overlayColor, 5);
            fu1 boxScope = fu1.a;
            // Each background is sized through boxScope.b and gets alpha 0.5 for call-to-action
            // and 1.0 otherwise. The three are drawn in the order bg_1, bg_2, bg_3, all with the
            // same n23.a scale.
            xo8 firstBackground = CursorUtil.alpha(boxScope.b(companion), callToAction ? 0.5F : 1.0F);
            lo9 firstPainter = nze.z(R.drawable.img_special_promotions_ecom_bg_1, composerImpl, 0);
            m1e cropScale = n23.a;
            s59.a(firstPainter, firstBackground, null, cropScale, 0.0F, colorFilter, composerImpl, 24632, 40);
            xo8 secondBackground = CursorUtil.alpha(boxScope.b(companion), callToAction ? 0.5F : 1.0F);
            s59.a(nze.z(R.drawable.img_special_promotions_ecom_bg_2, composerImpl, 0), secondBackground, null, cropScale,
                    0.0F, colorFilter, composerImpl, 24632, 40);
            xo8 thirdBackground = CursorUtil.alpha(boxScope.b(companion), callToAction ? 0.5F : 1.0F);
            s59.a(nze.z(R.drawable.img_special_promotions_ecom_bg_3, composerImpl, 0), thirdBackground, null, cropScale,
                    0.0F, colorFilter, composerImpl, 24632, 40);
            composerImpl.p(false);
            // The items image gets the 110 value through e1d.k and 48 through xw1.I with mask 11.
            // It is aligned with zy7.K and uses n23.b instead of the backgrounds' n23.a.
            xo8 itemsModifier = boxScope.a(e1d.k(xw1.I(companion, 0.0F, 0.0F, 48.0F, 0.0F, 11), 110.0F), zy7.K);
            s59.a(nze.z(R.drawable.img_special_promotions_ecom_items, composerImpl, 0), itemsModifier, null, n23.b, 0.0F,
                    null, composerImpl, 24632, 104);
            // The content row is placed with zy7.w inside the box and receives 16, 12, 8, 12
            // through xw1.H, where B2bPromoCard passes 12 as the first value.
            xo8 contentModifier = boxScope.a(xw1.H(e1d.c(companion, 1.0F), 16.0F, 12.0F, 8.0F, 12.0F), zy7.w);
            t41 vertical = zy7.M;
            f1c rowPolicy = e1c.a(new aa0(8.0F, true, new n22((byte) 25)), vertical, composerImpl, 54);
            int compositeHashCode2 = Long.hashCode(composerImpl.T);
            z1a localMap2 = composerImpl.l();
            xo8 materialized2 = q30.A(composerImpl, contentModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            cm.T(composerImpl, rowPolicy, setMeasurePolicy);
            cm.T(composerImpl, localMap2, setLocalMap);
            v40.A(compositeHashCode2, composerImpl, setCompositeHash, composerImpl);
            cm.T(composerImpl, materialized2, setModifier);
            xa7 weight = new xa7(1.0F, true);
            rl2 columnPolicy = pl2.a(new aa0(2.0F, true, new n22((byte) 25)), zy7.O, composerImpl, 6);
            int compositeHashCode3 = Long.hashCode(composerImpl.T);
            z1a localMap3 = composerImpl.l();
            xo8 materialized3 = q30.A(composerImpl, weight);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            cm.T(composerImpl, columnPolicy, setMeasurePolicy);
            cm.T(composerImpl, localMap3, setLocalMap);
            v40.A(compositeHashCode3, composerImpl, setCompositeHash, composerImpl);
            cm.T(composerImpl, materialized3, setModifier);
            xo8 titleModifier = e1d.c(companion, 1.0F);
            ea4 typographyLocal = LocalsHolder.LocalTypography;
            gbe titleStyle = ((AppTypography) composerImpl.j(typographyLocal)).titleStyle;
            String title = promoItem.title.toUpperCase(Locale.ROOT);
            hae.b(title, titleModifier, accentColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composerImpl, 48, 24960, 110584);
            xo8 descriptionModifier = e1d.c(companion, 1.0F);
            gbe bodyStyle = ((AppTypography) composerImpl.j(typographyLocal)).bodyStyle;
            // Unlike B2bPromoCard, the description uses textColor and the same trailing arguments
            // as the title (2, false, 1).
            hae.b(promoItem.description, descriptionModifier, textColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0,
                    null, bodyStyle, composerImpl, 48, 24960, 110584);
            composerImpl.p(true);
            // This spacer reuses the 110 value given to the items image through e1d.k; change both
            // together.
            wj3.a(composerImpl, e1d.k(companion, 110.0F));
            xo8 chevronModifier = e1d.g(companion, 32.0F);
            r66.b(nze.z(R.drawable.ic_chevron_right, composerImpl, 0), null, chevronModifier, accentColor, composerImpl,
                    440, 0);
            // These two p(true) calls and the next close the column, the row and the box, matching
            // the three a0() starts in reverse order.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        xya scope = composerImpl.r();
        if (scope != null) {
            // The byte 1 picks this card inside PromoCardBlock.
            scope.d = new PromoCardBlock(promoItem, onClick, changed, (byte) 1);
        }
    }

    /**
     * Draws a bordered, rounded row holding a search icon and the home_search_hint string; no
     * query text is drawn. A tap runs a SelectorFunction0 that wraps onQueryChange. searchState is
     * not read in the body and is only handed on to UpdateBlock.
     */
    public static final void SearchField(xo8 modifier, SearchState searchState, Function1 onQueryChange, cr2 composer,
            int changed) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(823985612);
        // searchState adds no bits to dirty. The mask 0x83 covers bits 0, 1 and 7, so only the
        // modifier slot and the onQueryChange slot matter. For example, changed = 0 with f and h
        // both false gives 2 | 128 = 130, which makes O's second argument false.
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.h(onQueryChange) ? 256 : 128);
        if (composerImpl.O(dirty & 1, (dirty & 0x83) != 130)) {
            composerImpl.X(1576197184);
            // Unlike the cards, this chain starts from the caller's modifier and then adds 16
            // through xw1.E, full width, and 48 with Float.NaN through e1d.e.
            xo8 sized = e1d.e(e1d.c(xw1.E(modifier, 16.0F), 1.0F), 48.0F, Float.NaN);
            y0c shape = z0c.a(8.0F);
            ea4 colorsLocal = LocalsHolder.LocalColors;
            xo8 styled = s59.e(s59.d(kf3.g(sized, ((AppColors) composerImpl.j(colorsLocal)).formDefault, shape), 1.0F,
                    ((AppColors) composerImpl.j(colorsLocal)).panelDefaultBorder, shape), shape);
            composerImpl.p(false);
            // interactionSource is created by v40.g only when L() returns the ar2.a sentinel;
            // otherwise the object already held in that slot is reused.
            Object rememberedValue = composerImpl.L();
            vag empty = ar2.a;
            mt8 interactionSource = (mt8) (rememberedValue == empty ? v40.g(composerImpl) : rememberedValue);
            // The indication is built with panelDefaultBorder, the same color as the field's
            // border.
            yxb indication = wxb.a(0.0F, 3, ((AppColors) composerImpl.j(colorsLocal)).panelDefaultBorder, false);
            // callbackChanged is true only when h(onQueryChange) set 256. The wrapper is rebuilt
            // in that case, or when the slot holds ar2.a, and stored with g0 so later passes reuse
            // it.
            boolean callbackChanged = (dirty & 0x380) == 256;
            Object clickAction = composerImpl.L();
            if (callbackChanged || clickAction == empty) {
                clickAction = new SelectorFunction0(onQueryChange, (byte) 2);
                composerImpl.g0(clickAction);
            }
            xo8 padded = xw1.E(androidx.compose.foundation.b.b(styled, interactionSource, indication, false, null,
                    (Function0) clickAction, 28), 12.0F);
            t41 vertical = zy7.M;
            f1c rowPolicy = e1c.a(new aa0(8.0F, true, new n22((byte) 25)), vertical, composerImpl, 54);
            int compositeHashCode = Long.hashCode(composerImpl.T);
            z1a localMap = composerImpl.l();
            xo8 materialized = q30.A(composerImpl, padded);
            uq2.m.getClass();
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(fa7.p0);
            } else {
                composerImpl.j0();
            }
            cm.T(composerImpl, rowPolicy, ym6.w);
            cm.T(composerImpl, localMap, ym6.v);
            // Here the hash goes to cm.T directly through autoboxing, and the ym6 setters are used
            // inline instead of being kept in locals as the card methods do.
            cm.T(composerImpl, compositeHashCode, ym6.H);
            cm.R(composerImpl);
            cm.T(composerImpl, materialized, ym6.i);
            uo8 companion = uo8.a;
            xo8 iconModifier = e1d.g(companion, 24.0F);
            r66.b(nze.z(R.drawable.ic_search, composerImpl, 0), null, iconModifier,
                    ((AppColors) composerImpl.j(colorsLocal)).onSurfaceSecondary, composerImpl, 440, 0);
            xo8 hintModifier = e1d.c(companion, 1.0F);
            gbe bodyStyle = ((AppTypography) composerImpl.j(LocalsHolder.LocalTypography)).bodyStyle;
            long hintColor = ((AppColors) composerImpl.j(colorsLocal)).onSurfaceSecondary;
            // The hint is looked up with ace.x on every pass that runs the body. It shares
            // onSurfaceSecondary with the search icon.
            hae.b(ace.x(composerImpl, R.string.home_search_hint), hintModifier, hintColor, null, 0L, 0L, null, null, 0L,
                    2, false, 1, 0, null, bodyStyle, composerImpl, 48, 24960, 110584);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        xya scope = composerImpl.r();
        if (scope != null) {
            scope.d = new UpdateBlock(modifier, searchState, onQueryChange, changed, (byte) 26);
        }
    }

    /**
     * Shows an IconButton whose action is a ToggleAction over onToggleExpanded and a Boolean state
     * that starts false. While that state is true, MiscUtils2.showContentDialog is shown with
     * items. A selection goes through a StateUpdateFunction2 holding onSelect and the state, and
     * dismissal goes through a BooleanStateSetter on the same state. changed and composer come
     * before items and the callbacks in the parameter list.
     */
    public static final void ToggleableList(int changed, cr2 composer, List items, Function0 onToggleExpanded,
            Function1 onSelect) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(-6244550);
        // items uses bits 4 or 2, onToggleExpanded 32 or 16, and onSelect 256 or 128. The mask
        // 0x93 covers bits 0, 1, 4 and 7, and 146 = 128 | 16 | 2 is the value when none of the
        // three was reported changed.
        int dirty = (composerImpl.f(items) ? 4 : 2) | changed | (composerImpl.h(onToggleExpanded) ? 32 : 16)
                | (composerImpl.h(onSelect) ? 256 : 128);
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedValue = composerImpl.L();
            vag empty = ar2.a;
            if (rememberedValue == empty) {
                // The state object is created only when the slot holds ar2.a. It starts at FALSE,
                // so the dialog is absent until the toggle has run.
                rememberedValue = qw2.J(Boolean.FALSE);
                composerImpl.g0(rememberedValue);
            }
            nu8 expandedState = (nu8) rememberedValue;
            if ((Boolean) expandedState.getValue()) {
                composerImpl.X(-1706037621);
                // selectAction depends on onSelect and is rebuilt when that slot reads 256.
                // expandedState is the same object on every pass, so it needs no check of its own.
                boolean selectChanged = (dirty & 0x380) == 256;
                Object selectAction = composerImpl.L();
                if (selectChanged || selectAction == empty) {
                    selectAction = new StateUpdateFunction2(onSelect, expandedState, (byte) 2);
                    composerImpl.g0(selectAction);
                }
                Function1 onItemSelected = (Function1) selectAction;
                Object dismissAction = composerImpl.L();
                // dismissAction captures only expandedState, so it is built once and never
                // rebuilt.
                if (dismissAction == empty) {
                    dismissAction = new BooleanStateSetter(expandedState, (byte) 22);
                    composerImpl.g0(dismissAction);
                }
                // dirty & 0xe keeps the items slot bits, which are then ORed with the constant
                // 0x180.
                MiscUtils2.showContentDialog(dirty & 0xe | 0x180, composerImpl, items, (Function0) dismissAction,
                        onItemSelected);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1347388600);
                composerImpl.p(false);
            }
            // The toggle action is prepared whether or not the dialog is showing, because
            // IconButton is drawn on every pass that runs the body. It is rebuilt when
            // onToggleExpanded's slot reads 32.
            boolean toggleChanged = (dirty & 0x70) == 32;
            Object toggleAction = composerImpl.L();
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new ToggleAction(onToggleExpanded, expandedState, (byte) 28);
                composerImpl.g0(toggleAction);
            }
            IconButton((Function0) toggleAction, composerImpl, 0);
        } else {
            composerImpl.R();
        }
        xya scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ToggleableListBlock(items, onToggleExpanded, onSelect, changed);
        }
    }

    /**
     * Unlike the other composables, this one computes onClick's bits only when the caller left
     * bits 1 and 2 of changed clear; if (changed & 6) != 0, changed is used as is. The check
     * (dirty & 3) != 2 then looks only at bit 0 and that one slot.
     */
    public static final void IconButton(Function0 onClick, cr2 composer, int changed) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(-1894229158);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            // Only onClick comes from the caller; the 44 value and BannerImage.defaultSize are
            // fixed. The flags pass dirty & 0xe, which is onClick's slot, ORed with 0x180030.
            v5h.a(onClick, e1d.g(uo8.a, 44.0F), false, null, null, BannerImage.defaultSize, composerImpl,
                    dirty & 0xe | 0x180030, 60);
        } else {
            composerImpl.R();
        }
        xya scope = composerImpl.r();
        if (scope != null) {
            scope.d = new IconButtonBlock(onClick, changed, (byte) 1);
        }
    }

    /**
     * Lays out a column with an optional header and an optional list of promo cards. The header's
     * label is unhide or hide depending on item.hidden, and its action is a ToggleAction over
     * onAction and item. Each card in the list is chosen by category and gets a DeferredAction
     * over onAction and that PromoItem as its click.
     */
    public static final void HideableSection(xo8 modifier, HideableItem item, Function1 onAction, cr2 composer,
            int changed) {
        nc5 composerImpl = (nc5) composer;
        composerImpl.Y(-938824073);
        // The bits are 4 or 2 for modifier, 32 or 16 for item and 256 or 128 for onAction. The
        // mask 0x93 and the value 146 work as in ToggleableList.
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.f(item) ? 32 : 16)
                | (composerImpl.h(onAction) ? 256 : 128);
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The caller's modifier gets 16 through xw1.G with mask 1 and then full width.
            // Children are spaced with a 16 aa0 and aligned with zy7.O, which the inner list
            // reuses.
            xo8 fillMaxWidth = e1d.c(xw1.G(modifier, 0.0F, 16.0F, 1), 1.0F);
            aa0 spacing = new aa0(16.0F, true, new n22((byte) 25));
            s41 start = zy7.O;
            rl2 columnPolicy = pl2.a(spacing, start, composerImpl, 6);
            int compositeHashCode = Long.hashCode(composerImpl.T);
            z1a localMap = composerImpl.l();
            xo8 materialized = q30.A(composerImpl, fillMaxWidth);
            uq2.m.getClass();
            composerImpl.a0();
            ry5 constructor = fa7.p0;
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            tp2 setMeasurePolicy = ym6.w;
            cm.T(composerImpl, columnPolicy, setMeasurePolicy);
            tp2 setLocalMap = ym6.v;
            cm.T(composerImpl, localMap, setLocalMap);
            Integer hashCodeValue = compositeHashCode;
            tp2 setCompositeHash = ym6.H;
            cm.T(composerImpl, hashCodeValue, setCompositeHash);
            cm.R(composerImpl);
            tp2 setModifier = ym6.i;
            cm.T(composerImpl, materialized, setModifier);
            String name = item.name;
            // A name for which StringsKt.N returns true is set to null, so the single null check
            // below decides whether the header is drawn.
            boolean blank = StringsKt.N(name);
            Iterable promoItems = null;
            if (blank) {
                name = null;
            }
            vag empty = ar2.a;
            if (name == null) {
                composerImpl.X(-939990927);
                composerImpl.p(false);
            } else {
                composerImpl.X(-939990926);
                String actionLabel = ace.x(composerImpl, item.hidden ? R.string.unhide : R.string.hide);
                // argsChanged combines item's slot (32) and onAction's slot (256); a change in
                // either one rebuilds the header action.
                boolean argsChanged = ((dirty & 0x70) == 32) | ((dirty & 0x380) == 256);
                Object rememberedValue = composerImpl.L();
                if (argsChanged || rememberedValue == empty) {
                    rememberedValue = new ToggleAction(onAction, item, (byte) 29);
                    composerImpl.g0(rememberedValue);
                }
                nze.b(name, null, actionLabel, (Function0) rememberedValue, composerImpl, 0, 2);
                composerImpl.p(false);
            }
            List items = item.items;
            // An empty list leaves promoItems null, so no list column is created at all rather
            // than an empty one.
            if (!items.isEmpty()) {
                promoItems = items;
            }
            if (promoItems == null) {
                composerImpl.X(-939395851);
                composerImpl.p(false);
            } else {
                composerImpl.X(-939395850);
                xo8 listModifier = e1d.c(uo8.a, 1.0F);
                rl2 listPolicy = pl2.a(new aa0(8.0F, true, new n22((byte) 25)), start, composerImpl, 6);
                int compositeHashCode2 = Long.hashCode(composerImpl.T);
                z1a localMap2 = composerImpl.l();
                xo8 materialized2 = q30.A(composerImpl, listModifier);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.j0();
                }
                cm.T(composerImpl, listPolicy, setMeasurePolicy);
                cm.T(composerImpl, localMap2, setLocalMap);
                v40.A(compositeHashCode2, composerImpl, setCompositeHash, composerImpl);
                cm.T(composerImpl, materialized2, setModifier);
                composerImpl.X(-1217621410);
                for (PromoItem promoItem : (Iterable<PromoItem>) promoItems) {
                    // A card's action is rebuilt when onAction's slot changed or when f reports
                    // this promoItem changed. The non-short-circuit | calls f for every item, even
                    // when the first test is already true.
                    boolean itemChanged = (dirty & 0x380) == 256 | composerImpl.f(promoItem);
                    Object rememberedValue = composerImpl.L();
                    if (itemChanged || rememberedValue == empty) {
                        rememberedValue = new DeferredAction(onAction, promoItem, (byte) 0);
                        composerImpl.g0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    PromoCategory category = promoItem.category;
                    // Only B2B and ECOM are drawn. Any other category reaches rj7.g, whose result
                    // is thrown, so a new PromoCategory value needs a case here. A null category
                    // makes the enum switch throw NullPointerException.
                    switch (category) {
                        case B2B:
                            composerImpl.X(1955736278);
                            B2bPromoCard(promoItem, onClick, composerImpl, 0);
                            composerImpl.p(false);
                            break;
                        case ECOM:
                            composerImpl.X(1955737943);
                            EcomPromoCard(promoItem, onClick, composerImpl, 0);
                            composerImpl.p(false);
                            break;
                        default:
                            throw rj7.g(composerImpl, 1955734942, false);
                    }
                }
                // These three closing calls match, in reverse, the loop's X(-1217621410), the list
                // column's a0() and the branch's X(-939395850).
                composerImpl.p(false);
                composerImpl.p(true);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        xya scope = composerImpl.r();
        if (scope != null) {
            scope.d = new UpdateBlock(modifier, item, onAction, changed, (byte) 29);
        }
    }

    public static final void notifyEditorInfo(EditorInfo outAttrs) {
        // The j call on fb4.a() is made only when fb4.d() returns true; otherwise outAttrs is left
        // unchanged.
        if (!fb4.d()) {
            return;
        }
        fb4.a().j(outAttrs);
    }

    /**
     * Feeds one pointer change into the two a3f trackers held in tracker.a. When pressed is true,
     * both trackers get d() and the stored time is set to 0. When cx0.w(change) is false, each
     * historical sample and then the current position are passed to velocityState.a with their
     * times, historical samples first so time order is kept.
     */
    public static final void trackVelocity(sgg tracker, vaa change) {
        zg0 velocityState = (zg0) tracker.a;
        a3f yTracker = (a3f) velocityState.c;
        a3f xTracker = (a3f) velocityState.b;
        boolean pressed = cx0.u(change);
        long uptime = change.b;
        if (pressed) {
            xTracker.d();
            yTracker.d();
            velocityState.a = 0L;
        }
        if (!cx0.w(change)) {
            List historical = change.c();
            int size = historical.size();
            for (int index = 0; index < size; index++) {
                dp5 sample = (dp5) historical.get(index);
                // Historical positions and change.n both pass through ka9.f with the same 0L, so
                // past and current points are handled alike before being added.
                velocityState.a(sample.a, ka9.f(sample.e, 0L));
            }
            velocityState.a(uptime, ka9.f(change.n, 0L));
        }
        // Reset when the pointer was idle for more than 40 ms
        if (cx0.w(change) && uptime - velocityState.a > 40L) {
            xTracker.d();
            yTracker.d();
            velocityState.a = 0L;
        }
        // The stored time is updated last, so the check above compares against the previous call's
        // uptime. For example, a previous uptime of 100 and a current one of 150 give 50 > 40, and
        // the trackers reset when cx0.w(change) is true.
        velocityState.a = uptime;
    }

    /**
     * The loop length comes from first only. second must be at least as long, or an
     * ArrayIndexOutOfBoundsException is thrown, and any extra entries in second are ignored. For
     * example, [1,2] with [3,4,5] gives 1*3 + 2*4 = 11; an empty first gives 0.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0F;
        for (int index = 0; index < length; index++) {
            sum += first[index] * second[index];
        }
        return sum;
    }

    public static yp9 getDefault() {
        return icf.a;
    }

    /**
     * For two or more items, the part from CollectionsKt.P over CollectionsKt.I(items) uses
     * separator plus one space. The result then ends with a space, conjunction, a space and
     * CollectionsKt.Q(items). With separator "," and conjunction "and", the string ends in " and "
     * followed by that element. With fewer than two items, neither argument is used and ", " is
     * passed instead.
     */
    public static final String joinWithConjunction(ArrayList items, String separator, String conjunction) {
        if (items.size() < 2) {
            return CollectionsKt.P(items, ", ", null, null, null, 62);
        }
        String joined = CollectionsKt.P(CollectionsKt.I(items), separator.concat(" "), null, null, null, 62);
        Object lastItem = CollectionsKt.Q(items);
        StringBuilder sb = new StringBuilder(joined);
        sb.append(" ");
        sb.append(conjunction);
        sb.append(" ");
        sb.append(lastItem);
        return sb.toString();
    }

    // Polynomial least squares fit (degree at most 2) via QR decomposition
    public static final void solveLeastSquares(float[] xs, float[] ys, int count, float[] result) {
        if (count == 0) {
            xh6.a("At least one point must be provided");
        }
        // The degree is capped by the number of points. count 1 gives degree 0 (a constant), count
        // 2 gives degree 1 (a line), and any count of 3 or more gives degree 2.
        int degree = 2;
        if (2 >= count) {
            degree = count - 1;
        }
        int size = degree + 1;
        // Only the first count entries of xs and ys are read, so the arrays may be longer than
        // count.
        float[][] powers = new float[size][];
        for (int row = 0; row < size; row++) {
            powers[row] = new float[count];
        }
        // Row r of powers holds xs[col] raised to r, built by multiplying the row above. For
        // example, x = 3 gives the column 1, 3, 9.
        for (int col = 0; col < count; col++) {
            powers[0][col] = 1.0F;
            for (int row = 1; row < size; row++) {
                powers[row][col] = powers[row - 1][col] * xs[col];
            }
        }
        float[][] orthonormal = new float[size][];
        for (int row = 0; row < size; row++) {
            orthonormal[row] = new float[count];
        }
        float[][] upper = new float[size][];
        for (int row = 0; row < size; row++) {
            upper[row] = new float[size];
        }
        // This is modified Gram-Schmidt: each row starts as its power row and has its projection
        // onto each earlier orthonormal row subtracted in turn. Each projection is taken from the
        // already reduced row, which keeps rounding errors smaller than projecting the original.
        // The row is then scaled to unit length.
        for (int row = 0; row < size; row++) {
            float[] current = orthonormal[row];
            System.arraycopy(powers[row], 0, current, 0, count);
            for (int previous = 0; previous < row; previous++) {
                float[] previousRow = orthonormal[previous];
                float projection = dotProduct(current, previousRow);
                for (int col = 0; col < count; col++) {
                    current[col] -= previousRow[col] * projection;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(current, current));
            // The 1e-6 floor keeps inverse finite when a power row reduces to zero because it
            // depends on earlier rows. With three equal xs, for example, the x row reduces to zero
            // and is scaled by 1e6 instead of being divided by 0.
            if (norm < 1.0E-6F) {
                norm = 1.0E-6F;
            }
            float inverse = 1.0F / norm;
            for (int col = 0; col < count; col++) {
                current[col] *= inverse;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < size; col++) {
                // upper becomes the triangular factor: zero below the diagonal, and the dot
                // product of the orthonormal row with power column col on and above it.
                upperRow[col] = col < row ? 0.0F : dotProduct(current, powers[col]);
            }
        }
        // Back-substitution runs from the highest degree down, because each coefficient needs the
        // higher ones already solved. For xs [0,1] and ys [1,3], row 1 gives (2/√2)/(1/√2) = 2 and
        // row 0 gives (4/√2 − (1/√2)*2)/√2 = 1, so the fit is 1 + 2x.
        for (int row = degree; -1 < row; row--) {
            float value = dotProduct(orthonormal[row], ys);
            float[] upperRow = upper[row];
            for (int col = degree; col > row; col--) {
                value -= upperRow[col] * result[col];
            }
            // Coefficients come out in ascending power order, with result[0] the constant term.
            // result needs at least degree + 1 entries, and entries beyond degree keep their old
            // values.
            result[row] = value / upperRow[row];
        }
    }

    public static kzd readTableInfo(r1c connection, String tableName) {
        n2c columnStatement = connection.b0("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // When the first W() call returns false there are no rows, and hc4.a is used instead
            // of building a map.
            if (!columnStatement.W()) {
                columns = hc4.a;
            } else {
                int nameIndex = v5h.r(columnStatement, "name");
                int typeIndex = v5h.r(columnStatement, "type");
                int notNullIndex = v5h.r(columnStatement, "notnull");
                int primaryKeyIndex = v5h.r(columnStatement, "pk");
                int defaultValueIndex = v5h.r(columnStatement, "dflt_value");
                a38 columnMap = new a38();
                do {
                    String name = columnStatement.M(nameIndex);
                    String type = columnStatement.M(typeIndex);
                    // Per SQLite's table_info, notnull is nonzero for NOT NULL columns, and pk is
                    // 0 for columns outside the primary key or the column's 1-based position
                    // within it.
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    // dflt_value is kept as null when SQL NULL, so a column without a default
                    // differs from one whose default text is empty.
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null
                            : columnStatement.M(defaultValueIndex);
                    columnMap.put(name, new ezd(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (columnStatement.W());
                columns = columnMap.b();
            }
        } catch (Throwable e) {
            j73.o(columnStatement, e);
            throw e;
        }
        j73.o(columnStatement, null);
        n2c foreignKeyStatement = connection.b0("PRAGMA foreign_key_list(`" + tableName + "`)");
        znc foreignKeys;
        try {
            int idIndex = v5h.r(foreignKeyStatement, "id");
            int seqIndex = v5h.r(foreignKeyStatement, "seq");
            int tableIndex = v5h.r(foreignKeyStatement, "table");
            int onDeleteIndex = v5h.r(foreignKeyStatement, "on_delete");
            int onUpdateIndex = v5h.r(foreignKeyStatement, "on_update");
            // foreignKeyColumns is built from the statement before the row loop, and reset() is
            // called before W() walks the rows for the key entries.
            Iterable foreignKeyColumns = u8c.l(foreignKeyStatement);
            foreignKeyStatement.reset();
            znc foreignKeySet = new znc();
            while (foreignKeyStatement.W()) {
                // foreign_key_list returns one row per column of each key, numbered by seq. Only
                // the seq 0 row is used, so each key id yields one gzd whose column pairs are
                // collected from foreignKeyColumns by id. For example, a two-column key with id 0
                // has rows with seq 0 and 1, and the seq 1 row is skipped.
                if (foreignKeyStatement.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingColumns = new ArrayList<>();
                for (Object column : foreignKeyColumns) {
                    if (((m55) column).a == id) {
                        matchingColumns.add(column);
                    }
                }
                for (m55 column : (ArrayList<m55>) matchingColumns) {
                    fromColumns.add(column.c);
                    toColumns.add(column.d);
                }
                foreignKeySet.add(new gzd(fromColumns, toColumns, foreignKeyStatement.M(tableIndex),
                        foreignKeyStatement.M(onDeleteIndex), foreignKeyStatement.M(onUpdateIndex)));
            }
            foreignKeys = koc.a(foreignKeySet);
        } catch (Throwable e) {
            j73.o(foreignKeyStatement, e);
            throw e;
        }
        j73.o(foreignKeyStatement, null);
        n2c indexStatement = connection.b0("PRAGMA index_list(`" + tableName + "`)");
        znc indices;
        try {
            int nameIndex = v5h.r(indexStatement, "name");
            int originIndex = v5h.r(indexStatement, "origin");
            int uniqueIndex = v5h.r(indexStatement, "unique");
            // If v5h.r returns -1 for any of these columns, indices is null instead of an empty
            // set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                znc indexSet = new znc();
                boolean complete = true;
                while (indexStatement.W()) {
                    // Only origin "c" rows, which SQLite uses for indices made with CREATE INDEX,
                    // are read. Indices from UNIQUE or PRIMARY KEY constraints, with origin "u" or
                    // "pk", are skipped.
                    if (!"c".equals(indexStatement.M(originIndex))) {
                        continue;
                    }
                    izd index = u8c.m(connection, indexStatement.M(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                    // If u8c.m returns null for any index, reading stops and indices becomes null
                    // rather than a partial set.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    indexSet.add(index);
                }
                indices = complete ? koc.a(indexSet) : null;
            }
        } catch (Throwable e) {
            j73.o(indexStatement, e);
            throw e;
        }
        j73.o(indexStatement, null);
        return new kzd(tableName, columns, foreignKeys, indices);
    }

    /**
     * With no categories the fixed step-2 description is shown. Otherwise each category title is
     * lower-cased and the list is joined with the delimiter strings through joinWithConjunction.
     * The result fills the trial_guide_goals format, and each goal is colored with the theme's
     * colorPrimary inside the final text.
     */
    public static final void setGoalsText(TextView textView, List lifeCategories) {
        if (lifeCategories.isEmpty()) {
            textView.setText(R.string.trial_guide_four_steps_step_2_description);
            return;
        }
        ArrayList goals = new ArrayList<>(kk2.n(lifeCategories, 10));
        for (LifeCategory lifeCategory : (List<LifeCategory>) lifeCategories) {
            String title = textView.getResources().getString(lifeCategory.titleRes);
            // Locale.ROOT keeps lower-casing independent of the device locale, so the goals
            // inserted into the sentence match the strings searched for below.
            String lowerCase = title.toLowerCase(Locale.ROOT);
            goals.add(lowerCase);
        }
        Object[] formatArgs = new Object[1];
        String delimiter = textView.getResources().getString(R.string.trial_guide_goals_delimiter);
        String lastDelimiter = textView.getResources().getString(R.string.trial_guide_goals_delimiter_last);
        formatArgs[0] = joinWithConjunction(goals, delimiter, lastDelimiter);
        int highlightColor = bch.i(textView, R.attr.colorPrimary);
        String text = textView.getResources().getString(R.string.trial_guide_goals, formatArgs);
        SpannableString spannableString = new SpannableString(text);
        // Each goal's start comes from StringsKt.L on the formatted text with start index 0, and
        // the span covers goal.length() characters from there. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the color.
        for (String goal : (ArrayList<String>) goals) {
            int start = StringsKt.L(text, goal, 0, false, 6);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, goal.length() + start, 33);
        }
        textView.setText(spannableString);
    }

    /**
     * Maps the IME action and the keyboard settings in imeOptions onto EditorInfo.imeOptions and
     * inputType. It then adds multi-line, capitalization and auto-correct flags to text fields and
     * copies the selection from textState. Both fields are written as each case is decided, and
     * the local inputType tracks the field so the later class checks can read it.
     */
    public static final void applyTextOptions(EditorInfo editorInfo, x96 imeOptions, o9e textState) {
        int imeAction = imeOptions.e;
        boolean singleLine = imeOptions.a;
        int inputType = 4;
        int options;
        // The imeOptions values here are Android IME actions: 0 unspecified, 1 none, 2 go, 3
        // search, 4 send, 5 next, 6 done, 7 previous. imeAction 1 and 7 both end up as done when
        // single-line applies to 1.
        if (imeAction == 1) {
            if (!singleLine) {
                options = 0;
            } else {
                options = 6;
            }
        } else if (imeAction == 0) {
            options = 1;
        } else if (imeAction == 2) {
            options = 2;
        } else if (imeAction == 6) {
            options = 5;
        } else if (imeAction == 5) {
            options = 7;
        } else if (imeAction == 3) {
            options = 3;
        } else if (imeAction == 4) {
            options = 4;
        } else {
            if (imeAction != 7) {
                aw1.j("invalid ImeAction");
                return;
            }
            options = 6;
        }
        editorInfo.imeOptions = options;
        int keyboardType = imeOptions.d;
        if (keyboardType == 1) {
            editorInfo.inputType = 1;
            inputType = 1;
        } else if (keyboardType != 2) {
            if (keyboardType == 3) {
                editorInfo.inputType = 2;
                inputType = 2;
            } else if (keyboardType == 4) {
                editorInfo.inputType = 3;
                inputType = 3;
            } else if (keyboardType == 5) {
                editorInfo.inputType = 17;
                inputType = 17;
            } else if (keyboardType == 6) {
                inputType = 33;
                editorInfo.inputType = 33;
            } else if (keyboardType == 7) {
                inputType = 129;
                editorInfo.inputType = 129;
            } else if (keyboardType == 8) {
                editorInfo.inputType = 18;
                inputType = 18;
            } else if (keyboardType == 9) {
                inputType = 8194;
                editorInfo.inputType = 8194;
            } else if (keyboardType == 10) {
                inputType = 145;
                editorInfo.inputType = 145;
            } else if (keyboardType == 11) {
                inputType = 113;
                editorInfo.inputType = 113;
            } else if (keyboardType == 12) {
                inputType = 97;
                editorInfo.inputType = 97;
            } else if (keyboardType == 13) {
                inputType = 49;
                editorInfo.inputType = 49;
            } else if (keyboardType == 14) {
                inputType = 65;
                editorInfo.inputType = 65;
            } else if (keyboardType == 15) {
                inputType = 81;
                editorInfo.inputType = 81;
            } else if (keyboardType == 16) {
                inputType = 177;
                editorInfo.inputType = 177;
            } else if (keyboardType == 17) {
                inputType = 193;
                editorInfo.inputType = 193;
            } else if (keyboardType == 18) {
                // For 18, the local inputType keeps its starting value 4, so only the field needs
                // writing.
                editorInfo.inputType = 4;
            } else {
                // inputType is set to 20 before the remaining checks, so the 19 case only writes
                // the field; later cases overwrite it.
                inputType = 20;
                if (keyboardType == 19) {
                    editorInfo.inputType = 20;
                } else if (keyboardType == 20) {
                    inputType = 36;
                    editorInfo.inputType = 36;
                } else if (keyboardType == 21) {
                    inputType = 4098;
                    editorInfo.inputType = 4098;
                } else if (keyboardType == 22) {
                    inputType = 12290;
                    editorInfo.inputType = 12290;
                } else if (keyboardType == 23) {
                    inputType = 8210;
                    editorInfo.inputType = 8210;
                } else if (keyboardType == 24) {
                    inputType = 4114;
                    editorInfo.inputType = 4114;
                } else {
                    if (keyboardType != 25) {
                        aw1.j("Invalid Keyboard Type");
                        return;
                    }
                    inputType = 12306;
                    editorInfo.inputType = 12306;
                }
            }
        } else {
            // Keyboard type 2 becomes plain text (class 1) with IME_FLAG_FORCE_ASCII, 0x80000000,
            // added to the action already chosen.
            editorInfo.inputType = 1;
            options |= 0x80000000;
            editorInfo.imeOptions = options;
            inputType = 1;
        }
        // inputType & 0xf is the EditorInfo class mask, and 1 is TYPE_CLASS_TEXT. A text field
        // that is not single-line gets TYPE_TEXT_FLAG_MULTI_LINE (0x20000). When imeAction is 1,
        // IME_FLAG_NO_ENTER_ACTION (0x40000000) is also added.
        if (!singleLine && (inputType & 0xf) == 1) {
            inputType |= 0x20000;
            editorInfo.inputType = inputType;
            if (imeAction == 1) {
                editorInfo.imeOptions = 0x40000000 | options;
            }
        }
        // Capitalization 1, 2 and 3 add TYPE_TEXT_FLAG_CAP_CHARACTERS (0x1000), CAP_WORDS (0x2000)
        // and CAP_SENTENCES (0x4000). Any other value adds none, and non-text classes such as
        // numbers are never given these flags.
        if ((inputType & 0xf) == 1) {
            int capitalization = imeOptions.b;
            if (capitalization == 1) {
                inputType |= 0x1000;
                editorInfo.inputType = inputType;
            } else if (capitalization == 2) {
                inputType |= 0x2000;
                editorInfo.inputType = inputType;
            } else if (capitalization == 3) {
                inputType |= 0x4000;
                editorInfo.inputType = inputType;
            }
            if (imeOptions.c) {
                // The auto-correct flag 0x8000 is written to the field only; the local inputType
                // is not read after this point.
                editorInfo.inputType = 0x8000 | inputType;
            }
        }
        long selection = textState.b;
        int textRangeCompanion = xae.c;
        // The selection packs the start in the high 32 bits and the end in the low 32 bits. For
        // example, 0x0000000300000007 gives initialSelStart 3 and initialSelEnd 7.
        editorInfo.initialSelStart = (int) (selection >> 32);
        editorInfo.initialSelEnd = (int) (selection & 0xffffffffL);
        mx1.M(editorInfo, textState.a.b);
        // IME_FLAG_NO_FULLSCREEN (0x2000000) is ORed in last, on top of the action and flags
        // chosen above.
        editorInfo.imeOptions |= 0x2000000;
    }

    /**
     * Returns "null" for null and otherwise o.toString(). If toString throws, the exception is
     * logged at WARNING, and the returned text is built from the class name and identity hash code
     * without calling toString again, so the caller gets a string instead of the exception.
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String str = a5d.q(o.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(o)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings",
                    "lenientToString", "Exception during lenientFormat for ".concat(str), e);
            return a5d.s("<", str, " threw ", e.getClass().getName(), ">");
        }
    }

    /**
     * Replaces each "%s" in order with the next argument through lenientToString. Missing
     * arguments leave the remaining "%s" as literal text, and surplus arguments are appended in
     * brackets. For example, "a %s b" with (1, 2) gives "a 1 b [2]": the first %s takes 1, no
     * second %s is found, " b" is copied, and 2 goes in the bracket list.
     */
    public static String lenientFormat(String template, Object... args) {
        int length = template.length();
        // The capacity of args.length * 16 plus the template length is only an initial size; the
        // builder grows if needed.
        StringBuilder sb = new StringBuilder(args.length * 16 + length);
        int argIndex = 0;
        int templateStart = 0;
        for (; argIndex < args.length; argIndex++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, templateStart, placeholderStart);
            sb.append(lenientToString(args[argIndex]));
            templateStart = placeholderStart + 2;
        }
        sb.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                sb.append(separator);
                sb.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Identical references, including two nulls, are equal. Otherwise obj must be non-null and its
     * equals decides, so argument order matters when equals is not symmetric.
     */
    public static boolean nullSafeEquals(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    /**
     * Same body as nullSafeEquals.
     */
    public static boolean nullSafeEqualsOther(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    /**
     * getCount reports 0 and both indexed reads throw IndexOutOfBoundsException for every index,
     * so callers must check the count before reading.
     */
    public int getCount() {
        return 0;
    }

    public Entry getEntry(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    /**
     * With no entries, the key for any entry passed in is null.
     */
    public Object getEntryKey(Entry entry) {
        return null;
    }

    public Object getEntryValue(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }
}
