/*
 * Records a lifecycle entry keyed by id, with its owner, its current and pending state, and
 * per-stage counters. Both constructors that take arguments start state and pendingState at
 * RESUMED and differ only in retained. The empty constructor leaves the states null, the counters
 * zero and retained false.
 */
package unnamed;

public final class StateRecord {
    public int createCount;
    public int id;
    public BaseFragment owner;
    public LifecycleState2 pendingState;
    public int resumeCount;
    public boolean retained;
    public int startCount;
    public LifecycleState2 state;
    public int stopCount;

    public StateRecord(int id, BaseFragment owner, int flags) {
        this.id = id;
        this.owner = owner;
        this.retained = true;
        this.pendingState = this.state = LifecycleState2.RESUMED;
    }

    public StateRecord(int id, BaseFragment owner) {
        this.id = id;
        this.owner = owner;
        this.retained = false;
        this.pendingState = this.state = LifecycleState2.RESUMED;
    }

    public StateRecord() {}
}
