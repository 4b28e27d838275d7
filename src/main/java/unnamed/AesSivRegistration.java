/*
 * Registers AES-SIV support with several registries, once, when the class is loaded. Two entries
 * always go to ydh.b. When g3h.a() is false and n8g.c(1) passes, it also registers the u4h parsers
 * and serializers, the x3h.a key manager, two named templates, the e4h class under x3h.c and
 * x3h.d, and a flag for x3h.b. When n8g.c(1) fails, it reports the FIPS message through fse.s
 * instead.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivRegistration {
    public static void registerAesSiv() throws GeneralSecurityException {
        ydh registry = ydh.b;
        registry.c(m4h.b);
        registry.b(m4h.c);
        // When g3h.a() is true, only the two ydh registrations above take effect.
        if (!g3h.a()) {
            ffh keyManager = x3h.a;
            if (n8g.c(1)) {
                oeh serializer = u4h.a;
                xdh serializationRegistry = xdh.b;
                serializationRegistry.f(u4h.a);
                serializationRegistry.e(u4h.b);
                serializationRegistry.d(u4h.c);
                serializationRegistry.c(u4h.d);
                registry.b(x3h.a);
                vdh templateRegistry = vdh.b;
                HashMap templates = new HashMap();
                // AES256_SIV reuses the ready-made r4h.a, while the raw variant is built fresh
                // from e4h's builder with two settings changed.
                templates.put("AES256_SIV", r4h.a);
                apf builder = e4h.b();
                builder.w(64);
                builder.c = c4h.e;
                templates.put("AES256_SIV_RAW", builder.v());
                // Only an unmodifiable view reaches the template registry, so the map can't be
                // changed through that reference.
                templateRegistry.b(Collections.unmodifiableMap(templates));
                qdh.b.a(x3h.c, e4h.class);
                hdh.b.a(x3h.d, e4h.class);
                zbh.d.c(x3h.b, true);
                return;
            }
            fse.s("Registering AES SIV is not supported in FIPS mode");
        }
    }

    static {
        int i = nth.a;
        // A GeneralSecurityException here fails class initialization, so later uses of the class
        // get NoClassDefFoundError.
        try {
            registerAesSiv();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
