/*
 * Holds one mutable ContainerState, which starts as null until assigned.
 */
package unnamed

data class Container(
    var state: ContainerState? = null,
)
