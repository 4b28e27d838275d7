/*
 * Random source whose eight overridden methods each forward their arguments unchanged to ira.b.
 * Java serialization goes through a replacement object, and direct deserialization of this class
 * is refused.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/** Default random source; every call goes to the shared instance [ira.b]. */
class SerializedRandom(marker: DefaultConstructorMarker?) : ira(0), Serializable {
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        // Always throws, so an instance can come back from a stream only through the replacement
        // that writeReplace supplies.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Serialization writes gra.a in place of this object.
     */
    private fun writeReplace(): Any = gra.a

    override fun a(value: Int): Int = ira.b.a(value)
    override fun b(): Double = ira.b.b()
    override fun c(start: Double, end: Double): Double = ira.b.c(start, end)
    override fun d(): Int = ira.b.d()
    override fun e(start: Int, end: Int): Int = ira.b.e(start, end)
    override fun f(): Long = ira.b.f()
    override fun h(value: Long): Long = ira.b.h(value)
    override fun g(value: Long): Long = ira.b.g(value)
}
