/*
 * Turns data objects into model objects, saves and restores text field state, runs HTTP requests
 * and builds app event bundles, all on one class whose byte tag chooses the branch taken in
 * convert and toString. Shared instances TAG_0 to TAG_20 live in the companion, and
 * buildEventBundle uses TAG_0 to filter events. A request flows from performRequest into
 * applyMethod, which sets the HTTP verb and hands any body to writeBody, and the response headers
 * are then collapsed by flattenHeaders. The media DRM overrides hold no session state: they return
 * fixed values, do nothing, or throw.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaDrmException
import android.os.Bundle
import android.os.Parcel

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

import org.json.JSONArray

/**
 * The tag is read only by convert and toString; every other override acts the same whatever the
 * tag is.
 */
class TypedConverter(@JvmField val tag: Byte) :
    TokenRefreshStrategy, StateSaver, ModelMapper, HorizontalArranger, PositionTransform, SelectionBoundary,
    CenteringRule, InstanceFactory, MediaDrmProvider, DrmSessionHandler, HttpRequestExecutor, AppEventBundleSource {
    // Centers an item of the given size in the space left between both insets
    override fun centerOffset(space: Int, size: Int, startInset: Int, endInset: Int): Int {
        // Each half is divided on its own with integer division, so odd values round down
        // separately: space 100, size 20, insets 10 and 30 give (60)/2 - 10 = 20, and space 101
        // with size 21 and no insets gives 50 - 10 = 40.
        return (space - startInset - endInset) / 2 - size / 2
    }

    /**
     * Key status, like most session operations here, is not available and throws
     * IllegalStateException.
     */
    override fun keyStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun cryptoType(): Int {
        // A fixed crypto type; no per-session state is consulted.
        return 1
    }

    override fun saveValue(scope: SaveScope, value: Any): Any {
        // The cast throws ClassCastException if the saver is handed anything other than a
        // TextFieldState.
        value as TextFieldState
        // The packed selection Long is split into its high 32 bits (start) and low 32 bits (end),
        // so a selection packed from start 3 and end 7 is saved as 3 and 7. The order of this list
        // (text, start, end, composition) must match the indexes read by restoreValue.
        return listOf(
            value.snapshot().text.toString(),
            (value.snapshot().selection shr 32).toInt(),
            (value.snapshot().selection and 0xFFFFFFFFL).toInt(),
            TextRangeSaver.save(scope, value.composition)
        )
    }

    override fun restoreValue(value: Any): Any {
        // Expects exactly the four-entry list written by saveValue; a shorter list throws
        // IndexOutOfBoundsException and a null composition entry fails the !! check.
        val list = value as List<*>
        return TextFieldState(
            list[0] as String,
            (TextRanges.pack(
                list[1] as Int,
                list[2] as Int
            )),
            TextRangeSaver.restore(list[3]!!)
        )
    }

    override fun mapPosition(position: Long): Long {
        // Identity mapping: positions pass through unchanged.
        return position
    }

    override fun provisioning(): ProvisioningRequest {
        throw IllegalStateException()
    }

    override fun graphPath(): String {
        // Fixed endpoint path used by the token refresh strategy.
        return "oauth/access_token"
    }

    override fun grantType(): String {
        // Fixed grant type sent with the token refresh request.
        return "fb_extend_sso_token"
    }

    /**
     * The listener is ignored, so no session events are ever delivered.
     */
    override fun setListener(listener: SessionListener) {}

    override fun convert(value: Any): Any? {
        // Each tag expects one data type; passing a value of another type makes the cast in that
        // branch throw ClassCastException.
        return when (tag.toInt()) {
            2 -> {
                value as ProfileDto
                Profile(
                    value.verified,
                    value.height,
                    value.weight,
                    value.firstName,
                    value.lastName,
                    value.gender,
                    value.birthDate,
                    value.city,
                    value.country
                )
            }
            3 -> {
                value as ParticipantDto
                Participant(value.displayName(), value.photoUrl, value.id)
            }
            4 -> {
                value as CategoryDto
                Category(value.id, value.items, value.name, value.iconUrl)
            }
            5 -> {
                value as DomainVerificationDto
                when (value.reason) {
                    // The when over the reason enum is exhaustive, so every reason maps to exactly
                    // one failure type carrying the message.
                    DomainVerificationDto.CertificateCustomDomainVerificationFailureReason.CertificateCustomDomainVerificationFailureReasonUnknown -> {
                        UnknownVerificationFailure(value.message)
                    }
                    DomainVerificationDto.CertificateCustomDomainVerificationFailureReason.CertificateCustomDomainVerificationFailureReasonCnameConflict -> {
                        CnameConflictFailure(value.message)
                    }
                    DomainVerificationDto.CertificateCustomDomainVerificationFailureReason.CertificateCustomDomainVerificationFailureReasonUserDisabled -> {
                        UserDisabledFailure(value.message)
                    }
                    DomainVerificationDto.CertificateCustomDomainVerificationFailureReason.CertificateCustomDomainVerificationFailureReasonInvalidDnsRecord -> {
                        // An invalid DNS record failure must name the record; a blank record
                        // throws IllegalArgumentException here.
                        require(!value.record.isBlank())
                        InvalidDnsRecordFailure(value.record, value.message)
                    }
                }
            }
            6 -> {
                value as ScoreDto
                Score(value.name, value.points, value.rank, value.unit)
            }
            8 -> {
                value as ActivityDto
                Activity(
                    value.id,
                    value.title,
                    value.description,
                    value.startTime,
                    value.duration,
                    value.distance,
                    value.elevation,
                    value.location,
                    value.heartRate,
                    value.imageUrl,
                    value.laps?.mapNotNull {
                        try {
                            it as ActivityLapDto
                            ActivityLap(it.name, it.distance, it.duration)
                        } catch (e: Exception) {
                            // Returns null from the lambda only, so mapNotNull skips this lap and
                            // keeps going.
                            return@mapNotNull null
                        }
                    }
                )
            }
            9 -> {
                value as LeaderboardDto
                Leaderboard(
                    value.total,
                    value.title,
                    value.entries
                        .filter { !it.avatarUrl.isBlank() }
                        .mapNotNull {
                            try {
                                LeaderboardEntry(
                                    it.rank,
                                    it.score,
                                    it.id,
                                    it.name,
                                    it.avatarUrl,
                                    it.country
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                )
            }
            10 -> {
                value as RaceSummaryDto
                // RaceSummaryDto is matched on its two subtypes; shared media goes through
                // SharedConverters.MEDIA and is cast to MediaAsset.
                when (value) {
                    is OngoingRaceSummaryDto -> {
                        OngoingRaceSummary(
                            value.id,
                            value.title,
                            SharedConverters.MEDIA.convert(value.media) as MediaAsset,
                            value.stages.map {
                                StageProgress(
                                    it.id,
                                    when (it.status) {
                                        "not_started" -> ProgressStatus.NOT_STARTED
                                        "finished" -> ProgressStatus.FINISHED
                                        "in_progress" -> ProgressStatus.IN_PROGRESS
                                        else -> ProgressStatus.NOT_STARTED
                                    },
                                    it.title,
                                    it.progress,
                                    it.description,
                                    it.completed,
                                    it.total,
                                )
                            }
                        )
                    }
                    is CompletedRaceSummaryDto -> {
                        CompletedRaceSummary(
                            value.id,
                            value.title,
                            SharedConverters.MEDIA.convert(value.media) as MediaAsset,
                            value.medals.map {
                                Medal(
                                    it.id,
                                    SharedConverters.MEDIA.convert(it.media) as MediaAsset,
                                    when (it.tier) {
                                        "gold" -> MedalTier.GOLD
                                        "silver" -> MedalTier.SILVER
                                        else -> MedalTier.BRONZE
                                    },
                                    it.title,
                                    it.description,
                                    it.tags,
                                    it.count,
                                )
                            }
                        )
                    }
                }
            }
            11 -> {
                value as PrivacySettingsDto
                PrivacySettings(
                    value.profilePublic,
                    value.activitiesPublic,
                    value.leaderboardVisible,
                    value.messagesAllowed
                )
            }
            12 -> {
                value as EventDto
                Event(
                    value.id,
                    value.name,
                    value.description,
                    value.imageUrl,
                    value.location,
                    value.tags,
                    MappingUtils.mapList(value.links, LinkConverters.LINK),
                    value.website
                )
            }
            14 -> {
                value as TeamDto
                Team(
                    TeamInfo(
                        value.id,
                        value.name,
                        value.logoUrl,
                        value.color
                    ),
                    value.description,
                    value.city,
                    MappingUtils.mapList(value.members, MemberConverters.MEMBER),
                    MappingUtils.mapList(value.invites, MemberConverters.MEMBER)
                )
            }
            16 -> {
                value as FeedItemDto
                // Every feed subtype gets the same author and flags mapping; only the details
                // field is converted per subtype, using that subtype's own converter.
                when (value) {
                    is RaceFeedItemDto -> {
                        RaceFeedItem(
                            value.id,
                            value.createdAt,
                            FeedAuthor(value.author.name),
                            FeedFlags(value.flags.liked, value.flags.commented, value.flags.pinned),
                            RaceDetails(
                                value.details.id,
                                MappingUtils.mapList(value.details.categories, FeedConverters.CATEGORY),
                                value.details.name,
                                value.details.distance?.takeUnless { it <= 0 },
                                value.details.startDate,
                                value.details.endDate,
                                value.details.location,
                                value.details.imageUrl,
                                value.details.capacity,
                                value.details.registered,
                                value.details.finished
                            )
                        )
                    }
                    is PostFeedItemDto -> {
                        PostFeedItem(
                            value.id,
                            value.createdAt,
                            FeedAuthor(value.author.name),
                            FeedFlags(value.flags.liked, value.flags.commented, value.flags.pinned),
                            FeedConverters.POST.convert(value.details) as PostDetails
                        )
                    }
                    is ChallengeFeedItemDto -> {
                        ChallengeFeedItem(
                            value.id,
                            value.createdAt,
                            FeedAuthor(value.author.name),
                            FeedFlags(value.flags.liked, value.flags.commented, value.flags.pinned),
                            SharedConverters.CHALLENGE.convert(value.details) as ChallengeDetails
                        )
                    }
                    is AchievementFeedItemDto -> {
                        AchievementFeedItem(
                            value.id,
                            value.createdAt,
                            FeedAuthor(value.author.name),
                            FeedFlags(value.flags.liked, value.flags.commented, value.flags.pinned),
                            AchievementConverters.ACHIEVEMENT.convert(value.details) as AchievementDetails
                        )
                    }
                    is WorkoutFeedItemDto -> {
                        WorkoutFeedItem(
                            value.id,
                            value.createdAt,
                            FeedAuthor(value.author.name),
                            FeedFlags(value.flags.liked, value.flags.commented, value.flags.pinned),
                            WorkoutConverters.WORKOUT.convert(value.details) as WorkoutDetails
                        )
                    }
                    is UnsupportedFeedItemDto -> {
                        // Unsupported items map to a single shared object that carries no data.
                        UnsupportedFeedItem
                    }
                }
            }
            17 -> {
                value as RuleDto
                Rule(
                    value.title,
                    value.description,
                    value.iconUrl
                )
            }
            else -> {
                // Every tag not matched above takes this branch, including tags such as 0, 1, 7,
                // 13, 15 and 18 to 20, so those instances expect a RaceQuestionDto here.
                value as RaceQuestionDto
                RaceQuestion(
                    value.text,
                    when (value.scoringMethod) {
                        RaceQuestionDto.RaceScoringMethod.FreeformFormat -> ScoringFormat.FreeformFormat
                        RaceQuestionDto.RaceScoringMethod.BooleanFormat -> ScoringFormat.BooleanFormat
                    },
                    value.options
                        .mapNotNull {
                            // Options whose construction throws are skipped, so the question keeps
                            // the rest of its answers.
                            try {
                                AnswerOption(
                                    it.id,
                                    it.text,
                                    it.correct,
                                    it.selected
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                )
            }
        }
    }

    override fun requestKeys(initData: ByteArray, schemes: List<*>, keyType: Int, parameters: HashMap<*, *>): LicenseRequest {
        throw IllegalStateException()
    }

    override fun cryptoConfig(sessionId: ByteArray): SessionCryptoConfig {
        throw IllegalStateException()
    }

    override fun needsSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun restoreKeySet(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun closeSession(sessionId: ByteArray) {
        throw IllegalStateException()
    }

    /**
     * Attaching is a no-op, unlike most other session calls here, which throw.
     */
    override fun attachSession(sessionId: ByteArray) {
    }

    override fun applyKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    /**
     * Nothing is held, so releasing has nothing to free.
     */
    override fun release() {
    }

    override fun boundaryAt(owner: ListOwner, offset: Int): Long {
        // The cast assumes the owner's content is a TextLayoutHolder; the text is taken from the
        // input of its layout result.
        val text = (owner.content as TextLayoutHolder).layoutResult.input.text
        // The start and end boundaries around the offset are packed into one Long range in that
        // order.
        return TextRanges.pack(
            TextBoundaries.startOf(
                text,
                offset
            ),
            TextBoundaries.endOf(
                text,
                offset
            )
        )
    }

    override fun arrange(density: DensityScope, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray) {
        // Density and layout direction are not used, so the result is the same in left-to-right
        // and right-to-left layouts.
        ArrangementHelpers.placeCentered(totalSize, sizes, outPositions, false)
    }

    override fun construct(): Any {
        // Returns a new, empty TreeSet on each call; elements added later must be mutually
        // comparable or the set throws ClassCastException.
        return TreeSet<Any>()
    }

    override fun toString(): String {
        // Tags 19 and 23 describe themselves with fixed names; any other tag uses the default
        // Object string.
        return when (tag.toInt()) {
            19 -> { // Alignment
                "Center"
            }
            23 -> { // Absolute alignment
                "AbsoluteArrangement#Center"
            }
            else -> {
                super.toString()
            }
        }
    }

    fun filterEvents(key: String?, list: List<AppEvent>): JSONArray? {
        // An instance already marked as crashing is skipped entirely and yields null.
        val crashingObjects = CrashShieldHandler.crashingObjects
        if (crashingObjects.contains(this)) {
            return null
        }
        try {
            val filteredEvents = JSONArray()
            val appEvents: MutableList<AppEvent>
            // The events are copied into a new mutable list before preprocessing, so the caller's
            // list is not the one passed to EventsPreprocessor.
            appEvents = list.toMutableList()
            EventsPreprocessor.process(appEvents)
            var restrictiveParamEnabled = false
            if (!crashingObjects.contains(this)) {
                try {
                    // A settings lookup failure is reported to the crash shield and leaves
                    // implicit events excluded, since the flag keeps its false default.
                    val appSettings = AppSettingsManager.querySettings(key, false)
                    if (appSettings != null) {
                        restrictiveParamEnabled = appSettings.implicitLoggingEnabled
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(this, t)
                }
            }
            val iter: Iterator<AppEvent> = appEvents.iterator()
            while (true) {
                var canAccervateEvent = true
                if (!iter.hasNext()) {
                    break
                }
                val event = iter.next()
                // Explicit events are always kept, and implicit events are kept only when implicit
                // logging is enabled: with A explicit and B implicit and the flag false, the
                // result holds only A.
                if (event.implicit) {
                    if (!event.implicit) {
                        canAccervateEvent = false
                    }
                    if (canAccervateEvent && restrictiveParamEnabled) {
                        filteredEvents.put(event.jsonObject)
                    }
                } else {
                    filteredEvents.put(event.jsonObject)
                }
            }
            return filteredEvents
        } catch (th: Throwable) {
            // Any failure is reported against this instance and turns the whole result into null
            // instead of propagating.
            CrashShieldHandler.handleThrowable(this, th)
            return null
        }
    }

    @Throws(IOException::class)
    fun performRequest(
        request: Request2,
        extraHeaders: Map<String, String>
    ): HttpResponse {
        val url = request.url
        val headers = HashMap<String, String>()
        headers.putAll(extraHeaders)
        // The request's own headers are added after the extra headers, so on a duplicate key the
        // request value wins.
        headers.putAll(request.headers)
        val url1 = URL(url)
        val connection = url1.openConnection() as HttpURLConnection
        // Redirect handling follows the JVM-wide default that HttpURLConnection reports.
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        // The same timeout bounds both connecting and each read.
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.useCaches = false
        connection.doInput = true
        if ("https" == url1.protocol) { }
        // Stays true unless a response body stream is handed back; the finally block then
        // disconnects on every other exit, including thrown exceptions.
        var disconnectImmediately = true
        try {
            for (headerKey in headers.keys) {
                connection.setRequestProperty(
                    headerKey, headers[headerKey]
                )
            }
            // Headers must be set before applyMethod, because writing a body opens the connection
            // and request properties can no longer change after that.
            applyMethod(connection, request)
            val responseCode = connection.responseCode
            // HttpURLConnection reports -1 when the response cannot be parsed as HTTP; that is
            // treated as an I/O failure.
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // 4 is HEAD, which never carries a body
            if (request.method != 4 && (responseCode !in 100..199) && responseCode != 204 && responseCode != 304) {
                // The connection is left open because the returned stream reads from it; whoever
                // consumes the response must close that stream.
                disconnectImmediately = false
                return HttpResponse(
                    responseCode,
                    flattenHeaders(connection.headerFields),
                    connection.contentLength,
                    ConnectionContentStream(connection)
                )
            }
            // Responses without a body (HEAD, 1xx, 204, 304) report length -1 and no stream, and
            // the connection is closed in finally.
            return HttpResponse(
                responseCode,
                flattenHeaders(connection.headerFields),
                -1,
                null
            )
        } finally {
            if (disconnectImmediately) {
                connection.disconnect()
            }
        }
    }

    companion object {
        /**
         * Shared instances, one per tag; TAG_0 is the one that buildEventBundle uses for event
         * filtering.
         */
        @JvmField val TAG_0 = TypedConverter(0)
        @JvmField val TAG_1 = TypedConverter(1)
        @JvmField val TAG_2 = TypedConverter(2)
        @JvmField val TAG_3 = TypedConverter(3)
        @JvmField val TAG_4 = TypedConverter(4)
        @JvmField val TAG_5 = TypedConverter(5)
        @JvmField val TAG_6 = TypedConverter(6)
        @JvmField val TAG_7 = TypedConverter(7)
        @JvmField val TAG_8 = TypedConverter(8)
        @JvmField val TAG_9 = TypedConverter(9)
        @JvmField val TAG_10 = TypedConverter(10)
        @JvmField val TAG_11 = TypedConverter(11)
        @JvmField val TAG_12 = TypedConverter(12)
        @JvmField val TAG_13 = TypedConverter(13)
        @JvmField val TAG_14 = TypedConverter(14)
        @JvmField val TAG_15 = TypedConverter(15)
        @JvmField val TAG_16 = TypedConverter(16)
        @JvmField val TAG_17 = TypedConverter(17)
        @JvmField val TAG_18 = TypedConverter(18)
        @JvmField val TAG_19 = TypedConverter(19)
        @JvmField val TAG_20 = TypedConverter(20)

        /**
         * SecondaryConverter is a separate class; only its construction with tag 18 is done here.
         */
        @JvmField val SECONDARY_18 = SecondaryConverter(18.toByte())

        @JvmStatic
        fun flattenHeaders(headers: Map<*, *>): ArrayList<HeaderEntry> {
            // Capacity is the number of header names; the list grows if a name has several values.
            val list = ArrayList<HeaderEntry>(headers.size)
            for ((key, value) in headers) {
                // HttpURLConnection puts the status line under a null key, so it is skipped and
                // only named headers are kept.
                if (key == null) {
                    continue
                }
                // Each value becomes its own entry, so a header with two values yields two entries
                // with the same name.
                for (headerValue in value as List<String>) {
                    list.add(HeaderEntry(key as String, headerValue))
                }
            }
            return list
        }

        @JvmStatic
        fun marshalBundles(
            bundles: ImageItemList,
            timestamp: Long
        ): ByteArray {
            val bundleList = ArrayList<Bundle>(bundles.size)
            // Each item is turned into a Bundle, and its image, if present, is attached to that
            // same Bundle as PNG bytes.
            for (shareContent in bundles as Iterable<BundleItem>) {
                val bundle = shareContent.toBundle()
                val bitmap: Bitmap? = shareContent.image
                if (bitmap != null) {
                    val imageStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 has no effect; a failed
                    // compression fails the state check rather than storing an empty image.
                    Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, imageStream))
                    bundle.putByteArray(BundleItem.KEY_IMAGE, imageStream.toByteArray())
                }
                bundleList.add(bundle)
            }
            val bContainer = Bundle()
            // The container holds the bundle list under "c" and the timestamp under "d"; a reader
            // must use the same keys.
            bContainer.putParcelableArrayList("c", bundleList)
            bContainer.putLong("d", timestamp)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bContainer)
            val bytes = parcel.marshall()
            // The parcel is recycled only after marshall has copied out its bytes, so the returned
            // array stays valid.
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun applyMethod(connection: HttpURLConnection, request: Request2) {
            val method = request.method
            val httpMethod: String
            when (method) {
                -1 -> {
                    val postBody = request.postBody
                    if (postBody != null) {
                        connection.requestMethod = "POST"
                        writeBody(connection, request, postBody)
                    }
                    return
                }
                0 -> httpMethod = "GET"
                // POST, PUT and PATCH set the method before writing the body, because the method
                // cannot be changed once the output stream has opened the connection.
                1 -> {
                    httpMethod = "POST"
                    connection.requestMethod = httpMethod
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                3 -> httpMethod = "DELETE"
                2 -> {
                    httpMethod = "PUT"
                    connection.requestMethod = httpMethod
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                4 -> httpMethod = "HEAD"
                5 -> httpMethod = "OPTIONS"
                6 -> httpMethod = "TRACE"
                7 -> {
                    httpMethod = "PATCH"
                    connection.requestMethod = httpMethod
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                else -> {
                    // An unknown code is reported and the method is left unset, so the request
                    // goes out with the connection's default method.
                    Failures.report("Unknown method type.")
                    return
                }
            }
            // Reached only by the body-less methods GET, DELETE, HEAD, OPTIONS and TRACE; the
            // body-carrying branches return early.
            connection.requestMethod = httpMethod
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(
            connection: HttpURLConnection,
            request: Request2,
            httpBody: ByteArray
        ) {
            // Output must be enabled before the output stream is requested, or HttpURLConnection
            // refuses to give one.
            connection.doOutput = true
            // A Content-Type header set earlier from the request headers takes priority over the
            // request's body content type.
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            val out: OutputStream = DataOutputStream(connection.outputStream)
            out.write(httpBody)
            // Closing the stream finishes the request body; the response is read afterwards in
            // performRequest.
            out.close()
        }

        // Event group: 1 is an app install, 2 carries custom app events
        @JvmStatic
        fun buildEventBundle(
            applicationId: String?,
            eventGroup: Int,
            events: List<AppEvent>
        ): Bundle? {
            // The crash shield check here is keyed on the class itself, separate from the
            // per-instance check inside filterEvents.
            if (CrashShieldHandler.crashingObjects.contains(TypedConverter::class.java)) {
                return null
            }
            try {
                val event = when (eventGroup) {
                    1 -> {
                        "MOBILE_APP_INSTALL"
                    }
                    2 -> {
                        "CUSTOM_APP_EVENTS"
                    }
                    else -> throw NullPointerException()
                }
                val appEventsBundle = Bundle().apply {
                    putString("event", event)
                    putString("app_id", applicationId)
                }

                if (2 == eventGroup) {
                    // If filtering returns null, the !! throws and the catch turns that into null;
                    // the same happens if filtering fails.
                    val transformedEvents: JSONArray = TAG_0.filterEvents(applicationId, events)!!
                    // A group 2 bundle is built only when at least one event survives filtering,
                    // so an empty result gives null instead of a bundle with no events.
                    if (transformedEvents.length() == 0) {
                        return null
                    }
                    appEventsBundle.putString("custom_events", transformedEvents.toString())
                }

                // Group 1 bundles carry only the event name and app id, with no custom events.
                return appEventsBundle
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(TypedConverter::class.java, e)
                return null
            }
        }
    }
}
