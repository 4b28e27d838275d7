package content.event;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Service$ClientEvent extends GeneratedMessageLite
 implements MessageLiteOrBuilder {
  private int messageCase_ = 0;
  private Object message_;
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  public static final int ID_FIELD_NUMBER = 2;
  private String id_ = "";
  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  public static final int EMPTY_FIELD_NUMBER = 4;

  public Service$ClientEvent$MessageCase
  getMessageCase() {
    switch (messageCase_) {
      case 4: return Service$ClientEvent$MessageCase.EMPTY;
      case 0: return Service$ClientEvent$MessageCase.MESSAGE_NOT_SET;
      default: return null;
    }
  }

  /**
   * @return Whether the empty field is set.
   */
  public boolean hasEmpty() {
    return messageCase_ == 4;
  }
  /**
   * @return The empty.
   */
  public Service$EmptyPayload getEmpty() {
    if (messageCase_ == 4) {
       return (Service$EmptyPayload) message_;
    }
    return Service$EmptyPayload.getDefaultInstance();
  }
  private void setEmpty(Service$EmptyPayload value) {
    value.getClass();
  message_ = value;
    messageCase_ = 4;
  }
  private void mergeEmpty(Service$EmptyPayload value) {
    value.getClass();
  if (messageCase_ == 4
        && message_ != Service$EmptyPayload.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = Service$EmptyPayload.newBuilder((Service$EmptyPayload) message_);
      builder.mergeFrom(value);
      message_ = builder.buildPartial();
    } else {
      message_ = value;
    }
    messageCase_ = 4;
  }
  private void clearEmpty() {
    if (messageCase_ == 4) {
      messageCase_ = 0;
      message_ = null;
    }
  }

  /**
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  public Service$ClientEventType getType() {
    Service$ClientEventType result = type_ == 0 ? Service$ClientEventType.CLIENT_EVENT_TYPE_CONNECT : null;
    return result == null ? Service$ClientEventType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(Service$ClientEventType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  /**
   * @return The id.
   */
  public String getId() {
    return id_;
  }
  /**
   * @return The bytes for id.
   */
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);

    id_ = value.toStringUtf8();
  }

  /**
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * @param value The timestamp to set.
   */
  private void setTimestamp(long value) {

    timestamp_ = value;
  }
  private void clearTimestamp() {

    timestamp_ = 0L;
  }

  public static Service$ClientEvent parseFrom(
      ByteBuffer data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(ByteString data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(byte[] data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(InputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$ClientEvent parseDelimitedFrom(InputStream input) throws java.io.IOException
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(
      CodedInputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Service$ClientEvent$Builder newBuilder() {
    return (Service$ClientEvent$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Service$ClientEvent$Builder newBuilder(Service$ClientEvent prototype) {
    return (Service$ClientEvent$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$ClientEvent() {}

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 2: {
        Object[] objects = new Object[] {
          "message_",
          "messageCase_",
          "type_",
          "id_",
          "timestamp_",
          Service$EmptyPayload.class,
        };
        String info =
            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208"
            + "\u0003\u0003\u0004<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new Service$ClientEvent();
      }
      case 4: {
        return new Service$ClientEvent$Builder(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Service$ClientEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Service$ClientEvent DEFAULT_INSTANCE;
  static {
    Service$ClientEvent defaultInstance = new Service$ClientEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Service$ClientEvent.class, defaultInstance);
  }

  public static Service$ClientEvent f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$ClientEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
