/*
 * A fragment whose layout resource is the subclass's layout value.
 */
package fragments

import app.ui.list.BaseLayoutFragment

abstract class BaseFragment : BaseLayoutFragment() {
    abstract val layout: Int
    override fun getLayoutResId(): Int = layout
}
