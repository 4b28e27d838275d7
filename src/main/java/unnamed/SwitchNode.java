/*
 * Node type whose keyword is the literal word switch.
 */
package unnamed;

public final class SwitchNode extends BaseNode {
    @Override // unnamed.BaseNode
    public final String keyword() {
        return "switch";
    }
}
