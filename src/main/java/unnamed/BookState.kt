package unnamed

import project.entity.book.State

/** A book's reading state, as the pending-work and sync code names it. */
typealias BookState = State
