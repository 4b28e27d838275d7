/*
 * Carries one int and a kind byte, and acts on that int through whichever interface is called:
 * check looks the int up in a request registry, accept passes it to an IntReceiver method chosen
 * by kind, and invoke applies it to event args or an IntHandler.
 */
package unnamed;

import android.os.Bundle;

public final class IntArgAction implements RequestCheck, IntAction, ValueConsumer {
    public final byte kind;
    public final int value;

    public IntArgAction(int i, byte b2) {
        this.kind = b2;
        this.value = i;
    }

    /**
     * The target and bundles are ignored; only the int is kept, with kind 4.
     */
    public IntArgAction(int i, ResultTarget target, Bundle bundle, Bundle bundle2) {
        this.kind = (byte) 4;
        this.value = i;
    }

    @Override
    public void check(RequestRegistry source) {
        // Reports only when the registry is active and has a pending entry stored under this
        // value; otherwise it returns quietly.
        if (!source.isActive() || source.pending.get(this.value) == null) {
            return;
        }
        FilterContext.report();
    }

    @Override
    public void accept(Object obj) {
        byte b2 = this.kind;
        int i = this.value;
        IntReceiver receiver = (IntReceiver) obj;
        // Kinds 5, 6 and 7 go to dedicated receiver methods; every other kind, including 4, goes
        // to receiveValue.
        switch (b2) {
            case 5:
                receiver.receiveMode(i);
                return;
            case 6:
                receiver.receiveCount(i);
                return;
            case 7:
                receiver.receiveIndex(i);
                return;
            default:
                receiver.receiveValue(i);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        byte b2 = this.kind;
        int i = this.value;
        switch (b2) {
            case 0:
                EventArgs args = (EventArgs) obj;
                EventArgsImpl impl = (EventArgsImpl) args;
                // A value of 1 also sets flagged; the flag is never cleared here, so a later
                // different value leaves it true.
                if (i == 1) {
                    impl.flagged = true;
                }
                impl.selection = i;
                return;
            case 1:
                ((IntHandler) obj).handle(i);
                return;
            case 2:
                ((IntHandler) obj).handleAlternate(i);
                return;
            // Kinds other than 0, 1 and 2 use the same handle call as kind 1.
            default:
                ((IntHandler) obj).handle(i);
                return;
        }
    }

    /**
     * The source and payloads are ignored; only the int is kept, with kind 0.
     */
    public IntArgAction(EventSource source, int i, EventPayload payload, EventPayload payload2) {
        this.kind = (byte) 0;
        this.value = i;
    }
}
