/*
 * Implements `IntegrityRepository` by sending a device integrity token, with the bearer token, to
 * the verdicts endpoint and converting the reply through `IntegrityVerdictMapper`.
 */
package unnamed

class IntegrityRemoteDataSource(
    private val client: HttpClient,
    private val tokenProvider: TokenProvider,
) : IntegrityRepository {

    override suspend fun getIntegrityVerdict(integrityToken: String): IntegrityVerdict? {
        val response = client.get("private/users/devices/integrity/verdicts") {
            maybeBearer(tokenProvider.getToken())
            parameter("integrityToken", integrityToken)
        }

        return IntegrityVerdictMapper.map(response.body<RestIntegrityVerdict>())
    }
}
