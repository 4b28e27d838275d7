package unnamed

/**
 * Lazily yields the child jobs attached to the current state of this holder.
 */
val StateHolder.children: Sequence<ChildJob>
    get() = sequence {
        when (val current = state) {
            is ChildNode -> yield(current.child)
            is IncompleteState -> {
                // With no list, the holder has no children and the sequence is empty.
                val list = current.list ?: return@sequence
                var node = list.next as LinkedNode
                // The walk stops when it returns to the list head.
                while (node != list) {
                    if (node is ChildNode) {
                        yield(node.child)
                    }
                    node = node.nextNode
                }
            }
        }
    }
