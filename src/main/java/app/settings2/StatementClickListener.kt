package app.settings2

import android.view.View
import com.telsaria.taxi.mobile.driver.db.data.Statement

/**
 * A tap on a statement row hands that row's statement id to the adapter's listener.
 */
class StatementClickListener(
    private val adapter: StatementsAdapter,
    private val statement: Statement
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener(statement.id)
    }
}
