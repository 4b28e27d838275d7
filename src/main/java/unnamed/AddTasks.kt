/*
 * Wraps a list of tasks as an add action that prints as Add(tasks=...).
 */
package unnamed

data class AddTasks(val tasks: List<Any?>) : AddAction {
    override fun toString(): String = "Add(tasks=$tasks)"
}
