package unnamed

import project.entity.book.Format

/** A book's format, as the pending-work and sync code names it. */
typealias BookFormat = Format
