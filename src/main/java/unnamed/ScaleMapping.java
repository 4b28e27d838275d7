/*
 * Double mapping over an RgbSpace. Id 0 applies the forward transform, then passes the result
 * through MathUtils.clamp with min and max. Any other id clamps the input first, then applies the
 * inverse transform.
 */
package unnamed;

public final class ScaleMapping implements DoubleMapping {
    public final byte $$id;
    public final RgbSpace this$0;

    public ScaleMapping(RgbSpace $receiver, byte $id) {
        this.$$id = $id;
        this.this$0 = $receiver;
    }

    @Override
    public final double apply(double x) {
        switch ($$id) {
            case 0:
                return MathUtils.clamp(this.this$0.transform.apply(x), this.this$0.min, this.this$0.max);
            default:
                return this.this$0.inverseTransform.apply(MathUtils.clamp(x, this.this$0.min, this.this$0.max));
        }
    }
}
