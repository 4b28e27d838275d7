package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/** What Service$Desire and its builder can be read by. */
public interface ry8 extends MessageLiteOrBuilder {
}
