/*
 * Wraps an inflated floating menu button and a progress view, and turns presses into either a tap
 * or a hold-to-emergency gesture. A press calls animateToEmergency, which after 200 ms runs a 750
 * ms progress animation whose end ProgressAnimationListener reports. Releasing or cancelling calls
 * animateToClose, and a release within 200 ms also invokes onTap. The opened state lives in a
 * MenuOpenedObserver delegate that swaps and starts the icon animation on each change, and both
 * emergency methods do nothing while the menu is open. setEmergencyAvailable switches between this
 * touch handling and a plain click handled by ClickDispatcher.
 */
package app.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telsaria.taxi.mobile.driver.ui.main.views.HamburgerMenuButtonProgressView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import android.graphics.drawable.AnimatedVectorDrawable

@SuppressLint("ClickableViewAccessibility")
class HamburgerMenu(context: Context) : ConstraintLayout(context) {

    lateinit var menuButton: FloatingActionButton
    lateinit var menuButtonProgressView: HamburgerMenuButtonProgressView

    /**
     * Each assignment animates the icon and the progress view. It is written only by toggleMenu
     * and read through isMenuOpened.
     */
    private var _isMenuOpened: Boolean by MenuOpenedObserver(this)

    private val touchListener = object : OnTouchListener {

        // Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to tell a tap from a
        // hold.
        private var pressTime = 0L

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (event?.action ?: return false) {
            MotionEvent.ACTION_DOWN -> {
                v?.isPressed = true
                pressTime = System.currentTimeMillis()
                animateToEmergency()
                true
            }
            MotionEvent.ACTION_UP -> {
                v?.isPressed = false
                animateToClose()

                // For example, a release 150 ms after the press counts as a tap. A release at 200
                // ms or later does not, and by then the delayed progress animation has begun.
                if (System.currentTimeMillis() - pressTime < 200) {
                    onTap?.invoke()
                }

                true
            }
            MotionEvent.ACTION_CANCEL -> {
                v?.isPressed = false
                animateToClose()
                true
            }
            else -> false
        }

    }

    init {
        inflate(context, R.layout.view__hamburger_menu_button, this)

        menuButtonProgressView = findViewById(R.id.menuButtonProgressView)
        menuButton = findViewById(R.id.menuButton)

        // Touch handling is on by default until setEmergencyAvailable(false) replaces it with a
        // click listener.
        setOnTouchListener(touchListener)
    }

    @JvmField var onTap: DelegatingAction? = null

    fun animateToEmergency() {
        if (!isMenuOpened) {
            val progressView = menuButtonProgressView
            progressView.stopped = false
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // The 200 ms delay equals the tap threshold, so progress only shows once a press is
            // too long for a tap. A full hold reaches the end after 950 ms.
            animator.startDelay = 200
            animator.duration = 750
            animator.addUpdateListener { HamburgerMenuButtonProgressView.onProgressUpdate(progressView, it) }
            animator.addListener(ProgressAnimationListener(progressView))
            animator.start()
            progressView.progressAnimator = animator

            menuButton.apply {
                setImageResource(R.drawable.ic_hamburger_menu_button_menu_to_emergency)

                // The drawable must be one of the two animated vector types, because any other
                // type fails the cast.
                val drawable = menuButton.drawable

                (if (drawable is AnimatedVectorDrawableCompat) drawable.start() else (drawable as AnimatedVectorDrawable).start())
            }
        }
    }

    fun animateToClose() {
        if (!isMenuOpened) {
            menuButtonProgressView.reset()

            menuButton.apply {
                setImageResource(R.drawable.ic_hamburger_menu_button_menu_to_close)
            }
        }
    }

    /**
     * The condition is invoked first, and the state flips only when it returns true.
     */
    fun toggleMenu(condition: HamburgerVisibilityTask) {
        if (condition()) {
            _isMenuOpened = !isMenuOpened
        }
    }

    val isMenuOpened: Boolean
        get() = _isMenuOpened

    fun setImageResource(res: Int) {
        menuButton.setImageResource(res)
    }

    /**
     * True routes touches on both the button and this layout to touchListener and clears the click
     * listener. False removes both touch listeners, so the button gets ordinary clicks through
     * ClickDispatcher.
     */
    fun setEmergencyAvailable(value: Boolean) {
        if (value) {
            menuButton.setOnClickListener(null)
            menuButton.setOnTouchListener(touchListener)
            setOnTouchListener(touchListener)
        } else {
            menuButton.setOnTouchListener(null)
            setOnTouchListener(null)
            menuButton.setOnClickListener(ClickDispatcher(this))
        }
    }

}
