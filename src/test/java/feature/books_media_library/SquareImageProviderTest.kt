package feature.books_media_library

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SquareImageProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val authority = "com.miretra.books.books_media_library"

    /** Opens [uri] as a media browser would, off the main thread, while the main looper runs. */
    private fun open(uri: Uri): ByteArray? {
        val task = Executors.newSingleThreadExecutor().submit(Callable {
            // Read without closing: closing a descriptor needs JDK internals the test JVM keeps shut.
            app.contentResolver.openFileDescriptor(uri, "r")?.let { descriptor ->
                java.io.FileInputStream(descriptor.fileDescriptor).readBytes()
            }
        })
        val end = System.currentTimeMillis() + 20_000
        while (!task.isDone) {
            check(System.currentTimeMillis() < end) { "timed out opening $uri" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return try {
            task.get(0, TimeUnit.SECONDS)
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause!!
        }
    }

    private fun artwork(width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        val file = File(app.filesDir, "cover.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun artworkUri(size: Int, source: File): Uri =
        Uri.Builder().scheme("content").authority(authority)
            .appendPath("square").appendPath(size.toString()).appendPath(Uri.fromFile(source).toString())
            .build()

    @Test
    fun servesABooksCoverAsASquareJpeg() {
        Robolectric.setupContentProvider(SquareImageProvider::class.java, authority)
        val uri = artworkUri(256, artwork(300, 150))

        val served = open(uri)

        assertNotNull(served)
        // The cover is centred on a square; the band above it is the blurred, desaturated background.
        val image = BitmapFactory.decodeByteArray(served, 0, served!!.size)
        val side = image.width
        assertEquals(side, image.height)
        val centre = image.getPixel(side / 2, side / 2)
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60)
        val band = image.getPixel(side / 2, side / 10)
        assertTrue(Color.green(band) > 0 && Color.red(band) < Color.red(centre))
        // Kept in the cache under the uri's path, so the next request is served from there.
        val cached = File(app.cacheDir, uri.encodedPath!!)
        assertTrue(cached.isFile)
        assertArrayEquals(cached.readBytes(), served)
    }

    @Test
    fun servesOnlyFromTheCacheAndWhatLoads() {
        Robolectric.setupContentProvider(SquareImageProvider::class.java, authority)
        val missing = File(app.filesDir, "missing.png")
        // A path that leaves the cache directory is refused.
        val outside = Uri.parse("content://$authority/square/../../secret")
        try {
            open(outside)
            throw AssertionError("served $outside")
        } catch (expected: FileNotFoundException) {
        }
        // A cover that does not load serves nothing.
        assertEquals(null, open(artworkUri(256, missing)))
        // A cached square is served as it is, without loading the cover again.
        val uri = artworkUri(256, missing)
        val cached = File(app.cacheDir, uri.encodedPath!!).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        assertArrayEquals(cached.readBytes(), open(uri))
    }
}
