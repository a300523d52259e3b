/*
 * Shows a paged chat as one list that mixes day separators and message bubbles. getItemViewType
 * maps each ChatState to 0, 1 or 2. onCreateViewHolder picks a holder from that code, and
 * onBindViewHolder casts the holder to match, so these three must stay in step. The inner holders
 * share the adapter's date formats, readMessageIds and onReadListener, and binding an unread
 * incoming message reports it once through onReadListener. ChatMessageDiffCallback decides which
 * items PagingDataAdapter keeps and which it rebinds when new pages arrive.
 */
package app.chat

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.chat.state.ChatState
import app.common.DimenUtils
import app.common.getFormattedString
import app.core.TimeSync
import app.util.DateUtils
import app.util.DensityUtils
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatMessagesAdapter :
    PagingDataAdapter<ChatState, RecyclerView.ViewHolder>(ChatMessageDiffCallback()) {

    /**
     * Formats the day in separator rows. The pattern comes from a string resource and the device's
     * default locale, and both inner holder classes use it.
     */
    val dateFormat = SimpleDateFormat(
        getFormattedString(R.string.common_date_format),
        Locale.getDefault()
    )
    /**
     * Used for message times on any day other than the current one.
     */
    val fullDateTimeFormat = SimpleDateFormat(
        getFormattedString(R.string.common_full_time_date_format),
        Locale.getDefault()
    )
    val timeFormat = SimpleDateFormat(
        getFormattedString(R.string.common_time_format),
        Locale.getDefault()
    )

    // Ids of incoming messages already reported as read, so each one is reported only once
    val readMessageIds = LinkedHashSet<Any?>()
    /**
     * Called once for each newly seen unread incoming message. The default does nothing until a
     * caller assigns a real listener.
     */
    var onReadListener: (ChatMessageEntity) -> Unit = IgnoreChatMessageAction()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a date separator, 1 an incoming and 2 an outgoing message
        return if (viewType == 0) {
            DateViewHolder(parent)
        } else {
            ChatMessageViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item from getItem leaves the holder as it was.
        getItem(position)?.let { data ->
            when (data) {
                is ChatState.DateItem -> {
                    (holder as DateViewHolder).bind(data.date)
                }
                is ChatState.MessageItem -> {
                    (holder as ChatMessageViewHolder).bind(data.message, readMessageIds)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null from getItem falls through to the else branch and throws.
        return when (val item = getItem(position)) {
            is ChatState.DateItem -> 0
            is ChatState.MessageItem -> {
                if (item.message.incoming) 1 else 2
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Builds its text view in code instead of inflating a layout. The text is centered, fills the
     * width and has 16dp margins on every side.
     */
    inner class DateViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        parent.context.let { context ->
            AppCompatTextView(context, null).apply {
                setTextColor(context.getColor(R.color.chat_messages_separator_date_text_color))
                // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX and is not
                // scaled a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.view_textSize_16))
                gravity = Gravity.CENTER
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val px = DensityUtils.roundPx(DimenUtils.dpToPx(16f))
                layoutParams.setMargins(px, px, px, px)
                this.layoutParams = layoutParams
            }
        }
    ) {
        fun bind(date: Date) {
            (itemView as AppCompatTextView).text = dateFormat.format(date)
        }
    }

    /**
     * viewType 1 inflates the incoming layout and any other value the outgoing one. The child
     * views are looked up once here and reused on every bind.
     */
    inner class ChatMessageViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.layout__item_chat_message_income
            else R.layout.layout__item_chat_message_outcome,
            parent,
            false
        )
    ) {
        val messageLayout: View = itemView.findViewById(R.id.chatMessageItem_messageLayout)
        val senderView: TextView = itemView.findViewById(R.id.chatMessageItem_senderName)
        val messageTextView: TextView = itemView.findViewById(R.id.chatMessageItem_messageTextView)
        val dateView: TextView = itemView.findViewById(R.id.chatMessageItem_dateTextView)
        /**
         * Nullable because findViewById returns null when the inflated layout has no status image.
         * The status call in bind is then skipped.
         */
        val statusView: ImageView? = itemView.findViewById(R.id.chatMessageItem_sentStatusImageView)

        fun bind(message: ChatMessageEntity, readMessageIds: MutableSet<Any?>) {
            messageLayout.setBackgroundResource(
                if (message.incoming)
                    R.drawable.shape__chat_message_income_top
                else
                    R.drawable.shape__chat_message_outcome_top
            )
            senderView.apply {
                // A null sender hides the name row with GONE, so the row takes no space.
                visibility = if (message.sender != null) View.VISIBLE else View.GONE
                text = message.sender
            }
            messageTextView.text = message.text
            // Only messages from the same day as TimeSync.now() show just the time. For example, a
            // message from yesterday evening shows the full date and time.
            dateView.text = if (DateUtils.isSameDay(message.date, TimeSync.now())) {
                timeFormat.format(message.date)
            } else {
                fullDateTimeFormat.format(message.date)
            }
            statusView?.setImageResource(
                if (message.read) R.drawable.ic_chat_message_read
                else R.drawable.ic_chat_message_sent
            )
            // Reporting happens at bind time, when the row is shown. The id goes into
            // readMessageIds before the listener runs, so later rebinds of the same message do not
            // report it again before its read flag turns true.
            if (message.incoming && !message.read && !readMessageIds.contains(message.id)) {
                readMessageIds.add(message.id)
                onReadListener.invoke(message)
            }
        }
    }

    /**
     * Items of different kinds are never treated as the same item or the same content.
     */
    class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatState>() {

        override fun areItemsTheSame(oldItem: ChatState, newItem: ChatState): Boolean {
            if (oldItem is ChatState.DateItem && newItem is ChatState.DateItem) {
                // Separators match by calendar day, so a separator for the same day keeps its row
                // across refreshes.
                return DateUtils.isSameDay(oldItem.date, newItem.date)
            }
            return if (oldItem is ChatState.MessageItem && newItem is ChatState.MessageItem) {
                oldItem.message.id == newItem.message.id
            } else false
        }

        override fun areContentsTheSame(oldItem: ChatState, newItem: ChatState): Boolean {
            if (oldItem is ChatState.DateItem && newItem is ChatState.DateItem) {
                return DateUtils.isSameDay(oldItem.date, newItem.date)
            }
            return if (oldItem is ChatState.MessageItem && newItem is ChatState.MessageItem) {
                // Only the read flag is compared. A message row is therefore rebound when that
                // flag changes, which updates its status icon where the layout has one.
                oldItem.message.read == newItem.message.read
            } else false
        }
    }
}
