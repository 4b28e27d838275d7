package content.event;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Service$EmptyPayload extends GeneratedMessageLite
 implements MessageLiteOrBuilder {

  public static Service$EmptyPayload parseFrom(
      ByteBuffer data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(ByteString data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(byte[] data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(InputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$EmptyPayload parseDelimitedFrom(InputStream input) throws java.io.IOException
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(
      CodedInputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Service$EmptyPayload$Builder newBuilder() {
    return (Service$EmptyPayload$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Service$EmptyPayload$Builder newBuilder(Service$EmptyPayload prototype) {
    return (Service$EmptyPayload$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$EmptyPayload() {}

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 2: {
        Object[] objects = null;
        String info =
            "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new Service$EmptyPayload();
      }
      case 4: {
        return new Service$EmptyPayload$Builder(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Service$EmptyPayload.class) {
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

  private static final Service$EmptyPayload DEFAULT_INSTANCE;
  static {
    Service$EmptyPayload defaultInstance = new Service$EmptyPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Service$EmptyPayload.class, defaultInstance);
  }

  public static Service$EmptyPayload f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$EmptyPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
