package unnamed

/** What a tap on one of the legal footer's links does. */
fun interface FooterClickListener : () -> Unit
