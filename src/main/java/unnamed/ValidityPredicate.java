/*
 * A Predicate whose test depends on kind. Kind 0 accepts a non-zero Integer, and any other kind
 * accepts a File that exists. An argument of the wrong class fails the cast.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class ValidityPredicate implements Predicate {

    public final byte kind;

    @Override
    public final boolean test(Object object) {
        switch(kind) {
            case 0:
                return ((Integer) object).intValue() != 0;
            default:
                return ((File) object).exists();
        }
    }

    public ValidityPredicate(byte kind) {
        this.kind = kind;
    }
}
