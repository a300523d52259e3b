/*
 * Fragment that shows a meeting board passed as a serialized argument: a back button, an optional
 * name text and an optional logo loaded from a local image file. The binding is tied to the view
 * lifecycle through a delegate, so it is only read here inside onViewCreated, once the view
 * exists.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.databinding.FragmentMeetingBoardBinding
import com.telsaria.taxi.mobile.driver.db.data.MeetingBoard
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import images.ImageFiles
import java.io.File

class MeetingBoardFragment : BaseLayoutFragment(){


    companion object {

    }

    val binding: FragmentMeetingBoardBinding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentMeetingBoardBinding::class.java)::bind)

    override fun getLayoutResId() = R.layout.fragment__meeting_board

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){
        val meetingBoard  : MeetingBoard = requireArguments().getSerializable("ARG_MEETING_BOARD") as MeetingBoard

        // The debounced listener stops rapid repeated taps from triggering back navigation more
        // than once.
        binding.backImageView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        val textView: TextView = binding.nameTextView
        // Null or empty text hides the label instead of leaving a blank line.
        if (meetingBoard.text.isNullOrEmpty()) textView.visibility = View.GONE else {
            textView.visibility = View.VISIBLE
            textView.text = meetingBoard.text
        }
        val boardImageView: AppCompatImageView = binding.logoImageView
        // An empty logo hides the image. A logo whose file cannot be resolved leaves the view in
        // its default state.
        if (meetingBoard.logo.isNullOrEmpty()) boardImageView.visibility = View.GONE else {
            val imageFile: File? = ImageFiles.getImageFile(meetingBoard.getLogoFileName(), meetingBoard.logo!!)
            if (imageFile != null) {
                val imagePath: String = imageFile.getPath()
                ImageFiles.loadImage(boardImageView, imagePath).into(boardImageView)
            }
       }

    }
}
