/*
 * Lists driver statements as rows that show the week number and the start-to-finish date range of
 * each statement's period. Callers fill the public statements list directly, and the adapter sends
 * no change notifications of its own. Dates use a pattern read from a string resource with the
 * default locale, fixed once when the adapter is built. A row tap passes this adapter and the
 * statement to StatementClickListener.
 */
package app.settings2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.getFormattedString
import app.statements.ActionHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemStatementsBinding
import com.telsaria.taxi.mobile.driver.db.data.Statement
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Locale

class StatementsAdapter(
    context: Context,
    val listener: ActionHandler
) : RecyclerView.Adapter<StatementsAdapter.StatementViewHolder>() {

    /**
     * One formatter is built at construction and reused for every bind. A locale change after that
     * is not picked up by this instance.
     */
    private val dateFormat = SimpleDateFormat(context.getString(R.string.common_date_format), Locale.getDefault())
    val statements = ArrayList<Statement>()

    override fun getItemCount(): Int {
        return statements.size
    }

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        holder.binding.run {
            statements[position].run {
                // Inside this run block the receiver is the Statement, so period and its number
                // come from the statement at this position.
                weeksNumberTextView.text = R.string.statements_item_week_format.getFormattedString(period.number)

                // Both ends of the period go through the same date pattern before they fill the
                // period format string.
                periodTextView.text = R.string.statements_item_period_format.getFormattedString(
                    dateFormat.format(period.startDate),
                    dateFormat.format(period.finishDate)
                )

                // A bare this here would mean the Statement, so the adapter needs the qualified
                // label.
                root.setOnClickListener(StatementClickListener(this@StatementsAdapter, this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout__item_statements, parent, false)
        return StatementViewHolder(LayoutItemStatementsBinding.bind(view))
    }

    class StatementViewHolder(val binding: LayoutItemStatementsBinding) : RecyclerView.ViewHolder(binding.root)
}
