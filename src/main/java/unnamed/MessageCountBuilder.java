/*
 * Builder that sets the int value of its ProtoMessageInt message after checking mutability.
 */
package unnamed;

public final class MessageCountBuilder extends BuilderBase2 {

	public final void setCount(int value) {
		this.ensureMutable();
		ProtoMessageInt.setValue((ProtoMessageInt) this.message, value);
	}

	public MessageCountBuilder(BuilderOwner2 p0) {
		super(p0);
	}

}
