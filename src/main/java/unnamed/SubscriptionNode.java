/*
 * Adds itself to holder.registry while attached; holder must be non-null before onAttach.
 */
package unnamed;

public final class SubscriptionNode
	extends ModifierNode
	implements Subscriber
{
	public LayoutMode holder;
	
	@Override
	public final void onAttach() {
		holder.registry.add(this);
	}
	
	@Override
	public final void onDetach() {
		holder.registry.remove(this);
	}
}
