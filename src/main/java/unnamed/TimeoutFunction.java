/*
 * A FailureReasonFunction fixed to the TIMEOUT reason, with no arguments.
 */
package unnamed;

public final class TimeoutFunction extends FailureReasonFunction
{
    public TimeoutFunction() {
        super(FailureReason.TIMEOUT);
    }
}
