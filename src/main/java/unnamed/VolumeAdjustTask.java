/*
 * Runnable that applies one volume change to a PlayerController. With variant 0, direction is an
 * absolute volume passed to a setVolume call. Any other variant reads direction as a code: -100
 * mutes, -1 lowers, 1 raises, 100 unmutes and 101 flips the mute state. Each path first checks
 * that the player has one of two commands, and prefers the form taking flag 1 when the second
 * command is present.
 */
package unnamed;

public final class VolumeAdjustTask implements Runnable {
    /**
     * Absolute volume for variant 0, adjustment code for the others.
     */
    public final int direction;
    public final byte variant;
    public final PlayerController player;

    public VolumeAdjustTask(PlayerController player, int direction, byte variant) {
        this.variant = variant;
        this.player = player;
        this.direction = direction;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        int direction = this.direction;
        PlayerController player = this.player;
        switch (variant) {
            case 0:
                // Without command 25 or 33 the task does nothing.
                if (!player.hasCommand(25)) {
                    if (!player.hasCommand(33)) {
                        return;
                    }
                }
                // Command 33 wins even when 25 is also present.
                if (player.hasCommand(33)) {
                    player.setVolumeWithFlags(direction, 1);
                    return;
                } else {
                    player.setVolume(direction);
                    return;
                }
            default:
                if (!player.hasCommand(26)) {
                    if (!player.hasCommand(34)) {
                        return;
                    }
                }
                // Requires command 26 or 34; with 34, every branch below uses the flags form.
                switch (direction) {
                    case -100:
                        if (player.hasCommand(34)) {
                            player.setMutedWithFlags(1, true);
                            return;
                        } else {
                            player.setMuted(true);
                            return;
                        }
                    case -1:
                        if (player.hasCommand(34)) {
                            player.lowerVolumeWithFlags(1);
                            return;
                        } else {
                            player.lowerVolume();
                            return;
                        }
                    case 1:
                        if (player.hasCommand(34)) {
                            player.raiseVolumeWithFlags(1);
                            return;
                        } else {
                            player.raiseVolume();
                            return;
                        }
                    case 100:
                        if (player.hasCommand(34)) {
                            player.setMutedWithFlags(1, false);
                            return;
                        } else {
                            player.setMuted(false);
                            return;
                        }
                    case 101:
                        if (player.hasCommand(34)) {
                            // XOR with true negates the current mute state, so muted true becomes
                            // false.
                            player.setMutedWithFlags(1, player.isMuted() ^ true);
                            return;
                        } else {
                            player.setMuted(player.isMuted() ^ true);
                            return;
                        }
                    default:
                        // Any other code, such as 2, is only logged as a warning.
                        DebugLog.logWarning(direction, "onAdjustVolume: Ignoring unknown direction: ");
                        return;
                }
        }
    }
}
