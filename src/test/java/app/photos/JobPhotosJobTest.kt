package app.photos

import app.start.StartRun
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signature.SignatureContainerFragment
import signature.SignatureFragment
import signature.SignatureFragment2
import signature.TakePhotoFragment
import java.io.File
import java.util.UUID

/**
 * Delivering a parcel asks for the receiver's signature, which the run draws on the pad, and a photo of the parcel
 * from the camera; the driver then adds a photo to the job's gallery with the camera. All go up to the server, and the
 * gallery lists its photo.
 */
@RunWith(RobolectricTestRunner::class)
class JobPhotosJobTest {
    @Test
    fun signatureAndCameraPhotoAreUploadedAndTheGalleryListsThePhoto() {
        val run = JobFlowRun()
        val job = JobFlowRun.booking("401", status = "AT_DROP_OFF").apply {
            getAsJsonObject("settings").addProperty("addJobPhotos", true)
            add("service", JsonParser.parseString("""{"id":"${UUID.randomUUID()}","name":"Parcel","type":"DELIVERY"}"""))
            add("price", JsonParser.parseString("""{"clientPrice":[],"driverPrice":[],"totalPrice":20,"extras":[],"posPaid":false,
                "paymentTypes":[{"name":"Cash","code":"CASH","amount":20,"kind":"MAIN","payInCar":true,"jobDetailsCaption":"","settings":{}}],
                "settings":{"availablePaymentTypes":[]}}"""))
            getAsJsonArray("stops")[1].asJsonObject.add("contact", JsonParser.parseString("""{"id":"${UUID.randomUUID()}",
                "name":"Ann Receiver","type":"PASSENGER","settings":{},"signature":{"methods":[{"type":"SIGNATURE","required":true},{"type":"PHOTO","required":false}]}}"""))
        }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        val activity = run.mainScreen()
        // The device has a camera app, and the driver lets the app use the camera.
        val device = RuntimeEnvironment.getApplication()
        shadowOf(device).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(device.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } })
        // The camera writes its picture where the app's file provider pointed it.
        fun camera() {
            val shot = shadowOf(activity).nextStartedActivityForResult
            val uri = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            File(device.getFileStreamPath("TempPhotos"), uri.lastPathSegment!!).outputStream().use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        }
        // The driver holds the status button to deliver the parcel: the app asks for the receiver's signature first.
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button))
        fun step() = activity.supportFragmentManager.fragments.filterIsInstance<SignatureContainerFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container)
        fun shown(id: Int) = step()?.view?.findViewById<View>(id)?.isShown == true
        run.await("the signature details") { step() is SignatureFragment && shown(R.id.signatureLayout) }
        // Confirming before the required signature is drawn is refused, and nothing goes up.
        StartRun.tap(step()!!.requireView().findViewById<View>(R.id.buttonsConfirmView_positiveButtonView))
        run.await("the empty signature refused") { ((step() as SignatureFragment).detailsViewModel.state.value as? ScreenState.Error)
            ?.messageRes == R.string.signatureDetailsFragment_emptySignatureError }
        assertFalse(run.backend.log.any { it.startsWith("job/image/upload") })
        StartRun.tap(step()!!.requireView().findViewById<View>(R.id.signatureLayout))
        run.await("the signature pad") { step() is SignatureFragment2 && shown(R.id.signatureCanvasView) }
        // The receiver signs: one stroke across the pad, through the window.
        val pad = step()!!.requireView().findViewById<View>(R.id.signatureCanvasView)
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        fun stroke(action: Int, dt: Int, x: Float, y: Float) =
            StartRun.touch(pad, t, t + dt, action, at[0] + x, at[1] + y)
        stroke(MotionEvent.ACTION_DOWN, 0, 20f, 20f)
        for (i in 1..5) stroke(MotionEvent.ACTION_MOVE, i * 10, 20f + i * 30, 20f + i * 15)
        stroke(MotionEvent.ACTION_UP, 60, 170f, 95f)
        StartRun.tap(step()!!.requireView().findViewById<View>(R.id.buttonsConfirmView_positiveButtonView))
        run.await("the details, signed") { step() is SignatureFragment && shown(R.id.signatureTakenImageView) }
        // The parcel's photo: the camera opens at once; a cleared photo is taken again.
        StartRun.tap(step()!!.requireView().findViewById<View>(R.id.photoLayout))
        fun photoStep() = step() as? TakePhotoFragment
        run.await("the camera") { photoStep()?.view != null && shadowOf(activity).peekNextStartedActivityForResult() != null }
        camera()
        run.await("the photo taken") { photoStep()?.binding?.confirmButtonsView?.positiveText == "Done" }
        StartRun.tap(photoStep()!!.binding.confirmButtonsView.negativeButton)
        run.await("the photo cleared") { photoStep()?.binding?.confirmButtonsView?.positiveText == "Take photo" }
        assertFalse(photoStep()!!.takePhotoViewModel.photoFile.exists())
        StartRun.tap(photoStep()!!.binding.confirmButtonsView.positiveButton)
        camera()
        run.await("the photo taken again") { photoStep()?.binding?.confirmButtonsView?.positiveText == "Done" }
        StartRun.tap(photoStep()!!.binding.confirmButtonsView.positiveButton)
        run.await("the details, photographed") { step() is SignatureFragment && shown(R.id.photoTakenImageView) }
        StartRun.tap(step()!!.requireView().findViewById<View>(R.id.buttonsConfirmView_positiveButtonView))
        run.await("the signature uploaded and the parcel delivered") {
            run.backend.log.any { it.startsWith("job/image/upload") && "SIGNATURE" in it }
                && run.backend.log.any { it.startsWith("job/image/upload") && "DELIVERY_PHOTO" in it } && run.bookingStatus(job) == "COMPLETE_DROP_OFF" }
        // ...and the signature screen closes: the driver is back on the main screen
        run.await("the signature screen closed") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            activity.supportFragmentManager.fragments.none { it is SignatureContainerFragment } && StartRun.seen(activity.findViewById(R.id.menuButton))
        }

        // The driver opens the job sheet, then the job's photos, and takes one with the device's camera.
        run.settle(activity)
        StartRun.tap(activity.findViewById<View>(R.id.expandImageView))
        StartRun.tap(activity.findViewById<View>(R.id.photosButton))
        fun gallery() = activity.supportFragmentManager.fragments.filterIsInstance<JobPhotosFragment>().firstOrNull()
        run.await("the gallery") { gallery()?.view?.findViewById<View>(R.id.addPhoto)?.isShown == true }
        StartRun.tap(gallery()!!.requireView().findViewById<View>(R.id.addPhoto))
        camera()
        run.await("the photo uploaded and listed") { run.backend.log.any { it.startsWith("job/image/upload") && "JOB_PHOTO" in it }
            && gallery()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
    }
}
