package unnamed

import project.entity.system.JourneyData

typealias SpendTime = JourneyData.SpendTime
