/*
 * Sends home feed content into a flow collector: either a widget list keyed by an A/B test code or
 * the settings store's state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class HomeWidgetLoader(private val homeFeedBuilder: HomeFeedBuilder) {
    suspend fun FlowCollector<Any?>.loadTestWelcome(widgets: List<Any?>) {
        val config = (homeFeedBuilder.profileLazy.value as RemoteConfigManager)
            .getConfig(BookTypeConfig::class) as BookTypeConfig
        val abTest = config.values[BookType.EXPLORE] is BookModel

        // The engagement code is chosen only when the config's EXPLORE entry is a BookModel; any
        // other value selects the control code.
        val code = if (abTest) widgetAbTestBookEngagement else widgetAbTestBookControl
        emitAll(WidgetListFlow(SimpleFlow(code, 3), homeFeedBuilder, widgets, 2))
    }

    suspend fun FlowCollector<Any?>.loadSettings(value: Any?) {
        emitAll((homeFeedBuilder.settingsLazy.value as SettingsStore).state)
    }
}
