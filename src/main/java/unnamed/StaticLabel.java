/*
 * Criteria matcher that rejects all criteria and serves only as a fixed text label through
 * toString.
 */
package unnamed;

public final class StaticLabel implements CriteriaMatcher {
    public final String text;

    public StaticLabel(final String text) {
        this.text = text;
    }

    @Override
    public final boolean matches(final Criteria criteria) {
        return false;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
