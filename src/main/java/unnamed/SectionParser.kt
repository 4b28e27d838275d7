/*
 * Holds four untyped fields and one int whose meaning depends on which method reads them. Each
 * method casts the fields to the types it needs, so whoever fills them must match that method. The
 * array constructor stores parallel renderer-config and track-selection arrays, which
 * isRendererEnabled and isEquivalent index. build packs setter-filled fields into a
 * ContentDetails. consume parses a table section into per-track payload readers on a stream
 * extractor, and load pages through an id list, fetching each page remotely and saving it locally,
 * with the int field as the running offset.
 */
package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray

import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Locale
import java.util.Objects

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class SectionParser() : SectionReader {
    /**
     * Untyped slot; its real type is fixed by the cast in whichever method reads it.
     */
    @JvmField
    var elements: Any? = null

    @JvmField
    var requiredElements: Any? = null

    @JvmField
    var robotJsValue: Any? = null

    @JvmField
    var assetV1Custom: Any? = null

    /**
     * Holds the renderer count after the array constructor, the PID removed from payloadReaders in
     * consume, and the next page offset in load.
     */
    @JvmField
    var requiredElementsAsVariant = 0

    constructor(
        configurations: Array<RendererConfig?>,
        selections: Array<TrackSelection?>,
        tracks: TrackGroupsInfo?,
        info: Any?
    ) : this() {
        // isEquivalent indexes both arrays with the same index, so their lengths must match.
        CommonUtils.checkArgument(configurations.size == selections.size)
        elements = configurations
        // The selections array is shallow-copied, so later writes to the caller's array do not
        // reach this object; configurations is kept as given.
        requiredElements = selections.clone()
        robotJsValue = tracks
        assetV1Custom = info
        requiredElementsAsVariant = configurations.size
    }

    /**
     * Casts each field back to the type ContentDetails takes, so it fits objects whose fields were
     * set through the with* setters.
     */
    fun build(): ContentDetails {
        return ContentDetails(
            elements as String?,
            requiredElements as String?,
            robotJsValue as String?,
            assetV1Custom as ContentKind?,
            requiredElementsAsVariant
        )
    }

    /** Reads a program map table section and registers a payload reader for each stream. */
    override fun consume(sectionData: ByteReader) {
        // For parsing, the sparse array maps track id to reader, the int map maps track id to PID,
        // and the bit reader is a scratch buffer for packed header fields.
        val elv = requiredElements as SparseArray<PayloadReader?>
        val selectionFlags = robotJsValue as SparseIntArray
        val flagScratch = elements as BitReader
        val v = assetV1Custom as TsStreamExtractor
        val payloadReaders = v.payloadReaders
        val trackIdFlags = v.trackIds
        val elemaryStreamReaderFactory = v.readerFactory
        val timestamps = v.timestampAdjusters
        val format = v.mode.toInt()
        // Only a section whose first byte is 0x02 is parsed; any other section returns with no
        // state change.
        if (sectionData.readUnsignedByte() != 0x02) {
            return
        }
        val timestampAdjuster: TimestampAdjuster
        // In a mode other than 1 or 2, while remainingPmts is not 1, each section gets its own
        // adjuster, seeded from the first adjuster's first sample timestamp and appended to the
        // shared list. Otherwise every reader shares the first adjuster.
        if (format != 0x01 && format != 0x02 && v.remainingPmts != 0x01) {
            timestampAdjuster =
                TimestampAdjuster((timestamps.get(0) as TimestampAdjuster).firstSampleTimestampUs())
            timestamps.add(timestampAdjuster)
        } else {
            timestampAdjuster = timestamps.get(0) as TimestampAdjuster
        }
        // A section whose next byte has its top bit clear is dropped here.
        if (sectionData.readUnsignedByte() and 0x80 == 0) {
            return
        }
        sectionData.skipBytes(0x01)
        // This 16-bit value becomes the table id in every TrackIdSource created below.
        val tableId = sectionData.readUnsignedShort()
        sectionData.skipBytes(0x03)
        // Two bytes go through the scratch buffer: 3 bits are skipped and the low 13 bits become
        // pcrPid, e.g. bytes 0xE1 0x00 give 0x100.
        sectionData.readBytes(flagScratch.data, 0x00, 0x02)
        flagScratch.setPosition(0x00)
        flagScratch.skipBits(0x03)
        v.pcrPid = flagScratch.readBits(0x0d)
        // The next two bytes give a 12-bit length after 4 skipped bits; that many bytes are
        // skipped so the loop starts at the first stream entry.
        sectionData.readBytes(flagScratch.data, 0x00, 0x02)
        flagScratch.setPosition(0x00)
        flagScratch.skipBits(0x04)
        val sectionLength = flagScratch.readBits(0x0c)
        sectionData.skipBytes(sectionLength)
        // In mode 2 a single reader for stream type 0x15 is created once and kept on the
        // extractor, so later entries and sections reuse it.
        if (format == 0x02 && v.id3Reader == null) {
            val dvbSubtitleStreams =
                elemaryStreamReaderFactory.createReader(0x15, EsInfo(0x15, null, 0x00, null, ByteArrays.EMPTY))
            v.id3Reader = dvbSubtitleStreams
            dvbSubtitleStreams?.initialize(
                timestampAdjuster,
                v.output,
                TrackIdSource(tableId, 0x15, 0x2000)
            )
        }
        // The per-section maps start empty so entries from an earlier section cannot leak into
        // this one.
        elv.clear()
        selectionFlags.clear()
        // The entry budget counts down from the bytes left; each entry costs 5 header bytes plus
        // its info length.
        var remainingEntries = sectionData.bytesLeft()
        while (remainingEntries > 0) {
            // Entry header: 8-bit stream type, 3 skipped bits, 13-bit PID, 4 skipped bits, 12-bit
            // info length.
            sectionData.readBytes(flagScratch.data, 0x00, 0x05)
            flagScratch.setPosition(0x00)
            var streamType = flagScratch.readBits(0x08)
            flagScratch.skipBits(0x03)
            val elementaryPid = flagScratch.readBits(0x0d)
            flagScratch.skipBits(0x04)
            val esInfoLength = flagScratch.readBits(0x0c)
            val tableData = sectionData.position
            // Descriptors are read only inside this entry's info block; esInfoId stays -1 if no
            // descriptor sets it.
            val tableEnd = tableData + esInfoLength
            var esInfoId = -0x01
            var language: String? = null
            var accessibilityDescriptors: ArrayList<SubtitleDescriptor>? = null
            var audioType = 0x00
            while (sectionData.position < tableEnd) {
                val descriptorTag = sectionData.readUnsignedByte()
                val descriptorLength = sectionData.readUnsignedByte()
                val endPtr = sectionData.position + descriptorLength
                // A descriptor that claims to run past the info block ends descriptor parsing for
                // this entry; the position is reset to tableEnd afterwards.
                if (endPtr > tableEnd) {
                    break
                }
                // Each recognised tag, or 4-byte value under tag 0x05, sets esInfoId; a later
                // descriptor overrides an earlier one.
                if (descriptorTag == 0x05) {
                    val fourCC = sectionData.readUnsignedInt()
                    if (fourCC == 0x41432D33L) {
                        esInfoId = 0x81
                    } else if (fourCC == 0x45414333L) {
                        esInfoId = 0x87
                    } else if (fourCC == 0x41432D34L) {
                        esInfoId = 0xAC
                    } else if (fourCC == 0x48455643L) {
                        esInfoId = 0x24
                    }
                } else if (descriptorTag == 0x6A) {
                    esInfoId = 0x81
                } else if (descriptorTag == 0x7A) {
                    esInfoId = 0x87
                } else if (descriptorTag == 0x7F) {
                    val subDescriptorTag = sectionData.readUnsignedByte()
                    if (subDescriptorTag == 0x15) {
                        esInfoId = 0xAC
                    } else if (subDescriptorTag == 0x0E) {
                        esInfoId = 0x88
                    } else if (subDescriptorTag == 0x21) {
                        esInfoId = 0x8B
                    }
                } else if (descriptorTag == 0x7B) {
                    esInfoId = 0x8A
                } else if (descriptorTag == 0x0A) {
                    // A 3-byte language code, trimmed, followed by one audio-type byte.
                    language = sectionData.readString(0x03, StandardCharsets.UTF_8).trim()
                    audioType = sectionData.readUnsignedByte()
                } else if (descriptorTag == 0x59) {
                    // Reads 8-byte records, each 3 language bytes, 1 skipped byte and 4 init
                    // bytes, until the descriptor end.
                    accessibilityDescriptors = ArrayList()
                    while (sectionData.position < endPtr) {
                        val subtitleLanguage = sectionData.readString(0x03, StandardCharsets.UTF_8).trim()
                        sectionData.readUnsignedByte()
                        val initData = ByteArray(0x04)
                        sectionData.readBytes(initData, 0x00, 0x04)
                        accessibilityDescriptors.add(SubtitleDescriptor(subtitleLanguage, initData))
                    }
                    esInfoId = 0x59
                } else if (descriptorTag == 0x6F) {
                    esInfoId = 0x101
                }
                // Skipping to endPtr lands on the next descriptor whether or not the branch above
                // read the whole body.
                sectionData.skipBytes(endPtr - sectionData.position)
            }
            // Also restores the position after the early break above.
            sectionData.setPosition(tableEnd)
            val esInfo = EsInfo(
                esInfoId,
                language,
                audioType,
                accessibilityDescriptors,
                Arrays.copyOfRange(sectionData.data, tableData, tableEnd)
            )
            // Stream types 0x05 and 0x06 take their type from the descriptors, becoming -1 when
            // none matched.
            if (streamType == 0x06 || streamType == 0x05) {
                streamType = esInfoId
            }
            remainingEntries -= esInfoLength + 0x05
            // In mode 2 tracks are keyed by stream type, so several PIDs of one type share a key;
            // otherwise the PID is the key.
            val trackId = if (format == 0x02) streamType else elementaryPid
            // Track ids registered by an earlier section are skipped, so each track is set up
            // once.
            if (trackIdFlags.get(trackId)) {
                continue
            }
            val esReader =
                if (format == 0x02 && streamType == 0x15) v.id3Reader else elemaryStreamReaderFactory.createReader(
                    streamType,
                    esInfo
                )
            // In mode 2 the lowest PID per key wins; the default 0x2000 exceeds any 13-bit PID, so
            // the first one passes. E.g. PIDs 0x101 then 0x100 for one type keep 0x100.
            if (format == 0x02 && elementaryPid >= selectionFlags.get(trackId, 0x2000)) {
                continue
            }
            selectionFlags.put(trackId, elementaryPid)
            elv.put(trackId, esReader)
        }
        // Both maps are filled by paired puts, so they hold the same keys and index i refers to
        // the same track in each.
        val selectionFlagsSize = selectionFlags.size()
        for (i in 0x00 until selectionFlagsSize) {
            val trackId = selectionFlags.keyAt(i)
            val pid = selectionFlags.valueAt(i)
            trackIdFlags.put(trackId, true)
            v.trackPids.put(pid, true)
            val esReader = elv.valueAt(i)
            if (esReader != null) {
                // The shared mode-2 reader was initialised when it was created, so it is not
                // initialised again.
                if (esReader !== v.id3Reader) {
                    esReader.initialize(
                        timestampAdjuster,
                        v.output,
                        TrackIdSource(tableId, trackId, 0x2000)
                    )
                }
                // payloadReaders is keyed by PID, unlike the per-section maps, which are keyed by
                // track id.
                payloadReaders.put(pid, esReader)
            }
        }
        // Mode 2 ends track output after its first section. Other modes count down remainingPmts,
        // and mode 1 ends after one section; e.g. a count of 3 becomes 2 and output stays open.
        if (format == 0x02) {
            if (!v.tracksEnded) {
                v.output.endTracks()
                v.remainingPmts = 0x00
                v.tracksEnded = true
            }
        } else {
            // Once the section is parsed, the PID held in requiredElementsAsVariant no longer has
            // a reader.
            payloadReaders.remove(requiredElementsAsVariant)
            val remainingPmts = if (format == 0x01) 0x00 else v.remainingPmts - 0x01
            v.remainingPmts = remainingPmts
            if (remainingPmts == 0x00) {
                v.output.endTracks()
                v.tracksEnded = true
            }
        }
    }

    /**
     * Deliberately empty: everything this reader uses comes from its fields.
     */
    override fun initialize(
        timestampAdjuster: TimestampAdjuster?,
        output: TsOutput?,
        idSource: TrackIdSource?
    ) {}

    /**
     * True when both objects hold equal configs and equal selections at index i; Objects.equals
     * counts two nulls as equal.
     */
    fun isEquivalent(other: SectionParser, i: Int): Boolean {
        return Objects.equals(
            (elements as Array<RendererConfig?>)[i],
            (other.elements as Array<RendererConfig?>)[i]
        ) && Objects.equals(
            (requiredElements as Array<TrackSelection?>)[i],
            (other.requiredElements as Array<TrackSelection?>)[i]
        )
    }

    /**
     * A renderer slot counts as enabled exactly when its config is non-null.
     */
    fun isRendererEnabled(i: Int): Boolean {
        return (elements as Array<RendererConfig?>)[i] != null
    }

    /** Loads the next page of the id list held in [elements], starting at [requiredElementsAsVariant]. */
    suspend fun load(loadType: PageLoadType, state: PagingSnapshot): Any {
        val ids = elements as List<*>
        // An empty id list reports the end of pagination without fetching.
        if (ids.isEmpty()) {
            return MediatorSuccess(true)
        }
        val pageSize = state.config.pageSize
        // Refresh restarts at 0 and append resumes at the stored offset; prepend always reports
        // the end.
        val offset = when (loadType) {
            PageLoadType.REFRESH -> 0
            PageLoadType.PREPEND -> return MediatorSuccess(true)
            PageLoadType.APPEND -> requiredElementsAsVariant
        }
        if (offset >= ids.size) {
            return MediatorSuccess(true)
        }
        // E.g. 25 ids, page size 10 and offset 20 give ids 20 to 24, five items.
        val page = ids.subList(offset, Math.min(offset + pageSize, ids.size))
        val result: Result<MediatorSuccess> = try {
            val loaded = (robotJsValue as ContentRemoteSource).fetchPage(page, requiredElements as Locale) as List<*>
            val stored = assetV1Custom as ContentLocalStore
            val mapped = CommonUtils.mapEach(loaded, ContentMappers.toStored)
            stored.savePage(page, mapped, requiredElements as Locale)
            // The offset advances only after savePage returns, so a failed fetch or save repeats
            // the same page on the next append; 20 + 5 = 25 reaches the end.
            requiredElementsAsVariant = offset + page.size
            Result.success(MediatorSuccess(requiredElementsAsVariant >= (elements as List<*>).size))
        } catch (t: Throwable) {
            // Throws if the coroutine was cancelled, so cancellation propagates instead of being
            // returned as an error.
            coroutineContext.ensureActive()
            Result.failure(t)
        }
        val error = result.exceptionOrNull()
        // Any other failure is returned as MediatorError rather than thrown.
        return if (error != null) MediatorError(error) else result.getOrThrow()
    }

    /**
     * These setters fill the fields with the typed values that build later casts back.
     */
    fun withAssetV1Custom(value: ContentKind?) {
        assetV1Custom = value
    }

    fun withRequiredElements(value: String?) {
        requiredElements = value
    }

    fun withRobotJsValue(value: String?) {
        robotJsValue = value
    }

    fun withRequiredElementsAsVariant(value: Int) {
        this.requiredElementsAsVariant = value
    }

    fun withElements(value: String?) {
        elements = value
    }
}
