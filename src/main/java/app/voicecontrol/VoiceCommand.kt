package app.voicecontrol

import java.util.Locale

/**
 * The spoken commands of the voice control. Each pattern is a set of words that must all occur in
 * the recognised phrase, in any order.
 */
enum class VoiceCommand(vararg val patterns: List<String>) {
    CALL_CONTROLLER(listOf("call", "controller"), listOf("call", "dispatcher"), listOf("call", "office")),
    CALL_PASSENGER(listOf("call", "passenger"), listOf("call", "customer")),
    NAVIGATE(listOf("navigate"), listOf("navigation"), listOf("navigator")),
    CHAT(listOf("chat"), listOf("message", "controller")),
    HISTORY(listOf("history")),
    SCHEDULED_JOBS(listOf("scheduled"), listOf("prebooked")),
    RANKS(listOf("ranks"), listOf("show", "rank")),
    LEAVE_RANK(listOf("leave", "rank"), listOf("leave", "queue")),
    LOGOUT(listOf("logout"), listOf("log", "out")),
    EMERGENCY(listOf("emergency")),
    LINE_JOB(listOf("line", "job")),
    ONLINE(listOf("online"), listOf("available")),
    ON_BREAK(listOf("break"), listOf("pause")),
    OFFLINE(listOf("offline"));

    companion object {
        /**
         * The command whose pattern matches the most words of the phrase; on a tie the first
         * declared one. Null when no pattern matches.
         */
        fun match(phrase: String): VoiceCommand? {
            val words = phrase.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).toSet()
            return entries
                .mapNotNull { command ->
                    command.patterns.filter { words.containsAll(it) }.maxOfOrNull { it.size }?.let { command to it }
                }
                .maxByOrNull { it.second }
                ?.first
        }

        /** The first of the recogniser's alternatives that names a command. */
        fun match(phrases: List<String>): VoiceCommand? = phrases.firstNotNullOfOrNull { match(it) }
    }
}
