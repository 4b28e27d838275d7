/*
 * Builds, once at class initialization, a lookup from each feature class to an InstanceIdParser.
 * Each parser pairs a key string, the serializer from that feature's config companion, and a
 * default-config object. The 50 entries are written as Pairs in one array, then copied in array
 * order into a FeatureMap created with the array's length. The finished map is published through
 * the single static field featuresByClass, and the class declares no methods.
 */
package unnamed;

import kotlin.Pair;

/**
 * Declared abstract with no constructor or methods, so it cannot be created with new. First access
 * to featuresByClass triggers the static block below.
 */
public abstract class RemoteFeatureRegistry {
	/**
	 * Keyed by Class objects, which compare by identity, so a subclass's Class is a different key
	 * from its parent's. The final modifier fixes only the reference; whether entries can change
	 * later depends on FeatureMap.
	 */
	public static final FeatureMap featuresByClass;

	static {
		// Every entry has the same shape: the feature class first, then an InstanceIdParser built
		// from a key starting with "android_", the matching Config.Companion serializer and one
		// default object. Because the array is raw Pair[], no type ties a class to the serializer
		// beside it, so the matching is kept by hand. Each default class takes a byte that never
		// repeats within that class here. DefaultConfigSupplier uses every value 0 through 29,
		// DefaultConfigFactory 0 through 7, and DefaultConfigProvider 18 through 29.
		Pair[] pairs = new Pair[]{
				new Pair<>(IntegrityTokenCheckFeature.class, new InstanceIdParser("android_integrity_token_check", IntegrityTokenCheckConfig.Companion.serializer(), new DefaultConfigProvider((byte) 18))),
				new Pair<>(InfographicsFeature.class, new InstanceIdParser("android_infographics", InfographicsConfig.Companion.serializer(), new DefaultConfigProvider((byte) 20))),
				new Pair<>(MediaBrowseFeature.class, new InstanceIdParser("android_media_browse", MediaBrowseConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 2))),
				new Pair<>(AccessFeature.class, new InstanceIdParser("android_access", AccessConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 14))),
				new Pair<>(RecapFeature.class, new InstanceIdParser("android_recap", RecapConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 26))),
				new Pair<>(AppToWebPaywallFeature.class, new InstanceIdParser("android_app_to_web_paywall", AppToWebPaywallConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 27))),
				new Pair<>(ShopEntriesFeature.class, new InstanceIdParser("android_headway_shop_entries", ShopEntriesConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 28))),
				new Pair<>(DoubleSubIntroFeature.class, new InstanceIdParser("android_double_sub_intro", DoubleSubIntroConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 29))),
				new Pair<>(OnboardingCoreFeature.class, new InstanceIdParser("android_onboarding_core", OnboardingCoreConfig.Companion.serializer(), new DefaultConfigFactory((byte) 0))),
				new Pair<>(AiRecommendationsFeature.class, new InstanceIdParser("android_ai_recommendations", AiRecommendationsConfig.Companion.serializer(), new DefaultConfigFactory((byte) 1))),
				new Pair<>(AppFunctionsFeature.class, new InstanceIdParser("android_app_functions", AppFunctionsConfig.Companion.serializer(), new DefaultConfigProvider((byte) 29))),
				new Pair<>(InstallmentSubFeature.class, new InstanceIdParser("android_installment_sub", InstallmentSubConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 10))),
				new Pair<>(AiRecommendationsGoalsFeature.class, new InstanceIdParser("android_ai_recommendations_goals", AiRecommendationsGoalsConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 21))),
				new Pair<>(ProductOnboardingFeature.class, new InstanceIdParser("android_product_onboarding", ProductOnboardingConfig.Companion.serializer(), new DefaultConfigFactory((byte) 2))),
				new Pair<>(HomeExploreTabFeature.class, new InstanceIdParser("android_home_explore_tab", HomeExploreTabConfig.Companion.serializer(), new DefaultConfigFactory((byte) 3))),
				new Pair<>(EssenceOfUkraineFeature.class, new InstanceIdParser("android_essence_of_ukraine", EssenceOfUkraineConfig.Companion.serializer(), new DefaultConfigFactory((byte) 4))),
				new Pair<>(SpiritualityGoalFeature.class, new InstanceIdParser("android_spirituality_goal", SpiritualityGoalConfig.Companion.serializer(), new DefaultConfigFactory((byte) 5))),
				new Pair<>(ApiUrlsFeature.class, new InstanceIdParser("android_api_urls", ApiUrlsConfig.Companion.serializer(), new DefaultConfigFactory((byte) 6))),
				new Pair<>(InstallmentSubEuChoiceFeature.class, new InstanceIdParser("android_installment_sub_eu_choice", InstallmentSubEuChoiceConfig.Companion.serializer(), new DefaultConfigFactory((byte) 7))),
				new Pair<>(GoalsOrderFeature.class, new InstanceIdParser("android_goals_order", GoalsOrderConfig.Companion.serializer(), new DefaultConfigProvider((byte) 19))),
				new Pair<>(BookExternalLinkFeature.class, new InstanceIdParser("android_book_external_link", BookExternalLinkConfig.Companion.serializer(), new DefaultConfigProvider((byte) 21))),
				new Pair<>(PhysicalGoodSubUpsellFeature.class, new InstanceIdParser("android_physical_good_subupsell", PhysicalGoodSubUpsellConfig.Companion.serializer(), new DefaultConfigProvider((byte) 22))),
				new Pair<>(MarkerAuthFeature.class, new InstanceIdParser("android_marker_auth", MarkerAuthConfig.Companion.serializer(), new DefaultConfigProvider((byte) 23))),
				new Pair<>(TiktokPaywallFeature.class, new InstanceIdParser("android_tiktok_paywall", TiktokPaywallConfig.Companion.serializer(), new DefaultConfigProvider((byte) 24))),
				new Pair<>(SurveyFeature.class, new InstanceIdParser("android_survey", SurveyConfig.Companion.serializer(), new DefaultConfigProvider((byte) 25))),
				new Pair<>(StreakFeature.class, new InstanceIdParser("android_streak", StreakConfig.Companion.serializer(), new DefaultConfigProvider((byte) 26))),
				new Pair<>(DontWantPayFeature.class, new InstanceIdParser("android_dont_want_pay", DontWantPayConfig.Companion.serializer(), new DefaultConfigProvider((byte) 27))),
				new Pair<>(ReviewFeature.class, new InstanceIdParser("android_review", ReviewConfig.Companion.serializer(), new DefaultConfigProvider((byte) 28))),
				new Pair<>(PhysicalGoodsPlannerFeature.class, new InstanceIdParser("android_physical_goods_planner", PhysicalGoodsPlannerConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 0))),
				new Pair<>(BackgroundListeningFeature.class, new InstanceIdParser("android_background_listening", BackgroundListeningConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 1))),
				new Pair<>(AppCheckFeature.class, new InstanceIdParser("android_app_check", AppCheckConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 3))),
				new Pair<>(UrlsFeature.class, new InstanceIdParser("android_urls", UrlsConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 4))),
				new Pair<>(BillingErrorRecoveryFeature.class, new InstanceIdParser("android_billing_error_recovery", BillingErrorRecoveryConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 5))),
				new Pair<>(B2bDemoFeature.class, new InstanceIdParser("android_b2b_demo", B2bDemoConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 6))),
				new Pair<>(HomePromoBannerFeature.class, new InstanceIdParser("android_home_promo_banner", HomePromoBannerConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 7))),
				new Pair<>(TestResultsFeature.class, new InstanceIdParser("android_test_results", TestResultsConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 8))),
				new Pair<>(ActivityB2bBannerV2Feature.class, new InstanceIdParser("android_activity_b2b_banner_v2", ActivityB2bBannerV2Config.Companion.serializer(), new DefaultConfigSupplier((byte) 9))),
				new Pair<>(DefaultRecommendationsBooksFeature.class, new InstanceIdParser("android_default_recommendations_books", DefaultRecommendationsBooksConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 11))),
				new Pair<>(AudioQueueSavedForLaterFeature.class, new InstanceIdParser("android_audio_queue_saved_for_later", AudioQueueSavedForLaterConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 12))),
				new Pair<>(ShortsFeature.class, new InstanceIdParser("android_shorts", ShortsConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 13))),
				new Pair<>(RebillFeedbackFeature.class, new InstanceIdParser("android_rebill_feedback", RebillFeedbackConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 15))),
				new Pair<>(AiTutorFeature.class, new InstanceIdParser("android_ai_tutor", AiTutorConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 16))),
				new Pair<>(InstallmentSubEuFeature.class, new InstanceIdParser("android_installment_sub_eu", InstallmentSubEuConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 17))),
				new Pair<>(PersonalizedPaywallFeature.class, new InstanceIdParser("android_personalized_paywall", PersonalizedPaywallConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 18))),
				new Pair<>(SubscriptionsFromBackendV2Feature.class, new InstanceIdParser("android_subscriptions_from_backend_v2", SubscriptionsFromBackendV2Config.Companion.serializer(), new DefaultConfigSupplier((byte) 19))),
				new Pair<>(NonTrialIntroFeature.class, new InstanceIdParser("android_non_trial_intro", NonTrialIntroConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 20))),
				new Pair<>(IntimacyCoachFeature.class, new InstanceIdParser("android_intimacy_coach", IntimacyCoachConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 22))),
				new Pair<>(ManageSubscriptionWebFeature.class, new InstanceIdParser("android_manage_subscription_web", ManageSubscriptionWebConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 23))),
				new Pair<>(LearningPlansFeature.class, new InstanceIdParser("android_learning_plans", LearningPlansConfig.Companion.serializer(), new DefaultConfigSupplier((byte) 24))),
				new Pair<>(SubscriptionsV3Feature.class, new InstanceIdParser("android_subscriptions_v3", SubscriptionsV3Config.Companion.serializer(), new DefaultConfigSupplier((byte) 25)))
		};
		long[] seeds = MapDefaults.emptySlots;
		// Constructed with pairs.length, here 50, so this argument follows the array when entries
		// are added or removed.
		FeatureMap registry = new FeatureMap(pairs.length);

		// Entries are put in array order. Each class appears once in the array, so no key is put
		// twice.
		for (Pair entry : pairs) {
			// From the raw Pair, getFirst and getSecond return Object, so the map receives
			// whatever the array holds without a cast or check.
			registry.put(entry.getFirst(), entry.getSecond());
		}

		// Assigned only after the loop finishes. The JVM runs this static block once, at class
		// initialization, and any thread touching the class meanwhile waits, so readers see the
		// map only after every put has run. If a constructor above throws, initialization fails
		// with ExceptionInInitializerError and the class cannot be used.
		featuresByClass = registry;
	}
}
