/*
 * Holds the state of a suspended BannerLoader.load call: invokeSuspend stores the resumed value,
 * sets the sign bit of label and calls load again with this object, passing BannerLoadException
 * through.
 */
package unnamed;

public final class BannerContinuation extends j63 {
    public Object result;
    public int label;
    public final BannerLoader owner;

    public BannerContinuation(BannerLoader owner, j63 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws BannerLoadException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
