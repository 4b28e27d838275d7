/*
 * Holds one shared ChatSpec, built once when the class is first initialized.
 */
package unnamed;

public abstract class ChatDefaults {
    public static final ChatSpec defaultSpec;

    static {
        SpecProvider specProvider = new SpecProvider((byte) 23);
        defaultSpec = new ChatSpec(specProvider, (byte) 1);
    }
}
