package unnamed

/** The user switched a reminder ([setting]) on or off in the notification settings. */
class ToggleEvent(private val context: AnalyticsContext, private val enabled: Boolean, private val setting: String) : EventSpec {
    override fun buildKey() = "notification_settings_toggle"

    override fun getParams(): Map<String, Any> = mapOf("context" to context.value, "type" to setting, "enabled" to enabled)
}
