package content.event;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import common.Basic$KeyValue;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;


public final class Service$DataUpdatedPayload extends GeneratedMessageLite
 implements MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int ENTITY_FIELD_NUMBER = 2;
  private String entity_ = "";
  public static final int META_FIELD_NUMBER = 3;
  private Internal.ProtobufList meta_ = emptyProtobufList();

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
   * @return The entity.
   */
  public String getEntity() {
    return entity_;
  }
  /**
   * @return The bytes for entity.
   */
  public ByteString
      getEntityBytes() {
    return ByteString.copyFromUtf8(entity_);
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
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);

    entity_ = value.toStringUtf8();
  }

  public List<Basic$KeyValue> getMetaList() {
    return meta_;
  }
  public List<? extends MessageLiteOrBuilder>
      getMetaOrBuilderList() {
    return meta_;
  }
  public int getMetaCount() {
    return meta_.size();
  }
  public Basic$KeyValue getMeta(int index) {
    return (Basic$KeyValue) meta_.get(index);
  }
  public MessageLiteOrBuilder getMetaOrBuilder(
      int index) {
    return (MessageLiteOrBuilder) meta_.get(index);
  }
  private void ensureMetaIsMutable() {
    Internal.ProtobufList tmp = meta_;
    if (!tmp.isModifiable()) {
      meta_ =
          GeneratedMessageLite.mutableCopy(tmp);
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
    AbstractMessageLite.addAll(values, meta_);
  }
  private void clearMeta() {
    meta_ = emptyProtobufList();
  }
  private void removeMeta(int index) {
    ensureMetaIsMutable();
    meta_.remove(index);
  }

  public static Service$DataUpdatedPayload parseFrom(
      ByteBuffer data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(ByteString data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(byte[] data) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Service$DataUpdatedPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(InputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseDelimitedFrom(InputStream input) throws java.io.IOException
      {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Service$DataUpdatedPayload parseFrom(
      CodedInputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Service$DataUpdatedPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Service$DataUpdatedPayload$Builder newBuilder() {
    return (Service$DataUpdatedPayload$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Service$DataUpdatedPayload$Builder newBuilder(Service$DataUpdatedPayload prototype) {
    return (Service$DataUpdatedPayload$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private Service$DataUpdatedPayload() {}

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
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
        return new Service$DataUpdatedPayload$Builder(f());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Service$DataUpdatedPayload.class) {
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

  private static final Service$DataUpdatedPayload DEFAULT_INSTANCE;
  static {
    Service$DataUpdatedPayload defaultInstance = new Service$DataUpdatedPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Service$DataUpdatedPayload.class, defaultInstance);
  }

  public static Service$DataUpdatedPayload f() {
    return DEFAULT_INSTANCE;
  }

  public static Service$DataUpdatedPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
