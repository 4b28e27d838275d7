/*
 * Builds protobuf-style messages by copy-on-write over a working instance derived from an
 * immutable default. Merges and ensureMutable copy the working instance into a fresh mutable one
 * before writing whenever it has been frozen. clone and buildPartial freeze it and hand it out, so
 * a frozen instance can be shared between builders or callers without later writes reaching it.
 */
package unnamed;

public abstract class ProtoBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public ProtoBuilder(ProtoMessage protoMessage) {
        defaultInstance = protoMessage;
        // A mutable default is rejected; if the helper were to return, throw null still aborts
        // with a NullPointerException.
        if (protoMessage.isMutable()) {
            ErrorHelper.throwIllegalArgumentMessage("Default instance must be immutable.");
            throw null;
        }
        instance = protoMessage.newMutableInstance();
    }

    public static void mergeInto(ProtoMessage protoMessage, ProtoMessage protoMessage2) {
        MessageMerger messageMerger = MessageMerger.instance;
        messageMerger.getClass();
        messageMerger.forClass(protoMessage.getClass()).merge(protoMessage, protoMessage2);
    }

    public final void mergeFrom2(ProtoMessage protoMessage) {
        ProtoMessage defaultMessage = this.defaultInstance;
        // A message of another class is rejected, and one equal to the default is not merged at
        // all.
        if (protoMessage != null && !defaultMessage.getClass().isInstance(protoMessage)) {
            ErrorHelper.throwIllegalArgumentMessage("mergeFrom(MessageLite) can only merge messages of the same type.");
        } else if (!defaultMessage.equals(protoMessage)) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            mergeInto(this.instance, protoMessage);
        }
    }

    @Override
    public final Object clone() {
        ProtoBuilder builder = (ProtoBuilder) this.defaultInstance.dynamicMethod(5);
        ProtoMessage current = this.instance;
        if (current.isMutable()) {
            current.makeImmutable();
            current = this.instance;
        }
        // The new builder shares the now frozen instance, and each builder copies it before its
        // next write, so neither sees the other's changes.
        builder.instance = current;
        return builder;
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage current = this.instance;
        if (current.isMutable()) {
            current.makeImmutable();
            current = this.instance;
        }
        current.getClass();
        // The instance is frozen before the check, so when isInitialized fails and
        // UninitializedMessageException is thrown, the builder still holds it frozen.
        if (!ProtoMessage.isInitialized(current, Boolean.TRUE.booleanValue())) {
            throw new UninitializedMessageException();
        }
        return current;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
    }

    public final void copyOnWrite() {
        // The old instance is never written to here, so anyone already holding it keeps its
        // contents.
        ProtoMessage copy = this.defaultInstance.newMutableInstance();
        mergeInto(copy, this.instance);
        this.instance = copy;
    }
}
