/*
 * Groups string resource ids for growth-plan subgoals into eight topic lists of eight ids each,
 * held in one fixed outer order. The object and its list are private, so only code inside this
 * object can read them. Each helper builds a fresh list of ids, and the outer list calls every
 * helper once when the object is first initialised.
 */
package feature.growth_plan.source

import com.miretra.books.R

private object KeepGrowthPlanSubGoalsRes {
    /**
     * The outer order is career, money, productivity, family, health, love, happiness, popularity,
     * which is not the order the helpers are declared in. An outer index therefore picks a topic
     * by this order: subgoals[1][0] is money_1, and subgoals[7][7] is popularity_8. Reordering
     * these calls changes which topic each outer index means.
     */
    private val subgoals = listOf(
        careerSubgoals(),
        moneySubgoals(),
        productivitySubgoals(),
        familySubgoals(),
        healthSubgoals(),
        loveSubgoals(),
        happinessSubgoals(),
        popularitySubgoals(),
    )

    /**
     * Each helper returns its topic's eight ids in ascending suffix order, so inner index i holds
     * the id ending in i + 1.
     */
    private fun careerSubgoals() = listOf(
        R.string.growth_plan_subgoal_career_1,
        R.string.growth_plan_subgoal_career_2,
        R.string.growth_plan_subgoal_career_3,
        R.string.growth_plan_subgoal_career_4,
        R.string.growth_plan_subgoal_career_5,
        R.string.growth_plan_subgoal_career_6,
        R.string.growth_plan_subgoal_career_7,
        R.string.growth_plan_subgoal_career_8,
    )

    /**
     * Family sits at outer index 3, even though this helper is declared second.
     */
    private fun familySubgoals() = listOf(
        R.string.growth_plan_subgoal_family_1,
        R.string.growth_plan_subgoal_family_2,
        R.string.growth_plan_subgoal_family_3,
        R.string.growth_plan_subgoal_family_4,
        R.string.growth_plan_subgoal_family_5,
        R.string.growth_plan_subgoal_family_6,
        R.string.growth_plan_subgoal_family_7,
        R.string.growth_plan_subgoal_family_8,
    )

    /**
     * Happiness sits at outer index 6.
     */
    private fun happinessSubgoals() = listOf(
        R.string.growth_plan_subgoal_happiness_1,
        R.string.growth_plan_subgoal_happiness_2,
        R.string.growth_plan_subgoal_happiness_3,
        R.string.growth_plan_subgoal_happiness_4,
        R.string.growth_plan_subgoal_happiness_5,
        R.string.growth_plan_subgoal_happiness_6,
        R.string.growth_plan_subgoal_happiness_7,
        R.string.growth_plan_subgoal_happiness_8,
    )

    /**
     * Health sits at outer index 4.
     */
    private fun healthSubgoals() = listOf(
        R.string.growth_plan_subgoal_health_1,
        R.string.growth_plan_subgoal_health_2,
        R.string.growth_plan_subgoal_health_3,
        R.string.growth_plan_subgoal_health_4,
        R.string.growth_plan_subgoal_health_5,
        R.string.growth_plan_subgoal_health_6,
        R.string.growth_plan_subgoal_health_7,
        R.string.growth_plan_subgoal_health_8,
    )

    /**
     * Love sits at outer index 5.
     */
    private fun loveSubgoals() = listOf(
        R.string.growth_plan_subgoal_love_1,
        R.string.growth_plan_subgoal_love_2,
        R.string.growth_plan_subgoal_love_3,
        R.string.growth_plan_subgoal_love_4,
        R.string.growth_plan_subgoal_love_5,
        R.string.growth_plan_subgoal_love_6,
        R.string.growth_plan_subgoal_love_7,
        R.string.growth_plan_subgoal_love_8,
    )

    /**
     * Money sits at outer index 1.
     */
    private fun moneySubgoals() = listOf(
        R.string.growth_plan_subgoal_money_1,
        R.string.growth_plan_subgoal_money_2,
        R.string.growth_plan_subgoal_money_3,
        R.string.growth_plan_subgoal_money_4,
        R.string.growth_plan_subgoal_money_5,
        R.string.growth_plan_subgoal_money_6,
        R.string.growth_plan_subgoal_money_7,
        R.string.growth_plan_subgoal_money_8,
    )

    /**
     * Popularity is the last group, at outer index 7.
     */
    private fun popularitySubgoals() = listOf(
        R.string.growth_plan_subgoal_popularity_1,
        R.string.growth_plan_subgoal_popularity_2,
        R.string.growth_plan_subgoal_popularity_3,
        R.string.growth_plan_subgoal_popularity_4,
        R.string.growth_plan_subgoal_popularity_5,
        R.string.growth_plan_subgoal_popularity_6,
        R.string.growth_plan_subgoal_popularity_7,
        R.string.growth_plan_subgoal_popularity_8,
    )

    /**
     * Productivity sits at outer index 2.
     */
    private fun productivitySubgoals() = listOf(
        R.string.growth_plan_subgoal_productivity_1,
        R.string.growth_plan_subgoal_productivity_2,
        R.string.growth_plan_subgoal_productivity_3,
        R.string.growth_plan_subgoal_productivity_4,
        R.string.growth_plan_subgoal_productivity_5,
        R.string.growth_plan_subgoal_productivity_6,
        R.string.growth_plan_subgoal_productivity_7,
        R.string.growth_plan_subgoal_productivity_8,
    )
}
