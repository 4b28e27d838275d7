/*
 * On attach, binds an insets holder to the host view and swaps in the modifier the producer builds
 * from it, so producer must be set first. On detach, the holder's user count drops, and the view's
 * listeners are cleared when it reaches zero.
 */
package unnamed

internal class InsetsAwareView(
  modifier: Modifier,
) : InsetsOffsetNode(modifier) {
  lateinit var producer: (InsetsHolder) -> Modifier
  var insetsHolder: InsetsHolder? = null

  override fun onAttach() {
    val view = viewOf(this)
    val holder = InsetsHolder.attach(view)
    holder.bind(view)

    val modifiers = producer(holder)

    // The node is updated only when the produced modifier differs, which avoids a redundant
    // update.
    if (modifiers != next) {
      next = modifiers
      updateNode()
    }

    this.insetsHolder = holder

    super.onAttach()
  }

  override fun onDetach() {
    val view = viewOf(this)
    insetsHolder?.let {
      if (--it.users == 0) {
        ViewInsetsCompat.setOnApplyListener(view, null)
        view.setWindowInsetsAnimationCallback(null)
        view.removeOnAttachStateChangeListener(it.listener)
      }
    }
    super.onDetach()
  }
}
