package unnamed

/** The ways of learning a user picks in the journey; matched to answers by name. */
enum class LearningType {
    READING, LISTENING, VIDEO, VISUAL, INTERACTIVE
}
