/*
 * Kind 0 applies owner.k.d and then tra.a with owner.e and owner.f; any other kind applies tra.a
 * first and then owner.n.d.
 */
package unnamed;

public final class RangeMapper implements p44 {
	public final byte kind;
	public final oxb owner;

	public RangeMapper(oxb owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final double d(double v) {
		byte kind = this.kind;
		oxb owner = this.owner;
		if (kind != 0) {
			return owner.n.d(tra.a(v, owner.e, owner.f));
		}
		return tra.a(owner.k.d(v), owner.e, owner.f);
	}
}
