/*
 * A stateless singleton that implements several unrelated callback interfaces, and each method
 * handles its own job alone. The jobs are turning a JSON user record into the current profile,
 * packing an ECIES public key for storage, parsing a stored HPKE public key, delegating
 * shared-secret math, handling content committed from an input method, and comparing diff items.
 * The methods share no fields, so they can be called in any order.
 */
package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputContentInfo
import com.google.android.gms.tasks.TaskCompletionSource
import java.security.GeneralSecurityException
import org.json.JSONObject

object ContentHandlerHub :
    PublicKeySerializer,
    ItemEquivalence,
    ContentCommitListener,
    TaskClientCall,
    PublicKeyParser,
    SharedSecretFunction,
    SharedHandler {

    /** Reads the user fields of [json] and stores them as the current profile. */
    @JvmStatic
    fun updateProfileFromJson(json: JSONObject?) {
        // A null record returns at once and leaves the current profile unchanged.
        if (json == null) {
            return
        }
        val id: String = json.optString("id") ?: return
        val link = json.optString("link")
        // The explicit null fallback leaves the picture Uri null when the key is absent.
        val profilePicture = json.optString("profile_picture", null)
        val profile = UserProfile(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (profilePicture != null) Uri.parse(profilePicture) else null
        )
        // Replaces the profile held by the shared registry's instance.
        ProfileRegistry.shared.instance().setCurrentProfile(profile, true)
    }

    /**
     * The cast means any key other than EciesKey fails with ClassCastException. The proto bytes
     * are tagged with the ECIES public-key type URL and marked asymmetric public, and the key's
     * variant maps to the output prefix.
     */
    override fun getPublicKeyData(key: CryptoKey): SerializedKey {
        val publicKey: EciesKey = key as EciesKey
        return SerializedKey.create(
            "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey",
            EciesProtoConverter.toPublicKeyProto(publicKey).toByteString(),
            KeyMaterialKind.ASYMMETRIC_PUBLIC,
            EciesProtoConverter.toOutputPrefix(publicKey.parameters.variant),
            publicKey.idRequirement
        )
    }

    /**
     * Both casts throw ClassCastException when the arguments are not a TaskCompletionSource and a
     * RemoteClient.
     */
    override fun accept(graph: Any?, graphs: Any?) {
        graphs as TaskCompletionSource<*>
        graph as RemoteClient
        // Only reads the constant; no request is made here.
        ClientApi.featureLevel
    }

    override fun computeSharedSecret(publicValue: ByteArray, privateValue: ByteArray): ByteArray {
        return KeyAgreementMath.computeSharedSecret(publicValue, privateValue)
    }

    /**
     * Only the HPKE public-key type URL is parsed. Any other URL is reported through
     * ArgumentErrors.fail, and null is returned after that.
     */
    override fun parsePublicKey(serialized: SerializedKey): CryptoKey? {
        val typeUrl: String = serialized.typeUrl as String
        if (typeUrl == "type.googleapis.com/google.crypto.tink.HpkePublicKey") {
            try {
                val key: HpkeKeyMessage = HpkeKeyMessage.parseFrom(serialized.value as ByteBlock, ProtoRegistry.EMPTY)
                // This exception is not a ProtoParseException, so the catch below does not handle
                // it and it reaches the caller.
                if (key.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // The parameters come from both the stored output prefix and the proto's params,
                // and their KEM id decides how the raw public-key bytes are converted.
                val params: HpkeKeyParameters =
                    HpkeProtoConverter.toParameters(serialized.outputPrefix as PrefixType, key.getParams())
                return HpkeKey.create(
                    params,
                    HpkeProtoConverter.toPublicKeyBytes(params.kemId, key.getPublicKey().toByteArray()),
                    serialized.idRequirement as Int?
                )
            } catch (e: ProtoParseException) {
                // Malformed proto bytes are reported as a security failure, not as an argument
                // error.
                SecurityErrors.fail("Parsing HpkePublicKey failed")
                return null
            }
        }
        ArgumentErrors.fail(
            StringSupport.concat("Wrong type URL in call to HpkeProtoSerialization.parsePublicKey: ", typeUrl)
        )
        return null
    }

    /**
     * Always returns false. When flag bit 1 is set and the permission request throws, it returns
     * false early without touching opts.
     */
    override fun onCommitContent(inputContentInfo: CommittedContent, flags: Int, opts: Bundle?): Boolean {
        var opts = opts

        // Bit 1 asks for read permission on the committed content.
        if ((flags and 1) != 0) {
            try {
                ((inputContentInfo.impl as CommittedContentImpl).info as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                e.toString()
                return false
            }
            val info = (inputContentInfo.impl as CommittedContentImpl).info as InputContentInfo
            if (opts == null) {
                opts = Bundle()
            } else {
                // The copy keeps the caller's Bundle unmodified when the extra is added.
                opts = Bundle(opts)
            }
            opts.putParcelable("EXTRA_INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo.impl as CommittedContentImpl
        val description: ClipDescription = (impl.info as InputContentInfo).description
        val contentUri: Uri = (impl.info as InputContentInfo).contentUri
        ClipData(description, ClipData.Item(contentUri))
        (impl.info as InputContentInfo).description
        (impl.info as InputContentInfo).linkUri
        if (opts == null) {
            Bundle.EMPTY
        }
        return false
    }

    /**
     * Arguments that are not DiffItem or null throw ClassCastException. Two items match only when
     * mode, variant, level and value are equal and PackedValues.areEqual accepts the packed
     * values. For example, null with null gives true, and null with an item gives false.
     */
    override fun isSameItem(oldItem: Any?, newItem: Any?): Boolean {
        val old = oldItem as DiffItem?
        val new = newItem as DiffItem?
        return if (old != null && new != null) {
            old.mode == new.mode &&
                old.variant == new.variant &&
                old.level == new.level &&
                old.value == new.value &&
                PackedValues.areEqual(old.packedValue, new.packedValue)
        } else {
            // Equal only when both are null.
            (old == null) == (new == null)
        }
    }
}
