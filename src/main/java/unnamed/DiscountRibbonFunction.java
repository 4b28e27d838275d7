/*
 * Feeds a discount and a locale-chosen layout into a ViewModelInstance from inside a composable
 * content lambda, or renders one keyed item through an ActionCallback. The byte kind picks which
 * of four bodies invoke runs. The discount and the untyped argument are captured at construction
 * and reused on every call. Each body first folds a check on its first argument into the incoming
 * int flags, then passes the flags to the composer's O method. When O returns false, only R is
 * called and nothing is written. Every body returns Unit.
 */
package unnamed;

import app.rive.ViewModelInstance;

import com.miretra.books.R;

import kotlin.Unit;

public final class DiscountRibbonFunction implements ComposableContentFunction {
    /**
     * Selects the body in invoke. Kinds 0 and 1 are ribbon variants that differ in write order and
     * ribbon text, and kind 2 takes its layout from UiHelpers. Any other value renders through an
     * ActionCallback.
     */
    public final byte kind;
    /**
     * Kinds 0 to 2 write it as its decimal string under "discountValue"; the other kinds pass it
     * unchanged to the callback.
     */
    public final int discount;
    /**
     * A locale code String for kinds 0 to 2 and an ActionCallback for the rest. invoke casts it
     * without checking, so a kind paired with the wrong argument fails with ClassCastException.
     */
    public final Object argument;

    public DiscountRibbonFunction(Object argument, int discount, byte kind) {
        this.kind = kind;
        this.argument = argument;
        this.discount = discount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                int discount = this.discount;
                String locale = (String) this.argument;
                ViewModelInstance instance = (ViewModelInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                instance.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The flags are only computed when neither the 2 bit nor the 4 bit is set. Bit 8
                // picks whether f or h is called with the instance; a true result ORs in 4 and a
                // false one ORs in 2. For example, flags 0 with f returning true become 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composerImpl.f(instance) : composerImpl.h(instance)) ? 4 : 2;
                }
                // O gets the 1 bit and whether the flags masked with 19 differ from 18, and the
                // body runs only when O returns true. With flags 4 the masked value is 0, so the
                // second argument is true.
                if (composerImpl.O(intValue & 1, (intValue & 19) != 18)) {
                    instance.setString("discountValue", String.valueOf(discount));
                    // A null locale throws NullPointerException here, after the discount is
                    // already written but before the layout is set.
                    locale.getClass();
                    RibbonLayout localeToOffsetPreset;
                    // The case labels are String.hashCode values of two-letter codes; for
                    // instance, "cs" hashes to 99*31+115 = 3184. Each case re-checks equals, so a
                    // different string with the same hash falls back to BottomOff.
                    switch (locale.hashCode()) {
                        case 3184:
                            if (!locale.equals("cs")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset = RibbonLayout.Basic;
                            break;
                        case 3241:
                            if (!locale.equals("en")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset = RibbonLayout.Basic;
                            break;
                        case 3276:
                            if (!locale.equals("fr")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset = RibbonLayout.Basic;
                            break;
                        case 3341:
                            if (!locale.equals("hu")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            // Only "hu" maps to NoOff, while cs, en, fr, ja and pl all map to
                            // Basic.
                            localeToOffsetPreset = RibbonLayout.NoOff;
                            break;
                        case 3383:
                            if (!locale.equals("ja")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset = RibbonLayout.Basic;
                            break;
                        case 3580:
                            if (!locale.equals("pl")) {
                                localeToOffsetPreset = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset = RibbonLayout.Basic;
                            break;
                        default:
                            // Any other code gets BottomOff, including upper-case forms such as
                            // "EN", since the comparison is case-sensitive.
                            localeToOffsetPreset = RibbonLayout.BottomOff;
                            break;
                    }
                    // The chosen preset's layoutIndex goes under "layoutSelect". The two localized
                    // strings are then read from resources through the composer and written under
                    // "ribbonValue" and "offValue".
                    instance.setNumber("layoutSelect", localeToOffsetPreset.layoutIndex);
                    instance.setString("ribbonValue", StringResources.getString(composerImpl, R.string.widget_discount_biggest_ribbon));
                    instance.setString("offValue", StringResources.getString(composerImpl, R.string.widget_discount_off));
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            // Uses the same locale table as kind 0, but writes the layout before the discount. Its
            // ribbon text comes from widget_discount_ribbon_last_offer instead of
            // widget_discount_biggest_ribbon.
            case 1:
                int discount2 = this.discount;
                String locale2 = (String) this.argument;
                ViewModelInstance instance2 = (ViewModelInstance) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                instance2.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composerImpl2.f(instance2) : composerImpl2.h(instance2)) ? 4 : 2;
                }
                if (composerImpl2.O(intValue2 & 1, (intValue2 & 19) != 18)) {
                    locale2.getClass();
                    RibbonLayout localeToOffsetPreset2;
                    switch (locale2.hashCode()) {
                        case 3184:
                            if (!locale2.equals("cs")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.Basic;
                            break;
                        case 3241:
                            if (!locale2.equals("en")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.Basic;
                            break;
                        case 3276:
                            if (!locale2.equals("fr")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.Basic;
                            break;
                        case 3341:
                            if (!locale2.equals("hu")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.NoOff;
                            break;
                        case 3383:
                            if (!locale2.equals("ja")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.Basic;
                            break;
                        case 3580:
                            if (!locale2.equals("pl")) {
                                localeToOffsetPreset2 = RibbonLayout.BottomOff;
                                break;
                            }
                            localeToOffsetPreset2 = RibbonLayout.Basic;
                            break;
                        default:
                            localeToOffsetPreset2 = RibbonLayout.BottomOff;
                            break;
                    }
                    instance2.setNumber("layoutSelect", localeToOffsetPreset2.layoutIndex);
                    instance2.setString("discountValue", String.valueOf(discount2));
                    instance2.setString("offValue", StringResources.getString(composerImpl2, R.string.widget_discount_off));
                    instance2.setString("ribbonValue", StringResources.getString(composerImpl2, R.string.widget_discount_ribbon_last_offer));
                } else {
                    composerImpl2.R();
                }
                return Unit.INSTANCE;
            // Leaves the locale-to-preset mapping to UiHelpers and writes no "ribbonValue", only
            // the layout, the discount and the off text.
            case 2:
                String localeCode = (String) this.argument;
                ViewModelInstance instance3 = (ViewModelInstance) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                instance3.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((intValue3 & 8) == 0 ? ((ComposerImpl) composer3).f(instance3) : ((ComposerImpl) composer3).h(instance3)) ? 4 : 2;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.O(intValue3 & 1, (intValue3 & 19) != 18)) {
                    localeCode.getClass();
                    instance3.setNumber("layoutSelect", UiHelpers.localeToOffsetPreset(localeCode).layoutIndex);
                    instance3.setString("discountValue", String.valueOf(this.discount));
                    instance3.setString("offValue", StringResources.getString(composerImpl3, R.string.widget_discount_off));
                } else {
                    composerImpl3.R();
                }
                return Unit.INSTANCE;
            default:
                // Any kind above 2 treats the first argument as an ItemKey and the captured
                // argument as the callback. Unlike the ribbon bodies, this path only ever calls f,
                // never h, when filling the flags.
                ActionCallback callback = (ActionCallback) this.argument;
                ItemKey item = (ItemKey) obj;
                Composer composer4 = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer4).f(item) ? 4 : 2;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.O(changed & 1, (changed & 19) != 18)) {
                    // The callback gets the captured discount and only the 2, 4 and 8 bits of the
                    // flags (mask 14), so the 1 and 16 bits are not passed on.
                    callback.render(item, this.discount, composerImpl4, changed & 14);
                } else {
                    composerImpl4.R();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for kind 0: a discount plus a locale code.
     */
    public DiscountRibbonFunction(int discount, String locale) {
        this.kind = 0;
        this.discount = discount;
        this.argument = locale;
    }
}
