/*
 * Maps a word to its first character alone, upper-cased; an empty word throws.
 */
package app.chat.ui

class CapitalizeFirstFunction : Function1<String, String> {
    override fun invoke(word: String): String {
        return word.first().uppercaseChar().toString()
    }
}
