/*
 * Holds one static KeyedProvider, built when the class is first initialized.
 */
package unnamed;

public abstract class ProviderHolder {

    public static final KeyedProvider provider = new KeyedProvider(new NodeFactoryKey((byte) 25), (byte) 1);
}
