package app.photos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.DebouncedClickListener;

/**
 * Forwards a debounced click on one photo holder to adapter.onClick as a position. Callers of
 * onItemClick must accept -1.
 */
public final class ItemClickAction extends DebouncedClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public ItemClickAction(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.getParent();
        // -1 when the holder is not attached to a RecyclerView
        this.adapter.getOnClick().invoke(recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(viewHolder.itemView));
    }
}
