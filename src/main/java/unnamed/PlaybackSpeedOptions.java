/*
 * Renders a fixed set of five playback speed options into a composable list scope. Each option
 * receives the selection callback and is marked selected when it equals the current speed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackSpeedOptions implements ContentLambda {
    public final Function1 onSelect;
    public final float speed;

    public PlaybackSpeedOptions(final float speed, final Function1 onSelect) {
        this.onSelect = onSelect;
        this.speed = speed;
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        ItemScope scope = (ItemScope) o;
        int flags = (Integer) o3;
        this.invoke(scope, (UiComposer) o2, flags);
        return Unit.INSTANCE;
    }
    
    public final void invoke(final ItemScope setupListContainer, final UiComposer composer, final int n) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // When shouldCompose rejects the given change flags, nothing is rendered and the composer
        // skips to the end of the group.
        if (!composerImpl.shouldCompose(n & 1, (n & 0x11) != 16)) {
            composerImpl.skipToGroupEnd();
            return;
        }
        final Function1 onSelect = this.onSelect;
        final Float n2 = 0.8f;
        // Selection uses exact float equality. A current speed of 1.25f, for example, marks none
        // of the five options as selected.
        SpeedOptionItem.render(n2, this.speed == 0.8f, onSelect, composerImpl, 0x6);
        SpeedOptionItem.render(1.0f, this.speed == 1.0f, this.onSelect, composerImpl, 0x6);
        SpeedOptionItem.render(1.2f, this.speed == 1.2f, this.onSelect, composerImpl, 0x6);
        SpeedOptionItem.render(1.5f, this.speed == 1.5f, this.onSelect, composerImpl, 0x6);
        SpeedOptionItem.render(2.0f, this.speed == 2.0f, this.onSelect, composerImpl, 0x6);
    }

}
