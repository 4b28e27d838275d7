/*
 * On resume, both kind branches look up the ActivityHolder from owner.b and pass the i60 from
 * owner.c to its b.M. On pause they set that same object's c field to null. owner must be a qd, or
 * the casts fail.
 */
package unnamed;

public final class ResumeAwareObserver implements vp3 {

    public final byte kind;

    public final sta owner;

    public ResumeAwareObserver(sta owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResume(am7 owner) {
        // A null lifecycle owner fails here with a NullPointerException before anything runs.
        owner.getClass();
        switch (kind) {
            case 0 -> {
                var that = (qd) this.owner;
                ((ActivityHolder) that.b.getValue()).b.M((i60) that.c.getValue());
            }
            default -> {
                var that = (qd) this.owner;
                ((ActivityHolder) that.b.getValue()).b.M((i60) that.c.getValue());
            }
        }
    }

    @Override
    public void onPause(am7 owner) {
        switch (kind) {
            case 0 -> ((ActivityHolder) ((qd) this.owner).b.getValue()).b.c = null;
            default -> ((ActivityHolder) ((qd) this.owner).b.getValue()).b.c = null;
        }
    }
}
