/*
 * A string holder tagged with a kind byte, filled from one of several sources: a plain string,
 * named arguments, a source resolved against a Context, or two bytes parsed into a profile and
 * level code. Each constructor decides the kind, either as a fixed value (6, 1) or from its byte
 * argument, and parseVersion always uses 2. getName and getValue both return the stored string
 * whatever the kind, while toString returns it only for kind 0. zza turns the stored value into a
 * JSON body for a refresh_token grant.
 */
package unnamed;

import android.content.Context;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

final class StringVariant implements nxf {
    public static final StringVariant TINK_TYPE = new StringVariant("TINK", (byte) 0);
    public static final StringVariant NO_PREFIX_TYPE = new StringVariant("NO_PREFIX", (byte) 0);
    public static final Object LOCK = new Object();
    public static volatile Empty cached;
    public final byte kind;
    public final String value;

    public StringVariant(String s) {
        // Strings from this constructor are marked with kind 6 and are passed to NullChecker.l
        // before being stored.
        this.kind = 6;
        NullChecker.l(s);
        this.value = s;
    }

    public StringVariant(String s0, byte v) {
        this.kind = v;
        this.value = s0;
    }

    public StringVariant(PaymentLandingArgs args, byte v) {
        this.kind = v;
        args.getClass();
        // The byte chooses what is read: kind 4 needs a non-blank EMAIL, kind 5 takes SOURCE or an
        // empty string when absent, and any other kind needs EMAIL to be present.
        switch (v) {
            case 4: {
                String s = (String) args.a("EMAIL");
                // A value for which StringsKt.N returns true is treated as missing, so it fails
                // just like an absent one.
                if (s == null || StringsKt.N(s)) {
                    s = null;
                }
                if (s == null) {
                    aw1.o("Required value was null.");
                    // If aw1.o returns normally, throw null still raises a NullPointerException,
                    // so construction cannot finish without a value.
                    throw null;
                }
                this.value = s;
                return;
            }
            case 5: {
                String s = (String) args.a("SOURCE");
                this.value = s == null ? "" : s;
                return;
            }
            default: {
                // Unlike kind 4, any non-null EMAIL is accepted here, even a blank one; only null
                // fails.
                Object email = args.a("EMAIL");
                if (email == null) {
                    aw1.o("Required value was null.");
                    throw null;
                }
                this.value = (String) email;
                return;
            }
        }
    }

    public StringVariant(Context context, zyg source) {
        this.kind = 1;
        // When source.s() is true, the string from r() is resolved through grg.b with the context;
        // otherwise r() is stored as it is.
        this.value = source.s() ? grg.b(context, source.r()) : source.r();
    }

    public static StringVariant parseVersion(ByteReader reader) {
        reader.R(2);
        int first = reader.D();
        // The profile is the first byte's top seven bits; the level joins that byte's low bit, as
        // bit 5, with bits 3 to 7 of the next byte. Example: bytes 0x12 and 0x28 give profile 9
        // and level 5, which takes the dvav prefix below.
        int profile = first >> 1;
        int level = reader.D() >> 3 & 0x1F | (first & 1) << 5;
        String prefix;
        // Profiles 4, 5, 7, 8 and 10 get an empty prefix, profile 9 gets dvav, and any other
        // profile makes the method return null.
        if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
            if (profile == 9) {
                prefix = "dvav";
            } else {
                if (profile != 10) {
                    return null;
                }
                prefix = "";
            }
        } else {
            prefix = "";
        }
        // Two-digit profile and level, each preceded by a dot
        String s = AbstractTypeRegistry.j(level, level < 10 ? ".0" : ".", new StringBuilder(prefix).append(profile < 10 ? ".0" : ".").append(profile));
        // Kind 2 marks strings produced by this parser.
        return new StringVariant(s, (byte) 2);
    }

    /**
     * Every kind returns the same stored string.
     */
    public String getName() {
        switch (this.kind) {
            case 0: {
                return this.value;
            }
            case 1: {
                return this.value;
            }
            case 2: {
                return this.value;
            }
            case 3: {
                return this.value;
            }
            case 4: {
                return this.value;
            }
            case 5: {
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Only kind 0, used by the two static constants, prints as the bare value; other kinds
        // fall back to Object's class-name-and-hash form.
        switch (this.kind) {
            case 0: {
                return this.value;
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public String zza() throws JSONException {
        // Builds a JSON object with grantType set to refresh_token and the stored value as
        // refreshToken, returned in string form; put can throw JSONException.
        JSONObject object = new JSONObject();
        object.put("grantType", "refresh_token");
        object.put("refreshToken", this.value);
        return object.toString();
    }
}
