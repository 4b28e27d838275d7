/*
 * Builds one shared serializer that picks a home-screen section serializer by the value of the
 * "type" field, mapping seventeen keys to section serializers and passing the FallbackSection
 * serializer as the default deserializer, with the searchKeysInOtherFields flag set to true.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;

public final class HomeSectionSerializer extends TypeKeySerializer {
    /**
     * Only instance, created once in the static initializer; the private-looking constructor is
     * public, but nothing here needs more than this one.
     */
    public static final HomeSectionSerializer INSTANCE;

    static {
        // Each key must equal the discriminator value the payload carries; a new section type
        // needs its own pair here, or its payloads go to the fallback serializer.
        INSTANCE = new HomeSectionSerializer("type", y78.e(new Pair[]{new Pair("aiTutor", AiTutorSection.Companion.serializer()), new Pair("categories", CategoriesSection.Companion.serializer()), new Pair("collections", CollectionsSection.Companion.serializer()), new Pair("dailyMicrolearnings", DailyMicrolearningsSection.Companion.serializer()), new Pair("dailyMission", DailyMissionSection.Companion.serializer()), new Pair("freeBook", FreeBookSection.Companion.serializer()), new Pair("highlight", HighlightSection.Companion.serializer()), new Pair("infographicsUpsell", InfographicsUpsellSection.Companion.serializer()), new Pair("learningPlan", LearningPlanSection.Companion.serializer()), new Pair("manageRecommendations", ManageRecommendationsSection.Companion.serializer()), new Pair("pageHeader", PageHeaderSection.Companion.serializer()), new Pair("promoBanner", PromoBannerSection.Companion.serializer()), new Pair("recap", RecapSection.Companion.serializer()), new Pair("savedForLater", SavedForLaterSection.Companion.serializer()), new Pair("search", SearchSection.Companion.serializer()), new Pair("specialPromotions", SpecialPromotionsSection.Companion.serializer()), new Pair("summaryCarousel", SummaryCarouselSection.Companion.serializer())}), FallbackSection.Companion.serializer(), true);
    }

    /**
     * Forwards all four settings unchanged to TypeKeySerializer, which holds the lookup behaviour.
     */
    public HomeSectionSerializer(String classDiscriminator, Map subclasses, KSerializer defaultDeserializer, boolean searchKeysInOtherFields) {
        super(classDiscriminator, subclasses, defaultDeserializer, searchKeysInOtherFields);
    }
}
