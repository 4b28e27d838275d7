/*
 * Reads and writes UrlsFirebaseConfig with kotlinx.serialization as a structure of fourteen named
 * link elements: ten strings, plus four maps from String to String at indices 7, 9, 11 and 13. The
 * descriptor fixes each element's name and index, and childSerializers, deserialize and serialize
 * all rely on that same order. Decoding accepts elements in any order, records each one it reads
 * in a bit mask, and hands the mask and all fields to the constructor. Encoding writes an element
 * only when the first check on the output holds or the value differs from a fixed literal it is
 * compared with.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UrlsFirebaseConfigSerializer : GeneratedSerializer<UrlsFirebaseConfig> {
	/**
	 * The serial name, the element count of 14 and every addElement call must stay in step with
	 * the index branches below. Each element is added with isOptional true, so the input may leave
	 * any of them out.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"project.remote_config.firebase_remote_config.config.UrlsFirebaseConfig",
		this,
		14
	).apply {
		this.addElement("privacyPolicy", true)
		this.addElement("aiUsagePolicy", true)
		this.addElement("termsAndConditions", true)
		this.addElement("subscriptionTerms", true)
		this.addElement("contentDisclaimer", true)
		this.addElement("support", true)
		this.addElement("gift", true)
		this.addElement("giftLocalized", true)
		this.addElement("payment", true)
		this.addElement("paymentLocalized", true)
		this.addElement("manageSubscription", true)
		this.addElement("manageSubscriptionLocalized", true)
		this.addElement("cancelSubscription", true)
		this.addElement("cancelSubscriptionLocalized", true)
	}

	/**
	 * Array position is the element index: the four map elements take their serializers from
	 * lazySerializers at the same indices, and every other position uses StringSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val lazySerializers = UrlsFirebaseConfig.lazySerializers
		return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, lazySerializers[7].value as KSerializer<*>, StringSerializer, lazySerializers[9].value as KSerializer<*>, StringSerializer, lazySerializers[11].value as KSerializer<*>, StringSerializer, lazySerializers[13].value as KSerializer<*>)
	}

	override fun deserialize(decoder: Decoder): UrlsFirebaseConfig {
		val serialDesc = descriptor
		val input = decoder.beginStructure(serialDesc)
		val lazySerializers = UrlsFirebaseConfig.lazySerializers
		// Each field stays null unless its element is read; absent elements reach the constructor
		// as null, with their bit clear in bitMask.
		var privacyPolicy: String? = null
		var aiUsagePolicy: String? = null
		var termsAndConditions: String? = null
		var subscriptionTerms: String? = null
		var contentDisclaimer: String? = null
		var support: String? = null
		var gift: String? = null
		var giftLocalized: Map<String, String>? = null
		var payment: String? = null
		var paymentLocalized: Map<String, String>? = null
		var manageSubscription: String? = null
		var manageSubscriptionLocalized: Map<String, String>? = null
		var cancelSubscription: String? = null
		var cancelSubscriptionLocalized: Map<String, String>? = null
		// Bit n marks element n as read: reading only gift and payment gives 64 + 256 = 320, and
		// reading all fourteen gives 16383.
		var bitMask = 0
		var readingElements = true
		while (readingElements) {
			// Each pass matches the returned value: -1 ends the loop, 0 to 13 store one field and
			// set its bit, and any other value goes to throwUnknownIndex.
			val prop = input.v(serialDesc)
			when (prop) {
				-1 -> readingElements = false
				0 -> {
					privacyPolicy = input.t(serialDesc, 0)
					bitMask = bitMask or 1
				}
				1 -> {
					aiUsagePolicy = input.t(serialDesc, 1)
					bitMask = bitMask or 2
				}
				2 -> {
					termsAndConditions = input.t(serialDesc, 2)
					bitMask = bitMask or 4
				}
				3 -> {
					subscriptionTerms = input.t(serialDesc, 3)
					bitMask = bitMask or 8
				}
				4 -> {
					contentDisclaimer = input.t(serialDesc, 4)
					bitMask = bitMask or 16
				}
				5 -> {
					support = input.t(serialDesc, 5)
					bitMask = bitMask or 32
				}
				6 -> {
					gift = input.t(serialDesc, 6)
					bitMask = bitMask or 64
				}
				7 -> {
					// Map elements pass their deserializer from lazySerializers together with the
					// field's current value, then cast the result back to a nullable map.
					giftLocalized = input.z(serialDesc, 7, lazySerializers[7].value as KSerializer<*>, giftLocalized) as Map<String, String>?
					bitMask = bitMask or 128
				}
				8 -> {
					payment = input.t(serialDesc, 8)
					bitMask = bitMask or 256
				}
				9 -> {
					paymentLocalized = input.z(serialDesc, 9, lazySerializers[9].value as KSerializer<*>, paymentLocalized) as Map<String, String>?
					bitMask = bitMask or 512
				}
				10 -> {
					manageSubscription = input.t(serialDesc, 10)
					bitMask = bitMask or 1024
				}
				11 -> {
					manageSubscriptionLocalized = input.z(serialDesc, 11, lazySerializers[11].value as KSerializer<*>, manageSubscriptionLocalized) as Map<String, String>?
					bitMask = bitMask or 2048
				}
				12 -> {
					cancelSubscription = input.t(serialDesc, 12)
					bitMask = bitMask or 4096
				}
				13 -> {
					cancelSubscriptionLocalized = input.z(serialDesc, 13, lazySerializers[13].value as KSerializer<*>, cancelSubscriptionLocalized) as Map<String, String>?
					bitMask = bitMask or 8192
				}
				else -> throwUnknownIndex(prop)
			}
		}
		// Runs once the loop has ended on -1 and before the result is built.
		input.a(serialDesc)
		// The mask comes first, then the fields in element index order; most fields share the type
		// String?, so swapping two arguments would swap their values without any error.
		return UrlsFirebaseConfig(bitMask, privacyPolicy, aiUsagePolicy, termsAndConditions, subscriptionTerms, contentDisclaimer, support, gift, giftLocalized, payment, paymentLocalized, manageSubscription, manageSubscriptionLocalized, cancelSubscription, cancelSubscriptionLocalized)
	}

	override fun serialize(encoder: Encoder, value: UrlsFirebaseConfig) {
		val serialDesc = descriptor
		val output = encoder.beginStructure(serialDesc)
		val lazySerializers = UrlsFirebaseConfig.lazySerializers

		// Every element below follows the same pattern: when the first check is false, a value
		// equal to its literal is left out of the output, so decoding that output with this
		// serializer leaves the field null with its bit clear.
		if (output.E(serialDesc) || value.privacyPolicy != "https://brand.example/privacy-policy-app") {
			output.encodeStringElement(serialDesc, 0, value.privacyPolicy)
		}

		if (output.E(serialDesc) || value.aiUsagePolicy != "https://brand.example/ai-usage-policy/") {
			output.encodeStringElement(serialDesc, 1, value.aiUsagePolicy)
		}

		if (output.E(serialDesc) || value.termsAndConditions != "https://brand.example/terms-and-conditions-app") {
			output.encodeStringElement(serialDesc, 2, value.termsAndConditions)
		}

		if (output.E(serialDesc) || value.subscriptionTerms != "https://brand.example/subscription-terms-app") {
			output.encodeStringElement(serialDesc, 3, value.subscriptionTerms)
		}

		if (output.E(serialDesc) || value.contentDisclaimer != "https://brand.example/terms-and-conditions/#:~:text=2.%20IMPORTANT-,DISCLAIMERS") {
			output.encodeStringElement(serialDesc, 4, value.contentDisclaimer)
		}

		if (output.E(serialDesc) || value.support != "https://support.example/hc") {
			output.encodeStringElement(serialDesc, 5, value.support)
		}

		if (output.E(serialDesc) || value.gift != "https://onboarding.brand.example/promotions/gift-email") {
			output.encodeStringElement(serialDesc, 6, value.gift)
		}

		// Map elements compare the whole map against one built by createMap, here with two
		// language keys, and are written through their lazySerializers entry instead of
		// encodeStringElement.
		if (output.E(serialDesc) || value.giftLocalized != createMap(Pair("en", "https://onboarding.brand.example/promotions/en/gift-email"), Pair("es", "https://onboarding.brand.example/promotions/es/gift-email"))) {
			output.h(serialDesc, 7, lazySerializers[7].value as KSerializer<*>, value.giftLocalized)
		}

		if (output.E(serialDesc) || value.payment != "https://checkout.brand.example/en/app-to-web-android") {
			output.encodeStringElement(serialDesc, 8, value.payment)
		}

		if (output.E(serialDesc) || value.paymentLocalized != createMap(Pair("en", "https://checkout.brand.example/en/app-to-web-android"), Pair("es", "https://checkout.brand.example/es/app-to-web-android"))) {
			output.h(serialDesc, 9, lazySerializers[9].value as KSerializer<*>, value.paymentLocalized)
		}

		if (output.E(serialDesc) || value.manageSubscription != "https://profile.brand.example/account/info") {
			output.encodeStringElement(serialDesc, 10, value.manageSubscription)
		}

		// This map has eight language entries; a map that lacks any of them, or has an extra or
		// changed entry, differs and is written.
		if (output.E(serialDesc) || value.manageSubscriptionLocalized != createMap(Pair("en", "https://profile.brand.example/account/info"), Pair("es", "https://profile.brand.example/es/account/info"), Pair("fr", "https://profile.brand.example/fr/account/info"), Pair("de", "https://profile.brand.example/de/account/info"), Pair("pt", "https://profile.brand.example/pt/account/info"), Pair("it", "https://profile.brand.example/it/account/info"), Pair("pl", "https://profile.brand.example/pl/account/info"), Pair("ja", "https://profile.brand.example/ja/account/info"))) {
			output.h(serialDesc, 11, lazySerializers[11].value as KSerializer<*>, value.manageSubscriptionLocalized)
		}

		if (output.E(serialDesc) || value.cancelSubscription != "https://product.example/account/cancel-subscription") {
			output.encodeStringElement(serialDesc, 12, value.cancelSubscription)
		}

		if (output.E(serialDesc) || value.cancelSubscriptionLocalized != createMap(Pair("en", "https://product.example/account/cancel-subscription"), Pair("es", "https://product.example/es/account/cancel-subscription"), Pair("fr", "https://product.example/fr/account/cancel-subscription"), Pair("de", "https://product.example/de/account/cancel-subscription"), Pair("pt", "https://product.example/pt/account/cancel-subscription"), Pair("it", "https://product.example/it/account/cancel-subscription"), Pair("pl", "https://product.example/pl/account/cancel-subscription"), Pair("ja", "https://product.example/ja/account/cancel-subscription"))) {
			output.h(serialDesc, 13, lazySerializers[13].value as KSerializer<*>, value.cancelSubscriptionLocalized)
		}

		// Closes the structure after the last conditional element, whether or not any element was
		// written.
		output.endStructure(serialDesc)
	}
}
