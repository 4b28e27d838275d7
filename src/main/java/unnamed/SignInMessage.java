/*
 * A protobuf-lite message with three private fields whose generated operations come from
 * invokeMethod. Its single default instance is registered with the base class when the class
 * loads.
 */
package unnamed;

public final class SignInMessage extends ProtoLiteBase {
  private boolean isActive_;
  private boolean isEnabled_;
  private int flags_;

  @Override
  public final Object invokeMethod(int method) {
    // The method number is shifted down by one before dispatch, so method 1 hits case 0 and method
    // 6 returns the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] fieldNames = {"", "", ""};
        return new MessageInfo(SignInMessage.DEFAULT_INSTANCE, "", fieldNames);
      }
      case 3:
        return new SignInMessage();
      case 4:
        return new ProtoBuilder((byte) 1);
      case 5:
        return SignInMessage.DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  private static final SignInMessage DEFAULT_INSTANCE = new SignInMessage();

  static {
    ProtoLiteBase.registerDefaultInstance(SignInMessage.class, DEFAULT_INSTANCE);
  }

  public static SignInMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
