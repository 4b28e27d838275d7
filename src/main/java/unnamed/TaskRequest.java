/*
 * A message type with a byte payload, an int status and an optional nested message. Only the
 * nested message's presence is tracked, in bit 0 of bitField0. A shared default instance is
 * created and registered in the static block. newBuilder, parser and parseFrom all start from that
 * default instance. invokeMethod dispatches numbered operations: creating instances, builders or
 * schema info, returning the default instance, or returning a shared parser created on first need.
 */
package unnamed;

import java.util.Objects;

public final class TaskRequest extends ProtoMessageBase {
    private static final TaskRequest DEFAULT_INSTANCE;
    /**
     * volatile, so the double-checked creation in invokeMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ProtoBytes payload;
    private int status;
    private NestedMessage nested;

    static {
        TaskRequest instance = new TaskRequest();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefault(TaskRequest.class, instance);
    }

    public TaskRequest() {
        super();
        // The payload starts as empty bytes, not null.
        this.payload = ProtoBytes.EMPTY_BYTES;
    }

    public static TaskRequestBuilder newBuilder() {
        return (TaskRequestBuilder) TaskRequest.DEFAULT_INSTANCE.makeBuilder();
    }

    public static TaskRequest getDefaultInstance() {
        return TaskRequest.DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        // The operation number is translated through TaskRequestSwitchMap before the dispatch
        // happens.
        return (MessageParser) TaskRequest.DEFAULT_INSTANCE.invokeMethod(7);
    }

    public static TaskRequest parseFrom(ProtoBytes data, ExtensionLookup extensions) throws InvalidProtoException {
        return (TaskRequest) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public final ProtoBytes getPayload() {
        return this.payload;
    }

    public static void clearStatus(TaskRequest with) {
        with.status = 0;
    }

    public static void setPayload(TaskRequest with, ProtoLiteralBytes value) {
        // A null payload is rejected before the field is changed, so a failed call leaves the old
        // payload in place.
        Objects.requireNonNull(value);
        with.payload = value;
    }

    public static void setNested(TaskRequest with, NestedMessage value) {
        with.nested = value;
        // Setting the nested message also records its presence. The status and payload setters
        // record no presence.
        with.bitField0 |= 1;
    }

    public final int getStatus() {
        return this.status;
    }

    public final NestedMessage getNested() {
        // When no nested message has been set, the nested type's default instance is returned
        // instead.
        return this.nested == null ? NestedMessage.defaultInstance() : this.nested;
    }

    @Override
    public final Object invokeMethod(int value) {
        Object result;
        // The argument is looked up in the table at value - 1, so argument numbers start at 1. The
        // case labels are table values, not the raw argument.
        switch (TaskRequestSwitchMap.METHODS[value - 1]) {
        case 1:
            result = new TaskRequest();
            break;
        case 2:
            result = new TaskRequestBuilder(DEFAULT_INSTANCE);
            break;
        case 3:
            Object[] fields = {"", "", "", ""};
            result = new ProtoSchemaInfo(DEFAULT_INSTANCE, "", fields);
            break;
        case 4:
            result = DEFAULT_INSTANCE;
            break;
        case 5:
            // The volatile field is read once without locking. It is checked again under the class
            // lock so that only one parser is ever created and shared.
            MessageParser parser = PARSER;
            if(parser == null) {
                synchronized(TaskRequest.class) {
                    parser = PARSER;
                    if(parser == null) {
                        parser = new DefaultMessageParser();
                        PARSER = parser;
                    }
                }
            }

            result = parser;
            break;
        case 6:
            // Case 6 answers with the byte value 1.
            result = (byte) 1;
            break;
        default:
            throw null;
        }

        return result;
    }
}
