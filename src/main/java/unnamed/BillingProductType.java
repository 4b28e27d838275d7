/*
 * Enum of the two product kinds, each carrying a lowercase string code that is exposed through
 * value and getValue.
 */
package unnamed;

public enum BillingProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    BillingProductType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
