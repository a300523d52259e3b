/*
 * Shows a full-screen barcode scanner whose view is built in code rather than from a layout.
 * onCreate assembles a CodeScannerView from a surface, a viewfinder and two toggle buttons. It
 * then attaches a CodeScanner that reads from the back camera and hands decoded results to
 * ScanQrHolder. It also requests camera permission if it is missing, and ScanResultCallback
 * receives the answer. The preview starts in onResume only while permission is granted, and
 * onPause releases the camera, so the camera is held only while the activity is in the foreground.
 * Each button listener keeps its own on/off flag, which must match the initial scanner settings.
 */
package com.telsaria.taxi.mobile.driver.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.login.ScanQrHolder
import app.login.ScanResultCallback
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.budiyev.android.codescanner.ViewfinderView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ScanQrActivity: AppCompatActivity() {

    private lateinit var codeScannerView: CodeScannerView
    /**
     * Set in onCreate before any lifecycle callback or button listener can use it. onPause and
     * onResume both rely on it being initialised.
     */
    lateinit var codeScanner: CodeScanner

    /**
     * The launcher is registered in a property initialiser, so it exists before the activity
     * reaches the started state, as the result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        codeScannerView = CodeScannerView(this).apply {
            surfaceView = SurfaceView(this@ScanQrActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            viewfinderView = ViewfinderView(this@ScanQrActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            // Sizes are given in dp and converted to pixels. At density 2.0, buttons are 112 px
            // and the margin is 40 px.
            val density = resources.displayMetrics.density
            buttonSize = Math.round(56f * density)
            buttonMargin = Math.round(20f * density)

            autoFocusButton = ImageView(this@ScanQrActivity).apply {
                layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.ic_code_scanner_auto_focus_on)
                setOnClickListener(AutoFocusClickListener())
            }
            flashButton = ImageView(this@ScanQrActivity).apply {
                layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.ic_code_scanner_flash_on)
                setOnClickListener(FlashClickListener())
            }

            viewfinderView.apply {
                // This is an ARGB colour, a translucent black laid over the area outside the
                // frame.
                maskColor = 0x77000000
                frameColor = Color.WHITE
                frameThickness = Math.round(2f * density)
                frameCornersSize = Math.round(50f * density)
                // Zero times any density is zero, so the frame corners are always square.
                frameCornersRadius =Math.round(0f * density)
                frameAspectRatioWidth = 1.0f
                frameAspectRatioHeight = 1.0f
            }

            // Together with the 1:1 aspect ratio above, this gives a square frame at 0.75 relative
            // size.
            viewfinderView.frameSize = 0.75f

            autoFocusButton.setColorFilter(Color.WHITE)
            flashButton.setColorFilter(Color.WHITE)
            autoFocusButton.visibility = View.VISIBLE
            flashButton.visibility = View.VISIBLE

            // The order of adding sets the stacking: the camera surface is at the bottom, the
            // viewfinder is drawn over it, and the buttons sit on top.
            addView(this.surfaceView)
            addView(this.viewfinderView)
            addView(this.autoFocusButton)
            addView(this.flashButton)
        }
        setContentView(codeScannerView)
        codeScanner = CodeScanner(this, codeScannerView)

        codeScanner.camera = CodeScanner.CAMERA_BACK

        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE

        codeScanner.scanMode = ScanMode.SINGLE

        // These starting values must agree with the listeners' initial flags (auto-focus on, flash
        // off), or the first tap would set the state the scanner already has.
        codeScanner.setAutoFocusEnabled(true)

        codeScanner.setFlashEnabled(false)

        codeScanner.decodeCallback = ScanQrHolder(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing here frees the camera for other apps while this screen is not in the
        // foreground.
        codeScanner.releaseResources()
    }

    override fun onResume() {
        super.onResume()
        // Without the permission the preview is not started. A later resume with the permission
        // granted starts it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            codeScanner.startPreview()
        }
    }

    /** The scanner's auto-focus button: switches auto-focus off and on again. */
    inner class AutoFocusClickListener : View.OnClickListener {
        /**
         * This starts true to match the auto-focus that onCreate enables.
         */
        private var enabled = true
        override fun onClick(v: View) {
            enabled = !enabled
            codeScanner.setAutoFocusEnabled(enabled)
        }
    }

    /** The scanner's flash button: switches the flash on and off again. */
    inner class FlashClickListener : View.OnClickListener {
        /**
         * This starts false to match the flash that onCreate disables. The button icon is set once
         * and is not changed by this toggle.
         */
        private var enabled = false
        override fun onClick(v: View) {
            enabled = !enabled
            codeScanner.setFlashEnabled(enabled)
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
