/*
 * Placement named payment, exposed as the shared PAYMENT constant.
 */
package unnamed;

public final class PaymentPlacement extends Placement {
  public static final PaymentPlacement PAYMENT = new PaymentPlacement("payment");

  public PaymentPlacement(String name) {
    super(name);
  }
}
