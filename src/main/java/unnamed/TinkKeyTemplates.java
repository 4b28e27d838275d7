/*
 * Builds Tink key templates for ECIES with AEAD and HKDF. The private helper nests KEM parameters
 * (curve, hash and salt) and DEM parameters (an inner AEAD template) into EciesAeadHkdfParams and
 * wraps them in a key format. createEciesTemplate then serializes that format into a template with
 * the private-key type URL and an output prefix value. Class initialization builds three variants
 * and keeps the first in eciesKeyTemplate.
 */
package unnamed;

public abstract class TinkKeyTemplates {
    public static final KeyTemplateProto eciesKeyTemplate;

    static {
        eciesKeyTemplate = TinkKeyTemplates.createEciesTemplate(EcPointFormat.UNCOMPRESSED, DemKeyTemplates.DEFAULT_TEMPLATE, 2, new byte[0]);
        TinkKeyTemplates.createEciesTemplate(EcPointFormat.COMPRESSED, DemKeyTemplates.DEFAULT_TEMPLATE, 4, new byte[0]);
        TinkKeyTemplates.createEciesTemplate(EcPointFormat.UNCOMPRESSED, DemKeyTemplates.ALTERNATE_TEMPLATE, 2, new byte[0]);
    }

    public static KeyTemplateProto createEciesTemplate(EcPointFormat pointFormat, KeyTemplateProto demKeyTemplate, int keyVersion, byte[] salt) {
        // Curve and hash are fixed to NIST P-256 and SHA-256; only the point format, DEM template,
        // salt and prefix value vary between callers.
        ProtoMessage ecies = TinkKeyTemplates.createEciesAeadHkdfPrivateKeyFormat(EllipticCurveType.NIST_P256, HashType.SHA256, pointFormat, demKeyTemplate, salt);
        KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
        EciesKeyManagerType keyManager = EciesKeyManager.INSTANCE;
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        // keyVersion is stored as the raw output prefix type number, with no check here.
        template.setOutputPrefixTypeValue(keyVersion);
        // The key format goes in as its serialized byte string, so the type URL must name the key
        // type that parses those bytes.
        template.setValue(ecies.toByteString());
        return (KeyTemplateProto)template.build();
    }

    private static ProtoMessage createEciesAeadHkdfPrivateKeyFormat(EllipticCurveType curveType, HashType hashType, EcPointFormat ellipticCurvePointFormat, KeyTemplateProto demKeyTemplate, byte[] salt) {
        ApplyResult eciesParams = EciesHkdfKemParams.newBuilder();
        // Each setter is preceded by copyOnWrite, which a protobuf-lite builder needs before it
        // mutates its instance, so that a message already built or shared is never changed.
        eciesParams.copyOnWrite();
        EciesHkdfKemParams.setCurveType(((EciesHkdfKemParams)eciesParams.instance), curveType);
        eciesParams.copyOnWrite();
        EciesHkdfKemParams.setHashType(((EciesHkdfKemParams)eciesParams.instance), hashType);
        // The whole salt array is copied into an immutable byte string, so later changes to the
        // caller's array do not reach the message.
        ByteStringLiteral format = ByteStringBase.copyFrom(salt, 0, salt.length);
        eciesParams.copyOnWrite();
        EciesHkdfKemParams.setSalt(((EciesHkdfKemParams)eciesParams.instance), format);
        EciesHkdfKemParams params = (EciesHkdfKemParams)eciesParams.build();
        ApplyResult paramsOne = EciesAeadDemParams.newBuilder();
        paramsOne.copyOnWrite();
        EciesAeadDemParams.setAeadDem(((EciesAeadDemParams)paramsOne.instance), demKeyTemplate);
        EciesAeadDemParams demParams = (EciesAeadDemParams)paramsOne.build();
        ApplyResult keyFormatBuilder = EciesAeadHkdfParams.newBuilder();
        keyFormatBuilder.copyOnWrite();
        EciesAeadHkdfParams.setKemParams(((EciesAeadHkdfParams)keyFormatBuilder.instance), params);
        keyFormatBuilder.copyOnWrite();
        EciesAeadHkdfParams.setDemParams(((EciesAeadHkdfParams)keyFormatBuilder.instance), demParams);
        keyFormatBuilder.copyOnWrite();
        EciesAeadHkdfParams.setEcPointFormat(((EciesAeadHkdfParams)keyFormatBuilder.instance), ellipticCurvePointFormat);
        EciesAeadHkdfParams result = (EciesAeadHkdfParams)keyFormatBuilder.build();
        ApplyResult formatBuilder = EciesAeadHkdfKeyFormat.newBuilder();
        formatBuilder.copyOnWrite();
        EciesAeadHkdfKeyFormat.setParams(((EciesAeadHkdfKeyFormat)formatBuilder.instance), result);
        return (EciesAeadHkdfKeyFormat)formatBuilder.build();
    }
}
