/*
 * Routes activation and deactivation to one of three kinds of target, chosen by kind. Kind 0
 * passes an item to its panel host's controller with true or false. Kind 1 shows or hides a panel.
 * Any other kind enables or disables a group's toggle. The target is cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException when called.
 */
package unnamed;

public final class ToggleAction extends PairDelegateBase {
    public final byte kind;
    public final ToggleTarget target;

    public ToggleAction(ToggleTarget target, byte b) {
        super((byte) 3);
        this.kind = b;
        this.target = target;
    }

    @Override
    public final void activate() {
        byte b = this.kind;
        ToggleTarget toggleTarget = this.target;
        switch (b) {
            case 0:
                // The item is handed to the controller reached through its own panel's host state,
                // with true to apply it; deactivate makes the same call with false.
                ItemTarget itemViewHolder = (ItemTarget) toggleTarget;
                ((PanelHost) itemViewHolder.panel.host).state.controller.apply(itemViewHolder, true);
                return;
            case 1:
                ((Panel) toggleTarget).show();
                return;
            default:
                ToggleGroup menuPopupHelper = (ToggleGroup) toggleTarget;
                menuPopupHelper.toggle.setEnabled(true);
                return;
        }
    }

    @Override
    public final void deactivate() {
        byte b = this.kind;
        ToggleTarget toggleTarget = this.target;
        switch (b) {
            case 0:
                ItemTarget itemViewHolder = (ItemTarget) toggleTarget;
                ((PanelHost) itemViewHolder.panel.host).state.controller.apply(itemViewHolder, false);
                return;
            case 1:
                Panel settingsPanel = (Panel) toggleTarget;
                // The panel is hidden only while its pending flag is clear; with pending set,
                // deactivation does nothing and the panel stays shown.
                if (!settingsPanel.pending.get()) {
                    settingsPanel.hide();
                    return;
                }
                return;
            default:
                ToggleGroup menuPopupHelper = (ToggleGroup) toggleTarget;
                menuPopupHelper.toggle.setEnabled(false);
                return;
        }
    }
}
