/*
 * Handles confirm results for QuanetroFragment. A success closes the dialog and moves the job to
 * passenger-on-board, and any other state or null does nothing. A Modifier helper sets a semantics
 * test tag.
 */
package app.rentenex

import androidx.compose.ui.semantics.testTag as contentTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

class QuanetroScreenHandler(val fragment: QuanetroFragment) {

    fun handle(state: ScreenState?) {
        if (state is ScreenState.Success<*>) {
            fragment.dismissDialog()
            fragment.activityViewModel.changeStatus(JobStatus.PASSENGER_ON_BOARD, false)
        }
    }
}

/**
 * contentTag is testTag imported under another name.
 */
fun Modifier.withContentTag(tag: String): Modifier = semantics { contentTag = tag }
