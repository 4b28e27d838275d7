/*
 * Builds once, at class load, a map from a settings class to the FeatureEntry that describes it,
 * and exposes that map as registry. Each FeatureEntry bundles a string key, the kotlinx
 * KSerializer of a DTO type and a factory object. The fifty pairs are created, placed in an array,
 * then copied into an ObjectMap sized for fifty. Code that needs a feature's key, serializer or
 * factory looks it up by the Class object, so the map holds only the features listed in this
 * block.
 */
package unnamed;

import kotlin.Pair;

public abstract class FeatureRegistry {
    /**
     * Keyed by Class objects such as StreakSettings.class, with FeatureEntry values; it is filled
     * before other code can use it, because static initialisation finishes before the class is
     * usable.
     */
    public static final ObjectMap registry;

    static {
        // The 50 here must match the ObjectMap capacity, the loop bound and the pairArr slots
        // filled below. A slot left unfilled stays null and makes the loop throw
        // NullPointerException, and a loop bound smaller than the array silently drops the last
        // entries.
        Pair[] pairArr = new Pair[50];
        // Every entry has the same shape: the settings class, then the key string, the DTO's
        // Companion serializer and a factory built from a byte. The factory class and byte are
        // chosen per feature, and no two entries in this block use the same factory class with the
        // same byte.
        Pair pair = new Pair(AppToWebPaywallSettings.class, new FeatureEntry("android_app_to_web_paywall", AppToWebPaywallDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 18)));
        Pair pair2 = new Pair(TestResultsSettings.class, new FeatureEntry("android_test_results", TestResultsDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 20)));
        // Key and class name differ here: "android_goals_order" is registered under
        // ItemListWrapper, so a lookup must use that class.
        Pair pair3 = new Pair(ItemListWrapper.class, new FeatureEntry("android_goals_order", GoalsOrderDto.Companion.serializer(), new SerializerFactory((byte) 2)));
        // The serializer comes from JourneyDestination, not from a DTO named after the feature;
        // the registry pairs whatever serializer is given with the key.
        Pair pair4 = new Pair(OnboardingCoreSettings.class, new FeatureEntry("android_onboarding_core", JourneyDestination.Companion.serializer(), new SerializerFactory((byte) 14)));
        Pair pair5 = new Pair(BillingErrorRecoverySettings.class, new FeatureEntry("android_billing_error_recovery", BillingErrorRecoveryDto.Companion.serializer(), new SerializerFactory((byte) 26)));
        Pair pair6 = new Pair(BookExternalLinkSettings.class, new FeatureEntry("android_book_external_link", BookExternalLinkDto.Companion.serializer(), new SerializerFactory((byte) 27)));
        Pair pair7 = new Pair(MediaBrowseSettings.class, new FeatureEntry("android_media_browse", MediaBrowseDto.Companion.serializer(), new SerializerFactory((byte) 28)));
        Pair pair8 = new Pair(BackgroundListeningSettings.class, new FeatureEntry("android_background_listening", BackgroundListeningDto.Companion.serializer(), new SerializerFactory((byte) 29)));
        // FeatureFallbackFactory is used by eight entries, with bytes 0 through 7, each once.
        Pair pair9 = new Pair(StreakSettings.class, new FeatureEntry("android_streak", StreakDto.Companion.serializer(), new FeatureFallbackFactory((byte) 0)));
        Pair pair10 = new Pair(EssenceOfUkraineSettings.class, new FeatureEntry("android_essence_of_ukraine", EssenceOfUkraineDto.Companion.serializer(), new FeatureFallbackFactory((byte) 1)));
        // FeatureDefaultsFactory appears in twelve entries, with bytes 18 through 29, each once;
        // for example, this entry takes 29 and the first entry takes 18.
        Pair pair11 = new Pair(PhysicalGoodsPlannerSettings.class, new FeatureEntry("android_physical_goods_planner", PhysicalGoodsPlannerDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 29)));
        // The key "android_urls" is registered under DateFormatSpec; a lookup by any other class
        // will not find it.
        Pair pair12 = new Pair(DateFormatSpec.class, new FeatureEntry("android_urls", UrlsDto.Companion.serializer(), new SerializerFactory((byte) 10)));
        Pair pair13 = new Pair(LearningPlansSettings.class, new FeatureEntry("android_learning_plans", LearningPlansDto.Companion.serializer(), new SerializerFactory((byte) 21)));
        Pair pair14 = new Pair(NonTrialIntroSettings.class, new FeatureEntry("android_non_trial_intro", NonTrialIntroDto.Companion.serializer(), new FeatureFallbackFactory((byte) 2)));
        Pair pair15 = new Pair(HomePromoBannerSettings.class, new FeatureEntry("android_home_promo_banner", HomePromoBannerDto.Companion.serializer(), new FeatureFallbackFactory((byte) 3)));
        Pair pair16 = new Pair(B2bDemoSettings.class, new FeatureEntry("android_b2b_demo", B2bDemoDto.Companion.serializer(), new FeatureFallbackFactory((byte) 4)));
        Pair pair17 = new Pair(SurveySettings.class, new FeatureEntry("android_survey", SurveyDto.Companion.serializer(), new FeatureFallbackFactory((byte) 5)));
        // "android_subscriptions_v3" maps to PaywallProductsConfig, a class name unrelated to the
        // key, so search by the key string when tracing this feature.
        Pair pair18 = new Pair(PaywallProductsConfig.class, new FeatureEntry("android_subscriptions_v3", SubscriptionsV3Dto.Companion.serializer(), new FeatureFallbackFactory((byte) 6)));
        Pair pair19 = new Pair(AppFunctionsSettings.class, new FeatureEntry("android_app_functions", AppFunctionsDto.Companion.serializer(), new FeatureFallbackFactory((byte) 7)));
        Pair pair20 = new Pair(PersonalizedPaywallSettings.class, new FeatureEntry("android_personalized_paywall", PersonalizedPaywallDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 19)));
        Pair pair21 = new Pair(IntimacyCoachSettings.class, new FeatureEntry("android_intimacy_coach", IntimacyCoachDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 21)));
        Pair pair22 = new Pair(ActivityB2bBannerSettings.class, new FeatureEntry("android_activity_b2b_banner_v2", ActivityB2bBannerDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 22)));
        Pair pair23 = new Pair(DoubleSubIntroSettings.class, new FeatureEntry("android_double_sub_intro", DoubleSubIntroDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 23)));
        Pair pair24 = new Pair(AccessSettings.class, new FeatureEntry("android_access", AccessDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 24)));
        // ListWrapper carries the "android_default_recommendations_books" entry; another feature
        // keyed by ListWrapper would collide with it, because the map key is the class.
        Pair pair25 = new Pair(ListWrapper.class, new FeatureEntry("android_default_recommendations_books", DefaultRecommendationsBooksDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 25)));
        Pair pair26 = new Pair(SpiritualityGoalSettings.class, new FeatureEntry("android_spirituality_goal", SpiritualityGoalDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 26)));
        Pair pair27 = new Pair(InstallmentSubSettings.class, new FeatureEntry("android_installment_sub", InstallmentSubDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 27)));
        Pair pair28 = new Pair(AiRecommendationsGoalsSettings.class, new FeatureEntry("android_ai_recommendations_goals", AiRecommendationsGoalsDto.Companion.serializer(), new FeatureDefaultsFactory((byte) 28)));
        // SerializerFactory is used by thirty entries, and its bytes 0 through 29 each occur
        // exactly once across the block. Counting all three kinds gives 30 SerializerFactory, 12
        // FeatureDefaultsFactory and 8 FeatureFallbackFactory entries, 50 in total.
        Pair pair29 = new Pair(ApiUrlsSettings.class, new FeatureEntry("android_api_urls", ApiUrlsDto.Companion.serializer(), new SerializerFactory((byte) 0)));
        Pair pair30 = new Pair(AppCheckSettings.class, new FeatureEntry("android_app_check", AppCheckDto.Companion.serializer(), new SerializerFactory((byte) 1)));
        // FeatureFlags goes with the "android_manage_subscription_web" key and the ConfigFlags
        // serializer, so neither the key nor the DTO type follows the class name.
        Pair pair31 = new Pair(FeatureFlags.class, new FeatureEntry("android_manage_subscription_web", ConfigFlags.Companion.serializer(), new SerializerFactory((byte) 3)));
        Pair pair32 = new Pair(TiktokPaywallSettings.class, new FeatureEntry("android_tiktok_paywall", TiktokPaywallDto.Companion.serializer(), new SerializerFactory((byte) 4)));
        Pair pair33 = new Pair(ReviewSettings.class, new FeatureEntry("android_review", ReviewDto.Companion.serializer(), new SerializerFactory((byte) 5)));
        // ProductItem is the map key for "android_product_onboarding", so this entry is found by
        // ProductItem.class.
        Pair pair34 = new Pair(ProductItem.class, new FeatureEntry("android_product_onboarding", ProductOnboardingDto.Companion.serializer(), new SerializerFactory((byte) 6)));
        Pair pair35 = new Pair(AiTutorSettings.class, new FeatureEntry("android_ai_tutor", AiTutorDto.Companion.serializer(), new SerializerFactory((byte) 7)));
        Pair pair36 = new Pair(InfographicsSettings.class, new FeatureEntry("android_infographics", InfographicsDto.Companion.serializer(), new SerializerFactory((byte) 8)));
        Pair pair37 = new Pair(InstallmentSubEuSettings.class, new FeatureEntry("android_installment_sub_eu", InstallmentSubEuDto.Companion.serializer(), new SerializerFactory((byte) 9)));
        Pair pair38 = new Pair(ShopEntriesSettings.class, new FeatureEntry("android_headway_shop_entries", ShopEntriesDto.Companion.serializer(), new SerializerFactory((byte) 11)));
        Pair pair39 = new Pair(InstallmentSubEuChoiceSettings.class, new FeatureEntry("android_installment_sub_eu_choice", InstallmentSubEuChoiceDto.Companion.serializer(), new SerializerFactory((byte) 12)));
        Pair pair40 = new Pair(RebillFeedbackSettings.class, new FeatureEntry("android_rebill_feedback", RebillFeedbackDto.Companion.serializer(), new SerializerFactory((byte) 13)));
        Pair pair41 = new Pair(SubscriptionsFromBackendSettings.class, new FeatureEntry("android_subscriptions_from_backend_v2", SubscriptionsFromBackendDto.Companion.serializer(), new SerializerFactory((byte) 15)));
        Pair pair42 = new Pair(ShortsSettings.class, new FeatureEntry("android_shorts", ShortsDto.Companion.serializer(), new SerializerFactory((byte) 16)));
        Pair pair43 = new Pair(HomeExploreTabSettings.class, new FeatureEntry("android_home_explore_tab", HomeExploreTabDto.Companion.serializer(), new SerializerFactory((byte) 17)));
        Pair pair44 = new Pair(IntegrityTokenCheckSettings.class, new FeatureEntry("android_integrity_token_check", IntegrityTokenCheckDto.Companion.serializer(), new SerializerFactory((byte) 18)));
        Pair pair45 = new Pair(DontWantPaySettings.class, new FeatureEntry("android_dont_want_pay", DontWantPayDto.Companion.serializer(), new SerializerFactory((byte) 19)));
        Pair pair46 = new Pair(AiRecommendationsSettings.class, new FeatureEntry("android_ai_recommendations", AiRecommendationsDto.Companion.serializer(), new SerializerFactory((byte) 20)));
        Pair pair47 = new Pair(AudioQueueSavedForLaterSettings.class, new FeatureEntry("android_audio_queue_saved_for_later", AudioQueueSavedForLaterDto.Companion.serializer(), new SerializerFactory((byte) 22)));
        Pair pair48 = new Pair(RecapSettings.class, new FeatureEntry("android_recap", RecapDto.Companion.serializer(), new SerializerFactory((byte) 23)));
        Pair pair49 = new Pair(MarkerAuthSettings.class, new FeatureEntry("android_marker_auth", MarkerAuthDto.Companion.serializer(), new SerializerFactory((byte) 24)));
        Pair pair50 = new Pair(PhysicalGoodSubupsellSettings.class, new FeatureEntry("android_physical_good_subupsell", PhysicalGoodSubupsellDto.Companion.serializer(), new SerializerFactory((byte) 25)));
        // Slot k holds pair k+1, so entries reach the map in the order they were written above.
        pairArr[0] = pair;
        pairArr[1] = pair2;
        pairArr[2] = pair3;
        pairArr[3] = pair4;
        pairArr[4] = pair5;
        pairArr[5] = pair6;
        pairArr[6] = pair7;
        pairArr[7] = pair8;
        pairArr[8] = pair9;
        pairArr[9] = pair10;
        pairArr[10] = pair11;
        pairArr[11] = pair12;
        pairArr[12] = pair13;
        pairArr[13] = pair14;
        pairArr[14] = pair15;
        pairArr[15] = pair16;
        pairArr[16] = pair17;
        pairArr[17] = pair18;
        pairArr[18] = pair19;
        pairArr[19] = pair20;
        pairArr[20] = pair21;
        pairArr[21] = pair22;
        pairArr[22] = pair23;
        pairArr[23] = pair24;
        pairArr[24] = pair25;
        pairArr[25] = pair26;
        pairArr[26] = pair27;
        pairArr[27] = pair28;
        pairArr[28] = pair29;
        pairArr[29] = pair30;
        pairArr[30] = pair31;
        pairArr[31] = pair32;
        pairArr[32] = pair33;
        pairArr[33] = pair34;
        pairArr[34] = pair35;
        pairArr[35] = pair36;
        pairArr[36] = pair37;
        pairArr[37] = pair38;
        pairArr[38] = pair39;
        pairArr[39] = pair40;
        pairArr[40] = pair41;
        pairArr[41] = pair42;
        pairArr[42] = pair43;
        pairArr[43] = pair44;
        pairArr[44] = pair45;
        pairArr[45] = pair46;
        pairArr[46] = pair47;
        pairArr[47] = pair48;
        pairArr[48] = pair49;
        pairArr[49] = pair50;
        long[] jArr = MapDefaults.emptyGroup;
        // The capacity argument 50 matches the number of entries put below.
        ObjectMap entries = new ObjectMap(50);
        // Puts each pair's Class as the key and its FeatureEntry as the value; a class listed
        // twice would reach put with a key already present, and none is in this block.
        for (int i2 = 0; i2 < 50; i2++) {
            Pair pair51 = pairArr[i2];
            entries.put(pair51.getFirst(), pair51.getSecond());
        }
        // Assigned only after all fifty puts, so registry is never seen half filled.
        registry = entries;
    }
}
