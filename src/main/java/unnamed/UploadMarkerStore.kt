/*
 * Keeps the uploaded marker and the redownloaded flag in the "device" preferences DataStore. Each
 * read takes one snapshot with `data.first()`. A marker is returned only to the user id it was
 * saved with, and both values are written in a single edit so they change together.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * Preferences store for the uploaded marker, the user id it belongs to
 * and the redownloaded flag.
 */
class UploadMarkerStore(val context: Context) : MarkerStore {

  val Context.ds by preferencesDataStore("device")
  val uploadedMarkerUserIdKey = stringPreferencesKey("uploaded_marker_user_id")
  val uploadedMarkerKey = stringPreferencesKey("uploaded_marker")
  val redownloadedKey = booleanPreferencesKey("redownloaded")

  suspend fun isRedownloaded(): Boolean? {
    val preferences = context.ds.data.first()
    // Returns null when the flag has never been set.
    return preferences.get(redownloadedKey)
  }

  suspend fun getUploadedMarker(userId: String): String? {
    val preferences = context.ds.data.first()
    val storedUserId = preferences.get(uploadedMarkerUserIdKey)
    // For example, a marker stored for "u1" and requested for "u2" returns null, as does a read
    // when nothing has been stored.
    return if (storedUserId == userId) preferences.get(uploadedMarkerKey) else null
  }

  suspend fun setRedownloaded(value: Boolean) {
    context.ds.edit { preferences -> preferences.set(redownloadedKey, value) }
  }

  suspend fun setUploadedMarker(userId: String, marker: String) {
    // One `edit` transaction writes the user id and the marker together.
    context.ds.edit { preferences ->
      preferences.set(uploadedMarkerUserIdKey, userId)
      preferences.set(uploadedMarkerKey, marker)
    }
  }
}
