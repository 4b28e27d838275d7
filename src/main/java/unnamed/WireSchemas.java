/*
 * Holds one shared StringDescriptor that pairs string and message types with ValueMessage's
 * default instance.
 */
package unnamed;

public abstract class WireSchemas {

  public static final StringDescriptor SCHEMA =
      new StringDescriptor(StringType.STRING, StringType.MESSAGE, ValueMessage.getDefaultInstance());
}
