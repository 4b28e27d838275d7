/*
 * Builder that fills a RouteMapping: each setter calls ensureMutable, then writes one field.
 * setAction and setExtra build their argument into a Payload for source and target, and setCount
 * sets the kind.
 */
package unnamed;

public final class UdgBuilder extends MessageBuilder2{
	public final void setAction(MessageNameBuilder value) {
		ensureMutable();
		RouteMapping.setSource((RouteMapping)this.message, (Payload)value.build());
	}

	public final void setExtra(MessageNameBuilder value) {
		ensureMutable();
		RouteMapping.setTarget((RouteMapping)this.message, (Payload)value.build());
	}

	public final void setCount(int value) {
		ensureMutable();
		RouteMapping.setKind((RouteMapping)message, value);
	}

	public UdgBuilder(BuilderOwner from) {
		super(from);
	}
}
