/*
 * Carries a purchase's amount, currency, extra Bundle and source, set once in the constructor and
 * read back through getters.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class Purchase {
    public final BigDecimal amount;
    public final Bundle bundle;
    public final Currency currency;
    public final SourceInfo source;

    /**
     * The argument order is amount, currency, bundle, source, which differs from the field order.
     */
    public Purchase(BigDecimal amount, Currency currency, Bundle bundle, SourceInfo source) {
        this.amount = amount;
        this.currency = currency;
        this.source = source;
        this.bundle = bundle;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final SourceInfo getSource() {
        return this.source;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }
}
