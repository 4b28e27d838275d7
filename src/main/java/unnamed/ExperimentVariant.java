/*
 * Experiment variant model whose value defaults to "CONTROL". isValid and createStrategy compare
 * the variant against "CONTROL" and "A" through kotlin.text.c.n.
 */
package unnamed;

@SerializableModel
public final class ExperimentVariant implements VariantConfig {
    public static final VariantCompanion Companion = new VariantCompanion();
    public final String variant;

    public ExperimentVariant(int seen, String variant) {
        // Bit 0 of seen tells whether variant was present in the input; without that bit the field
        // falls back to "CONTROL".
        if ((seen & 1) == 0) {
            this.variant = "CONTROL";
        } else {
            this.variant = variant;
        }
    }

    @Override
    public final VariantStrategy createStrategy() {
        return new BinaryStrategy(kotlin.text.c.n(getVariant(), "A", true));
    }

    public final String getVariant() {
        return this.variant;
    }

    @Override
    public final boolean isValid() {
        return kotlin.text.c.n(getVariant(), "CONTROL", true) || kotlin.text.c.n(getVariant(), "A", true);
    }

    public ExperimentVariant() {
        this.variant = "CONTROL";
    }
}
