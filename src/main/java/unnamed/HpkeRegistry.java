/*
 * Builds the shared HPKE key managers and templates for the private and public key types once,
 * when the class is initialized, and runs the private and public registration steps between them.
 */
package unnamed;

public abstract class HpkeRegistry {
    public static final KeyFormat keyFormat;
    public static final KeyManagerWrapper privateKeyManager;
    public static final HpkeKeyTemplate privateKeyTemplate;
    public static final KeyManagerWrapper publicKeyManager;
    public static final KeyTemplateWithVersion publicKeyTemplate;

    static {
        Class<HpkePrivateKeyProto> outputPrimitiveClass = HpkePrivateKeyProto.class;
        Class<HpkePrivateKeyFormat> inputPublicKeyClass = HpkePrivateKeyFormat.class;
        PrivateKeyFactory keyFactoryAdapter = new PrivateKeyFactory();
        privateKeyManager = new KeyManagerWrapper(outputPrimitiveClass, inputPublicKeyClass, keyFactoryAdapter);
        Class<HpkePublicKeyFormat> outputPrimitiveClass2 = HpkePublicKeyFormat.class;
        Class<HpkePublicKeyProto> inputPublicKeyClass2 = HpkePublicKeyProto.class;
        PublicKeyFactory keyFactoryAdapter2 = new PublicKeyFactory(0);
        publicKeyManager = new KeyManagerWrapper(outputPrimitiveClass2, inputPublicKeyClass2, keyFactoryAdapter2);
        // The private registration runs before the private template is created and the public one
        // before the public template, all inside this single static block.
        HpkeRegistrationPrivate.registerAll();
        privateKeyTemplate = new HpkeKeyTemplate("type.googleapis.com/google.crypto.tink.HpkePrivateKey");
        HpkeRegistrationPublic.registerAll();
        // The public template also records the proto class and the number 4, while the private
        // template takes only the type URL.
        publicKeyTemplate = new KeyTemplateWithVersion(4, HpkePublicKeyProto.class, "type.googleapis.com/google.crypto.tink.HpkePublicKey");
        keyFormat = new KeyFormat((byte) 2);
    }
}
