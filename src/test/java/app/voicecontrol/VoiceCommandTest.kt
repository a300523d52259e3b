/*
 * Checks VoiceCommand.match, which turns one recognised phrase, or a list of alternative phrases,
 * into one command or null. The cases cover case and punctuation being ignored, the command with
 * more of its words present beating one with fewer, and phrases that hold no whole command. They
 * also cover a list in which the first alternative that matches decides.
 */
package app.voicecontrol

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A recognised phrase runs the command whose words it holds, the most specific one first. */
class VoiceCommandTest {

    @Test
    fun eachCommandIsFoundInAPhraseWhateverTheCaseAndPunctuation() {
        // The capital letter, comma and exclamation mark around the words do not stop the match.
        assertEquals(VoiceCommand.CALL_CONTROLLER, VoiceCommand.match("Please, call the Controller!"))
        assertEquals(VoiceCommand.NAVIGATE, VoiceCommand.match("navigate"))
        assertEquals(VoiceCommand.HISTORY, VoiceCommand.match("open job history"))
        assertEquals(VoiceCommand.SCHEDULED_JOBS, VoiceCommand.match("show scheduled jobs"))
        assertEquals(VoiceCommand.LOGOUT, VoiceCommand.match("log me out"))
        assertEquals(VoiceCommand.EMERGENCY, VoiceCommand.match("EMERGENCY"))
        assertEquals(VoiceCommand.LINE_JOB, VoiceCommand.match("new line job"))
        assertEquals(VoiceCommand.ON_BREAK, VoiceCommand.match("go on break"))
    }

    @Test
    fun theCommandWithMoreMatchingWordsWins() {
        // "ranks" shows the ranks; "leave" with "rank" leaves it.
        assertEquals(VoiceCommand.RANKS, VoiceCommand.match("ranks"))
        // Both "ranks" and "rank" occur, yet LEAVE_RANK wins because "leave" matches as well.
        assertEquals(VoiceCommand.LEAVE_RANK, VoiceCommand.match("leave ranks now, leave the rank"))
        assertEquals(VoiceCommand.CALL_PASSENGER, VoiceCommand.match("call passenger"))
    }

    @Test
    fun aPhraseWithoutACommandRunsNothingAndTheFirstMatchingAlternativeIsTaken() {
        assertNull(VoiceCommand.match("good morning"))
        // One word shared by both call commands is not enough to pick either.
        assertNull(VoiceCommand.match("call"))
        assertNull(VoiceCommand.match(emptyList()))
        // "of line" matches no command, so the next alternative, "go offline", decides ahead of
        // the later "go online".
        assertEquals(VoiceCommand.OFFLINE, VoiceCommand.match(listOf("of line", "go offline", "go online")))
    }
}
