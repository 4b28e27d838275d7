/*
 * Named entity with one shared instance, PAYMENT, named "payment".
 */
package unnamed;

public final class PaymentKind extends NamedEntity {

    public static final PaymentKind PAYMENT = new PaymentKind("payment");

    public PaymentKind(String str) {
        super(str);
    }
}
