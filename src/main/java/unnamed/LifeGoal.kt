/*
 * Gives JourneyData's nested LifeGoal a top-level name in this package.
 */
package unnamed

import project.entity.system.JourneyData

typealias LifeGoal = JourneyData.LifeGoal
