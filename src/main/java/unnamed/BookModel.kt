package unnamed

/** A home item's domain model, as its DTOs map to it (an `Activity` is one). */
sealed interface BookModel
