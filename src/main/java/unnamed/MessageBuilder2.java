/*
 * Builder over a message that is shared copy-on-write. clone and build first freeze the current
 * message through its schema and mark it immutable, so the frozen instance can be handed out or
 * shared. ensureMutable swaps a frozen message for a fresh instance from dynamicMethod(4), merged
 * with the old contents, before edits.
 */
package unnamed;

public abstract class MessageBuilder2 implements Cloneable {
	public final BuilderOwner defaultInstance;
	@Override
	public final Object clone() {
		MessageBuilder2 builder = (MessageBuilder2) this.defaultInstance.dynamicMethod(5);
		if (this.message.isMutable()) {
			this.message.getClass();
			SchemaRegistry.INSTANCE.schemaFor(this.message.getClass()).makeImmutable(this.message);
			this.message.markImmutable();
		}
		builder.message = this.message;
		return builder;
	}
	
	public BuilderOwner message;
	public final BuilderOwner build() {
		BuilderOwner messageLite;
		if (this.message.isMutable()) {
			this.message.getClass();
			SchemaRegistry.INSTANCE.schemaFor(this.message.getClass()).makeImmutable(this.message);
			this.message.markImmutable();
		}
		this.message.getClass();
		// build throws UninitializedMessageException when isInitialized reports false for the
		// frozen message.
		if (BuilderOwner.isInitialized(this.message, true)) {
			messageLite = this.message;
		} else {
			throw new UninitializedMessageException();
		}
		return messageLite;
	}
	
	public final void ensureMutable() {
		if (!this.message.isMutable()) {
			var messageLite = (BuilderOwner) this.defaultInstance.dynamicMethod(4);
			var object = this.message;
			SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).mergeFrom(messageLite, object);
			this.message = messageLite;
		}
	}
	
	public MessageBuilder2(BuilderOwner defaultInstance) {
		this.defaultInstance = defaultInstance;
		// A mutable default instance is rejected with an illegal-argument error.
		if (defaultInstance.isMutable()) {
			ErrorHelper.throwIllegalArgumentMessage("Default instance must be immutable.");
			throw null;
		}
		this.message = (BuilderOwner) this.defaultInstance.dynamicMethod(4);
	}
}
