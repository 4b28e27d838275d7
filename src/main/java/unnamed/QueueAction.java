/*
 * Applies a stored int to the rc8 player of an hf8 owner whenever an event arrives, without
 * reading the event. Type 0 passes kj7.s(value) to t.k0, and any other type passes kj7.u(value) to
 * t.q, each after J() on the player.
 */
package unnamed;

public final class QueueAction implements gf8 {
    public final byte type;
    public final hf8 owner;
    public final int value;

    public QueueAction(hf8 owner, int value, byte type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a(td8 event) {
        byte type = this.type;
        int value = this.value;
        hf8 owner = this.owner;
        switch (type) {
            case 0: {
                rc8 player = owner.h;
                player.J();
                player.t.k0(kj7.s(value));
                return;
            }
            default: {
                rc8 player = owner.h;
                player.J();
                player.t.q(kj7.u(value));
                return;
            }
        }
    }
}
