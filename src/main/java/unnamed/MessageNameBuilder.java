/*
 * Builder that sets the name of its Payload message after ensuring mutability.
 */
package unnamed;

public final class MessageNameBuilder extends MessageBuilder2 {

	public MessageNameBuilder(BuilderOwner p0) {
		super(p0);
	}

	public final void setName(String value) {
		this.ensureMutable();
		Payload.setName((Payload) this.message, value);
	}

}
