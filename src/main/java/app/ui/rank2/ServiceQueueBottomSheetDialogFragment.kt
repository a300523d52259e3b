package app.ui.rank2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheet that the rank-services screen's negative button opens, attached to that
 * screen's child fragment manager. Its caller hands it nothing, so it shows the plain sheet.
 */
class ServiceQueueBottomSheetDialogFragment : BottomSheetDialogFragment()
