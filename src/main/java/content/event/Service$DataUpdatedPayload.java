package content.event;

import com.google.protobuf.x;

import common.Basic$KeyValue;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.as3;
import unnamed.c97;
import unnamed.dm4;
import unnamed.h33;
import unnamed.is3;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.py8;
import unnamed.sa6;
import unnamed.ub0;
import unnamed.x2;

public final class Service$DataUpdatedPayload extends x
 implements sa6 {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int ENTITY_FIELD_NUMBER = 2;
  private String entity_ = "";
  public static final int META_FIELD_NUMBER = 3;
  private dm4 meta_ = emptyProtobufList();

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
   * @return The entity.
   */
  public String getEntity() {
    return entity_;
  }
  /**
   * @return The bytes for entity.
   */
  public lm0
      getEntityBytes() {
    return lm0.p(entity_);
  }
  /**
   * @param value The entity to set.
   */
  private void setEntity(
      String value) {
    value.getClass();

    entity_ = value;
  }
  private void clearEntity() {

    entity_ = getDefaultInstance().getEntity();
  }
  /**
   * @param value The bytes for entity to set.
   */
  private void setEntityBytes(
      lm0 value) {
    j2.checkByteStringIsUtf8(value);

    entity_ = value.E();
  }

  public List<Basic$KeyValue> getMetaList() {
    return meta_;
  }
  public List<? extends ub0>
      getMetaOrBuilderList() {
    return meta_;
  }
  public int getMetaCount() {
    return meta_.size();
  }
  public Basic$KeyValue getMeta(int index) {
    return (Basic$KeyValue) meta_.get(index);
  }
  public ub0 getMetaOrBuilder(
      int index) {
    return (ub0) meta_.get(index);
  }
  private void ensureMetaIsMutable() {
    dm4 tmp = meta_;
    if (!((x2) tmp).a) {
      meta_ =
          x.mutableCopy(tmp);
    }
  }

  private void setMeta(
      int index, Basic$KeyValue value) {
    value.getClass();
  ensureMetaIsMutable();
    meta_.set(index, value);
  }
  private void addMeta(Basic$KeyValue value) {
    value.getClass();
  ensureMetaIsMutable();
    meta_.add(value);
  }
  private void addMeta(
      int index, Basic$KeyValue value) {
    value.getClass();
  ensureMetaIsMutable();
    meta_.add(index, value);
  }
  private void addAllMeta(
      Iterable<? extends Basic$KeyValue> values) {
    ensureMetaIsMutable();
    j2.addAll(values, meta_);
  }
  private void clearMeta() {
    meta_ = emptyProtobufList();
  }
  private void removeMeta(int index) {
    ensureMetaIsMutable();
    meta_.remove(index);
  }

  public static Service$DataUpdatedPayload parseFrom(
      ByteBuffer data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      ByteBuffer data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(lm0 data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      lm0 data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(byte[] data)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      byte[] data,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(InputStream input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseDelimitedFrom(InputStream input)
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseDelimitedFrom(
      InputStream input,
      h33 extensionRegistry)
      {
    return x.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(
      j71 input)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseFrom(
      j71 input,
      h33 extensionRegistry)
      {
    return x.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static py8 newBuilder() {
    return (py8) DEFAULT_INSTANCE.createBuilder();
  }
  public static py8 newBuilder(Service$DataUpdatedPayload prototype) {
    return (py8) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$DataUpdatedPayload() {}

  @Override
  public final Object dynamicMethod(is3 method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 2: {
        Object[] objects = new Object[] {
          "id_",
          "entity_",
          "meta_",
          Basic$KeyValue.class,
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002"
            + "\u0208\u0003\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new Service$DataUpdatedPayload();
      }
      case 4: {
        return new py8(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        c97 parser = PARSER;
        if (parser == null) {
          synchronized (Service$DataUpdatedPayload.class) {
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

  private static final Service$DataUpdatedPayload DEFAULT_INSTANCE;
  static {
    Service$DataUpdatedPayload defaultInstance = new Service$DataUpdatedPayload();
    DEFAULT_INSTANCE = defaultInstance;
    x.registerDefaultInstance(
      Service$DataUpdatedPayload.class, defaultInstance);
  }

  public static Service$DataUpdatedPayload f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$DataUpdatedPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile c97 PARSER;

  public static c97 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
