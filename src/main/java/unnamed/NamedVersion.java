/*
 * Protocol-buffer message with a string name as field 1 and a nested VersionInfo as field 2. The
 * static initializer builds one default instance and registers it; newBuilder and the parser both
 * start from that instance. dispatchMethod answers the runtime's numbered requests, mapped through
 * MethodSelector, with message info, new instances, builders, the default instance or a lazily
 * created shared parser. Whether version is present is tracked in bit 0 of bitField0_, which
 * setVersion sets.
 */
package unnamed;

public final class NamedVersion extends GeneratedMessageBase {
  public static final int NAME_FIELD_NUMBER = 1;
  private static final NamedVersion DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int VERSION_FIELD_NUMBER = 2;
  private int bitField0_;
  private String name_;
  private VersionInfo version_;

  static {
    NamedVersion defaultInstance = new NamedVersion();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageBase.registerDefaultInstance(NamedVersion.class, defaultInstance);
  }

  public NamedVersion() {
    this.name_ = "";
  }

  public static NamedVersion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NamedVersion defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NamedVersionBuilder newBuilder() {
    return (NamedVersionBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dispatchMethod(int method) {
    switch (MethodSelector.select(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Lists the three backing fields, in declaration order, for RawMessageInfo.
        Object[] fields = new Object[]{"bitField0_", "name_", "version_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
        return new NamedVersion();
      case 4:
        return new NamedVersionBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully built
        // parser. The second read inside the lock stops two threads from each creating one.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (NamedVersion.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        Host.fail();
        return null;
    }
  }

  public final String getName() {
    return this.name_;
  }

  public final VersionInfo getVersion() {
    VersionInfo version;
    // An unset version reads as VersionInfo's default instance rather than null.
    if (this.version_ == null) {
      version = VersionInfo.getDefaultInstance();
    } else {
      version = this.version_;
    }

    return version;
  }

  public final void setName(String name) {
    this.name_ = name;
  }

  public final void setVersion(VersionInfo version) {
    this.version_ = version;
    this.bitField0_ |= 1;
  }
}
