/*
 * Gives JourneyData's TimePeriod a top-level name in this package.
 */
package unnamed

import project.entity.system.JourneyData

typealias TimePeriod = JourneyData.TimePeriod
