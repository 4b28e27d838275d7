/*
 * A PlayerListener that, on any state callback, resets the controller's engine and then seeks its
 * timeline to the stored value, read as an index for kind 0 and as a position for any other kind.
 */
package unnamed;

public final class PositionAction implements PlayerListener {
    public final byte kind;
    public final PlayerController owner;
    public final long position;

    public PositionAction(PlayerController controller, long position, byte kind) {
        this.kind = kind;
        this.owner = controller;
        this.position = position;
    }

    @Override
    public final void onState(PlayerState state) {
        byte kind = this.kind;
        long position = this.position;
        PlayerController controller = this.owner;
        switch (kind) {
            case 0: {
                PlayerEngine engine = controller.engine;
                engine.reset();
                // The long is narrowed to int, so only its low 32 bits survive: 3 seeks to index
                // 3, but 4294967296 becomes 0.
                engine.timeline.seekToIndex((int) position);
                break;
            }
            default: {
                PlayerEngine engine = controller.engine;
                engine.reset();
                engine.timeline.seekToPosition(position);
                break;
            }
        }
    }
}
