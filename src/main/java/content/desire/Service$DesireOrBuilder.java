package content.desire;

import com.google.protobuf.MessageLiteOrBuilder;

/** What Service$Desire and its builder can be read by. */
public interface Service$DesireOrBuilder extends MessageLiteOrBuilder {
}
