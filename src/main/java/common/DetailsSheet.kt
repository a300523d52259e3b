package common

import app.common.isPortrait

/**
 * The job details sheet collapses to its card over the map in portrait; in landscape it stays
 * expanded beside the map.
 */
fun isDetailsSheetCollapsible(): Boolean = isPortrait()
