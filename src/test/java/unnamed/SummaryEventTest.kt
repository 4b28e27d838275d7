package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import project.analytics.events.HeadwayContext

class SummaryEventTest {

    /** The playback's events keep their names; the player screen's kinds reach theirs. */
    @Test
    fun eachKindNamesItsEvent() {
        val playback = (0..2).map { SummaryEvent(HeadwayContext.COMMON, null, ContentKind.AUDIO, null, "player", it.toByte()).eventName }
        assertEquals(listOf("summary_last_page", "summary_pause", "summary_play"), playback)

        val player = (0..6).map { SummaryEvent(HeadwayContext.COMMON, null, ContentKind.TEXT, null, it.toByte()).eventName }
        assertEquals(
            listOf("summary_finish", "summary_format_switch", "summary_view", "choose_voice_view", "choose_voice_click", "summary_close", "summary_to_background"),
            player,
        )
        assertEquals("summary_format_switch", SummaryEvent(HeadwayContext.COMMON, null, ContentKind.TEXT, null).eventName)
    }

    /** Only a finish the user asked for says so; the events of the player screen name it as their source. */
    @Test
    fun finishCarriesByUser() {
        val finish = SummaryEvent(HeadwayContext.COMMON, null, ContentKind.TEXT, null, 0.toByte()).properties()
        assertEquals(true, finish["by_user"])
        assertEquals("player_screen", finish["source"])
        assertNull(SummaryEvent(HeadwayContext.COMMON, null, ContentKind.TEXT, null, 5.toByte()).properties()["by_user"])
    }
}
