/*
 * Shows a job's booking photos from paged data, with a rounded thumbnail and a delete button per
 * item. An AsyncPagingDataDiffer computes list changes on a background dispatcher and reports them
 * through this adapter's ListUpdateCallback methods. Those methods forward the changes as
 * RecyclerView notifications. Clicks pass the holder's current adapter position to the supplied
 * callbacks, not the position it was bound at.
 */
package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import com.bumptech.glide.Glide
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemJobPhotoBinding
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Dispatchers
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PhotoAdapter(
    val onClick: (Int) -> Unit,
    val onDeleteClick: (Int) -> Unit,
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>(), ListUpdateCallback {

    /**
     * The payload is passed through unchanged, so partial rebinds requested by the differ reach
     * onBindViewHolder.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

    /**
     * Holds the current paged snapshot that getItemCount and getItem read. Diffing runs on
     * Dispatchers.Default and updates are delivered on Dispatchers.Main.
     */
    val differ = AsyncPagingDataDiffer<BookingPhoto>(
        diffCallback = PhotoDiffCallback(),
        updateCallback = this,
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.Default
    )
    override fun getItemCount() = differ.itemCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(parent)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the row is then left
        // as it was. Reading an item also tells the pager which position is being shown, which can
        // trigger loading further pages.
        val data = differ.getItem(position) ?: return
        with(holder) {

            itemView
                .setOnClickListener {
                    // Read at click time so the index stays correct after inserts or removals
                    // without a rebind. It can be NO_POSITION (-1) while the item is being
                    // removed.
                    onClick(holder.bindingAdapterPosition)
                }

            binding.jobPhotoDeleteButton
                .setOnClickListener {
                    onDeleteClick(holder.bindingAdapterPosition)
                }

            Glide.with(itemView.context)
                .load(data.localPath)
                .transform(
                    CenterCrop(), RoundedCorners(
                        DimenUtils.dpToPxRounded(8)
                    )
                )
                .into(binding.jobPhotoImageView)
        }
    }

    inner class PhotoViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout__item_job_photo, parent, false)
    ) {
        val binding = LayoutItemJobPhotoBinding.bind(itemView)
    }

    /**
     * Items are matched by local file path, and contents count as equal when the ids match. A row
     * whose path stays the same but whose id changes is therefore rebound.
     */
    class PhotoDiffCallback : DiffUtil.ItemCallback<BookingPhoto>() {
        override fun areItemsTheSame(oldItem: BookingPhoto, newItem: BookingPhoto) =
            oldItem.localPath == newItem.localPath

        override fun areContentsTheSame(oldItem: BookingPhoto, newItem: BookingPhoto) =
            oldItem.id == (newItem.id)
    }

}
