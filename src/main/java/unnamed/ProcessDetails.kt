package unnamed

/**
 * Contains details about a running process
 */
data class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean
) {
    // hashCode and toString take processName first, unlike the constructor
    override fun hashCode(): Int {
        // Uses the same four fields as the generated equals, so equal instances still hash alike;
        // only the order differs.
        var result = processName.hashCode()
        result = result * 31 + pid.hashCode()
        result = result * 31 + importance.hashCode()
        result = result * 31 + isDefaultProcess.hashCode()
        return result
    }

    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
}
