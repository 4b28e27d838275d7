/*
 * Models a key whose output prefix follows from its variant and ID requirement. create checks that
 * the two agree and builds the prefix before calling the constructor.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class TinkKey
extends AbstractKey {
    public final VariantParameters parameters;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    /**
     * The constructor itself performs no checks; the validation happens in create.
     */
    public TinkKey(VariantParameters parameters, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static TinkKey create(VariantParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        ByteSequence outputPrefix;
        KeyVariant variant = parameters.variant;
        if (variant == KeyVariant.TINK) {
            if (idRequirement == null) {
                Preconditions.fail("For given Variant TINK the value of idRequirement must be non-null");
                // If Preconditions.fail returns instead of throwing, create yields null.
                return null;
            }
            // The prefix is the byte 1 followed by the ID as a big-endian int, ByteBuffer's
            // default order; for example, ID 258 gives 01 00 00 01 02.
            outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte)1).putInt(idRequirement.intValue()).array());
        } else if (variant == KeyVariant.NO_PREFIX) {
            if (idRequirement != null) {
                Preconditions.fail("For given Variant NO_PREFIX the value of idRequirement must be null");
                return null;
            }
            outputPrefix = ByteSequence.copyFrom(new byte[0]);
        } else {
            // Any variant other than TINK and NO_PREFIX is refused here.
            throw new GeneralSecurityException("Unknown Variant: " + variant);
        }
        return new TinkKey(parameters, outputPrefix, idRequirement);
    }

    @Override
    public final KeyParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final ByteSequence getOutputPrefix() {
        return this.outputPrefix;
    }
}
