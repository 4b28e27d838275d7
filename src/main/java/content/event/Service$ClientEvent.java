package content.event;

import com.google.protobuf.x;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.as3;
import unnamed.c97;
import unnamed.h33;
import unnamed.is3;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.my8;
import unnamed.ny8;
import unnamed.oy8;
import unnamed.sa6;
import unnamed.wr3;

public final class Service$ClientEvent extends x
 implements sa6 {
  private int messageCase_ = 0;
  private Object message_;
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  public static final int ID_FIELD_NUMBER = 2;
  private String id_ = "";
  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  public static final int EMPTY_FIELD_NUMBER = 4;

  public ny8
  getMessageCase() {
    switch (messageCase_) {
      case 4: return ny8.EMPTY;
      case 0: return ny8.MESSAGE_NOT_SET;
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
      wr3 builder = Service$EmptyPayload.newBuilder((Service$EmptyPayload) message_);
      builder.i(value);
      message_ = builder.e();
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
  public oy8 getType() {
    oy8 result = type_ == 0 ? oy8.CLIENT_EVENT_TYPE_CONNECT : null;
    return result == null ? oy8.UNRECOGNIZED : result;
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
  private void setType(oy8 value) {
    type_ = value.a();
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
  public lm0
      getIdBytes() {
    return lm0.p(id_);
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
      lm0 value) {
    j2.checkByteStringIsUtf8(value);

    id_ = value.E();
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
      ByteBuffer data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      ByteBuffer data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(lm0 data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      lm0 data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(byte[] data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$ClientEvent parseFrom(
      byte[] data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(InputStream input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$ClientEvent parseDelimitedFrom(InputStream input)
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseDelimitedFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$ClientEvent parseFrom(
      j71 input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$ClientEvent parseFrom(
      j71 input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static my8 newBuilder() {
    return (my8) DEFAULT_INSTANCE.createBuilder();
  }
  public static my8 newBuilder(Service$ClientEvent prototype) {
    return (my8) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$ClientEvent() {}

  @Override
  public final Object dynamicMethod(is3 method, Object arg0, Object arg1) {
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
        return new my8(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        c97 parser = PARSER;
        if (parser == null) {
          synchronized (Service$ClientEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new as3(DEFAULT_INSTANCE);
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
    x.registerDefaultInstance(
      Service$ClientEvent.class, defaultInstance);
  }

  public static Service$ClientEvent f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$ClientEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile c97 PARSER;

  public static c97 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
