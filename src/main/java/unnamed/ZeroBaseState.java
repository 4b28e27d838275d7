/*
 * Subclass of BaseState whose two constructors both pass 0 to BaseState.
 */
package unnamed;

public class ZeroBaseState extends BaseState {
    public ZeroBaseState() {
        super(0);
    }

    public ZeroBaseState(int i) {
        super(0);
    }
}
