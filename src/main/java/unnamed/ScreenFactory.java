/*
 * Creates an ea5 screen chosen by the type byte given at construction, and only null-checks the
 * va5 source. Types 0 to 25 and 27 build a fixed class with no arguments. Type 26 adds an
 * INITIAL_ACTION argument, and any value outside 0 to 28 falls to t6b. Type 28 walks an ordered
 * chain of config entries read from fca's providers and returns the first screen whose config is
 * present and whose products resolve. If none qualifies, it picks a default by locale, by flags
 * and by fca.a().d().
 */
package unnamed;

import android.os.Bundle;

import java.util.Locale;
import java.util.Set;

public final class ScreenFactory implements ib5 {

    public final byte type;

    public ScreenFactory(byte type) {
        this.type = type;
    }

    @Override
    public final ea5 create(va5 source) {
        source.getClass();
        switch (type) {
            case 0:
                return new ne();
            case 1:
                return new yk0();
            case 2:
                return new ll0();
            case 3:
                return new xu0();
            case 4:
                return new uv0();
            case 5:
                return new r72();
            case 6:
                return new bb3();
            case 7:
                return new ix3();
            case 8:
                return new jq4();
            case 9:
                return new ri6();
            case 10:
                return new ui6();
            case 11:
                return new xi6();
            case 12:
                return new jj6();
            case 13:
                return new cj6();
            case 14:
                return new iv6();
            case 15:
                return new dx6();
            case 16:
                return new ul7();
            case 17:
                return new jo7();
            case 18:
                return new gy7();
            case 19:
                return new ty7();
            case 20:
                return new jz7();
            case 21:
                return new i08();
            case 22:
                return new g48();
            case 23:
                return new r48();
            case 24:
                return new y48();
            case 25:
                return new g99();
            case 26: {
                bp9 fragment = new bp9();
                Bundle arguments = new Bundle();
                // The Bundle carries cp9.a under INITIAL_ACTION and is passed to qzf.k together
                // with the fragment.
                arguments.putSerializable("INITIAL_ACTION", cp9.a);
                qzf.k(fragment, arguments);
                return fragment;
            }
            case 27:
                return new d8a();
            case 28: {
                te7 remoteConfig = fca.e;
                u01 fragment;
                // The h flag of the fca.e config takes priority over every other check: when it is
                // set, fba is returned without reading any provider.
                if ((Boolean) ((x4a) (w4a) remoteConfig.getValue()).h.getValue()) {
                    fragment = new fba();
                } else {
                    ConfigProvider provider = fca.b();
                    zg2 key = jfb.a(lse.class);
                    tu2 config = ((jz4) provider).a(key);
                    ln6 price = null;
                    ise sourceConfig;
                    // A config of any other type is treated the same as a missing one.
                    if (config instanceof ise) {
                        sourceConfig = (ise) config;
                    } else {
                        sourceConfig = null;
                    }
                    // hca needs all four of these: an ise config, a current source equal to the
                    // specific tg constant, a non-null hmc.w result for its a and b values, and a
                    // true fca.a().d(). Failing any one falls through to the checks below.
                    if (sourceConfig == null || ((ng) (gg) fca.a.getValue()).b().a != tg.TIKTOK
                            || hmc.w(fca.a(), new mta(sourceConfig.a, false), new mta(sourceConfig.b, false)) == null
                            || !((f71) fca.a()).d()) {
                        ConfigProvider provider1 = fca.b();
                        zg2 key1 = jfb.a(m74.class);
                        tu2 config1 = ((jz4) provider1).a(key1);
                        k74 sourcesConfig;
                        if (config1 instanceof k74) {
                            sourcesConfig = (k74) config1;
                        } else {
                            sourcesConfig = null;
                        }
                        if (sourcesConfig != null) {
                            String sourceName = ((ng) (gg) fca.a.getValue()).b().a.name();
                            sourceName.getClass();
                            Set sources = sourcesConfig.a;
                            String lowerSourceName = sourceName.toLowerCase(Locale.ROOT);
                            lowerSourceName.getClass();
                            // The source name was lowercased with Locale.ROOT before the set
                            // lookup, so an enum name such as ABC matches a configured abc. When
                            // it matches and lr4.a returns non-null, baa is returned straight
                            // away.
                            if (sources.contains(lowerSourceName) && lr4.a(fca.a(), sourcesConfig) != null) {
                                return new baa();
                            }
                        }
                        ConfigProvider provider2 = fca.b();
                        zg2 key2 = jfb.a(za9.class);
                        tu2 config2 = ((jz4) provider2).a(key2);
                        wa9 offerConfig;
                        if (config2 instanceof wa9) {
                            offerConfig = (wa9) config2;
                        } else {
                            offerConfig = null;
                        }
                        // sba needs a wa9 config whose d accepts the source name and a non-null
                        // result from hmc.x for its b, c and d values.
                        if (offerConfig == null || !offerConfig.d(((ng) (gg) fca.a.getValue()).b().a.name())
                                || hmc.x(fca.a(), hmc.z(offerConfig.b), hmc.z(offerConfig.c), hmc.z(offerConfig.d)) == null) {
                            ConfigProvider provider3 = fca.b();
                            zg2 key3 = jfb.a(on6.class);
                            on6 on = (on6) ((jz4) provider3).a(key3);
                            // Only an mn6 config is checked here; nn6 or any other type goes
                            // straight on to the xn6 lookup.
                            if (!(on instanceof nn6) && on instanceof mn6) {
                                mn6 mn = (mn6) on;
                                jwd products = hmc.w(fca.a(), new mta(mn.a, false), new mta(mn.b, false));
                                if (products != null) {
                                    twd firstProduct = products.a;
                                    if (firstProduct != null) {
                                        price = firstProduct.f;
                                    }
                                }
                                // price is non-null only when products was non-null, so the &&
                                // keeps products.b from being read when hmc.w returned null. pba
                                // needs a non-null f on both a and b.
                                if (price != null && products.b.f != null) {
                                    return new pba();
                                }
                            }
                            ConfigProvider provider4 = fca.b();
                            zg2 key4 = jfb.a(xn6.class);
                            xn6 xn = (xn6) ((jz4) provider4).a(key4);
                            // xaa is chosen only for a vn6 config whose a resolves through hmc.y,
                            // with fca.a().d() true. The cast runs only after the instanceof check
                            // has passed.
                            if (xn instanceof wn6 || !(xn instanceof vn6)
                                    || hmc.y(fca.a(), new mta(((vn6) xn).a, false)) == null || !((f71) fca.a()).d()) {
                                ConfigProvider provider5 = fca.b();
                                zg2 key5 = jfb.a(rn6.class);
                                rn6 rn = (rn6) ((jz4) provider5).a(key5);
                                // jaa follows the same rule for a pn6 config.
                                if (rn instanceof qn6 || !(rn instanceof pn6)
                                        || hmc.y(fca.a(), new mta(((pn6) rn).a, false)) == null
                                        || !((f71) fca.a()).d()) {
                                    ConfigProvider provider6 = fca.b();
                                    zg2 key6 = jfb.a(p80.class);
                                    // From here a default screen is picked: m8a when the p80 flag
                                    // and fca.a().d() are both true, otherwise xba when the locale
                                    // check for qw7.e passes.
                                    if (((p80) ((jz4) provider6).a(key6)).a && ((f71) fca.a()).d()) {
                                        fragment = new m8a();
                                    } else {
                                        ow7 locales = (ow7) fca.c.getValue();
                                        locales.getClass();
                                        if (locales.a(qw7.e)) {
                                            fragment = new xba();
                                        } else if ((Boolean) ((x4a) (w4a) remoteConfig.getValue()).j.getValue()) {
                                            // With the fca.e j flag set, fca.a().d() chooses
                                            // between q9a and k9a.
                                            fragment = ((f71) fca.a()).d() ? new q9a() : new k9a();
                                        } else {
                                            ConfigProvider provider7 = fca.b();
                                            zg2 key7 = jfb.a(bfa.class);
                                            // Last fallback: cca when the bfa flag and fca.a().d()
                                            // both hold, otherwise b9a or y8a by fca.a().d()
                                            // alone. Example: bfa flag false and d() true gives
                                            // b9a.
                                            fragment = ((bfa) ((jz4) provider7).a(key7)).a && ((f71) fca.a()).d() ? new cca()
                                                    : ((f71) fca.a()).d() ? new b9a() : new y8a();
                                        }
                                    }
                                } else {
                                    fragment = new jaa();
                                }
                            } else {
                                fragment = new xaa();
                            }
                        } else {
                            fragment = new sba();
                        }
                    } else {
                        fragment = new hca();
                    }
                }
                return fragment;
            }
            default:
                // Any type other than 0 to 28 lands here, including negative byte values.
                return new t6b();
        }
    }
}
