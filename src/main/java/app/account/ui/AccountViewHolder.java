/*
 * Row holder for a RecyclerView list that looks up the accountName TextView once, when the holder
 * is created, so later binding can reuse it.
 */
package app.account.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final TextView accountName;

    public AccountViewHolder(View view) {
        super(view);
        this.accountName = (TextView) view.findViewById(R.id.accountName);
    }
}
