/*
 * Gives JourneyData.Channel a shorter name; both names denote one type.
 */
package unnamed

import project.entity.system.JourneyData

typealias AttractionChannel = JourneyData.Channel
