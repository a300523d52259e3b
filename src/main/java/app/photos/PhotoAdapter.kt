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
import listcallback.ListChangeCallback
import listdiffer.PagedListDiffer

/**
 * Photos come from a paged list. Diffs are computed on Dispatchers.Default and delivered on
 * Dispatchers.Main.
 */
class PhotoAdapter(
    val callbacks: PhotoDeleter,
    val actions: ImageViewerOpener,
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>(), ListChangeCallback {

    /**
     * The payload is passed through so a bind can update part of a holder instead of rebinding it
     * fully.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    /**
     * This adapter is the update callback, so list changes arrive here as notify calls.
     */
    val events = PagedListDiffer<BookingPhoto>(
        diff = PhotoDiffCallback(),
        listUpdateCallback = this,
        mainDispatcher = Dispatchers.Main,
        diffDispatcher = Dispatchers.Default
    )
    override fun getItemCount() = events.itemCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(parent)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Nothing is bound when the item at this position is null.
        val data = events.getItem(position) ?: return
        with(holder) {

            // Holders are recycled, so both listeners are set again on every bind.
            itemView
                .setOnClickListener {
                    actions.openImageViewer()
                }

            binding.jobPhotoDeleteButton
                .setOnClickListener {
                    callbacks.deletePhoto()
                }

            // Transformations run in the listed order. The corner radius is 8dp rounded to whole
            // pixels, e.g. 16px at density 2.
            Glide.with(itemView.context)
                .load(data.localPath)
                .transform(
                    t6.m_2(), t6.d0_2(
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

    class PhotoDiffCallback : DiffUtil.ItemCallback<BookingPhoto>() {
        /**
         * Identity is the local path, so two photos with the same path count as the same item.
         */
        override fun areItemsTheSame(oldItem: BookingPhoto, newItem: BookingPhoto) =
            oldItem.localPath == newItem.localPath

        /**
         * Contents compare only ids. A change to other fields with the same path and id triggers
         * no rebind.
         */
        override fun areContentsTheSame(oldItem: BookingPhoto, newItem: BookingPhoto) =
            oldItem.id == (newItem.id)
    }

}
