/*
 * Supplies one of two mascot drawables, loaded from the owner's host context. A switching value of
 * 0 selects the cup image, and any other value selects the happy image.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MascotImageProvider implements Function0 {

    public final byte switching_field;
    public final MascotScreen owner;

    public MascotImageProvider(MascotScreen owner, byte switching_field) {
        this.switching_field = switching_field;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.switching_field) {
            case 0:
                return DrawableLoader.load(this.owner.requireHostContext(), com.miretra.books.R.drawable.img_mascot_holding_cup);
            default:
                return DrawableLoader.load(this.owner.requireHostContext(), com.miretra.books.R.drawable.img_mascot_happy_holding_cup);
        }
    }
}
