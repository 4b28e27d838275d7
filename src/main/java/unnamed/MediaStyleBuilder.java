/*
 * Styles a platform Notification.Builder as a media notification tied to a session. apply sets a
 * MediaStyle that carries the session's compat token and, when present, the compact-view action
 * indices. It then adds the session token as a bundle extra.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class MediaStyleBuilder extends ProcessorBase {
    public int[] compactActionIndices;
    public final RenderContext session;

    public MediaStyleBuilder(RenderContext mediaSessionCompat) {
        this.session = mediaSessionCompat;
    }

    @Override
    public final void apply(PgsDecoder builder) {
        Notification.Builder builder2 = (Notification.Builder) builder.platformBuilder;
        Notification.MediaStyle mediaStyle =
                new Notification.MediaStyle()
                        .setMediaSession(
                                ((LegacySessionStub) this.session.owner.impl.legacy.stub).compat.token);
        int[] iArr = this.compactActionIndices;
        // When the field is left null, no compact-view actions are set on the style.
        if (iArr != null) {
            mediaStyle.setShowActionsInCompactView(iArr);
        }
        builder2.setStyle(mediaStyle);
        Bundle bundle = new Bundle();
        // The token bundle goes into a fresh Bundle, which addExtras merges into the builder's
        // existing extras.
        bundle.putBundle(
                "androidx.media3.session",
                this.session.owner.sessionToken.toBundle());
        builder2.addExtras(bundle);
    }
}
