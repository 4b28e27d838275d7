/*
 * Value object pairing a rollout id with a variant id; its equality, hash and text form all use
 * both strings.
 */
package unnamed;

public final class RolloutVariant extends RolloutItem {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String str, String str2) {
        this.rolloutId = str;
        this.variantId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutItem) {
            RolloutVariant rolloutVariant = (RolloutVariant) obj;
            if (this.rolloutId.equals(rolloutVariant.rolloutId) && this.variantId.equals(rolloutVariant.variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example of the mixing: it takes (hash(rolloutId) ^ 1000003), multiplies that by 1000003
        // and then XORs in hash(variantId). Swapping the two ids therefore usually gives a
        // different hash.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");

        sb.append(this.rolloutId);
        sb.append(", variantId=");
        return Strings.appendAndClose(sb, this.variantId, "}");
    }
}
