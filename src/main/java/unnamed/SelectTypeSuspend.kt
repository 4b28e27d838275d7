/*
 * Suspendable step that maps an event holder to a rating prompt placement and picks a button
 * variant from it. It then saves the review state for that variant (mode 0) or clears it (any
 * other mode). invoke builds a fresh instance through create and runs it, and the started flag
 * makes a resumption return Unit without repeating the write.
 */
package unnamed

class SelectTypeSuspend(
  val service: RatingPromptGate,
  val type: EventHolder,
  completion: z33?,
  val mode: Byte,
) : hvd(2, completion), Function2<x53, z33, Any?> {
  var started: Boolean = false

  override fun create(value: Any?, completion: z33): z33 =
    when (mode.toInt()) {
      0 -> SelectTypeSuspend(service, type, completion, 0)
      else -> SelectTypeSuspend(service, type, completion, 1)
    }

  override fun invoke(scope: x53, completion: z33): Any? =
    (create(scope, completion) as SelectTypeSuspend).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    if (started) {
      return Unit
    }
    val settings = service.settingsRepository
    val placement = RatingPromptGate.toPlacement(type)
    // Set before the storage call, so resuming after a suspension does not write a second time.
    started = true
    val repository = settings as DefaultSettingsRepository
    // Placement ordinal 0 gives PRIMARY and 1 gives SECONDARY; any other ordinal throws.
    val variant: ButtonVariant = when (placement.ordinal) {
      0 -> ButtonVariant.PRIMARY
      1 -> ButtonVariant.SECONDARY
      else -> throw NoWhenBranchMatchedException()
    }
    // Mode 0 saves the review state, any other mode clears it.
    val outcome = when (mode.toInt()) {
      0 -> (repository.cacheStorage as ReviewStateRepository).saveState(variant, this)
      else -> (repository.cacheStorage as ReviewStateRepository).clearState(variant, this)
    }
    // A suspended write hands the marker up so the caller waits; a finished run yields Unit.
    if (outcome === y53.COROUTINE_SUSPENDED) {
      return y53.COROUTINE_SUSPENDED
    }
    return Unit
  }
}
