/*
 * Helper given to a child load balancer, working in one of two modes fixed by the constructor.
 * With a SwitchingBalancer (state 0), picker is read as the child Balancer this helper serves, and
 * its state updates drive the switch between current and pending children. With a TrackingBalancer
 * (state 1), picker is a WrappingHelper that receives wrapped pickers, and new subchannels are
 * tied to per-address trackers. delegate() returns the switching balancer's helper in mode 0 and
 * the wrapping helper in mode 1.
 */
package unnamed;

import java.util.List;

public final class ChildPickerHolder extends ForwardingHelper {
    public Object picker;
    public final Balancer owner;
    public final byte state;

    public ChildPickerHolder(TrackingBalancer trackingBalancer, BalancerHelper helper) {
        this.state = (byte) 1;
        this.owner = trackingBalancer;
        this.picker = new WrappingHelper(helper, (byte) 0);
    }

    @Override
    public final BalancerHelper delegate() {
        switch (this.state) {
            case (byte) 0:
                return ((SwitchingBalancer) this.owner).helper;
            default:
                return (WrappingHelper) this.picker;
        }
    }

    @Override
    public final void updateState(ChannelState newState, ChannelPicker newPicker) {
        switch (this.state) {
            case (byte) 0:
                Balancer balancer = (Balancer) this.picker;
                SwitchingBalancer switchingBalancer = (SwitchingBalancer) this.owner;
                Balancer pendingBalancer = switchingBalancer.pendingBalancer;
                // An update from the pending child is only recorded; the pending child takes over
                // only when it reports READY. checkState is given currentReady, so a pending child
                // is expected only while the current one is READY.
                if (balancer == pendingBalancer) {
                    Checks.checkState("there's pending lb while current lb has been out of READY", switchingBalancer.currentReady);
                    switchingBalancer.pendingState = newState;
                    switchingBalancer.pendingPicker = newPicker;
                    if (newState == ChannelState.READY) {
                        switchingBalancer.switchToPending();
                        return;
                    }
                    return;
                } else if (balancer != switchingBalancer.currentBalancer) {
                    // Updates from a child that is neither pending nor current are dropped.
                    return;
                } else {
                    // For the current child, READY marks it ready and the update is forwarded. Any
                    // other state switches to the pending child when one exists that is not the
                    // placeholder, and that update is not forwarded.
                    if (newState == ChannelState.READY) {
                        switchingBalancer.currentReady = true;
                    } else {
                        switchingBalancer.currentReady = false;
                        if (pendingBalancer != switchingBalancer.placeholderBalancer) {
                            switchingBalancer.switchToPending();
                            return;
                        }
                    }
                    switchingBalancer.helper.updateState(newState, newPicker);
                    return;
                }
            default:
                ((WrappingHelper) this.picker).updateState(newState, new WrappedPicker(newPicker, (byte) 2));
                return;
        }
    }

    @Override
    public Subchannel createSubchannel(SharedHandle args) {
        switch (this.state) {
            // A subchannel is tied to a tracker only when isSingleAddress accepts the list and the
            // first address of the first group already has a tracker. It is then ejected at once
            // if that tracker holds an ejection.
            case (byte) 1:
                TrackingBalancer balancer = (TrackingBalancer) this.owner;
                TrackerMap trackers = balancer.trackers;
                WrappingHelper helper = (WrappingHelper) this.picker;
                TrackedSubchannel subchannel = new TrackedSubchannel(balancer, args, helper);
                List<AddressGroup> list = (List) args.addressGroups;
                if (TrackingBalancer.isSingleAddress(list) && trackers.containsKey(((AddressGroup) list.get(0)).addresses.get(0))) {
                    AddressTracker tracker = (AddressTracker) trackers.get(((AddressGroup) list.get(0)).addresses.get(0));
                    tracker.addSubchannel(subchannel);
                    if (tracker.ejection != null) {
                        subchannel.eject();
                    }
                }
                return subchannel;
            default:
                return super.createSubchannel(args);
        }
    }

    public ChildPickerHolder(SwitchingBalancer switchingBalancer) {
        this.state = (byte) 0;
        this.owner = switchingBalancer;
    }
}
