/*
 * An immutable Registration that stores a scheduler, a FrameLogger, a config and a possibly null
 * priority, all set once in the constructor. The overridden getters hand back the scheduler as a
 * SchedulerBase, along with the config and priority; the FrameLogger has no getter here.
 */
package unnamed;

public final class RegistrationHolder extends Registration {
    public final TaskScheduler scheduler;
    public final FrameLogger holder;
    public final HolderConfig config;
    public final Integer priority;

    public RegistrationHolder(TaskScheduler scheduler, FrameLogger holder, HolderConfig config, Integer priority) {
        this.scheduler = scheduler;
        this.holder = holder;
        this.config = config;
        this.priority = priority;
    }

    @Override
    public final SchedulerBase getScheduler() {
        return this.scheduler;
    }

    @Override
    public final Integer getPriority() {
        return this.priority;
    }

    @Override
    public final HolderConfig getConfig() {
        return this.config;
    }
}
