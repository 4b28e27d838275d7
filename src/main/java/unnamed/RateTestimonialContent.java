/*
 * Immutable value holder for the seven integer resource ids of a rating testimonial: percentage,
 * title, description, logo drawable, review text, author name and author position. Equality,
 * hashing and toString all walk the fields in that same order. Two instances with equal ids are
 * interchangeable.
 */
package unnamed;

public final class RateTestimonialContent {
  public final int authorNameRes;
  public final int authorPositionRes;
  public final int logoDrawableRes;
  public final int percentRes;
  public final int rateDescRes;
  public final int rateTitleRes;
  public final int reviewRes;

  public RateTestimonialContent(final int percentRes, final int rateTitleRes, final int rateDescRes, final int logoDrawableRes, final int reviewRes, final int authorNameRes, final int authorPositionRes) {
    this.percentRes = percentRes;
    this.rateTitleRes = rateTitleRes;
    this.rateDescRes = rateDescRes;
    this.logoDrawableRes = logoDrawableRes;
    this.reviewRes = reviewRes;
    this.authorNameRes = authorNameRes;
    this.authorPositionRes = authorPositionRes;
  }

  @Override
  public final boolean equals(final Object o) {
    // Equal only when all seven ids match. A null argument or one of another type is never equal.
    return this == o || (o instanceof RateTestimonialContent && this.percentRes == ((RateTestimonialContent)o).percentRes && this.rateTitleRes == ((RateTestimonialContent)o).rateTitleRes && this.rateDescRes == ((RateTestimonialContent)o).rateDescRes && this.logoDrawableRes == ((RateTestimonialContent)o).logoDrawableRes && this.reviewRes == ((RateTestimonialContent)o).reviewRes && this.authorNameRes == ((RateTestimonialContent)o).authorNameRes && this.authorPositionRes == ((RateTestimonialContent)o).authorPositionRes);
  }

  @Override
  public final int hashCode() {
    // Starts from the hash of percentRes times 31. Each later field is then folded in through
    // hashStep with factor 31, and the hash of authorPositionRes is added last, so swapping two
    // field values usually changes the hash.
    return Integer.hashCode(this.authorPositionRes) + DataClassHelpers.hashStep(this.authorNameRes, DataClassHelpers.hashStep(this.reviewRes, DataClassHelpers.hashStep(this.logoDrawableRes, DataClassHelpers.hashStep(this.rateDescRes, DataClassHelpers.hashStep(this.rateTitleRes, Integer.hashCode(this.percentRes) * 31, 31), 31), 31), 31), 31);
  }

  @Override
  public final String toString() {
    // Each label is passed one step ahead of its value. startToString writes the first two fields
    // and the rateDescRes label, each appendFields call writes a pending value and the next
    // labels, and endToString writes authorPositionRes and the closing parenthesis.
    final StringBuilder builder = DataClassHelpers.startToString(this.percentRes, this.rateTitleRes, "RateTestimonialContent(percentRes=", ", rateTitleRes=", ", rateDescRes=");
    DataClassHelpers.appendFields(builder, this.rateDescRes, ", logoDrawableRes=", this.logoDrawableRes, ", reviewRes=");
    DataClassHelpers.appendFields(builder, this.reviewRes, ", authorNameRes=", this.authorNameRes, ", authorPositionRes=");
    return DataClassHelpers.endToString(this.authorPositionRes, ")", builder);
  }
}
