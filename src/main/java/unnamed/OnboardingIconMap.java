/*
 * Maps string keys to drawable resource ids in one static table built at class load, and exposes a
 * shared empty mapping beside it. A lookup with a key absent from the table finds no entry, so
 * callers need their own default.
 */
package unnamed;

import com.miretra.books.R;

import java.util.Map;

import kotlin.Pair;

/**
 * Declared abstract and holding only static fields, so it is used through the class and cannot be
 * instantiated directly.
 */
public abstract class OnboardingIconMap {
    /**
     * Every key is distinct, but some drawables are shared. img_heart serves journeyGoalsLove and
     * categoryLoveAndSex, and img_ladybag serves journeyGoalsFamily and categoryFamily. img_smile
     * serves journeyGoalsHappy and categoryHappiness, and img_speaker serves
     * attributionAdvertising and categoryNegotiation. spirituality, categorySpirituality and
     * categorySpiritual are separate keys with separate drawables. The first three ids are
     * autoboxed and the rest use Integer.valueOf; both give the same Integer values. Adding an
     * icon means adding one Pair here.
     */
    public static final Map<String, Integer> iconsByKey = MapUtils.mapOf(new Pair[]{
            new Pair<>("genderMan", R.drawable.img_gender_male),
            new Pair<>("genderWoman", R.drawable.img_gender_female),
            new Pair<>("genderOther", R.drawable.img_gender_other),
            new Pair<>("journeyGoalsCareer", Integer.valueOf(R.drawable.img_cup)),
            new Pair<>("journeyGoalsMoney", Integer.valueOf(R.drawable.img_money)),
            new Pair<>("journeyGoalsProductive", Integer.valueOf(R.drawable.img_timer)),
            new Pair<>("journeyGoalsFamily", Integer.valueOf(R.drawable.img_ladybag)),
            new Pair<>("journeyGoalsHealth", Integer.valueOf(R.drawable.img_carrot)),
            new Pair<>("journeyGoalsLove", Integer.valueOf(R.drawable.img_heart)),
            new Pair<>("journeyGoalsHappy", Integer.valueOf(R.drawable.img_smile)),
            new Pair<>("journeyGoalsPopularity", Integer.valueOf(R.drawable.img_setting)),
            new Pair<>("journeyGoalsLifeBalance", Integer.valueOf(R.drawable.img_meditation)),
            new Pair<>("journeyGoalsIntelligence", Integer.valueOf(R.drawable.img_brain)),
            new Pair<>("journeyGoalsSexLife", Integer.valueOf(R.drawable.img_two_hearts)),
            new Pair<>("spirituality", Integer.valueOf(R.drawable.img_spirituality)),
            new Pair<>("reading", Integer.valueOf(R.drawable.img_book)),
            new Pair<>("listenFormat", Integer.valueOf(R.drawable.img_earphones)),
            new Pair<>("video", Integer.valueOf(R.drawable.img_tv_play)),
            new Pair<>("visual", Integer.valueOf(R.drawable.img_chart)),
            new Pair<>("interactive", Integer.valueOf(R.drawable.img_formats)),
            new Pair<>("journeyTimeMorning", Integer.valueOf(R.drawable.img_teacup)),
            new Pair<>("journeyTimeCommute", Integer.valueOf(R.drawable.img_car)),
            new Pair<>("journeyTimeLunch", Integer.valueOf(R.drawable.img_pizza)),
            new Pair<>("journeyTimeSleep", Integer.valueOf(R.drawable.img_sleep)),
            new Pair<>("journeyTimeAny", Integer.valueOf(R.drawable.img_clock)),
            new Pair<>("attributionTv", Integer.valueOf(R.drawable.img_tv)),
            new Pair<>("attributionWordOfMouth", Integer.valueOf(R.drawable.img_dialog)),
            new Pair<>("attributionAdvertising", Integer.valueOf(R.drawable.img_speaker)),
            new Pair<>("attributionRadio", Integer.valueOf(R.drawable.img_radio)),
            new Pair<>("attributionBlogger", Integer.valueOf(R.drawable.img_microphone)),
            new Pair<>("attributionNetwork", Integer.valueOf(R.drawable.img_instagram)),
            new Pair<>("attributionMagazine", Integer.valueOf(R.drawable.img_magazine)),
            new Pair<>("attributionOther", Integer.valueOf(R.drawable.img_asterisk)),
            new Pair<>("explainSummary", Integer.valueOf(R.drawable.img_explain_summary)),
            new Pair<>("fiveStars", Integer.valueOf(R.drawable.img_five_stars)),
            new Pair<>("booksStack", Integer.valueOf(R.drawable.img_books_stack)),
            new Pair<>("mascotWithWatch", Integer.valueOf(R.drawable.img_mascot_with_watch)),
            new Pair<>("mascotHoldingCup", Integer.valueOf(R.drawable.img_mascot_holding_cup)),
            new Pair<>("mascotHappyHoldingCup", Integer.valueOf(R.drawable.img_mascot_happy_holding_cup)),
            new Pair<>("userResponse1", Integer.valueOf(R.drawable.img_onboarding_user_response_1)),
            new Pair<>("userResponse2", Integer.valueOf(R.drawable.img_onboarding_user_response_2)),
            new Pair<>("userResponse3", Integer.valueOf(R.drawable.img_onboarding_user_response_3)),
            new Pair<>("userResponse4", Integer.valueOf(R.drawable.img_onboarding_user_response_4)),
            new Pair<>("userResponse5", Integer.valueOf(R.drawable.img_onboarding_user_response_5)),
            new Pair<>("categorySelfGrowth", Integer.valueOf(R.drawable.img_mountain)),
            new Pair<>("categoryProductivity", Integer.valueOf(R.drawable.img_hourglass)),
            new Pair<>("categoryLoveAndSex", Integer.valueOf(R.drawable.img_heart)),
            new Pair<>("categoryBusinessAndCareer", Integer.valueOf(R.drawable.img_lock)),
            new Pair<>("categoryLeadership", Integer.valueOf(R.drawable.img_reward)),
            new Pair<>("categorySportsAndFitness", Integer.valueOf(R.drawable.img_ball)),
            new Pair<>("categoryPersonalities", Integer.valueOf(R.drawable.img_mark)),
            new Pair<>("categoryFamily", Integer.valueOf(R.drawable.img_ladybag)),
            new Pair<>("categoryFiction", Integer.valueOf(R.drawable.img_magic)),
            new Pair<>("categoryHappiness", Integer.valueOf(R.drawable.img_smile)),
            new Pair<>("categoryMoneyAndInvestment", Integer.valueOf(R.drawable.img_credit_card)),
            new Pair<>("categoryNegotiation", Integer.valueOf(R.drawable.img_speaker)),
            new Pair<>("categoryHealth", Integer.valueOf(R.drawable.img_apple)),
            new Pair<>("categorySocietyAndTech", Integer.valueOf(R.drawable.img_chess)),
            new Pair<>("categorySpirituality", Integer.valueOf(R.drawable.img_planet)),
            new Pair<>("categoryHomeAndEnvironment", Integer.valueOf(R.drawable.img_flower)),
            new Pair<>("categorySpiritual", Integer.valueOf(R.drawable.img_spirituality_cross))
    });

    /**
     * A single shared EmptyMapping object, reused by reference wherever no icons apply.
     */
    public static final EmptyMapping emptyIcons = EmptyMapping.INSTANCE;
}
