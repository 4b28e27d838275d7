/*
 * A stateless OfferTrigger in which every instance equals every other, so all instances share one
 * fixed hash code and string.
 */
package unnamed;

public final class DeepLinkOffer implements OfferTrigger {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DeepLinkOffer);
    }

    @Override
    public final int hashCode() {
        return -1980522643;
    }

    @Override
    public final String toString() {
        return "Offer70(source=deep_link)";
    }
}
