package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.util.ServiceLocator
import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import sounds.NotificationSounds

/**
 * Cервис уведомлений
 */
class NotificationHelper(private val context: Context) {
    
    /**
     * [NotificationManager] служит администратором уведомлений
     */
    val notificationManager by lazyUnsynchronized {
        // The manager is nullable and every use goes through a safe call, so without the system
        // service no channel is created and no error is raised.
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    /**
     * Последовательный ID уведомления
     */
    val nextId = AtomicInteger(1)

    /**
     * Both channels are set up on construction, so notifications built later can post to either
     * channel id.
     */
    init {
        createDefaultChannel()
        createLocationChannel()
    }

    //создание канала
    private fun createDefaultChannel() {
        val id = context.getString(R.string.notificationService_channelId)
        val name = context.getString(R.string.notificationService_channelName)
        createChannel(id = id, name = name, importantForeground = true, enableVibrate = true, enableSound = true)
    }

    private fun createLocationChannel() {
        val id = context.getString(R.string.locationService_channelId)
        val name = context.getString(R.string.locationService_channelName)
        createChannel(id = id, name = name, importantForeground = false, enableVibrate = false, enableSound = false)
    }

    
    
    /**
     * Создание канала
     *
     * @param id используемый в дальнейшем для создания уведомления
     * @param name видимое пользователю в настройках системы
     * @param importantForeground должно ли уведомление подниматься из шторки в нужный момент
     * @param enableVibrate должно ли вызывать вибрацию
     * @param enableSound должно ли проигрывать звук
     */
    private fun createChannel(
        id: String,
        name: String,
        importantForeground: Boolean,
        enableVibrate: Boolean,
        enableSound: Boolean
    ) {
        // An existing channel is left untouched, so changing importance, sound or vibration here
        // has no effect for an id that was already created.
        if (notificationManager?.getNotificationChannel(id) == null) {
            notificationManager?.apply {
                // IMPORTANCE_HIGH lets the notification appear as a heads-up over the current
                // screen; otherwise it only shows in the shade.
                val importance = if (importantForeground) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                
                // Создаём канал
                val channel = NotificationChannel(id, name, importance).apply {
                    enableVibration(enableVibrate)
                    // A null URI makes the channel silent.
                    val uri = if (enableSound) Uri.parse(NotificationSounds.Default.SOUND_URI) else null
                    setSound(uri, null)
                }
                
                createNotificationChannel(channel)
            }
        }
    }
    
    //System Notification

    /**
     * @param channelId идентификатор системного канала уведомлений
     * @param contentTitle заголовок уведомления
     * @param contentText содержимое уведомления
     * @param vibrate требуется ли вибрация при появлении уведомления
     * @param sound требуется ли воспроизведение стандартного звука уведомления
     */
    fun buildNotification(channelId: String, contentTitle: String, contentText: String, vibrate: Boolean = false, sound: Boolean = false): Notification {
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity and finishes those above it,
        // instead of starting a new instance on tap.
        val intent = Intent(context, ServiceLocator.activityClassProvider.getMainActivityClass())
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        intent.removeExtra("SHOW_MESSAGE_SCREEN")

        // Request code 0 with the same intent makes every notification share one PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes it instead of creating another.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        Logger.logWarning("createDefaultPendingIntent")

        return NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(contentTitle)
            setContentText(contentText)
            setSmallIcon(R.drawable.ic_notification_small)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            // Where notification channels apply, the channel's own settings decide sound and
            // vibration, and these builder calls take effect only without channels.
            if (vibrate)
                // Pattern is a 0 ms delay followed by 500 ms of vibration.
                setVibrate(longArrayOf(0L, 500L))
            if (sound)
                setSound(Uri.parse(NotificationSounds.Default.SOUND_URI))
        }.build()
    }
    
}
