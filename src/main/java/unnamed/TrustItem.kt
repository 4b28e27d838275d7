/*
 * Gives JourneyData's Trust type the name TrustItem in this package.
 */
package unnamed

import project.entity.system.JourneyData

typealias TrustItem = JourneyData.Trust
