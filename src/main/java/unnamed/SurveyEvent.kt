package unnamed

/** An event sent to the survey service, such as InvokeEvent. */
interface SurveyEvent
