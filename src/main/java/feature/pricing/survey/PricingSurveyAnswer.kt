package feature.pricing.survey

/** The user's answer to one of the pricing survey's questions. */
data class PricingSurveyAnswer(val question: Int, val text: String)
