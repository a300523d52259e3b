package app.dialogs

/** What the driver chose to do with the booking's price extras. */
enum class ExtraActionType { ADD, EDIT }
