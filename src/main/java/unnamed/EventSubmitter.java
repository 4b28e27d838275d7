/*
 * Records each submitted event in the inherited builder as an EventLog, after ensuring
 * initialization.
 */
package unnamed;

public final class EventSubmitter extends BuilderBase2 {

    public EventSubmitter(BuilderOwner2 parent) {
        super(parent);
    }

    public final void submitEvent(ProtoMessageInt event) {
        ensureInitialized();
        EventLog.record((EventLog) builder, event);
    }
}
