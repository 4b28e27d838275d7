package unnamed

import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Audio for playback tests: WAV files, and the device's raw-audio codec the player needs for them. */
object TestAudio {
    private const val RAW_DECODER = "OMX.google.raw.decoder"

    /** The codec a device has for raw PCM: it hands the samples on as they are. */
    fun installRawDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW) }
        val info: MediaCodecInfo = MediaCodecInfoBuilder.newBuilder()
            .setName(RAW_DECODER)
            .setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
            .build()
        ShadowMediaCodecList.addCodec(info)
        ShadowMediaCodec.addDecoder(RAW_DECODER, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
    }

    /** A mono 16-bit WAV of [millis] ms of a quiet tone. */
    fun writeWav(file: File, millis: Int): File {
        val rate = 44_100
        val samples = rate * millis / 1000
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buffer.putShort((Math.sin(i * 0.05) * 1000).toInt().toShort())
        file.writeBytes(buffer.array())
        return file
    }
}
