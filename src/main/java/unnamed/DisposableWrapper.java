/*
 * One DisposableEffectHandle class covers many kinds of owned object. In dispose, the byte kind
 * picks which cleanup runs on target, from dismissing dialogs and removing popup windows to
 * cancelling jobs, unregistering observers and releasing a shared animation command queue. Each
 * case casts target without checking, so the caller must pair every kind with the matching target
 * type. Any kind not listed treats target as Releasable.
 */
package unnamed;

import android.view.ActionMode;

import app.rive.core.CommandQueue;

import com.miretra.books.R;
import kotlinx.coroutines.Job;

public final class DisposableWrapper implements DisposableEffectHandle {
    public final byte kind;
    public final Object target;

    /**
     * The target comes first and the kind second; nothing checks that the two agree.
     */
    public DisposableWrapper(Object obj, byte kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComposeDialog dialog = (ComposeDialog) target;
                dialog.dismiss();
                // The dialog is dismissed before its content view's composition is disposed, and
                // case 7 keeps the same order for the bottom sheet.
                dialog.contentView.disposeComposition();
                return;
            case 1:
                PopupWindowLayout popup = (PopupWindowLayout) target;
                popup.disposeComposition();
                // The lifecycle owner tag is cleared, then removeViewImmediate takes the view off
                // the window manager synchronously instead of on a later frame.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            case 2:
                ActionModeToolbar toolbar = (ActionModeToolbar) target;
                ToolbarCallback callback = toolbar.callback;
                ToolbarAction pendingAction = callback.pendingAction;
                // A pending toolbar action is cancelled before the callback is reset. The action
                // mode is then finished if one exists and cleared in every case, so a later
                // dispose finds nothing to finish.
                if (pendingAction != null) {
                    pendingAction.cancel();
                }
                callback.reset();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbar.actionMode = null;
                return;
            case 3:
                CloseableResource resource = (CloseableResource) ((ResourceHolder) target).current.getValue();
                if (resource != null) {
                    resource.close();
                }
                return;
            case 4:
                DataSource dataSource = (DataSource) target;
                LoadSession session = dataSource.state.session;
                // Only a job still attached to the current session is cancelled and detached,
                // while activeRequest is cleared either way.
                if (session != null) {
                    CancellableJob job = session.job;
                    if (job != null) {
                        job.cancel(null);
                        session.job = null;
                    }
                }
                dataSource.activeRequest = null;
                return;
            case 5:
                Job jobHandle = ((ScopeHolder) target).job;
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                    return;
                }
                return;
            case 6:
                ObserverRegistration registration = (ObserverRegistration) target;
                registration.unregister();
                return;
            case 7:
                ComposeBottomSheetDialog sheetDialog = (ComposeBottomSheetDialog) target;
                sheetDialog.dismiss();
                sheetDialog.contentView.disposeComposition();
                return;
            case 8:
                CommandQueue commandQueue = (CommandQueue) target;
                commandQueue.release("SharedRiveWorker", "RiveAnimation left composition");
                return;
            case 9:
                PlaybackProgress playbackProgress = (PlaybackProgress) target;
                MediaPlayerHandle player = playbackProgress.player;
                if (player != null) {
                    player.removeListener(playbackProgress.listener);
                    return;
                }
                return;
            case 10:
                ObservableState observableState = (ObservableState) target;
                // Null is written only when the state holds a value, which avoids a redundant
                // write.
                if (observableState.getValue() != null) {
                    observableState.setValue(null);
                    return;
                }
                return;
            default:
                ((Releasable) target).release();
                return;
        }
    }
}
