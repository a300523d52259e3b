/*
 * Shows a list of image paths, one item per path, loading each with Glide as a center-cropped
 * image. Each holder inflates its own item layout and binds it once, so onBindViewHolder only
 * swaps the loaded image.
 */
package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemImageViewerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ImagePathAdapter(
    val items: ArrayList<String>
) : RecyclerView.Adapter<ImagePathAdapter.ImagePathViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePathViewHolder =
        ImagePathViewHolder(parent)

    override fun onBindViewHolder(holder: ImagePathViewHolder, position: Int) {
        // Positions come from items.size, so they stay in range only while the list is not changed
        // without notifying the adapter.
        val data = items[position]
        with(holder.binding) {
            Glide.with(holder.itemView.context)
                .load(data)
                .transform(CenterCrop())
                .into(imageViewerPhotoView)
        }
    }

    inner class ImagePathViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout__item_image_viewer, parent, false)
    ) {
        /**
         * Bound once when the holder is created and reused on every rebind.
         */
        val binding = LayoutItemImageViewerBinding.bind(itemView)
    }
}
