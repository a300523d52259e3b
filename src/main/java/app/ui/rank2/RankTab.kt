package app.ui.rank2

/**
 * The sorting tabs of the rank list, in the order the tab bar shows them.
 */
enum class RankTab { ZONES, DRIVERS }
