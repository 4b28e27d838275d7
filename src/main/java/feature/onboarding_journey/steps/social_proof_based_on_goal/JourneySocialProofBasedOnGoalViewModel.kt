/*
 * Chooses the social-proof quote that one onboarding journey step shows, and reports the step to
 * analytics whenever it resumes. The quote is fixed once during construction. A remote-config flag
 * decides between the injected default proof and a quote picked from the user's life goal at the
 * step's goal index. The chosen pair of string resources is stored in the socialProof holder, and
 * onResume sends a tracking event with the inherited context.
 */
package feature.onboarding_journey.steps.social_proof_based_on_goal

import com.miretra.books.R

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.ConfigReader
import unnamed.LifeGoal
import unnamed.MutableSocialProof
import unnamed.RemoteConfig
import unnamed.SocialProofBasedOnGoal
import unnamed.SocialProofFlag
import unnamed.SocialProofText

class JourneySocialProofBasedOnGoalViewModel(
    socialProofBasedOnGoal: SocialProofBasedOnGoal,
    remoteConfig: RemoteConfig,
    journeyData: JourneyData,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_SOCIAL_PROOF) {

    /**
     * Holds the selected text and author resource pair; it is assigned only in init.
     */
    val socialProof = MutableSocialProof()

    /**
     * A null flag counts as disabled, because only an exact true takes the goal branch.
     */
    init {

        /*
             * By default the social proof that was passed in is shown.
             * If enabled in Remote Config, the social proof matching the user's life goal is shown instead,
             * falling back to the default when no goal is chosen at that position.
             * */
        socialProof.value = if ((remoteConfig as ConfigReader).get(SocialProofFlag::class).flag == true) {
            // The goals are padded with nulls to three entries, so an index past the chosen goals
            // yields null instead of throwing. For example, with one goal and goalIndex 2, the
            // list [goal, null, null] gives null and the default proof is used.
            val lifeGoal = journeyData.lifeGoal.toMutableList<LifeGoal?>().apply {
                addAll(arrayOfNulls(3 - journeyData.lifeGoal.size))
            }[socialProofBasedOnGoal.goalIndex]

            // The when covers all eight goals, so each chosen goal maps to its own text and author
            // pair.
            lifeGoal?.let {
                when (it) {
                    LifeGoal.CAREER -> SocialProofText(
                        R.string.social_proof_career_goal_text,
                        R.string.social_proof_career_goal_author
                    )
                    LifeGoal.MONEY -> SocialProofText(
                        R.string.social_proof_money_goal_text,
                        R.string.social_proof_money_goal_author
                    )
                    LifeGoal.PRODUCTIVITY -> SocialProofText(
                        R.string.social_proof_productivity_goal_text,
                        R.string.social_proof_productivity_goal_author
                    )
                    LifeGoal.FAMILY -> SocialProofText(
                        R.string.social_proof_family_goal_text,
                        R.string.social_proof_family_goal_author
                    )
                    LifeGoal.HEALTH -> SocialProofText(
                        R.string.social_proof_health_goal_text,
                        R.string.social_proof_health_goal_author
                    )
                    LifeGoal.LOVE -> SocialProofText(
                        R.string.social_proof_love_goal_text,
                        R.string.social_proof_love_goal_author
                    )
                    LifeGoal.HAPPINESS -> SocialProofText(
                        R.string.social_proof_happiness_goal_text,
                        R.string.social_proof_happiness_goal_author
                    )
                    LifeGoal.POPULARITY -> SocialProofText(
                        R.string.social_proof_popularity_goal_text,
                        R.string.social_proof_popularity_goal_author
                    )
                }
            } ?: socialProofBasedOnGoal.proof
        } else socialProofBasedOnGoal.proof
    }

    /**
     * This runs on every resume, so coming back to the step logs the event again.
     */
    override fun onResume() {
        analytics.track(
            AnalyticsEvent(
                context,
                14
            )
        )
    }

}
