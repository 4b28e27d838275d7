/*
 * The backend stand-in's files (see BackendServer.kt), made by code: a book's cover (or a category's
 * or collection's image) is a plain placeholder, one solid colour each; a page's audio a WAV tone as long as the data file gives the
 * page (a pitch a page).
 */
package backend

import backend.BackendServer.Response
import backend.BackendServer.Route
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal fun fileRoutes(server: BackendServer): List<Route> = with(server) {
    listOf(
        // A book's cover, a category's icon or a collection's image.
        Route("GET", Regex("files/images/([^/]+)\\.png")) { _, (id) ->
            val known = (books() + state.content.list("categories") + state.content.list("collections")).any { it.text("id") == id }
            if (!known) return@Route Response.notFound("image of $id")
            val image = BufferedImage(120, 180, BufferedImage.TYPE_INT_RGB)
            val colour = 0x406080 + (id.hashCode() and 0x3f3f3f)
            for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, colour)
            Response(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        },
        Route("GET", Regex("files/audio/([^/]+)/(\\d+)\\.wav")) { _, (id, number) ->
            val page = book(id)?.list("pages")?.getOrNull(number.toInt() - 1) ?: return@Route Response.notFound("audio $id/$number")
            Response(200, "audio/wav", wav(page["seconds"]!!.jsonPrimitive.int * 1000, 220.0 * (1 + number.toInt() % 4)))
        },
    )
}

/** A mono 16-bit 8 kHz PCM WAV of [millis] ms of a quiet tone at [hertz]. */
private fun wav(millis: Int, hertz: Double): ByteArray {
    val rate = 8_000
    val samples = rate * millis / 1000
    val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
    buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    buffer.put("data".toByteArray()).putInt(samples * 2)
    for (i in 0 until samples) buffer.putShort((Math.sin(2 * Math.PI * hertz * i / rate) * 2000).toInt().toShort())
    return buffer.array()
}
