package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.getFormattedString
import app.core.TimeSync
import app.util.DateUtils
import app.launch.ChatMessageClickHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemRoomsContactBinding
import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChatRoomsAdapter(
    val clickListener: ChatMessageClickHandler
) : PagingDataAdapter<LastChatMessage, ChatRoomsAdapter.ChatRoomViewHolder>(
    ChatRoomDiffCallback()
) {

    /**
     * Built once per adapter with the locale current at construction; later locale changes are not
     * picked up.
     */
    private val timeFormat =
        SimpleDateFormat(
            getFormattedString(R.string.common_time_format),
            Locale.getDefault()
        )

    private val weekFormat =
        SimpleDateFormat(
            getFormattedString(R.string.chatRoomsFragment_week_date_format),
            Locale.getDefault()
        )

    private val dayFormat =
        SimpleDateFormat(
            getFormattedString(R.string.chatRoomsFragment_day_date_format),
            Locale.getDefault()
        )

    /**
     * When set, it stands in for every controller-type row, supplying its text, date, unread count
     * and click target.
     */
    var controllerMessage: LastChatMessage? = null

    override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
        getItem(position)?.let { chatRoom ->
            val message = chatRoom.chatMessage
            // Passenger rows always show their own data. Controller rows show controllerMessage
            // when it is set.
            val lastMessage = if (message.type != ChatMessageType.CONTROLLER || controllerMessage == null) {
                chatRoom
            } else {
                controllerMessage!!
            }
            val lastChatMessage = lastMessage.chatMessage

            // The listener gets the chosen message, so a controller row opens controllerMessage
            // rather than the paged item.
            holder.itemView.setOnClickListener(LastChatMessageClickListener(this, lastMessage, holder))
            with(holder.binding) {
                val avatarTextView = avatarTextView
                val notReadCountTextView = notReadCountTextView
                avatarTextView.isVisible = true
                val name = when (lastChatMessage.type) {
                    ChatMessageType.PASSENGER -> lastChatMessage.passengerName
                    ChatMessageType.CONTROLLER -> holder.itemView.context.getString(R.string.chatRoomsFragment_controllerName)
                }
                // Initials. For example, "anna  maria" splits into "anna", "" and "maria"; the
                // empty part is dropped, giving "AM". Dropping empties is required because
                // CapitalizeFirstFunction throws on them.
                avatarTextView.text = name?.split(" ")?.filter { it.isNotEmpty() }
                    ?.joinToString(separator = "", transform = CapitalizeFirstFunction())

                nameTextView.text = name

                val currentDate = TimeSync.now()
                val messageDate = lastChatMessage.date

                // Today shows the time only. The same era, year and week of year uses weekFormat,
                // and anything else uses dayFormat. Week boundaries follow the default Calendar
                // locale.
                val format = if (DateUtils.isSameDay(currentDate, messageDate)) {
                    timeFormat
                } else {
                    val calendarCurrent = Calendar.getInstance().apply { time = currentDate }
                    val calendarMessage = Calendar.getInstance().apply { time = messageDate }
                    if (
                        calendarCurrent[Calendar.ERA] == calendarMessage[Calendar.ERA] &&
                        calendarCurrent[Calendar.YEAR] == calendarMessage[Calendar.YEAR] &&
                        calendarCurrent[Calendar.WEEK_OF_YEAR] == calendarMessage[Calendar.WEEK_OF_YEAR]
                    )
                        weekFormat
                    else
                        dayFormat
                }

                dateTextView.text = format.format(messageDate)

                // The badge is invisible rather than gone at zero or below, so the layout keeps
                // its space; the text is still set.
                notReadCountTextView.isInvisible = lastMessage.notReadCount <= 0
                notReadCountTextView.text = lastMessage.notReadCount.toString()

                messageTextView.text = lastChatMessage.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
        return ChatRoomViewHolder(parent)
    }

    inner class ChatRoomViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout__item_rooms_contact, parent, false)
    ) {
        val binding = LayoutItemRoomsContactBinding.bind(itemView)
    }

    class ChatRoomDiffCallback : DiffUtil.ItemCallback<LastChatMessage>() {
        override fun areItemsTheSame(oldItem: LastChatMessage, newItem: LastChatMessage): Boolean {
            // Any two controller items count as the same row, so a new controller message id
            // updates that row in place.
            return (oldItem.chatMessage.id == newItem.chatMessage.id) ||
                    (oldItem.chatMessage.type == ChatMessageType.CONTROLLER && newItem.chatMessage.type == ChatMessageType.CONTROLLER)
        }

        override fun areContentsTheSame(oldItem: LastChatMessage, newItem: LastChatMessage): Boolean {
            // Only the unread count is compared. A change to text, date or name alone does not
            // rebind a matching row.
            return oldItem.notReadCount == newItem.notReadCount
        }
    }
}
