package sounds

/**
 * The sounds notifications play.
 */
object NotificationSounds {
    object Default {
        /**
         * The device's own notification sound.
         */
        const val SOUND_URI = "content://settings/system/notification_sound"
    }
}
