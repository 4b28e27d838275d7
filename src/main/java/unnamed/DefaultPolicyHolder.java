/*
 * Holds one shared Policy, built once at class load from a kind-28 PolicyBuilder.
 */
package unnamed;

public abstract class DefaultPolicyHolder {

   public static final Policy DEFAULT_POLICY;

   static {
      PolicyBuilder builder = new PolicyBuilder((byte) 28);
      DEFAULT_POLICY = new Policy(builder, (byte) 1);
   }
}
