/*
 * Converts ErrorDisplayFrame objects to and from JSON objects with the keys timestamp,
 * activityName and activityId, and hands each value to a per-type adapter taken from moshi at
 * construction. While reading, a bit mask records which keys appeared. When all three appear, the
 * normal constructor is called. Otherwise a cached reflective constructor receives the mask, so
 * the missing fields take their declared defaults. Writing always emits all three keys in the same
 * order.
 */
package com.microsoft.clarity.models.display

import java.lang.reflect.Constructor

import unnamed.cs3
import unnamed.cy4
import unnamed.fs3
import unnamed.gt3
import unnamed.mp3
import unnamed.m08
import unnamed.ry1

class ErrorDisplayFrameJsonAdapter(moshi: cy4) : mp3<ErrorDisplayFrame>() {

    /**
     * The order of these names sets the indexes 0, 1 and 2 that the when branches below match on.
     */
    private val options: cs3 = cs3.a("timestamp", "activityName", "activityId")
    private val longAdapter = moshi.c(Long::class.javaPrimitiveType, ry1.a, "timestamp")
    private val stringAdapter = moshi.c(String::class.java, ry1.a, "activityName")
    private val intAdapter = moshi.c(Int::class.javaPrimitiveType, ry1.a, "activityId")
    /**
     * Looked up on the first read that misses a field, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorDisplayFrame>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorDisplayFrame)".toString()
    }
    override fun fromJson(reader: fs3): ErrorDisplayFrame {
        var timestamp: Long? = 0L
        var activityId: Int? = 0
        reader.b()
        var activityName: String? = null
        // Every bit starts set, and reading a field clears its bit: 1 for timestamp, 2 for
        // activityName, 4 for activityId.
        var mask: Int = -1

        while (reader.v()) {
            when (reader.b1(options)) {
                -1 -> {
                    reader.d1()
                    reader.e1()
                }
                0 -> {
                    timestamp = longAdapter.fromJson(reader)
                    // A null result throws here instead of falling back to the field's default.
                    if (timestamp == null) {
                        throw m08.m("timestamp", "timestamp", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    activityName = stringAdapter.fromJson(reader)
                    if (activityName == null) {
                        throw m08.m("activityName", "activityName", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    activityId = intAdapter.fromJson(reader)
                    if (activityId == null) {
                        throw m08.m("activityId", "activityId", reader)
                    }
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.p()
        // -8 means all three fields were read; otherwise the defaults constructor fills the rest
        if (mask == -8) {
            if (activityName == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            // timestamp and activityId start at 0 and are only ever replaced by non-null values,
            // so these !! never fail.
            return ErrorDisplayFrame(timestamp!!, activityName, activityId!!)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = ErrorDisplayFrame::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    m08.c
                )
                constructorRef = constructor
            }
            // Example: if only timestamp and activityId are read, the mask is -1 and ~1 and ~4 =
            // -6. That leaves the 2 bit set, so activityName gets its default even though null is
            // passed for it here.
            return constructor.newInstance(timestamp, activityName, activityId, mask, null)
        }
    }

    override fun toJson(writer: gt3, value: ErrorDisplayFrame?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.H("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.H("activityName")
        stringAdapter.toJson(writer, value.activityName)
        writer.H("activityId")
        intAdapter.toJson(writer, value.activityId)
        writer.v()
    }
}
