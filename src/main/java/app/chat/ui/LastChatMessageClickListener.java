/*
 * Debounced click handler for a chat room row. On click it passes the row's last message's chat
 * message and the holder's current binding adapter position to the adapter's click listener.
 */
package app.chat.ui;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage;

import app.ui.list.DebouncedClickListener;

public final class LastChatMessageClickListener extends DebouncedClickListener {
    public final LastChatMessage $message;
    public final ChatRoomsAdapter.ChatRoomViewHolder $this_apply;
    public final ChatRoomsAdapter this$0;

    public LastChatMessageClickListener(ChatRoomsAdapter chatRoomsAdapter, LastChatMessage lastChatMessage, ChatRoomsAdapter.ChatRoomViewHolder viewHolder) {
        this.this$0 = chatRoomsAdapter;
        this.$message = lastChatMessage;
        this.$this_apply = viewHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The position is read at click time because it can differ from the position at bind time
        // once items move. It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        this.this$0.getClickListener().invoke(this.$message.getChatMessage(), this.$this_apply.getBindingAdapterPosition());
    }
}
