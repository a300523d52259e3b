/*
 * Copies the top speech recognition result into the address search input when recognition
 * succeeds.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import app.common.setWindowFocus

class SpeechResultCallback(private val fragment: SearchAddressFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) = with(fragment) {
        binding.searchInput.editText.handleVoiceInput(result.resultCode, result.data)
    }

    private fun AppCompatEditText.handleVoiceInput(resultCode: Int, data: Intent?) {
        // A cancelled or failed recognition, or a null intent, leaves the input unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val searchResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (searchResults != null && searchResults.size > 0) {
                // Only the first entry is taken, which is the recognizer's preferred hypothesis.
                val searchText = searchResults[0]!!
                // A blank hypothesis is skipped so it never wipes text the user already typed.
                if (!searchText.isBlank()) {
                    setText(searchText)
                    // Puts the cursor after the inserted text.
                    setSelection(searchText.length)
                    setWindowFocus(0)
                }
            }
        }
    }

}
