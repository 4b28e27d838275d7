/*
 * A single holder type plays many roles: the kind byte is fixed at construction and picks the
 * role, and value holds that role's data. Each interface method casts value to the type it
 * expects, so calling a method meant for another kind fails with ClassCastException. Kind 13
 * stores alternating key and value strings, read through size, getKeyAt, getValueAt and toString.
 * Kind 6 holds a j72 taken from a kmc. The other roles read a Context, a w0e, a SparseArray, a tv3
 * or a similar object given to the general constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.miretra.books.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ObjectHolder implements wg9, n52, aud, is4, am6, s0e, sof, pw, k90, s44, ud {
    public volatile static ObjectHolder instance;
    public final byte kind;
    public Object value;


    /**
     * Kinds 16 and 25 each get their own starting value; every other kind starts with an empty
     * CopyOnWriteArrayList.
     */
    public ObjectHolder(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 16 -> this.value = MutableListWrapper.j();
            case 25 -> this.value = new sq8((byte) 2);
            default -> this.value = new CopyOnWriteArrayList<>();

        }

    }

    public ObjectHolder(final zm5 zm) {
        this.kind = 13;
        final ArrayList arrayList = zm.a;
        // Copies zm.a into a new array laid out as key, value, key, value, so later changes to
        // zm.a are not seen here.
        this.value = arrayList.toArray(new String[arrayList.size()]);

    }

    /**
     * Sets only the kind and leaves value null until a setter runs.
     */
    public ObjectHolder(final byte z, final boolean ignored) {
        this.kind = z;
    }

    public ObjectHolder(final kmc satet) {
        this.kind = 6;
        satet.getClass();
        // If SUBREASON is missing, credibly.o is called and throw null then raises
        // NullPointerException, so this constructor cannot finish without a value.
        final Object o = satet.a("SUBREASON");
        if (o == null) {
            credibly.o("Required value was null.");
            throw null;
        }
        final j72 j72 = (j72) o;
        this.value = j72;

    }

    public ObjectHolder(final DecelerateInterpolator decelerateInterpolator) {
        this.kind = 24;
        final x14 f0 = x14.Left;
        this.value = decelerateInterpolator;

    }

    @Override
    public final jl8 a(final hl8 hl8) {
        return null;
    }

    @Override
    public final void b(final int n) {
    }

    @Override
    public final r09 c(final int n) {
        // value is a SparseArray of lists keyed by view type, and the first entry of a list is the
        // wrapper. A missing or empty list is reported through credibly.o and yields null.
        final List list = (List) ((SparseArray) this.value).get(n);
        if (list == null || list.isEmpty()) {
            credibly.o(cf7.j(n, "Cannot find the wrapper for global view type "));
            return null;
        }
        return (r09) list.get(0);
    }

    @Override
    public final rof d(final r09 r09) {
        return new ko6((byte) 29, this, r09, false);
    }

    @Override
    public final void dispose() {
        xy6 g = (tv3) this.value;
        // Skips the cancel when isActive is false, so an inactive value is never cancelled again.
        if (!g.isActive()) {
            return;
        }
        g.cancel(null);

    }

    @Override
    public final Type e() {
        return (Type) this.value;
    }

    @Override
    public final x14 f() {
        return x14.Bottom;
    }

    @Override
    public final sv3 g() {
        return (tv3) this.value;
    }

    @Override
    public final Object get() {
        af5 source = (af5) ((y8) this.value).sourceObject;
        return new ze5(source);
    }

    @Override
    public final Object h(final mf9 mf9) {
        final np2 e = new np2(mf9);
        mf9.A(new mng(e));
        return (Object) e;
    }

    @Override
    public final Object i(final jpc jpc, final Float n, final Float n2, final Function1 function1, final shd shd) {
        final Object d = hmc.d(jpc, n.floatValue(), a9g.a(28, 0.0f, n2.floatValue()), (nm3) this.value, function1, shd);
        // The suspension marker is passed straight back so the caller suspends; any other result
        // is cast to the finished mw.
        if (d == m83.COROUTINE_SUSPENDED) {
            return d;
        }
        return (mw) d;
    }

    @Override
    public final void j(final hl8 hl8, final Bitmap bitmap, final Map map) {
        ((jrf) this.value).e(hl8, bitmap, map, NativeParagraphStyle.getAllocationSize(bitmap));

    }

    @Override
    public final String k() {
        return ((w0e) this.value).b;
    }

    /**
     * Treats w0e.d as type codes starting at slot 1, so slot 0 is never read, and passes the same
     * slot number to storage. Code 1 sends e[i], code 2 sends f[i], code 3 sends g[i], code 4
     * sends i[i] with the array as the first argument, and code 5 calls n(i) with no value. The
     * string and the array must be non-null, because getClass throws on null. Codes outside 1 to 5
     * are skipped. Example: d = {0, 3, 5} calls s(1, g[1]) and then n(2).
     */
    @Override
    public final void l(r0e storage) {
        final w0e w0e = (w0e) this.value;
        final int length = w0e.d.length;

        for (int i = 1; i < length; ++i) {
            switch (w0e.d[i]) {
                case 1 -> {
                    storage.i(i, w0e.e[i]);

                }
                case 2 -> {
                    storage.w(i, w0e.f[i]);

                }
                case 3 -> {
                    final String str = w0e.g[i];
                    str.getClass();
                    storage.s(i, str);

                }
                case 4 -> {
                    final byte[] array = w0e.i[i];
                    array.getClass();
                    storage.k(array, i);

                }
                case 5 -> {
                    storage.n(i);

                }
            }
        }
    }

    @Override
    public final zl6 m(final String s) {
        return this.validateNotEmpty(s);
    }

    public hn8 getGn8() {
        return new hn8((gn8) this.value);
    }

    public hr0 getInteger() {
        return new hr0((Integer) this.value);
    }

    public void setGn8(final gn8 value) {
        this.value = value;

    }

    public void setInteger(final Integer value) {
        this.value = value;

    }

    public ObjectHolder(final Object value, final byte kind) {
        this.kind = kind;
        this.value = value;

    }

    @Override
    public final xtf p(final View view, final xtf xtf) {
        final xu1 xu1 = (xu1) this.value;
        final wu1 j = xu1.J;
        if (j != null) {
            // Unregisters the previous wu1 before building the next one, so repeated calls don't
            // pile up old instances in g.a0; xtf is returned unchanged.
            xu1.g.a0.remove(j);
        }
        (xu1.J = new wu1(xu1.w, xtf)).e(xu1.getWindow());
        xu1.g.w(xu1.J);
        return xtf;
    }

    public int size() {
        // Each entry takes two array slots, so a 4-element array gives size 2.
        return ((String[]) this.value).length / 2;
    }

    public zl6 validateNotEmpty(final String s) {
        s.getClass();
        // When StringsKt.N(s) is false, the default zl6 is returned. Otherwise the result carries
        // the error text from the held Context's string resource, with false.
        if (!StringsKt.N(s)) {
            return new zl6();
        }
        return new zl6(((Context) this.value).getString(R.string.talsano_micro_error_empty_field), false);
    }

    public String getKeyAt(final int n) {
        // Entry n's key is at index 2n and its value at 2n + 1. The range checks return null for a
        // negative n or for n at or past size. Example: for {"a","1","b","2"}, getKeyAt(1) returns
        // "b" and getValueAt(1) returns "2", from index 3.
        final int n2 = n * 2;
        if (n2 >= 0) {
            final String[] array = (String[]) this.value;
            if (n2 < array.length) {
                return array[n2];
            }
        }
        return null;
    }

    public String getValueAt(final int n) {
        final int n2 = n * 2 + 1;
        if (n2 >= 0) {
            final String[] array = (String[]) this.value;
            if (n2 < array.length) {
                return array[n2];
            }
        }
        return null;
    }

    public j72 getJ72() {
        return (j72) this.value;
    }




    public String toString() {
        // Only kind 13 gets custom text, one "key: value" line per entry; every other kind uses
        // Object.toString.
        switch (this.kind) {
            case 13: {
                final StringBuilder sb = new StringBuilder();
                for (int size = this.size(), i = 0; i < size; ++i) {
                    sb.append(this.getKeyAt(i));
                    sb.append(": ");
                    sb.append(this.getValueAt(i));
                    sb.append("\n");
                }
                return sb.toString();
            }
        }
        return super.toString();
    }



}
