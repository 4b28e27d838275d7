/*
 * Applies a stored level through LevelHolder and then LevelDispatcher, guarded by CrashShield.
 */
package unnamed;

public final class ProcessLevelTask implements Runnable {

    @Override
    public final void run() {
        // Once LevelDispatcher is recorded as crashed, every later run does nothing.
        if (CrashShield.crashedClasses.contains(LevelDispatcher.class)) {
            return;
        }
        try {
            LevelHolder.update(this.level);
            LevelDispatcher.apply(this.level);
        } catch (Throwable th) {
            // Any throwable is reported against LevelDispatcher instead of propagating out of run.
            CrashShield.handleThrowable(LevelDispatcher.class, th);
        }
    }

    public final int level;

    public ProcessLevelTask(int level) {
        this.level = level;
    }
}
