/*
 * Calls refresh, reload with the current isEnabled, or load(false) on owner, chosen by kind.
 */
package unnamed

class ResumeLambda(
	private val kind: Byte,
	private val owner: DataSource,
) {
	suspend fun run() {
		when (kind.toInt()) {
			0 -> owner.refresh()
			1 -> owner.reload(owner.isEnabled.value as Boolean)
			else -> owner.load(false)
		}
	}
}
