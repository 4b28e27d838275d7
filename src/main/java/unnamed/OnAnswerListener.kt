package unnamed

/** Hears a No/Yes question's answer. */
fun interface OnAnswerListener {
    fun onChoose(answer: Boolean)
}
