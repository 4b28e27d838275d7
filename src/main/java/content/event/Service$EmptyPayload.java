package content.event;

import com.google.protobuf.x;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.as3;
import unnamed.c97;
import unnamed.h33;
import unnamed.is3;
import unnamed.j71;
import unnamed.lm0;
import unnamed.sa6;
import unnamed.sy8;

public final class Service$EmptyPayload extends x
 implements sa6 {

  public static Service$EmptyPayload parseFrom(
      ByteBuffer data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      ByteBuffer data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(lm0 data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      lm0 data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(byte[] data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$EmptyPayload parseFrom(
      byte[] data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(InputStream input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$EmptyPayload parseDelimitedFrom(InputStream input)
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseDelimitedFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$EmptyPayload parseFrom(
      j71 input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$EmptyPayload parseFrom(
      j71 input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static sy8 newBuilder() {
    return (sy8) DEFAULT_INSTANCE.createBuilder();
  }
  public static sy8 newBuilder(Service$EmptyPayload prototype) {
    return (sy8) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$EmptyPayload() {}

  @Override
  public final Object dynamicMethod(is3 method, Object arg0, Object arg1) {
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
        return new sy8(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        c97 parser = PARSER;
        if (parser == null) {
          synchronized (Service$EmptyPayload.class) {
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

  private static final Service$EmptyPayload DEFAULT_INSTANCE;
  static {
    Service$EmptyPayload defaultInstance = new Service$EmptyPayload();
    DEFAULT_INSTANCE = defaultInstance;
    x.registerDefaultInstance(
      Service$EmptyPayload.class, defaultInstance);
  }

  public static Service$EmptyPayload f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$EmptyPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile c97 PARSER;

  public static c97 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
