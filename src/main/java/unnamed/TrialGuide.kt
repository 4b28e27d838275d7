/*
 * Entry named trial_guide that carries goals and a number of trial days.
 */
package unnamed

data class TrialGuide(
    val goals: List<Any>,
    val trialDays: Int
) : NamedEntry("trial_guide")
