/*
 * Wraps a delegate BaseTask, retaining it on creation and releasing it at most once, either on
 * dispose or after a successful commit. commit folds this task's modified set, invalid and
 * previous steps and pinned handles into the delegate under TaskRegistry.lock, after a merge check
 * through optimisticMerges and computeResult. If the delegate is already applied or disposed,
 * nothing is merged and a TaskStatusHolder for this task is returned.
 */
package unnamed

class ForwardingTask(
    id: Long,
    step: TaskStep,
    onSuccess: Function1<*, *>?,
    onFailure: Function1<*, *>?,
    val delegate: BaseTask
) : BaseTask(id, step, onSuccess, onFailure) {

    /**
     * Guards the release so the delegate is released only once, even if dispose follows commit.
     */
    var released = false

    init {
        delegate.retain()
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!released) {
                released = true
                delegate.release()
            }
        }
    }

    override fun commit(): ModifierFactory {
        if (delegate.applied || delegate.disposed) {
            return TaskStatusHolder(this)
        }

        val updated = this.modified
        val timeToLive = this.baseId

        // Merges are computed before taking the lock, and only when this task has modifications.
        val hung = if (updated != null) {
            TaskRegistry.optimisticMerges(delegate.currentId(), this, delegate.invalidSteps())
        } else {
            null
        }

        synchronized(TaskRegistry.lock) {
            TaskRegistry.validateOpen(this)

            if (updated != null && updated.size != 0) {
                val result = computeResult(delegate.currentId(), updated, hung, delegate.invalidSteps())
                // On a non-success result the method returns before applied is set, and the
                // delegate is not released.
                if (result != TaskStatus.SUCCESS) {
                    return result
                }
                val child = delegate.modifiedSet()
                // When the delegate has no modified set, this task's set is handed over and its
                // own reference is cleared; otherwise the entries are copied in.
                if (child != null) {
                    child.addAll(updated)
                } else {
                    delegate.updateModifiedSet(updated)
                    this.modified = null
                }
            } else {
                closeAndRelease()
            }

            // The delegate advances only when its id is behind this task's base id.
            if (delegate.currentId().compareTo(timeToLive) < 0) {
                delegate.advance()
            }

            delegate.updateInvalidSteps(
                delegate.invalidSteps().without(timeToLive).withoutAll(this.previousSteps)
            )

            delegate.recordPreviousId(timeToLive)

            val added = this.pinnedHandle
            this.pinnedHandle = -1
            if (added >= 0) {
                delegate.pinnedHandles += added
            }

            val newWork = this.previousSteps
            synchronized(TaskRegistry.lock) {
                delegate.previousSteps = delegate.previousSteps.union(newWork)
            }

            val newUnit = this.pinnedHandles
            if (newUnit.isNotEmpty()) {
                val existing = delegate.pinnedHandles
                delegate.pinnedHandles = if (existing.isNotEmpty()) existing + newUnit else newUnit
            }
        }

        applied = true
        if (!released) {
            released = true
            delegate.release()
        }

        return TaskStatus.SUCCESS
    }
}
