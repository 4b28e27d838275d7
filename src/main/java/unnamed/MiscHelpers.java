/*
 * Static helpers that draw promo cards, a search bar, an expandable list trigger and a section of
 * promo items, plus packed-offset selection math, Vorbis comment-header parsing, lenient string
 * formatting, event conversion, a reflective stats call and a foreground-service wrapper. The UI
 * methods share one shape. Each folds its parameters into a $dirty bit set, builds nested row,
 * column or box nodes through the same sequence of composer calls, and ends by storing an update
 * object that holds its original arguments. HideableItemRow is the entry point that sends each
 * PromoItem to CtaItem or EcomPromoItem by category. The instance methods at the end answer as an
 * always-empty metadata store.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.res.Resources;
import android.text.TextUtils;

import com.miretra.books.R;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Everything except the four instance methods at the end is static, so the helpers are called
 * without an instance, and those four give any subclass empty-store behavior.
 */
public abstract class MiscHelpers {
    /**
     * Draws one promo card as a clickable row: a logo, a column with the uppercased title and the
     * subtitle, then a chevron. CALL_TO_ACTION gets the accent background, an nm2.f border and
     * onAccent text. Any other type gets surface, an outline border, contentPrimary content and a
     * contentSecondary title.
     */
    public static final void CtaItem(final PromoItem promo, final Function0 onClick, xs2 composer, final int $changed) {
        pf5 $composer = (pf5) composer;
        $composer.Y(-1874028140);
        // The caller's $changed bits get 4 or 2 for promo and 32 or 16 for onClick, depending on
        // what f and h return. With a $changed of 0 and both calls false, the value is 18.
        int $dirty = ($composer.f(promo) ? 4 : 2) | $changed | ($composer.h(onClick) ? 32 : 16);
        // The second argument is false only when ($dirty & 0x13) is exactly 18, which means bit 1
        // is clear and 2 and 16 are set. In that case the else branch with R() runs instead of the
        // card body.
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            // Computed once and reused by all four color choices below, so they always agree on
            // the card style.
            boolean isCallToAction = promo.type == PromoType.CALL_TO_ACTION;
            long background;
            if (isCallToAction) {
                $composer.X(-1349739845);
                background = AppTheme.colors($composer).accent;
            } else {
                $composer.X(-1349738976);
                background = AppTheme.colors($composer).surface;
            }
            $composer.p(false);
            long border;
            if (isCallToAction) {
                $composer.X(-1349737121);
                $composer.p(false);
                // The call-to-action border comes from the static nm2.f instead of the theme
                // palette read in the other branch.
                border = nm2.f;
            } else {
                $composer.X(-1349736122);
                border = AppTheme.colors($composer).outline;
                $composer.p(false);
            }
            long contentColor;
            if (isCallToAction) {
                $composer.X(-1349733795);
                contentColor = AppTheme.colors($composer).onAccent;
            } else {
                $composer.X(-1349732860);
                contentColor = AppTheme.colors($composer).contentPrimary;
            }
            $composer.p(false);
            long titleColor;
            if (isCallToAction) {
                $composer.X(-1349730531);
                titleColor = AppTheme.colors($composer).onAccent;
            } else {
                $composer.X(-1349729594);
                titleColor = AppTheme.colors($composer).contentSecondary;
            }
            $composer.p(false);
            ps8 companion = ps8.a;
            // This chain is identical in EcomPromoItem, so both card kinds share outer sizing and
            // padding; change them together.
            ss8 sized = vfd.f(vfd.c(ly1.H(companion, 16.0F, 0.0F, 2), 1.0F), 60.0F, 0.0F, 2);
            yfc shape = zfc.a(16.0F);
            // Background, border and the io6.l call all take the same 16-unit shape. onClick is
            // attached to the whole row, so a tap anywhere on the card fires it.
            ss8 rowModifier = ly1.I(androidx.compose.foundation.b.c(io6.l(r99.a(zh3.e(sized, background, shape), 1.0F, border, shape), shape), false,
                    null, null, onClick, 15), 12.0F, 12.0F, 8.0F, 12.0F);
            y51 verticalAlignment = mib.J;
            fgc rowPolicy = egc.a(new db0(8.0F, true, new e42((byte) 25)), verticalAlignment, $composer, 54);
            // Every node in this file is set up in the same order: read the key hash and locals,
            // materialize the modifier, call k(nodeFactory) when S is true or j0() otherwise, then
            // write policy, locals, key hash and modifier through the sge setters. The opening and
            // closing calls around each node must stay balanced.
            int compositeKeyHash = Long.hashCode($composer.T);
            pda localMap = $composer.l();
            ss8 rowMaterialized = f40.A($composer, rowModifier);
            os2.l.getClass();
            $composer.a0();
            boolean inserting = $composer.S;
            n46 nodeFactory = yd7.o0;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            rr2 setPolicy = sge.g;
            ere.u($composer, rowPolicy, setPolicy);
            rr2 setLocalMap = sge.f;
            ere.u($composer, localMap, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            rr2 setKeyHash = sge.i;
            ere.u($composer, boxedKeyHash, setKeyHash);
            ere.q($composer);
            rr2 setModifier = sge.e;
            ere.u($composer, rowMaterialized, setModifier);
            ss8 logoModifier = vfd.i(companion, 32.0F);
            // The logo is tinted with contentColor, so on a call-to-action card it follows
            // onAccent.
            v96.b(AppTheme.painter(R.drawable.ic_logo, $composer, 0), null, logoModifier, contentColor, $composer, 440, 0);
            qe7 weight = new qe7(1.0F, true);
            jn2 columnPolicy = hn2.a(new db0(2.0F, true, new e42((byte) 25)), mib.L, $composer, 6);
            int compositeKeyHash2 = Long.hashCode($composer.T);
            pda localMap2 = $composer.l();
            ss8 columnMaterialized = f40.A($composer, weight);
            $composer.a0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            ere.u($composer, columnPolicy, setPolicy);
            ere.u($composer, localMap2, setLocalMap);
            y50.z(compositeKeyHash2, $composer, setKeyHash, $composer);
            ere.u($composer, columnMaterialized, setModifier);
            ss8 titleModifier = vfd.c(companion, 1.0F);
            lqe titleStyle = AppTheme.typography($composer).titleStyle;
            // Locale.ROOT keeps uppercasing independent of the device language, so for example an
            // "i" is not turned into a dotted capital under a Turkish locale.
            String toUpperCase = promo.title.toUpperCase(Locale.ROOT);
            toUpperCase.getClass();
            mpe.b(toUpperCase, titleModifier, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, $composer, 48, 24960, 110584);
            ss8 subtitleModifier = vfd.c(companion, 1.0F);
            lqe bodyStyle = AppTheme.typography($composer).bodyStyle;
            // The subtitle is shown as given, not uppercased, in contentColor; only the title and
            // the chevron use titleColor.
            mpe.b(promo.subtitle, subtitleModifier, contentColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer, 48, 0, 131064);
            $composer.p(true);
            ss8 chevronModifier = vfd.i(companion, 32.0F);
            v96.b(AppTheme.painter(R.drawable.ic_chevron_right, $composer, 0), null, chevronModifier, titleColor, $composer, 440, 0);
            $composer.p(true);
        } else {
            $composer.R();
        }
        // The value from r() is null-checked. When present, its d field gets a PromoUpdate holding
        // promo, onClick and the caller's original $changed rather than $dirty. Tag 0 tells it
        // apart from EcomPromoItem's tag 1.
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PromoUpdate(promo, onClick, $changed, (byte) 0);
        }
    }

    /**
     * Card variant drawn as a box: three tinted background images stacked, an items image at one
     * side, and over them a row with the title and subtitle column, a 110-unit spacer and a
     * chevron. Unlike CtaItem it has no logo and reads colors straight from ThemeLocals.COLORS.
     * Only the background, border, title color, image tint and a per-image float depend on
     * promo.type.
     */
    public static final void EcomPromoItem(final PromoItem promo, final Function0 onClick, xs2 composer, final int $changed) {
        pf5 $composer = (pf5) composer;
        $composer.Y(397368442);
        int $dirty = $changed | ($composer.f(promo) ? 4 : 2) | ($composer.h(onClick) ? 32 : 16);
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            boolean isCallToAction = promo.type == PromoType.CALL_TO_ACTION;
            long background;
            if (isCallToAction) {
                $composer.X(-381011317);
                $composer.p(false);
                // Call-to-action cards use a fixed color built by qzf.h instead of a palette
                // entry.
                background = qzf.h(4294951424L);
            } else {
                $composer.X(-381010138);
                background = ((ColorPalette) $composer.j(ThemeLocals.COLORS)).surface;
                $composer.p(false);
            }
            long border;
            if (isCallToAction) {
                $composer.X(-381008283);
                $composer.p(false);
                border = nm2.f;
            } else {
                $composer.X(-381007284);
                border = ((ColorPalette) $composer.j(ThemeLocals.COLORS)).outline;
                $composer.p(false);
            }
            // Read once and reused for every later palette lookup in this method.
            zc4 colorsLocal = ThemeLocals.COLORS;
            long subtitleColor = ((ColorPalette) $composer.j(colorsLocal)).contentPrimary;
            long titleColor;
            if (isCallToAction) {
                $composer.X(-381003254);
                titleColor = ((ColorPalette) $composer.j(colorsLocal)).contentPrimary;
            } else {
                $composer.X(-381002100);
                titleColor = ((ColorPalette) $composer.j(colorsLocal)).contentSecondary;
            }
            $composer.p(false);
            ps8 companion = ps8.a;
            ss8 sized = vfd.f(vfd.c(ly1.H(companion, 16.0F, 0.0F, 2), 1.0F), 60.0F, 0.0F, 2);
            yfc shape = zfc.a(16.0F);
            ss8 boxModifier = androidx.compose.foundation.b.c(io6.l(r99.a(zh3.e(sized, background, shape), 1.0F, border, shape), shape), false, null,
                    null, onClick, 15);
            fb8 boxPolicy = hv1.c(mib.d, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            pda localMap = $composer.l();
            ss8 boxMaterialized = f40.A($composer, boxModifier);
            os2.l.getClass();
            $composer.a0();
            boolean inserting = $composer.S;
            n46 nodeFactory = yd7.o0;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            rr2 setPolicy = sge.g;
            ere.u($composer, boxPolicy, setPolicy);
            rr2 setLocalMap = sge.f;
            ere.u($composer, localMap, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            rr2 setKeyHash = sge.i;
            ere.u($composer, boxedKeyHash, setKeyHash);
            ere.q($composer);
            rr2 setModifier = sge.e;
            ere.u($composer, boxMaterialized, setModifier);
            $composer.X(967762099);
            long tint;
            if (isCallToAction) {
                $composer.X(967762745);
                $composer.p(false);
                tint = nm2.c;
            } else {
                $composer.X(967763553);
                tint = ((ColorPalette) $composer.j(colorsLocal)).backdrop;
                $composer.p(false);
            }
            // One filter built from tint is shared by all three background images, so they always
            // get the same tint.
            j81 colorFilter = new j81(tint, 5);
            tv1 boxScope = tv1.a;
            // Each background image goes through boxScope.b and prg.s with 0.5 on a call-to-action
            // card and 1.0 otherwise. The three calls differ only in the drawable.
            ss8 firstBackground = prg.s(boxScope.b(companion), isCallToAction ? 0.5F : 1.0F);
            fz9 firstPainter = AppTheme.painter(R.drawable.img_special_promotions_ecom_bg_1, $composer, 0);
            mib backgroundScale = c53.a;
            lm3.a(firstPainter, firstBackground, null, backgroundScale, 0.0F, colorFilter, $composer, 24632, 40);
            ss8 secondBackground = prg.s(boxScope.b(companion), isCallToAction ? 0.5F : 1.0F);
            lm3.a(AppTheme.painter(R.drawable.img_special_promotions_ecom_bg_2, $composer, 0), secondBackground, null, backgroundScale, 0.0F, colorFilter, $composer, 24632, 40);
            ss8 thirdBackground = prg.s(boxScope.b(companion), isCallToAction ? 0.5F : 1.0F);
            lm3.a(AppTheme.painter(R.drawable.img_special_promotions_ecom_bg_3, $composer, 0), thirdBackground, null, backgroundScale, 0.0F, colorFilter, $composer, 24632, 40);
            $composer.p(false);
            // The items image has a fixed 110 width and 48 units of padding on one side, aligned
            // with mib.H. The spacer after the text column reserves the same 110, so the text
            // leaves room for it.
            ss8 itemsModifier = boxScope.a(vfd.m(ly1.J(companion, 0.0F, 0.0F, 48.0F, 0.0F, 11), 110.0F), mib.H);
            lm3.a(AppTheme.painter(R.drawable.img_special_promotions_ecom_items, $composer, 0), itemsModifier, null, c53.b, 0.0F, null, $composer, 24632,
                    104);
            ss8 rowModifier = boxScope.a(ly1.I(vfd.c(companion, 1.0F), 16.0F, 12.0F, 8.0F, 12.0F), mib.i);
            y51 verticalAlignment = mib.J;
            fgc rowPolicy = egc.a(new db0(8.0F, true, new e42((byte) 25)), verticalAlignment, $composer, 54);
            int compositeKeyHash2 = Long.hashCode($composer.T);
            pda localMap2 = $composer.l();
            ss8 rowMaterialized = f40.A($composer, rowModifier);
            $composer.a0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            ere.u($composer, rowPolicy, setPolicy);
            ere.u($composer, localMap2, setLocalMap);
            y50.z(compositeKeyHash2, $composer, setKeyHash, $composer);
            // No separate call writes rowMaterialized here. It goes to a83.e together with
            // setModifier, and the returned weight becomes the column's modifier.
            qe7 weight = a83.e($composer, rowMaterialized, setModifier, 1.0F, true);
            jn2 columnPolicy = hn2.a(new db0(2.0F, true, new e42((byte) 25)), mib.L, $composer, 6);
            int compositeKeyHash3 = Long.hashCode($composer.T);
            pda localMap3 = $composer.l();
            ss8 columnMaterialized = f40.A($composer, weight);
            $composer.a0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            ere.u($composer, columnPolicy, setPolicy);
            ere.u($composer, localMap3, setLocalMap);
            y50.z(compositeKeyHash3, $composer, setKeyHash, $composer);
            ere.u($composer, columnMaterialized, setModifier);
            ss8 titleModifier = vfd.c(companion, 1.0F);
            zc4 typographyLocal = ThemeLocals.TYPOGRAPHY;
            lqe titleStyle = ((AppTypography) $composer.j(typographyLocal)).titleStyle;
            String toUpperCase = promo.title.toUpperCase(Locale.ROOT);
            toUpperCase.getClass();
            mpe.b(toUpperCase, titleModifier, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, $composer, 48, 24960, 110584);
            ss8 subtitleModifier = vfd.c(companion, 1.0F);
            lqe bodyStyle = ((AppTypography) $composer.j(typographyLocal)).bodyStyle;
            // Unlike CtaItem, the subtitle gets the same trailing text arguments as the title, and
            // subtitleColor is contentPrimary for both promo types.
            mpe.b(promo.subtitle, subtitleModifier, subtitleColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, $composer, 48, 24960, 110584);
            $composer.p(true);
            h40.H($composer, vfd.m(companion, 110.0F));
            ss8 chevronModifier = vfd.i(companion, 32.0F);
            v96.b(AppTheme.painter(R.drawable.ic_chevron_right, $composer, 0), null, chevronModifier, titleColor, $composer, 440, 0);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.R();
        }
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            // Tag 1 distinguishes this from CtaItem's PromoUpdate.
            endRestartGroup.d = new PromoUpdate(promo, onClick, $changed, (byte) 1);
        }
    }

    /**
     * Draws a tappable bar that looks like a search field, with an icon and a hint string but no
     * text input. A tap calls function1 through a remembered ClickAction. state adds no bit to
     * $dirty and is only passed on to the ScopeUpdate at the end.
     */
    public static final void SearchBar(final ss8 modifier, final SearchBarState state, final Function1 function1, xs2 composer, final int $changed) {
        // getClass() on a null function1 throws NullPointerException before any composer call.
        function1.getClass();
        pf5 $composer = (pf5) composer;
        $composer.Y(823985612);
        // modifier adds 4 or 2 and function1 adds 256 or 128, so the skip test below ignores
        // state.
        int $dirty = $changed | ($composer.f(modifier) ? 4 : 2) | ($composer.h(function1) ? 256 : 128);
        // The skip branch needs ($dirty & 0x83) to equal 130, which means 128 and 2 are set and
        // bit 1 is clear.
        if ($composer.O($dirty & 1, ($dirty & 0x83) != 130)) {
            $composer.X(1576197184);
            ss8 sized = vfd.f(vfd.c(ly1.F(modifier, 16.0F), 1.0F), 48.0F, 0.0F, 2);
            yfc shape = zfc.a(8.0F);
            zc4 colorsLocal = ThemeLocals.COLORS;
            ss8 clipped = io6.l(r99.a(zh3.e(sized, ((ColorPalette) $composer.j(colorsLocal)).inputBackground, shape), 1.0F, ((ColorPalette) $composer.j(colorsLocal)).outline, shape), shape);
            $composer.p(false);
            Object remembered = $composer.L();
            mib empty = vs2.a;
            // When the value read by L() is the vs2.a marker, y50.g supplies a new interaction
            // source; otherwise the earlier one is used.
            hx8 interactionSource = (hx8) (remembered == empty ? y50.g($composer) : remembered);
            wcc indication = ucc.a(0.0F, 3, ((ColorPalette) $composer.j(colorsLocal)).outline, false);
            // True when h gave function1 the 256 bit. The ClickAction is then rebuilt so it never
            // calls an outdated callback; otherwise the stored one is kept.
            boolean callbackChanged = ($dirty & 0x380) == 256;
            Object clickAction = $composer.L();
            if (callbackChanged || clickAction == empty) {
                clickAction = new ClickAction(function1, (byte) 29);
                $composer.g0(clickAction);
            }
            ss8 rowModifier = ly1.F(androidx.compose.foundation.b.b(clipped, interactionSource, indication, false, null, (Function0) clickAction, 28), 12.0F);
            y51 verticalAlignment = mib.J;
            fgc rowPolicy = egc.a(new db0(8.0F, true, new e42((byte) 25)), verticalAlignment, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.T);
            pda localMap = $composer.l();
            ss8 rowMaterialized = f40.A($composer, rowModifier);
            os2.l.getClass();
            $composer.a0();
            if ($composer.S) {
                $composer.k(yd7.o0);
            } else {
                $composer.j0();
            }
            ere.u($composer, rowPolicy, sge.g);
            ere.u($composer, localMap, sge.f);
            ere.u($composer, Integer.valueOf(compositeKeyHash), sge.i);
            ere.q($composer);
            ere.u($composer, rowMaterialized, sge.e);
            ps8 companion = ps8.a;
            ss8 iconModifier = vfd.i(companion, 24.0F);
            v96.b(AppTheme.painter(R.drawable.ic_search, $composer, 0), null, iconModifier, ((ColorPalette) $composer.j(colorsLocal)).contentSecondary, $composer, 440, 0);
            ss8 hintModifier = vfd.c(companion, 1.0F);
            lqe bodyStyle = ((AppTypography) $composer.j(ThemeLocals.TYPOGRAPHY)).bodyStyle;
            long hintColor = ((ColorPalette) $composer.j(colorsLocal)).contentSecondary;
            // The hint comes from the home_search_hint string resource through x93.D; no typed
            // query is ever shown.
            mpe.b(x93.D($composer, R.string.home_search_hint), hintModifier, hintColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle,
                    $composer, 48, 24960, 110584);
            $composer.p(true);
        } else {
            $composer.R();
        }
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            // Tag 2. HideableItemRow uses the same class with tag 5 and its own arguments.
            endRestartGroup.d = new ScopeUpdate(modifier, state, function1, $changed, (byte) 2);
        }
    }

    /**
     * Shows a toggle button, and while a remembered flag is true also the list rendered by
     * ExpandableHelper. The flag starts false. Unlike the other UI methods, $changed comes first
     * in the parameter list.
     */
    public static final void ExpandableItemList(final int $changed, xs2 composer, final List list, final Function0 onClick, final Function1 function1) {
        // A null list, onClick or function1 fails fast with NullPointerException from getClass().
        list.getClass();
        onClick.getClass();
        function1.getClass();
        pf5 $composer = (pf5) composer;
        $composer.Y(-6244550);
        // list adds 4 or 2, onClick 32 or 16 and function1 256 or 128. The skip branch needs
        // ($dirty & 0x93) to equal 146, which is 2, 16 and 128 with bit 1 clear.
        int $dirty = ($composer.f(list) ? 4 : 2) | $changed | ($composer.h(onClick) ? 32 : 16) | ($composer.h(function1) ? 256 : 128);
        if ($composer.O($dirty & 1, ($dirty & 0x93) != 146)) {
            Object remembered = $composer.L();
            mib empty = vs2.a;
            if (remembered == empty) {
                // so2.F wraps FALSE, and the result is stored only on first composition, when the
                // slot holds vs2.a.
                remembered = so2.F(Boolean.FALSE);
                $composer.g0(remembered);
            }
            iy8 isExpanded = (iy8) remembered;
            if ((Boolean) isExpanded.getValue()) {
                $composer.X(-1706037621);
                // The select handler captures function1 and isExpanded. It is rebuilt only when
                // function1's bit is 256, because isExpanded is the same remembered object every
                // time.
                boolean selectChanged = ($dirty & 0x380) == 256;
                Object onSelectHolder = $composer.L();
                if (selectChanged || onSelectHolder == empty) {
                    onSelectHolder = new ListScopeUpdate(function1, isExpanded, (byte) 2);
                    $composer.g0(onSelectHolder);
                }
                Function1 onSelect = (Function1) onSelectHolder;
                Object onDismiss = $composer.L();
                // The dismiss handler captures only isExpanded, which never changes after
                // creation, so it is built once.
                if (onDismiss == empty) {
                    onDismiss = new DismissHandler(isExpanded, (byte) 22);
                    $composer.g0(onDismiss);
                }
                // Only the list's own bits (0xe) are forwarded, combined with the fixed 0x180.
                ExpandableHelper.renderExpandable($dirty & 0xe | 0x180, $composer, list, (Function0) onDismiss, onSelect);
                $composer.p(false);
            } else {
                $composer.X(-1347388600);
                $composer.p(false);
            }
            // onToggle captures onClick and isExpanded and is rebuilt when onClick's bit is 32.
            // The button below is drawn whether or not the list is open.
            boolean clickChanged = ($dirty & 0x70) == 32;
            Object onToggle = $composer.L();
            if (clickChanged || onToggle == empty) {
                onToggle = new ClickHandler(onClick, isExpanded, (byte) 3);
                $composer.g0(onToggle);
            }
            SizedIconButton((Function0) onToggle, $composer, 0);
        } else {
            $composer.R();
        }
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ExpandableListUpdate(list, onClick, function1, $changed);
        }
    }

    /**
     * Draws a 44-unit button with IconDefaults.DEFAULT that calls onClick. ExpandableItemList uses
     * it for its toggle.
     */
    public static final void SizedIconButton(final Function0 onClick, xs2 composer, final int $changed) {
        onClick.getClass();
        pf5 $composer = (pf5) composer;
        $composer.Y(-1894229158);
        int $dirty;
        // When the caller's $changed already has bits within mask 6, they are kept and h is not
        // called. Otherwise 4 or 2 comes from h(onClick); ExpandableItemList passes 0, so h is
        // always consulted there.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips when ($dirty & 3) is 2, meaning the onClick bit is 2 and bit 1 is clear.
        if ($composer.O($dirty & 1, ($dirty & 3) != 2)) {
            // Only onClick's bits (0xe) pass through, merged with a fixed flag value.
            xy1.v(onClick, vfd.i(ps8.a, 44.0F), false, null, null, IconDefaults.DEFAULT, $composer, $dirty & 0xe | 0x180030, 60);
        } else {
            $composer.R();
        }
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ButtonScopeUpdate(onClick, $changed, (byte) 1);
        }
    }

    /**
     * Draws a full-width column for one PromoSection: an optional header with a hide or unhide
     * action, then the section's items as cards. A blank title skips the header and an empty item
     * list skips the list column. When both are missing, only the outer column remains.
     */
    public static final void HideableItemRow(final ss8 modifier, final PromoSection section, final Function1 onClick, xs2 composer, final int $changed) {
        onClick.getClass();
        pf5 $composer = (pf5) composer;
        $composer.Y(-938824073);
        // modifier adds 4 or 2, section 32 or 16 and onClick 256 or 128, giving the same 146 skip
        // pattern as ExpandableItemList.
        int $dirty = $changed | ($composer.f(modifier) ? 4 : 2) | ($composer.f(section) ? 32 : 16) | ($composer.h(onClick) ? 256 : 128);
        if ($composer.O($dirty & 1, ($dirty & 0x93) != 146)) {
            ss8 columnModifier = vfd.c(ly1.H(modifier, 0.0F, 16.0F, 1), 1.0F);
            db0 arrangement = new db0(16.0F, true, new e42((byte) 25));
            x51 horizontalAlignment = mib.L;
            jn2 columnPolicy = hn2.a(arrangement, horizontalAlignment, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.T);
            pda localMap = $composer.l();
            ss8 columnMaterialized = f40.A($composer, columnModifier);
            os2.l.getClass();
            $composer.a0();
            boolean inserting = $composer.S;
            n46 nodeFactory = yd7.o0;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.j0();
            }
            rr2 setPolicy = sge.g;
            ere.u($composer, columnPolicy, setPolicy);
            rr2 setLocalMap = sge.f;
            ere.u($composer, localMap, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            rr2 setKeyHash = sge.i;
            ere.u($composer, boxedKeyHash, setKeyHash);
            ere.q($composer);
            rr2 setModifier = sge.e;
            ere.u($composer, columnMaterialized, setModifier);
            String title = section.title;
            // When StringsKt.N returns true for the title, title becomes null and the header
            // branch below is skipped.
            boolean blank = StringsKt.N(title);
            Iterable items = null;
            if (blank) {
                title = null;
            }
            mib empty = vs2.a;
            if (title == null) {
                $composer.X(-939990927);
                $composer.p(false);
            } else {
                $composer.X(-939990926);
                // The label reads unhide when section.hidden is true and hide otherwise. This
                // method reads the flag nowhere else, so the items below are drawn in either case.
                String toggleDescription = x93.D($composer, section.hidden ? R.string.unhide : R.string.hide);
                // Rebuilt when either onClick (256) or section (32) changed, because the
                // ClickHandler captures both.
                int toggleChanged = (($dirty & 0x380) == 256 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
                Object onToggle = $composer.L();
                if (toggleChanged != 0 || onToggle == empty) {
                    onToggle = new ClickHandler(onClick, section, (byte) 4);
                    $composer.g0(onToggle);
                }
                SharedUiUtils.RenderInfoRow(title, null, toggleDescription, (Function0) onToggle, $composer, 0, 2);
                $composer.p(false);
            }
            List promotions = section.items;
            // items stays null for an empty list, so the inner column is never opened with nothing
            // in it.
            if (!promotions.isEmpty()) {
                items = promotions;
            }
            if (items == null) {
                $composer.X(-939395851);
                $composer.p(false);
            } else {
                $composer.X(-939395850);
                ss8 listModifier = vfd.c(ps8.a, 1.0F);
                jn2 listPolicy = hn2.a(new db0(8.0F, true, new e42((byte) 25)), horizontalAlignment, $composer, 6);
                int compositeKeyHash2 = Long.hashCode($composer.T);
                pda localMap2 = $composer.l();
                ss8 listMaterialized = f40.A($composer, listModifier);
                $composer.a0();
                if ($composer.S) {
                    $composer.k(nodeFactory);
                } else {
                    $composer.j0();
                }
                ere.u($composer, listPolicy, setPolicy);
                ere.u($composer, localMap2, setLocalMap);
                y50.z(compositeKeyHash2, $composer, setKeyHash, $composer);
                ere.u($composer, listMaterialized, setModifier);
                $composer.X(-1217621410);
                // One card per promo, in list order, each with its own remembered ClickHandler
                // capturing onClick and that promo.
                for (PromoItem promo : (Iterable<PromoItem>) items) {
                    // Non-short-circuit so the item is always registered with the composer.
                    boolean itemChanged = ($dirty & 0x380) == 256 | $composer.f(promo);
                    Object onItemClickHolder = $composer.L();
                    if (itemChanged || onItemClickHolder == empty) {
                        onItemClickHolder = new ClickHandler(onClick, promo, (byte) 5);
                        $composer.g0(onItemClickHolder);
                    }
                    Function0 onItemClick = (Function0) onItemClickHolder;
                    PromoCategory promoCategory = promo.category;
                    // B2B goes to CtaItem and ECOM to EcomPromoItem. Any other category throws
                    // whatever xl7.g returns, and a null category throws NullPointerException from
                    // the enum switch.
                    switch (promoCategory) {
                        case B2B:
                            $composer.X(1955736278);
                            CtaItem(promo, onItemClick, $composer, 0);
                            $composer.p(false);
                            break;
                        case ECOM:
                            $composer.X(1955737943);
                            EcomPromoItem(promo, onItemClick, $composer, 0);
                            $composer.p(false);
                            break;
                        default:
                            throw xl7.g($composer, 1955734942, false);
                    }
                }
                cf7.t($composer, false, true, false);
            }
            $composer.p(true);
        } else {
            $composer.R();
        }
        zcb endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScopeUpdate(modifier, section, onClick, $changed, (byte) 5);
        }
    }

    public static final boolean intsEqual(int v1, int v2) {
        return v1 == v2;
    }

    /**
     * Counts how many unsigned right shifts bring value to zero. For example 5 (binary 101)
     * becomes 2, 1, then 0, so the result is 3. Zero and every negative input return 0, because
     * the loop needs value > 0 before any shift happens.
     */
    public static int bitLength(int value) {
        int length = 0;
        while (value > 0) {
            length++;
            value >>>= 1;
        }
        return length;
    }

    /**
     * Merges a packed selection into one packed range that covers the cursor ranges of both ends.
     * The high 32 bits of selection are the anchor offset and the low 32 bits are the other end.
     * Each goes through layout.g with true, and manager's a and b can collapse a range to one side
     * before the outer bounds are taken.
     */
    public static long getSelectionBounds(long selection, ke2 layout, xxc manager) {
        long selectionCursor;
        int anchorOffset = (int) (selection >> 32);
        long anchorCursor = layout.g(anchorOffset, true);
        // When cqe.d reports true for the selection, the second end reuses the anchor's cursor. It
        // also uses a instead of manager.b, so both ends are treated alike.
        if (cqe.d(selection)) {
            selectionCursor = anchorCursor;
        } else {
            selectionCursor = layout.g((int) (selection & 4294967295L), true);
        }
        // A null manager leaves a and b null, so no collapsing happens and the raw cursor ranges
        // are used.
        zrf a = manager != null ? manager.a : null;
        zrf b = cqe.d(selection) ? a : manager != null ? manager.b : null;
        // Skipped when cqe.d reports true for the anchor's range, which is then left as is.
        if (a != null && !cqe.d(anchorCursor)) {
            // Ordinal 0 collapses the range to its high 32-bit value and ordinal 1 to its low one.
            // A range with high 4 and low 9 becomes ysh.c(4, 4) or ysh.c(9, 9). Any other ordinal
            // calls p.a() and returns 0.
            switch (a.ordinal()) {
                case 0:
                    int offset = (int) (anchorCursor >> 32);
                    anchorCursor = ysh.c(offset, offset);
                    break;
                case 1:
                    int offset2 = (int) (anchorCursor & 4294967295L);
                    anchorCursor = ysh.c(offset2, offset2);
                    break;
                default:
                    p.a();
                    return 0L;
            }
        }
        if (b != null) {
            if (!cqe.d(selectionCursor)) {
                switch (b.ordinal()) {
                    case 0:
                        int offset3 = (int) (selectionCursor >> 32);
                        selectionCursor = ysh.c(offset3, offset3);
                        break;
                    case 1:
                        int offset4 = (int) (selectionCursor & 4294967295L);
                        selectionCursor = ysh.c(offset4, offset4);
                        break;
                    default:
                        p.a();
                        return 0L;
                }
            }
        }
        // lo is the smaller cqe.g value of the two ranges and hi the larger cqe.f value. With g
        // values 3 and 7 and f values 5 and 9, lo is 3 and hi is 9. The pair is built as (hi, lo)
        // when cqe.h is true for the input selection, otherwise as (lo, hi).
        int lo = Math.min(cqe.g(anchorCursor), cqe.g(selectionCursor));
        int hi = Math.max(cqe.f(anchorCursor), cqe.f(selectionCursor));
        return cqe.h(selection) ? ysh.c(hi, lo) : ysh.c(lo, hi);
    }

    public static Object lookupValue(ugc receiver, String name, ol3 continuation) {
        // Adds nothing of its own and returns idb.t's result unchanged.
        return idb.t(receiver, name, continuation);
    }

    /**
     * Reads a Vorbis comment header in the order the Vorbis format lays it out: an optional packet
     * header, a length-prefixed vendor string, a comment count, each comment as a length-prefixed
     * UTF-8 string, and an optional framing bit. It returns a jfc over the comments in the order
     * read.
     */
    public static jfc readVorbisComments(a1a source, boolean withHeader, boolean checkFramingBit) throws f1a {
        int i = 0;
        if (withHeader) {
            // Header type 3 is the Vorbis comment header. checkVorbisHeader runs with quiet false,
            // so any mismatch throws f1a instead of returning false.
            checkVorbisHeader(3, source, false);
        }
        // The vendor string is read and discarded.
        source.B((int) source.u(), StandardCharsets.UTF_8);
        // The count read by u() directly sizes the array. Each comment is then read as its own
        // length followed by that many bytes decoded as UTF-8.
        long commentListLength = source.u();
        String[] comments = new String[(int) commentListLength];
        for (; i < commentListLength; i++) {
            comments[i] = source.B((int) source.u(), StandardCharsets.UTF_8);
        }
        // Only the lowest bit of the next value from D() is tested. When it is 0 and the check was
        // requested, reading fails with f1a.
        if (checkFramingBit && (source.D() & 1) == 0) {
            throw f1a.a("framing bit expected to be set", null);
        }
        return new jfc(comments);
    }

    public static void rebaseTheme(Resources.Theme theme) {
        // Resources.Theme.rebase re-applies the theme's applied styles against the current
        // configuration of its Resources.
        theme.rebase();
    }

    /**
     * Starts the service in the foreground with the given type. On a RuntimeException it calls
     * j80.o with a message naming requiredType and then rethrows the same exception, so callers
     * still see the failure.
     */
    public static void startForegroundSafely(Service service, int notificationId, Notification notification, int type, String requiredType) {
        try {
            service.startForeground(notificationId, notification, type);
            return;
        } catch (RuntimeException e) {
            j80.o("The service must be declared with a foregroundServiceType that includes ".concat(requiredType));
            throw e;
        }
    }

    /** Checks the header type byte and the "vorbis" signature; when quiet, returns false instead of throwing. */
    public static boolean checkVorbisHeader(int headerType, a1a source, boolean quiet) throws f1a {
        // Seven bytes are needed: one type byte and six signature bytes. Each failed check throws
        // f1a unless quiet is true, in which case control falls through to return false.
        if (source.a() < 7) {
            if (!quiet) {
                throw f1a.a("too short header: " + source.a(), null);
            }
        } else if (source.D() != headerType) {
            if (!quiet) {
                throw f1a.a("expected header type " + Integer.toHexString(headerType), null);
            }
        } else {
            // The && chain stops at the first mismatch, so how many signature bytes are consumed
            // on failure depends on where the data differs. The source position after a false or a
            // throw is therefore not fixed.
            if (source.D() == 118 && source.D() == 111 && source.D() == 114 && source.D() == 98 && source.D() == 105
                    && source.D() == 115) {
                return true;
            }
            if (!quiet) {
                throw f1a.a("expected characters 'vorbis'", null);
            }
        }
        return false;
    }

    /** Replaces each "%s" in order; arguments left over are appended in square brackets. */
    public static String formatTemplate(String template, Object... args) {
        int argCount = args.length;
        // The builder is presized with 16 extra characters per argument on top of the template
        // length; this only reserves capacity.
        StringBuilder builder = new StringBuilder(template.length() + argCount * 16);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Each search starts after the previous placeholder, and the loop ends when the
            // arguments run out or no placeholder is left. With ("a %s b", 1, 2), it appends "a "
            // and "1", finds no second placeholder and stops with i at 1.
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(safeToString(args[i]));
            templateStart = placeholder + 2;
            i++;
        }
        // The rest of the template is copied as is, so unused placeholders stay literal: ("%s and
        // %s", "x") gives "x and %s".
        builder.append(template, templateStart, template.length());
        // Leftover arguments go into a bracketed list, so the earlier example ends as "a 1 b [2]"
        // and leftovers 2, 3, 4 give " [2, 3, 4]".
        if (i < args.length) {
            String separator = " [";
            while (i < args.length) {
                builder.append(separator);
                builder.append(safeToString(args[i]));
                i++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * A failing toString is handled here: null gives "null", and an Exception from toString is
     * logged at WARNING and replaced by a marker string. Errors are not caught and still
     * propagate.
     */
    public static String safeToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // The fallback name joins the class name, "@" and the hex identity hash, none of which
            // calls a method on the object that failed.
            String className = o.getClass().getName();
            String identityHash = Integer.toHexString(System.identityHashCode(o));
            String objectToString = ojd.v(new StringBuilder(className.length() + 1 + String.valueOf(identityHash).length()), className, "@", identityHash);
            // The logger, class and method names are fixed strings, so these warnings are filed
            // under that logger rather than this class.
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectToString), e);
            String exceptionName = e.getClass().getName();
            StringBuilder builder = new StringBuilder(objectToString.length() + 8 + exceptionName.length() + 1);
            // The result has the form "<" plus name@hash plus " threw " plus the exception class
            // name plus ">". The 8 and 1 added to the capacity match those nine fixed characters.
            ojd.D(builder, "<", objectToString, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }

    /**
     * Maps ihg items to event objects and drops what cannot be mapped. An item with a non-empty a
     * becomes a jfa; otherwise one with a non-null e becomes a cwe. Null items and items with
     * neither are skipped, and null or empty input gives a new empty list, never null.
     */
    public static ArrayList convertToEvents(List items) {
        if (items != null && !items.isEmpty()) {
            ArrayList events = new ArrayList<>();
            for (ihg item : (List<ihg>) items) {
                ev8 event = null;
                if (item != null) {
                    // TextUtils.isEmpty is true for both null and an empty string, so either sends
                    // the item to the payload branch.
                    if (!TextUtils.isEmpty(item.a)) {
                        String first = item.b;
                        String second = item.c;
                        long stamp = item.d;
                        String identifier = item.a;
                        r99.h(identifier);
                        // jfa takes the stamp first and the identifier last, while cwe takes b, c
                        // and d in field order with the payload last; keep these argument orders
                        // when editing.
                        event = new jfa(stamp, first, second, identifier);
                    } else {
                        dig payload = item.e;
                        if (payload != null) {
                            event = new cwe(item.b, item.c, item.d, payload);
                        }
                    }
                }
                if (event != null) {
                    events.add(event);
                }
            }
            return events;
        }
        return new ArrayList<>();
    }

    /**
     * Loads the class by name through the given loader and calls its static reportRequestStats2
     * with one parameter per stat, taking the type from b and the value from c. The stats must
     * match a declared method's parameter types exactly, or getDeclaredMethod throws
     * NoSuchMethodException. All reflective failures propagate to the caller.
     */
    public static void reportProviderStats(ClassLoader classLoader, m1f... stats) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> providerInstallerImpl = classLoader.loadClass("com.google.android.gms.common.security.ProviderInstallerImpl");
        int length = stats.length;
        Class[] parameterTypes = new Class[length];
        Object[] arguments = new Object[length];
        for (int i = 0; i < stats.length; i++) {
            m1f stat = stats[i];
            // getClass() throws NullPointerException for a null element before its slots are
            // filled.
            stat.getClass();
            parameterTypes[i] = (Class) stat.b;
            arguments[i] = stats[i].c;
        }
        // The receiver is null, which reflection accepts only for a static method. An exception
        // thrown inside the call arrives wrapped in InvocationTargetException.
        providerInstallerImpl.getDeclaredMethod("reportRequestStats2", parameterTypes).invoke(null, arguments);
    }

    /**
     * These four methods describe a store that is always empty. The count is 0, both indexed reads
     * throw IndexOutOfBoundsException for any position including 0, and lookups by key return
     * null.
     */
    public int getCount() {
        return 0;
    }

    public wjh getEntry(int position) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object getValueAt(int position) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object findValue(wjh key) {
        return null;
    }
}
