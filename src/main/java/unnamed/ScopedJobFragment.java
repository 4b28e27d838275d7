/*
 * While attached, registers itself on its NodeAttachment and, if a listener exists, launches a
 * job. On detach it cancels the job.
 */
package unnamed;

public final class ScopedJobFragment extends BaseFragment
{
    public CancellableTask job;
    public final NodeAttachment owner;
    
    public ScopedJobFragment(final NodeAttachment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onAttach() {
        final NodeAttachment owner = this.owner;
        owner.attachedNode = this;
        if (owner.listener != null) {
            this.job = NodeScopes.launch(this, new ProductDialogAction(this, owner, (byte)5));
        }
    }
    
    @Override
    public final void onDetach() {
        final NodeAttachment owner = this.owner;
        // Clears the registration only if it is still this node, so a node attached later is not
        // unregistered.
        if (owner.attachedNode == this) {
            owner.attachedNode = null;
        }
        final CancellableTask job = this.job;
        if (job != null) {
            job.cancel();
        }
        this.job = null;
    }
}
