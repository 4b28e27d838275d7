/*
 * Message with a type, a title and a subtitle, built through a bit-mask constructor or a
 * no-argument one. toSource gives an ActiveProducts from title and subtitle only when the c.n test
 * on the type passes, both texts are non-null and StringsKt.N rejects neither; otherwise it gives
 * the shared EmptyConfigResult.
 */
package unnamed;

import kotlin.text.StringsKt;

@SerializeWith
public final class ControlMessage implements ConfigSource {
    public static final ControlMessageCompanion Companion = new ControlMessageCompanion();
    public final String type;
    public final String title;
    public final String subtitle;

    /**
     * Bit 1 of mask keeps the given type, bit 2 the title and bit 4 the subtitle; a cleared bit
     * gives "CONTROL" for type or null for a text. For example, mask 3 keeps type and title and
     * sets subtitle to null.
     */
    public ControlMessage(int mask, String type, String title, String subtitle) {
        if ((mask & 1) == 0) {
            this.type = "CONTROL";
        } else {
            this.type = type;
        }

        if ((mask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }

        if ((mask & 4) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }

    }

    @Override
    public final ConfigResult toSource() {
        return kotlin.text.c.n(this.getType(), "", true) && this.title != null && !StringsKt.N(this.title) && this.subtitle != null && !StringsKt.N(this.subtitle) ? new ActiveProducts(this.title, this.subtitle) : EmptyConfigResult.INSTANCE;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean isValid() {
        return kotlin.text.c.n(this.getType(), "CONTROL", true) || kotlin.text.c.n(this.getType(), "", true);
    }

    /**
     * Same result as the mask constructor with mask 0.
     */
    public ControlMessage() {
        this.type = "CONTROL";
        this.title = null;
        this.subtitle = null;
    }
}
