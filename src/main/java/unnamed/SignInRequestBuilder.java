/*
 * Builder for a SignInRecord. Each setter and clearer first calls copyOnWrite and then changes the
 * wrapped record through its static helpers, so edits go to the builder's own instance. Calls can
 * come in any order, and a later set or clear replaces an earlier one for the same field.
 */
package unnamed;

public final class SignInRequestBuilder extends ProtoBuilderBase {
  public SignInRequestBuilder(final ProtoLiteBase protoLiteBase) {
    super(protoLiteBase);
  }

  public final void setFirstValue(final int n) {
    // Must run before the change. Every method in this class follows the same two-step order.
    this.copyOnWrite();
    SignInRecord.setFirstValue((SignInRecord)this.instance, n);
  }

  public final void setSecondValue(final int n) {
    this.copyOnWrite();
    SignInRecord.setSecondValue((SignInRecord)this.instance, n);
  }

  public final void setTimestamp(final long n) {
    this.copyOnWrite();
    SignInRecord.setTimestamp((SignInRecord)this.instance, n);
  }

  public final void clearFlags() {
    this.copyOnWrite();
    SignInRecord.clearFlags((SignInRecord)this.instance);
  }

  public final void setLabel(final String s) {
    this.copyOnWrite();
    SignInRecord.setLabel((SignInRecord)this.instance, s);
  }

  public final void clearLabel() {
    this.copyOnWrite();
    SignInRecord.clearLabel((SignInRecord)this.instance);
  }
}
