/*
 * Lets this package refer to JourneyData.Gender by the shorter name Gender.
 */
package unnamed

import project.entity.system.JourneyData

typealias Gender = JourneyData.Gender
