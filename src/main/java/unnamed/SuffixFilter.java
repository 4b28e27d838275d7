/*
 * Accepts a file name only when it is non-null, StringsKt.F holds for it against tail.suffix with
 * false, and the predicate returns true. Because of short-circuiting, the predicate only sees
 * names that already passed the first checks.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SuffixFilter implements FilenameFilter {
    public final Function1 predicate;
    public final SuffixSource tail;

    public SuffixFilter(SuffixSource tail, Function1 predicate) {
        this.tail = tail;
        this.predicate = predicate;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name != null && StringsKt.F(name, this.tail.suffix, false) && ((Boolean) this.predicate.invoke(name)).booleanValue();
    }
}
