package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.dsl.binds
import org.koin.dsl.module
import project.remote_config.firebase_remote_config.config.ApiFirebaseConfig

/**
 * The backend's HTTP client and the REST sources over it. Each request goes to the base URL of the
 * setting [BACKEND_URL] where it is given (run here, the backend's stand-in on this machine), else
 * of the API config in remote config; bodies go as JSON. The sources send the signed-in user's ID
 * token themselves.
 */
val backendModule = module {
    single {
        val config = get<RemoteConfigSource>()
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest {
                url(System.getProperty(BACKEND_URL) ?: config.get(ApiFirebaseConfig::class).baseUrl)
                contentType(ContentType.Application.Json)
            }
        }
    }
    single<AuthTokenProvider> { get<ApiServiceImpl>() } binds arrayOf(TokenProvider::class, AccessTokenSource::class)
    single { BookRemoteDataSource(get(), get()) }
    single<KeyPointDataSource> { KeyPointRepository(get(), get()) }
    single<CategoryDataSource> { CategoryRemoteDataSource(get(), get()) }
    single<CollectionDataSource> { CollectionRemoteDataSource(get(), get(), get()) }
    single { HighlightRemoteDataSource(get(), get()) }
    single { RecommendationsRepository(get(), get()) }
}

/** The system property that points the backend client at a base URL. */
const val BACKEND_URL = "backend.url"

/** The signed-in user's ID token for the backend, null while nobody is signed in. */
interface TokenProvider {
    suspend fun getToken(): String?
}

/** Authorizes the request with [token] where there is one. */
fun HttpRequestBuilder.maybeBearer(token: String?) {
    if (token != null) bearerAuth(token)
}
