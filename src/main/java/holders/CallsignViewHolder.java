/*
 * Holds a list row's callsign title text view and remove button image view, looked up once by id
 * when the holder is created so that binding can reuse them.
 */
package holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class CallsignViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView callsignView;
    public final AppCompatImageView removeButtonView;

    public CallsignViewHolder(View item) {
        super(item);
        // findViewById returns null when the row lacks an id, and the field then stays null.
        callsignView = (AppCompatTextView) item.findViewById(R.id.callsignTitle);
        removeButtonView = (AppCompatImageView) item.findViewById(R.id.removeButton);
    }

}
