/*
 * Static lookup from onboarding string keys to drawable resource ids, built once when the class is
 * first loaded. The initializer creates 56 key/icon pairs and stores them in a fixed array.
 * MapConverter.toMap then turns that array into iconsByKey. The class also keeps a reference to
 * DefaultProperties.INSTANCE beside the table.
 */
package unnamed;

import com.miretra.books.R;

import java.util.Map;

import kotlin.Pair;

public abstract class OnboardingIcons {

    /**
     * Keyed by the strings below, with boxed drawable ids as values; for example, "genderMan"
     * leads to R.drawable.img_gender_male. All 56 keys are distinct, and keys not listed here have
     * no entry.
     */
    public static final Map iconsByKey;
    /**
     * Holds DefaultProperties.INSTANCE, assigned at the end of the static block after the icon map
     * exists.
     */
    public static final DefaultProperties defaultResolver;

    static {
        // The size must equal the number of pairs stored below, indices 0 to 55; a slot left
        // unfilled would stay null, and an extra assignment would throw
        // ArrayIndexOutOfBoundsException.
        Pair[] pairs = new Pair[56];
        // One Integer variable is reused for every icon: each resource id is boxed on assignment
        // and then captured by the Pair built on the next line.
        Integer icon = R.drawable.img_gender_male;
        Pair genderManPair = new Pair("genderMan", icon);
        icon = R.drawable.img_gender_female;
        Pair genderWomanPair = new Pair("genderWoman", icon);
        icon = R.drawable.img_gender_other;
        Pair genderOtherPair = new Pair("genderOther", icon);
        // The journeyGoals keys cover 11 entries; several of their drawables are reused further
        // down by category keys.
        icon = R.drawable.img_cup;
        Pair goalsCareerPair = new Pair("journeyGoalsCareer", icon);
        icon = R.drawable.img_money;
        Pair goalsMoneyPair = new Pair("journeyGoalsMoney", icon);
        icon = R.drawable.img_timer;
        Pair goalsProductivePair = new Pair("journeyGoalsProductive", icon);
        icon = R.drawable.img_ladybag;
        Pair goalsFamilyPair = new Pair("journeyGoalsFamily", icon);
        icon = R.drawable.img_carrot;
        Pair goalsHealthPair = new Pair("journeyGoalsHealth", icon);
        // img_heart is shared by journeyGoalsLove and categoryLoveAndSex, so changing this
        // drawable affects both keys.
        icon = R.drawable.img_heart;
        Pair goalsLovePair = new Pair("journeyGoalsLove", icon);
        icon = R.drawable.img_smile;
        Pair goalsHappyPair = new Pair("journeyGoalsHappy", icon);
        icon = R.drawable.img_setting;
        Pair goalsPopularityPair = new Pair("journeyGoalsPopularity", icon);
        icon = R.drawable.img_meditation;
        Pair goalsLifeBalancePair = new Pair("journeyGoalsLifeBalance", icon);
        icon = R.drawable.img_brain;
        Pair goalsIntelligencePair = new Pair("journeyGoalsIntelligence", icon);
        icon = R.drawable.img_two_hearts;
        Pair goalsSexLifePair = new Pair("journeyGoalsSexLife", icon);
        // The six keys from here to "interactive" carry no common prefix, unlike the groups around
        // them.
        icon = R.drawable.img_spirituality;
        Pair spiritualityPair = new Pair("spirituality", icon);
        icon = R.drawable.img_book;
        Pair readingPair = new Pair("reading", icon);
        icon = R.drawable.img_earphones;
        Pair listenFormatPair = new Pair("listenFormat", icon);
        icon = R.drawable.img_tv_play;
        Pair videoPair = new Pair("video", icon);
        icon = R.drawable.img_chart;
        Pair visualPair = new Pair("visual", icon);
        icon = R.drawable.img_formats;
        Pair interactivePair = new Pair("interactive", icon);
        // The five journeyTime keys, from morning to any, each map to a different drawable.
        icon = R.drawable.img_teacup;
        Pair timeMorningPair = new Pair("journeyTimeMorning", icon);
        icon = R.drawable.img_car;
        Pair timeCommutePair = new Pair("journeyTimeCommute", icon);
        icon = R.drawable.img_pizza;
        Pair timeLunchPair = new Pair("journeyTimeLunch", icon);
        icon = R.drawable.img_sleep;
        Pair timeSleepPair = new Pair("journeyTimeSleep", icon);
        icon = R.drawable.img_clock;
        Pair timeAnyPair = new Pair("journeyTimeAny", icon);
        // The eight attribution keys run from attributionTv to attributionOther; img_speaker here
        // is reused later by categoryNegotiation.
        icon = R.drawable.img_tv;
        Pair attributionTvPair = new Pair("attributionTv", icon);
        icon = R.drawable.img_dialog;
        Pair attributionWordOfMouthPair = new Pair("attributionWordOfMouth", icon);
        icon = R.drawable.img_speaker;
        Pair attributionAdvertisingPair = new Pair("attributionAdvertising", icon);
        icon = R.drawable.img_radio;
        Pair attributionRadioPair = new Pair("attributionRadio", icon);
        icon = R.drawable.img_microphone;
        Pair attributionBloggerPair = new Pair("attributionBlogger", icon);
        icon = R.drawable.img_instagram;
        Pair attributionNetworkPair = new Pair("attributionNetwork", icon);
        icon = R.drawable.img_magazine;
        Pair attributionMagazinePair = new Pair("attributionMagazine", icon);
        icon = R.drawable.img_asterisk;
        Pair attributionOtherPair = new Pair("attributionOther", icon);
        // These six keys for summary, stars, book stack and mascot illustrations are not tied to
        // any onboarding question prefix.
        icon = R.drawable.img_explain_summary;
        Pair explainSummaryPair = new Pair("explainSummary", icon);
        icon = R.drawable.img_five_stars;
        Pair fiveStarsPair = new Pair("fiveStars", icon);
        icon = R.drawable.img_books_stack;
        Pair booksStackPair = new Pair("booksStack", icon);
        icon = R.drawable.img_mascot_with_watch;
        Pair mascotWithWatchPair = new Pair("mascotWithWatch", icon);
        icon = R.drawable.img_mascot_holding_cup;
        Pair mascotHoldingCupPair = new Pair("mascotHoldingCup", icon);
        icon = R.drawable.img_mascot_happy_holding_cup;
        Pair mascotHappyHoldingCupPair = new Pair("mascotHappyHoldingCup", icon);
        // The 17 category keys close the table; img_ladybag, img_smile, img_heart and img_speaker
        // each appear both here and in an earlier group.
        icon = R.drawable.img_mountain;
        Pair categorySelfGrowthPair = new Pair("categorySelfGrowth", icon);
        icon = R.drawable.img_hourglass;
        Pair categoryProductivityPair = new Pair("categoryProductivity", icon);
        icon = R.drawable.img_heart;
        Pair categoryLoveAndSexPair = new Pair("categoryLoveAndSex", icon);
        icon = R.drawable.img_lock;
        Pair categoryBusinessAndCareerPair = new Pair("categoryBusinessAndCareer", icon);
        icon = R.drawable.img_reward;
        Pair categoryLeadershipPair = new Pair("categoryLeadership", icon);
        icon = R.drawable.img_ball;
        Pair categorySportsAndFitnessPair = new Pair("categorySportsAndFitness", icon);
        icon = R.drawable.img_mark;
        Pair categoryPersonalitiesPair = new Pair("categoryPersonalities", icon);
        icon = R.drawable.img_ladybag;
        Pair categoryFamilyPair = new Pair("categoryFamily", icon);
        icon = R.drawable.img_magic;
        Pair categoryFictionPair = new Pair("categoryFiction", icon);
        icon = R.drawable.img_smile;
        Pair categoryHappinessPair = new Pair("categoryHappiness", icon);
        icon = R.drawable.img_credit_card;
        Pair categoryMoneyAndInvestmentPair = new Pair("categoryMoneyAndInvestment", icon);
        icon = R.drawable.img_speaker;
        Pair categoryNegotiationPair = new Pair("categoryNegotiation", icon);
        icon = R.drawable.img_apple;
        Pair categoryHealthPair = new Pair("categoryHealth", icon);
        icon = R.drawable.img_chess;
        Pair categorySocietyAndTechPair = new Pair("categorySocietyAndTech", icon);
        icon = R.drawable.img_planet;
        Pair categorySpiritualityPair = new Pair("categorySpirituality", icon);
        icon = R.drawable.img_flower;
        Pair categoryHomeAndEnvironmentPair = new Pair("categoryHomeAndEnvironment", icon);
        icon = R.drawable.img_spirituality_cross;
        Pair categorySpiritualPair = new Pair("categorySpiritual", icon);
        // The array order follows the declaration order above, so a new key needs a new slot, a
        // larger array and a matching index.
        pairs[0] = genderManPair;
        pairs[1] = genderWomanPair;
        pairs[2] = genderOtherPair;
        pairs[3] = goalsCareerPair;
        pairs[4] = goalsMoneyPair;
        pairs[5] = goalsProductivePair;
        pairs[6] = goalsFamilyPair;
        pairs[7] = goalsHealthPair;
        pairs[8] = goalsLovePair;
        pairs[9] = goalsHappyPair;
        pairs[10] = goalsPopularityPair;
        pairs[11] = goalsLifeBalancePair;
        pairs[12] = goalsIntelligencePair;
        pairs[13] = goalsSexLifePair;
        pairs[14] = spiritualityPair;
        pairs[15] = readingPair;
        pairs[16] = listenFormatPair;
        pairs[17] = videoPair;
        pairs[18] = visualPair;
        pairs[19] = interactivePair;
        pairs[20] = timeMorningPair;
        pairs[21] = timeCommutePair;
        pairs[22] = timeLunchPair;
        pairs[23] = timeSleepPair;
        pairs[24] = timeAnyPair;
        pairs[25] = attributionTvPair;
        pairs[26] = attributionWordOfMouthPair;
        pairs[27] = attributionAdvertisingPair;
        pairs[28] = attributionRadioPair;
        pairs[29] = attributionBloggerPair;
        pairs[30] = attributionNetworkPair;
        pairs[31] = attributionMagazinePair;
        pairs[32] = attributionOtherPair;
        pairs[33] = explainSummaryPair;
        pairs[34] = fiveStarsPair;
        pairs[35] = booksStackPair;
        pairs[36] = mascotWithWatchPair;
        pairs[37] = mascotHoldingCupPair;
        pairs[38] = mascotHappyHoldingCupPair;
        pairs[39] = categorySelfGrowthPair;
        pairs[40] = categoryProductivityPair;
        pairs[41] = categoryLoveAndSexPair;
        pairs[42] = categoryBusinessAndCareerPair;
        pairs[43] = categoryLeadershipPair;
        pairs[44] = categorySportsAndFitnessPair;
        pairs[45] = categoryPersonalitiesPair;
        pairs[46] = categoryFamilyPair;
        pairs[47] = categoryFictionPair;
        pairs[48] = categoryHappinessPair;
        pairs[49] = categoryMoneyAndInvestmentPair;
        pairs[50] = categoryNegotiationPair;
        pairs[51] = categoryHealthPair;
        pairs[52] = categorySocietyAndTechPair;
        pairs[53] = categorySpiritualityPair;
        pairs[54] = categoryHomeAndEnvironmentPair;
        pairs[55] = categorySpiritualPair;
        // Conversion happens only after all 56 slots are filled, so the map sees every pair.
        iconsByKey = MapConverter.toMap(pairs);
        DefaultProperties resolver = DefaultProperties.INSTANCE;
        defaultResolver = resolver;
    }

}
