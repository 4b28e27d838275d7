/*
 * Implements RemoteSource over HTTP. Each call builds a request with a j36 builder, sets its path
 * through qpe.c, attaches an id token through gx4.e on every private endpoint, runs it with m30
 * against client and checks the status with ue5.s. Most calls wrap this in try so that a
 * non-success status becomes ResponseErrors.fromHttp and a thrown error becomes
 * ResponseErrors.fromThrowable, then reduce the ApiResult to a Boolean. fetchUser keeps the
 * ApiResult and maps RestUser to NetworkUser, fetchCompletedTests and fetchDeviceStatus let
 * exceptions escape, and authorize reports failure only by throwing. A token is fetched for every
 * request, so calls share only client and tokenProvider and need no order.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * client is handed to m30 for every request and tokenProvider supplies the id token; both are val
 * and never replaced.
 */
class RestRemoteSource(
    val client: g16,
    val tokenProvider: TokenProvider,
) : RemoteSource {

    /**
     * Both list posts go through postListBody, so the reified body type, DesiresBody or
     * BookLikesBody, decides the type info handed to ume.
     */
    override suspend fun postDesires(desires: List<Book>): Boolean =
        postListBody(DesiresBody(desires), "private/desires")

    override suspend fun postBookLikes(bookLikes: List<BookLike>): Boolean =
        postListBody(BookLikesBody(bookLikes), "private/books/liketime")

    /**
     * Sends `body` to `endpoint` with method [s26.d] and reports whether the
     * server answered with a success status.
     */
    private suspend inline fun <reified B : Any> postListBody(
        body: B,
        endpoint: String,
    ): Boolean {
        // The Result holds an ApiResult so that an HTTP error and a caught throwable end in one
        // value, which is converted only at the return.
        val result: Result<ApiResult<Unit>> = try {
            val builder = j36()
            builder.d(s26.d)
            qpe.c(builder.a, endpoint)
            gx4.e(builder, getIdToken())
            builder.d = body
            // typeOf is wrapped in try, so if it throws, ume receives null for the type and the
            // request still proceeds.
            builder.c(ume(B::class, false, try { typeOf<B>() } catch (_: Throwable) { null }))
            builder.d(s26.d)
            val response = m30(builder, client).E()

            if (ue5.s(response.f())) {
                // The success body is still read as Unit; if reading it throws, the catch turns a
                // success status into a false return.
                val unit = response.A().a(
                    ume(Unit::class, false, try { typeOf<Unit>() } catch (_: Throwable) { null })
                ) as Unit
                Result.success(ApiResult.Success(unit))
            } else {
                Result.success(ResponseErrors.fromHttp<Unit>(response))
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown; any other failure becomes an error result.
            nze.q(coroutineContext)
            Result.failure(t)
        }
        // Any HTTP error or throwable yields false here and its detail is dropped, so callers only
        // see whether the call succeeded.
        return result.getOrElse { ResponseErrors.fromThrowable(it) } is ApiResult.Success
    }

    /**
     * Same steps as postListBody, written out for DeviceMarkerBody; deviceId travels in the body,
     * not the path.
     */
    override suspend fun postDeviceMarkers(deviceId: String): Boolean {
        val result: Result<ApiResult<Unit>> = try {
            val builder = j36()
            builder.d(s26.d)
            qpe.c(builder.a, "private/users/devices/markers")
            gx4.e(builder, getIdToken())
            builder.d = DeviceMarkerBody(deviceId)
            builder.c(ume(DeviceMarkerBody::class, false, try { typeOf<DeviceMarkerBody>() } catch (_: Throwable) { null }))
            builder.d(s26.d)
            val response = m30(builder, client).E()
            if (ue5.s(response.f())) {
                val unit = response.A().a(
                    ume(Unit::class, false, try { typeOf<Unit>() } catch (_: Throwable) { null })
                ) as Unit
                Result.success(ApiResult.Success(unit))
            } else {
                Result.success(ResponseErrors.fromHttp<Unit>(response))
            }
        } catch (t: Throwable) {
            nze.q(coroutineContext)
            Result.failure(t)
        }
        return result.getOrElse { ResponseErrors.fromThrowable(it) } is ApiResult.Success
    }

    // Public endpoint: no bearer token, errors are not caught.
    override suspend fun fetchDeviceStatus(deviceId: String): Boolean {
        val builder = j36()
        qpe.c(builder.a, "public/users/devices/status")
        // deviceId is sent under the deviceMarker parameter and getIdToken is never called, so
        // this works without a token.
        gx4.v(builder, "deviceMarker", deviceId)
        builder.d(s26.b_2)
        val response = m30(builder, client).E()
        // The status is read through response.A().e().f() rather than response.f() as in the other
        // calls, and a thrown error reaches the caller instead of becoming false.
        return ue5.s(response.A().e().f())
    }

    override suspend fun fetchCompletedTests(locale: Locale?): List<CompletedTest> {
        val builder = j36()
        qpe.c(builder.a, "private/tests")
        gx4.e(builder, getIdToken())
        // The locale goes in as a language tag, e.g. Locale.US gives "en-US"; a null locale passes
        // null to gx4.v.
        gx4.v(builder, "locale", locale?.toLanguageTag())
        builder.d(s26.b_2)
        val response = m30(builder, client).E()
        // The body is decoded with List<RestCompletedTest> type info but cast only to List<*>, so
        // each entry is checked again below.
        val tests = response.A().a(
            ume(List::class, false, try { typeOf<List<RestCompletedTest>>() } catch (_: Throwable) { null })
        ) as List<*>
        // Entries that cannot be mapped are skipped.
        return tests.mapNotNull { entry ->
            try {
                // An entry of any other type throws here and is dropped by mapNotNull; the kept
                // entries stay in their order.
                val e = entry as RestCompletedTest
                CompletedTest(
                    e.testId,
                    e.userId,
                    e.locale,
                    e.averageScore,
                    e.scoredAtEpochMillis,
                    e.testInviteId,
                    e.distinctCorrectnessHash,
                )
            } catch (_: Exception) { null }
        }
    }

    override suspend fun fetchUser(): ApiResult<NetworkUser> {
        val result: Result<ApiResult<RestUser>> = try {
            val builder = j36()
            qpe.c(builder.a, "private/users")
            gx4.e(builder, getIdToken())
            builder.d(s26.b_2)
            val response = m30(builder, client).E()
            if (ue5.s(response.f())) {
                val user = response.A().a(
                    ume(RestUser::class, false, try { typeOf<RestUser>() } catch (_: Throwable) { null })
                ) as RestUser
                Result.success(ApiResult.Success(user))
            } else {
                Result.success(ResponseErrors.fromHttp<RestUser>(response))
            }
        } catch (t: Throwable) {
            nze.q(coroutineContext)
            Result.failure(t)
        }
        // A failure is turned into an error ApiResult first, so the when below needs only the
        // Success and Error cases.
        val apiResult = result.getOrElse { ResponseErrors.fromThrowable(it) }
        return when (apiResult) {
            is ApiResult.Success -> {
                // The cast matches the RestUser type passed to ume above.
                val rest = apiResult.value as RestUser
                ApiResult.Success(
                    NetworkUser(
                        id              = rest.id,
                        email           = rest.email,
                        createdAtMillis = 1000L * rest.createdAtEpochSeconds,
                        subscription    = rest.subscription.let { s ->
                            SubscriptionStatus(
                                level               = s?.level ?: "",
                                expirationTime      = s?.expirationTime ?: "",
                                isActive            = s?.isActive ?: false,
                                isPastDue           = s?.isPastDue ?: false,
                            )
                        },
                        teamId = rest.teamId,
                        goals = rest.goals
                    )
                )
            }
            is ApiResult.Error -> apiResult
        }
    }

    /**
     * Updating a user and a device differ only in path and payload type, so both delegate to
     * putBySubPath.
     */
    override suspend fun updateUser(nestedPayload: UserInfoPayload?): Boolean =
        putBySubPath("private/users", nestedPayload)

    /**
     * deviceId becomes the last path segment, e.g. "abc" gives "private/users/devices/abc".
     */
    override suspend fun updateDevice(
        deviceId: String,
        nestedPayload: AppInfoPayload?
    ): Boolean = putBySubPath("private/users/devices/$deviceId", nestedPayload)

    /**
     * Shared update helper for the user and device endpoints; a missing
     * payload is sent as an empty body.
     */
    private suspend inline fun <reified B : Any> putBySubPath(
        path: String,
        nestedPayload: B?,
    ): Boolean {
        val result: Result<ApiResult<Unit>> = try {
            val builder = j36()
            builder.d(s26.e)
            qpe.c(builder.a, path)
            gx4.e(builder, getIdToken())
            // With a null payload the body is j89.a, while the type info passed to ume below still
            // describes B.
            builder.d = nestedPayload ?: j89.a
            builder.c(ume(B::class, false, try { typeOf<B>() } catch (_: Throwable) { null }))
            builder.d(s26.e)
            val response = m30(builder, client).E()
            if (ue5.s(response.f())) {
                val unit = response.A().a(
                    ume(Unit::class, false, try { typeOf<Unit>() } catch (_: Throwable) { null })
                ) as Unit
                Result.success(ApiResult.Success(unit))
            } else {
                Result.success(ResponseErrors.fromHttp<Unit>(response))
            }
        } catch (t: Throwable) {
            nze.q(coroutineContext)
            Result.failure(t)
        }
        return result.getOrElse { ResponseErrors.fromThrowable(it) } is ApiResult.Success
    }

    override suspend fun postConversion(
        currencyCode: String,
        eventName: String,
        revenue: String,
        evmAddresses: LinkedHashMap<String, String>?,
    ): Boolean {
        val result: Result<ApiResult<Unit>> = try {
            val builder = j36()
            builder.d(s26.e)
            qpe.c(builder.a, "private/users/conversions")
            gx4.e(builder, getIdToken())
            val body = ConversionBody()
            body.currencyCode = currencyCode
            body.eventName = eventName
            body.revenue = revenue
            // An empty map is stored as null, the same as a missing one, so both reach the server
            // alike.
            body.evmAddresses = if (evmAddresses.isNullOrEmpty()) null else evmAddresses
            builder.d = body
            builder.c(ume(ConversionBody::class, false, try { typeOf<ConversionBody>() } catch (_: Throwable) { null }))
            builder.d(s26.e)
            val response = m30(builder, client).E()
            if (ue5.s(response.f())) {
                val unit = response.A().a(
                    ume(Unit::class, false, try { typeOf<Unit>() } catch (_: Throwable) { null })
                ) as Unit
                Result.success(ApiResult.Success(unit))
            } else {
                Result.success(ResponseErrors.fromHttp<Unit>(response))
            }
        } catch (t: Throwable) {
            nze.q(coroutineContext)
            Result.failure(t)
        }
        return result.getOrElse { ResponseErrors.fromThrowable(it) } is ApiResult.Success
    }

    override suspend fun redeemPromoCode(code: String): Boolean {
        val result: Result<ApiResult<Unit>> = try {
            val builder = j36()
            builder.d(s26.c)
            // The promo code is the last path segment and no body is set before sending.
            qpe.c(builder.a, "private/promocodes/$code")
            gx4.e(builder, getIdToken())
            builder.d(s26.c)
            val response = m30(builder, client).E()
            if (ue5.s(response.f())) {
                val unit = response.A().a(
                    ume(Unit::class, false, try { typeOf<Unit>() } catch (_: Throwable) { null })
                ) as Unit
                Result.success(ApiResult.Success(unit))
            } else {
                Result.success(ResponseErrors.fromHttp<Unit>(response))
            }
        } catch (t: Throwable) {
            nze.q(coroutineContext)
            Result.failure(t)
        }
        return result.getOrElse { ResponseErrors.fromThrowable(it) } is ApiResult.Success
    }

    // Throws instead of returning a result: one specific status is reported
    // separately from every other non-success status.
    override suspend fun authorize() {
        val builder = j36()
        builder.d(s26.f)
        qpe.c(builder.a, "private/auth")
        gx4.e(builder, getIdToken())
        builder.d(s26.f)
        val response = m30(builder, client).E()
        val status = response.f()
        // p46.H is tested before ue5.s, so that status always raises AuthRejectedException; any
        // other failing status raises AuthFailedException carrying its text, and errors from
        // getIdToken or the request are not caught.
        if (status == p46.H) {
            throw AuthRejectedException()
        }
        if (!ue5.s(status)) {
            throw AuthFailedException(status.toString())
        }
    }

    /**
     * tokenProvider must be an IdTokenRepository; with any other implementation this cast throws,
     * which most calls turn into false or an error result, while fetchCompletedTests and authorize
     * pass it on.
     */
    private suspend fun getIdToken(): String = (tokenProvider as IdTokenRepository).getIdToken()

}
