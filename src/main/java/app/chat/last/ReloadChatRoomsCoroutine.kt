/*
 * Pushes the text currently stored in saved state back into the view model's searchText flow.
 */
package app.chat.last

class ReloadChatRoomsCoroutine(private val viewModel: ChatLastMessagesViewModel){
    suspend operator fun invoke(){
        with(viewModel){
            searchText.emit(_searchText)
        }

    }
}
