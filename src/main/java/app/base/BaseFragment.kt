package app.base

/**
 * The fragments' common base under the name the shared handlers (statements, chat templates) use:
 * every layout fragment and dialog.
 */
typealias BaseFragment = app.ui.list.BaseLayoutFragment
