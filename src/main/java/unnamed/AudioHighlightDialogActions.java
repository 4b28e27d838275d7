/*
 * Opens the audio-highlight dialogs for a ReaderAudioFragment, with the byte type given at
 * construction picking the branch. Type 0 takes a BookSuccess and shows the edit dialog; any other
 * type takes a highlight id string and shows the delete dialog. Each branch wraps the host and the
 * argument in callback objects before handing them to DialogUtils.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioHighlightDialogActions implements Function1 {
    public final byte type;
    public final ReaderAudioFragment host;

    public AudioHighlightDialogActions(ReaderAudioFragment host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        ReaderAudioFragment host = this.host;
        switch (type) {
            case 0: {
                BookSuccess highlight = (BookSuccess) obj;
                // getClass() throws NullPointerException for a null argument, so a null highlight
                // fails here before any dialog or callback is built.
                highlight.getClass();
                ComposeLambda composeLambda = new ComposeLambda(host, highlight, (byte) 2);
                Callback3 callback3 = new Callback3(highlight, composeLambda, (byte) 3);
                DialogUtils.showDialog(host, R.layout.dialog_highlight_audio_edit, callback3, 6);
                return Unit.INSTANCE;
            }
            default: {
                String highlightId = (String) obj;
                highlightId.getClass();
                DispatchingFunction0 deleteAction = new DispatchingFunction0(host, highlightId, (byte) 13);
                DispatchFunction3 dispatchFunction3 = new DispatchFunction3(deleteAction, (byte) 19);
                DialogUtils.showSimpleDialog(host, R.layout.dialog_highlight_audio_delete, dispatchFunction3);
                return Unit.INSTANCE;
            }
        }
    }
}
