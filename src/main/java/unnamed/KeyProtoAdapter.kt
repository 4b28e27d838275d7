/*
 * Implements several unrelated interfaces in one class, mostly around key handling: create parses
 * a serialized ECIES public key record into an EciesPublicKey, serializeKey builds an AES-SIV or
 * HPKE key format record, and getPrimitiveFromKey builds a primitive from an ECIES or HPKE key.
 * The seek, scroll and view-tag members return fixed values or do nothing. The companion's
 * createBillingClient finds billing library classes and methods by reflection and builds a client
 * through its builder with a proxy listener. It stores the result in BillingClientWrapper.instance
 * and returns it, and returns null whenever a step yields nothing.
 */
package unnamed

import android.content.Context
import com.miretra.books.R
import java.lang.reflect.Proxy
import java.security.GeneralSecurityException
import java.security.spec.ECPoint

/**
 * The variant byte is read only by serializeKey, where 10 selects AES-SIV and any other value
 * selects HPKE.
 */
public class KeyProtoAdapter(val variant: Byte) :
	GranuleSeeker,
	KeyParsingFunction,
	ParametersSerializationFunction,
	ViewTagIdProvider,
	EquivalenceCheck,
	ScrollFeedbackListener,
	PrimitiveFactory
{
	// Ignores the input and returns -1 on every call; startSeek below likewise ignores its target.
	override fun read(input: ExtractorInput): Long {
		return -1
	}
	override fun createSeekMap() : PlaybackSource {
		return UnsetSeekMap(-9223372036854775807L)
	}
	@Throws(GeneralSecurityException::class)
	override fun create(key: ViewProperty): BundleFactory? {
		val serializedKeyUrl = key.typeUrl as String
		// The cast to Int? lets a null id requirement pass through unchanged into the created key.
		val idRequirementOrNull: Int? = key.idRequirement as Int?
		if (serializedKeyUrl != "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey") {
			Failures.failArgument(
				"Wrong type URL in call to EciesProtoSerialization.parsePublicKey: " +
						serializedKeyUrl
			)
			return null
		}
		try {
			val protoKey = EciesPublicKeyProto.parseFrom(
				key.serializedValue as ByteString,
				ExtensionRegistryLite.EMPTY_REGISTRY_LITE
			)
			// A GeneralSecurityException thrown here is not caught by the two catch clauses below,
			// so it reaches the caller instead of becoming null.
			if (protoKey.getVersion() != 0) {
				throw GeneralSecurityException("Only version 0 keys are accepted")
			}
			val params = EciesProtoConversions.toParameters(
				key.outputPrefix as OutputPrefixType, protoKey.getParams(),
			)
			// For X25519 only X carries the point, so a record with any Y bytes is rejected; a
			// record with X set and Y empty goes to createForCurveX25519.
			if (params.curveType == EciesCurveType.X25519) {
				if (protoKey.getY().size() != 0) {
					throw GeneralSecurityException("Y must be empty for X25519 points")
				}
				return EciesPublicKey.createForCurveX25519(
					params,
					Bytes.copyFrom(protoKey.getX().toByteArray()),
					idRequirementOrNull
				)
			} else {
				// NIST curves need both coordinates: the X and Y byte arrays are each turned into
				// a BigInteger by HelperUtils.toBigInteger to form the ECPoint.
				val arg = ECPoint(
					HelperUtils.toBigInteger(
						protoKey.getX().toByteArray()
					),
					HelperUtils.toBigInteger(protoKey.getY().toByteArray())
				)
				return EciesPublicKey.createForNistCurve(params, arg, idRequirementOrNull)
			}
		} catch (e: InvalidProtocolBufferException) {
			KeyFailures.failParsing("Parsing EcdsaPublicKey failed")
			return null
		} catch (e: IllegalArgumentException) {
			KeyFailures.failParsing("Parsing EcdsaPublicKey failed")
			return null
		}
	}
	@Throws(GeneralSecurityException::class)
	override fun serializeKey(parameters: Parameters): CanvasContext {
		when (variant.toInt()) {
			10 -> {
				val params = parameters as AesSivParameters
				val paramsVariant = params.variant
				val variantPrefixes = AesSivProtoSerialization.variantPrefixes
				// A variant with no entry in variantPrefixes is rejected before any format is
				// built.
				if (!variantPrefixes.containsKey(paramsVariant)) {
					throw GeneralSecurityException(
						"Unable to serialize variant: " + paramsVariant
					)
				}
				val keyTemplate = variantPrefixes.get(paramsVariant) as OutputPrefixType?
				val formatBuilder = AesSivKeyFormat.newBuilder()
				val keySize = params.keySizeBytes
				// copyOnWrite must come before the static setter writes to formatBuilder.instance,
				// so the key size lands in the builder's own message and build() returns a format
				// that carries it.
				formatBuilder.copyOnWrite()
				AesSivKeyFormat.setKeySize(formatBuilder.instance as AesSivKeyFormat, keySize)
				return CanvasContext.create(
					"type.googleapis.com/google.crypto.tink.AesSivKey",
					keyTemplate,
					(formatBuilder.build() as AesSivKeyFormat).toByteString()
				)
			}
			else -> {
				val params = parameters as HpkeParameters
				// The HPKE branch takes its prefix from toOutputPrefixType and puts the full
				// converted HPKE params, not just a size, into the format.
				val keyFormat = HpkeProtoSerialization.toOutputPrefixType(params.variant)
				val formatBuilder = HpkeKeyFormat.newBuilder()
				val protoParams = HpkeProtoSerialization.toProtoParams(params)
				formatBuilder.copyOnWrite()
				HpkeKeyFormat.setParams(formatBuilder.instance as HpkeKeyFormat, protoParams)

				return CanvasContext.create("type.googleapis.com/google.crypto.tink.HpkePrivateKey", keyFormat, (formatBuilder.build() as HpkeKeyFormat).toByteString(),)
			}
		}
	}
	override fun getViewTreeOwnerId(): Int = R.id.view_tree_view_model_store_owner
	override fun startSeek(targetGranule: Long) {
	}
	@Throws(GeneralSecurityException::class)
	override fun getPrimitiveFromKey(key: KeyContainer): Any? {
		val primitive = key.key
		return when(primitive) {
			is EciesKey -> {
				EciesPrimitives.create(primitive)
			}
			is HpkeKey -> {
				HpkePrimitives.create(primitive)
			}
			else -> {
				throw GeneralSecurityException("Unknown key class: " + primitive!!::class.java)
			}
		}
	}
	// Two nulls are equal and one null is not, via the identity check; otherwise all five fields
	// must match. Arguments that are not EqualityRecord throw ClassCastException.
	override fun areEqual(actionHandler1: Any?, actionHandler2: Any?): Boolean {
		val first = actionHandler1 as EqualityRecord?
		val second = actionHandler2 as EqualityRecord?
		if (first == null || second == null) return first === second
		return first.kind == second.kind &&
				first.content == second.content &&
				first.position == second.position &&
				first.offset == second.offset &&
				first.state == second.state
	}
	// Both scroll callbacks ignore every argument.
	override fun onScrollLimit(variant: Int, index: Int, offset: Int, checkEquality: Boolean) {
	}
	override fun onScrollProgress(flags: Int, index: Int, offset: Int, progress: Int) {
	}
	companion object {
		/**
		 * Returns a CharSequence argument as it is, so a StringBuilder keeps its identity, and
		 * converts anything else with toString, so 42 becomes "42".
		 */
		@JvmStatic
		fun toCharSequence(actionHandler: Any): CharSequence = when (actionHandler) {
			is CharSequence -> actionHandler
			else -> actionHandler.toString()
		}

		@JvmStatic
		fun createBillingClient(context: Context): BillingClientWrapper? {
			// Cached SKU details wrapper, created on demand when missing
			val skuDetailsWrapper = synchronized(SkuDetailsWrapper.lock) {
				var cached: SkuDetailsWrapper?
				if (!CrashShield.crashingObjects.contains(SkuDetailsWrapper::class.java)) {
					try {
						cached = SkuDetailsWrapper.instance
					} catch (e: Throwable) {
						CrashShield.handleThrowable(SkuDetailsWrapper::class.java, e)
						cached = null
					}
				} else {
					cached = null
				}
				cached ?: SkuWrapperProvider.createInstance()
			}
			// This early exit skips reportUnavailable, unlike the later failures.
			if (skuDetailsWrapper == null) return null
			// Retrieve class definitions
			val billingClientClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.BillingClient")
			val purchaseClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.Purchase")
			// The escaped dollar makes the string name the nested class Purchase$PurchasesResult.
			val purchaseResultClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.Purchase\$PurchasesResult")
			val skuDetailsClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.SkuDetails")
			val purchaseHistoryRecordClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.PurchaseHistoryRecord")
			val skuDetailsResponseClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.SkuDetailsResponseListener")
			val purchaseHistoryResponseListenerClass = ReflectionHelpers.getClassSafely("com.android.billingclient.api.PurchaseHistoryResponseListener")

			// Look up the billing methods
			if (
				billingClientClass != null &&
				purchaseResultClass != null &&
				purchaseClass != null &&
				skuDetailsClass != null &&
				skuDetailsResponseClass != null &&
				purchaseHistoryRecordClass != null &&
				purchaseHistoryResponseListenerClass != null
			) {
				// Each lookup gives a method name and its parameter types; a null from any of the
				// seven is caught by the check further down.
				val queryPurchasesMethod =
					ReflectionHelpers.getMethodSafely(billingClientClass, "queryPurchases", String::class.java)
				val getPurchaseList =
					ReflectionHelpers.getMethodSafely(purchaseResultClass, "getPurchasesList")
				val getOriginalJson =
					ReflectionHelpers.getMethodSafely(purchaseClass, "getOriginalJson")
				val getOriginalJsonSkuDetails =
					ReflectionHelpers.getMethodSafely(skuDetailsClass, "getOriginalJson")
				val getPurchaseHistoryOriginalJson =
					ReflectionHelpers.getMethodSafely(purchaseHistoryRecordClass, "getOriginalJson")
				// Guarded like the instance read above, but keyed by the wrapper object rather
				// than its class; a failure leaves the parameter type null for the lookup that
				// follows.
				val skuDetailsParamsClass: Class<*>? =
					if (!CrashShield.crashingObjects.contains(skuDetailsWrapper)) {
						try {
							skuDetailsWrapper.skuDetailsParamsClass as Class<*>?
						} catch (e: Throwable) {
							CrashShield.handleThrowable(skuDetailsWrapper, e)
							null
						}
					} else {
						null
					}
				val querySkuDetailsAsync =
					ReflectionHelpers.getMethodSafely(
						billingClientClass,
						"querySkuDetailsAsync",
						skuDetailsParamsClass,
						skuDetailsResponseClass
					)
				val queryPurchaseHistoryAsync =
					ReflectionHelpers.getMethodSafely(
						billingClientClass,
						"queryPurchaseHistoryAsync",
						String::class.java,
						purchaseHistoryResponseListenerClass
					)
				// All seven methods must be found; otherwise reportUnavailable runs and null is
				// returned.
				if (queryPurchasesMethod != null &&
					getPurchaseList != null &&
					getOriginalJson != null &&
					getOriginalJsonSkuDetails != null &&
					getPurchaseHistoryOriginalJson != null &&
					querySkuDetailsAsync != null &&
					queryPurchaseHistoryAsync != null
				) {
					val builderClass =
						ReflectionHelpers.getClassSafely("com.android.billingclient.api.BillingClient\$Builder")
					val purchaseUpdateListenerClass =
						ReflectionHelpers.getClassSafely("com.android.billingclient.api.PurchasesUpdatedListener")
					// The client comes from the chain newBuilder(context), setListener(proxy),
					// enablePendingPurchases(), build(). Each call's result is the receiver of the
					// next, so a null at any step makes billingClient null.
					val billingClient: Any? =
						if (builderClass != null && purchaseUpdateListenerClass != null) {
							val newBuilderMethod =
								ReflectionHelpers.getMethodSafely(
									billingClientClass,
									"newBuilder",
									Context::class.java
								)
							val enablePendingPurchasesMethod =
								ReflectionHelpers.getMethodSafely(builderClass, "enablePendingPurchases")
							val setListenerMethod = ReflectionHelpers.getMethodSafely(
								builderClass,
								"setListener",
								purchaseUpdateListenerClass
							)
							val buildMethod =
								ReflectionHelpers.getMethodSafely(builderClass, "build")
							if (newBuilderMethod != null && enablePendingPurchasesMethod != null &&
								setListenerMethod != null && buildMethod != null
							) {
								// newBuilder is invoked with a null receiver, as a static method
								// taking the context.
								val builder: Any? =
									ReflectionHelpers.invokeMethodSafely(
										billingClientClass,
										null,
										newBuilderMethod,
										context
									)
								if (builder != null) {
									// A dynamic proxy stands in for PurchasesUpdatedListener, so
									// every call on the listener goes to ProxyHandler.
									val listenerProxy: Any? = Proxy.newProxyInstance(
										purchaseUpdateListenerClass.classLoader,
										arrayOf(purchaseUpdateListenerClass),
										ProxyHandler(0.toByte())
									)
									val listenerBuilder = ReflectionHelpers.invokeMethodSafely(
										builderClass,
										builder,
										setListenerMethod,
										listenerProxy
									)
									val pendingBuilder = if (listenerBuilder != null) {
										ReflectionHelpers.invokeMethodSafely(
											builderClass,
											listenerBuilder,
											enablePendingPurchasesMethod
										)
									} else {
										null
									}
									if (pendingBuilder != null) {
										ReflectionHelpers.invokeMethodSafely(builderClass, pendingBuilder, buildMethod)
									} else {
										null
									}
								} else {
									null
								}
							} else {
								null
							}
						} else {
							null
						}
					// The wrapper is stored in BillingClientWrapper.instance and then read back,
					// and that read value is returned. Each step is skipped while the class is in
					// crashingObjects, and a throw in either step is reported and leads to null.
					if (billingClient != null) {
						val wrapper = BillingClientWrapper(
							billingClient,
							billingClientClass,
							skuDetailsClass,
							purchaseHistoryRecordClass,
							skuDetailsResponseClass,
							purchaseHistoryResponseListenerClass,
							getOriginalJsonSkuDetails,
							getPurchaseHistoryOriginalJson,
							querySkuDetailsAsync,
							queryPurchaseHistoryAsync,
							skuDetailsWrapper
						)
						if (!CrashShield.crashingObjects.contains(BillingClientWrapper::class.java)) {
							try {
								BillingClientWrapper.instance = wrapper
							} catch (e: Throwable) {
								CrashShield.handleThrowable(BillingClientWrapper::class.java, e)
							}
						}
						if (!CrashShield.crashingObjects.contains(BillingClientWrapper::class.java)) {
							try {
								return BillingClientWrapper.instance
							} catch (e: Throwable) {
								CrashShield.handleThrowable(BillingClientWrapper::class.java, e)
							}
						}
						return null
					}
					// Reached when every method was found but the builder chain produced no
					// client.
					BillingClientWrapper.reportUnavailable()
				} else {
					BillingClientWrapper.reportUnavailable()
				}
				return null
			}
			BillingClientWrapper.reportUnavailable()
			return null
		}
	}
}
