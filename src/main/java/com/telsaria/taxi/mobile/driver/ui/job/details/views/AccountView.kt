/*
 * Compound row that inflates the job-details account layout into itself and binds it. Callers set
 * the account name text and an optional action, and that action drives both the menu button and
 * the row's own click handling.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.FunctionClickListener
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsAccountBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.BookingArgsHandler

class AccountView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewJobDetailsAccountBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view__job_details_account, this)
        binding = ViewJobDetailsAccountBinding.bind(this)
    }

    fun setAccountName(accountName: String?) {
        binding.accountNameTextView.text = accountName
    }

    /**
     * A non-null action shows the menu button and makes the whole row, not just the button, run it
     * on click; null hides the button and removes the row's listener.
     */
    fun setAction(action: BookingArgsHandler?) {
        if (action != null) {
            binding.menuButton.visibility = VISIBLE
            setOnClickListener(FunctionClickListener(action))
        } else {
            binding.menuButton.visibility = GONE
            setOnClickListener(null)
        }
    }
}
