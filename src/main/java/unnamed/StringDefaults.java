/*
 * Holds a single shared MessageFieldCodec created once at class initialization.
 */
package unnamed;

public abstract class StringDefaults {

    public static final MessageFieldCodec EMPTY_DESCRIPTOR;

    static {
        StringType descriptor = StringType.STRING;
        EMPTY_DESCRIPTOR = new MessageFieldCodec(descriptor, descriptor, "");
    }
}
