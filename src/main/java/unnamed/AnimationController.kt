/*
 * Drives an animated value held in state, alongside a target, a running flag and bounds picked
 * from the runtime type of state.c. runAnimation, snapTo and stop each pass a block and the same
 * mutex to ev8.a, so every change of the animation goes through that one call. reset instead
 * writes state and running directly.
 */
package unnamed

class AnimationController(initialValue: Any?, val formatter: jme, val visibilityThreshold: Any? = null) {
    val state = lv(formatter, initialValue, null, 60)
    val running = qw2.J(false)
    val target = qw2.J(initialValue)
    val mutex: ev8 = ev8()
    val defaultSpec = p7d(visibilityThreshold, 3)
    val initialMinBound: rv
    val initialMaxBound: rv
    val minBound: rv
    val maxBound: rv

    init {
        val vector = state.c
        val isNumeric = vector is nv
        // The runtime type of state.c picks both bounds: nv gives xw1.e and xw1.a, ov gives xw1.f
        // and xw1.b, pv gives xw1.g and xw1.c, and any other type gives xw1.h and xw1.d.
        initialMinBound = if (isNumeric) xw1.e else if (vector is ov) xw1.f else if (vector is pv) xw1.g else xw1.h
        initialMaxBound = if (isNumeric) xw1.a else if (vector is ov) xw1.b else if (vector is pv) xw1.c else xw1.d
        minBound = initialMinBound
        maxBound = initialMaxBound
    }

    suspend fun runAnimation(value: Any?, spec: kv = defaultSpec, onFrame: ((Any?) -> Unit)? = null): Any? {
        // Velocity, current value and target are read before entering ev8.a, so the animation
        // built by cx0.k starts from the state as it was at the moment of the call.
        val initialVelocity = formatter.b.invoke(state.c)
        val current = getValue()
        val animation = cx0.k(spec, formatter, current, value, initialVelocity)
        // reset writes Long.MIN_VALUE into state.d, and this same field is captured here and
        // handed to the block as its start time.
        val startTime = state.d
        return ev8.a(mutex, ht(this, initialVelocity, animation, startTime, onFrame, null))
    }

    // Clamps the value into the bounds; only done when the bounds differ from the defaults.
    fun coerceToBounds(value: Any?): Any? {
        val defaultMin = initialMinBound
        val min = minBound
        val minUnchanged = min == defaultMin
        val max = maxBound
        if (!minUnchanged || max != initialMaxBound) {
            val converter = formatter
            val vector = converter.a.invoke(value) as rv
            val size = vector.b()
            var clamped = false
            for (index in 0 until size) {
                // Each component is checked against the same index of min and max. An out-of-range
                // component is replaced in place through vector.e, and the vector is converted
                // back only if at least one changed; otherwise the original value object is
                // returned.
                if (vector.a(index) < min.a(index) || vector.a(index) > max.a(index)) {
                    vector.e(index, tra.b(vector.a(index), min.a(index), max.a(index)))
                    clamped = true
                }
            }
            if (clamped) {
                return converter.b.invoke(vector)
            }
        }
        return value
    }

    fun reset() {
        state.c.d()
        state.d = Long.MIN_VALUE
        running.setValue(false)
    }

    fun getValue(): Any? = state.b.value

    suspend fun snapTo(value: Any?) {
        val snapBlock = mo(3, null, this, value)
        ev8.a(mutex, snapBlock)
    }

    suspend fun stop() {
        ev8.a(mutex, jt(this, null, 0))
    }
}
