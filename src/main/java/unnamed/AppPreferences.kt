/*
 * Stores app flags and reader settings in a Jetpack DataStore of preferences, reached through the
 * ds extension on Context. Each setter runs one edit transaction on a single key. Banner flags
 * also have an in-memory snapshot, homeBannersState. The init block seeds it from the first read
 * of the store. updateHomeBanners changes the snapshot synchronously, then writes the same change
 * to the store on a one-at-a-time IO dispatcher, so readers of the snapshot see a change before
 * the disk write completes.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppPreferences(
  private val context: Context,
  private val scopeHolder: AppScope,
) : PreferencesStore, FlagsStore, SettingsStore {

  private val dataStoreDelegate =
    preferencesDataStoreDelegate("preferences", false)

  /**
   * Extension property backed by dataStoreDelegate; the setters, the init block and
   * updateHomeBanners all reach the store through context.ds.
   */
  val Context.ds: DataStore<Preferences> by dataStoreDelegate

  private val homeBannersHidden = booleanPreferencesKey("is_home_banners_hidden")

  private val aiChatDisclaimerHidden =
    booleanPreferencesKey("is_ai_chat_disclaimer_hidden")

  private val hasInteractedAiChat =
    booleanPreferencesKey("has_interacted_ai_chat")

  private val intimacyCoachInstall =
    booleanPreferencesKey("is_intimacy_coach_install")

  // Serializes writes of cached updates to the data store
  private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)

  private val summaryTextSizeRate = intPreferencesKey("summary_text_size_rate")

  private val summaryTheme = stringPreferencesKey("summary_theme")

  /**
   * Null only until the first read finishes or the first update is applied, whichever comes first;
   * after that it is never null again.
   */
  private val homeBannersState: MutableStateFlow<Preferences?> =
    MutableStateFlow(null)

  /**
   * The cached banner state stays null until this first read of the store completes. An update
   * applied before it stays on top of the stored values.
   */
  init {
    scopeHolder.scope.launch {
      val stored = context.ds.data.first()
      // Example: the store holds is_home_banners_hidden=false and an early update set it to true;
      // the merge keeps true, because plusAssign copies the cached entries over the stored ones.
      homeBannersState.update { prev ->
        prev?.let { stored.toMutablePreferences().apply { plusAssign(it) } } ?: stored
      }
    }
  }

  private val learningPlanMode = stringPreferencesKey("learning_plan_mode")

  private val infographicsEmail =
    booleanPreferencesKey("infographics_email")

  /**
   * Goes straight to the store and leaves homeBannersState unchanged.
   */
  suspend fun setHomeBannersHidden(hidden: Boolean) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[homeBannersHidden] = hidden
    }
  }

  suspend fun setSummaryTheme(theme: String) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[summaryTheme] = theme
    }
  }

  suspend fun setAiChatDisclaimerHidden(hidden: Boolean) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[aiChatDisclaimerHidden] = hidden
    }
  }

  suspend fun setHasInteractedAiChat(interacted: Boolean) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[hasInteractedAiChat] = interacted
    }
  }

  suspend fun setIntimacyCoachInstall(installed: Boolean) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[intimacyCoachInstall] = installed
    }
  }

  suspend fun setLearningPlanMode(mode: String) {
    val dataStore = context.ds
    dataStore.edit { mutablePreferences ->
      mutablePreferences[learningPlanMode] = mode
    }
  }

  // Applies the update to the cached preferences at once, then persists it
  fun updateHomeBanners(update: (MutablePreferences) -> Unit) {
    // MutableStateFlow.update reruns this block if another update races it, so the lambda may be
    // called more than once, each time on a fresh copy; before the first read the copy starts from
    // empty preferences.
    homeBannersState.update { prev ->
      val updatedSnapshot = (prev ?: emptyPreferences()).toMutablePreferences()

      update(updatedSnapshot)

      updatedSnapshot
    }

    // The same lambda runs again inside edit against the stored preferences, so the persisted
    // result is built from the stored values, not from the cached snapshot.
    scopeHolder.scope.launch(writeDispatcher) {
      context.ds.edit { preferences ->
        update(preferences)
      }
    }
  }
}
