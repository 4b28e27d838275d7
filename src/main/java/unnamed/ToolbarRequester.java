/*
 * Launches a toolbar request coroutine for an attached node against its nearest ToolbarHost
 * ancestor, keeping the job on the node.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ToolbarRequester {

    public ToolbarNode toolbar;
    public RequesterState state;

    public ToolbarRequester() {
        super();
        this.state = RequesterState.Uninitialized;
    }

    public final void refreshToolbar() {
        Job job;
        // Checks.fail is reached while the state is still Uninitialized; the constructor sets that
        // state and this class never changes it.
        if (this.state == RequesterState.Uninitialized) {
            Checks.fail("ToolbarRequester is not initialized.");
        }
        ToolbarNode node = this.toolbar;
        // Only launch a new request when no previous one is still running.
        if (node != null && node.isAttached && ((job = node.requestJob) == null || !job.isActive())) {
            ToolbarHost host = (ToolbarHost) NodeTraversal.findAncestor(node, ToolbarKeys.TRAVERSAL_KEY);
            // With no ToolbarHost ancestor nothing is launched, and the node's job is left
            // unchanged.
            if (host != null) {
                node.requestJob = CoroutineLaunchers.launch(node.coroutineScope(), null, StartMode.UNDISPATCHED, new SuspendBlock((byte) 11, null, node, host), 1);
            }
        }
    }
}
