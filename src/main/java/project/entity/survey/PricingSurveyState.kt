package project.entity.survey

/** Where the user is in the pricing survey. */
interface PricingSurveyState
