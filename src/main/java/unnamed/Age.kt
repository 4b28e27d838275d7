/*
 * Names JourneyData's age ranges Age; the alias is the same type, with the same constants.
 */
package unnamed

import project.entity.system.JourneyData

typealias Age = JourneyData.Age
