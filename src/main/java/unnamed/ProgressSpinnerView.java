/*
 * A SpinnerBase subtype whose two constructors both pass 0 to the base class.
 */
package unnamed;

public class ProgressSpinnerView extends SpinnerBase {
    public ProgressSpinnerView() {
        super(0);
    }

    public ProgressSpinnerView(int i2) {
        super(0);
    }
}
