package project.remote_config.firebase_remote_config.config

import kotlinx.serialization.Serializable

/** The backend's API: its base URL, from remote config (`api_firebase_config_android`). */
@Serializable
data class ApiFirebaseConfig(val baseUrl: String = "https://backend.app.example/api/v1/")
