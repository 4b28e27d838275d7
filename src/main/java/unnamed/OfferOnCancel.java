package unnamed;

public final class OfferOnCancel implements OfferCancel {
	public final int type;

	public OfferOnCancel(int type) {
		this.type = type;
	}

	public final int getType() {
		return this.type;
	}

	/**
	 * Equality and hash depend only on type, so two instances with the same type are
	 * interchangeable as map keys.
	 */
	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof OfferOnCancel)) {
			return false;
		}
		OfferOnCancel offerOnCancel = (OfferOnCancel) object;
		return this.type == offerOnCancel.type;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.type);
	}

	@Override
	public final String toString() {
		return StringConcat.concat("OfferOnCancel(type=", this.type, ")");
	}
}
