/*
 * Declares one call that takes a task and a long delay and returns a gb8.
 */
package unnamed;

public interface ClockProvider
{
    gb8 schedule(final ag7 task, final long delay);
}
