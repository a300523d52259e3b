/*
 * Dialog for choosing reports to download, built on ScrollableDialogFragment with a button bar on
 * top and a scrollable report list below. The view model is created from the fragment arguments.
 * Its state LiveData goes to ReportsStateObserver, which either refreshes the list or hands a
 * download job to the activity-scoped sharedViewModel. Tapping a report flips its checkbox in the
 * view model's list and reposts that list as Success. Permission results go to
 * PermissionResultCallback, which reads viewModel and storagePermission from this fragment.
 */
package reports2

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.PositiveClickListener
import app.config2.DownloadReportActionViewModel
import app.dialog3.ScrollableDialogFragment
import app.common.FragmentDestroyObserver
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogDownloadReportsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogDownloadReportsBottomButtomBinding
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.ui.settings.vm.DownloadReportsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import reports.ReportListAdapter

class DownloadReportsFragment : ScrollableDialogFragment() {

    /**
     * The factory ignores modelClass and always builds a DownloadReportsViewModel from the
     * fragment arguments through ReportsViewModelFactory. The unchecked cast holds only because
     * this delegate asks for exactly that type.
     */
    val viewModel by viewModels<DownloadReportsViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ReportsViewModelFactory(this@DownloadReportsFragment).invoke() as T
            }
        }
    )

    val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed. The Activity Result API requires registration before the
     * fragment is started.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    /**
     * This view model is scoped to the activity, so it outlives this dialog and keeps the download
     * job after dismiss.
     */
    val sharedViewModel: DownloadReportActionViewModel by activityViewModels()

    lateinit var bottomButtonsBinding: LayoutDialogDownloadReportsBottomButtomBinding
    lateinit var binding: LayoutDialogDownloadReportsBinding

    override fun getTopLayoutId(): Int? = R.layout.layout__dialog_download_reports_bottom_buttom

    override fun getTitleText(): String {
        return getString(R.string.downloadReportsDialog_title)
    }

    override fun onTopContentInflated(view: View) {
        // A fresh Ref starts with a null element, so the elvis branch binds the view and stores
        // the binding in the Ref that FragmentDestroyObserver also holds.
        val cachedBinding = Ref.ObjectRef<LayoutDialogDownloadReportsBottomButtomBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(cachedBinding, this))
        bottomButtonsBinding = cachedBinding.element
            ?: FragmentViewBinder(LayoutDialogDownloadReportsBottomButtomBinding::class.java)
                .bind(this, view)
                .also { cachedBinding.element = it }
    }

    override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_download_reports

    override fun onScrollableContentInflated(view: View) {
        val cachedBinding = Ref.ObjectRef<LayoutDialogDownloadReportsBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(cachedBinding, this))
        binding = cachedBinding.element
            ?: FragmentViewBinder(LayoutDialogDownloadReportsBinding::class.java)
                .bind(this, view)
                .also { cachedBinding.element = it }
    }

    /**
     * Both inflate callbacks must have run before this point, because binding and
     * bottomButtonsBinding are lateinit and throw if read while unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = ReportListAdapter(
                object : ReportListAdapter.ReportClickListener {
                    override fun onReportClick(report: Report) {
                        viewModel.run {
                            //Проставить флажки в отчетах и обновить
                            reportListItems.firstOrNull { it.report == report }?.run {
                                isChecked = !isChecked
                            }
                            postState(ScreenState.Success(reportListItems))
                        }
                    }
                }
            )
        }
        bottomButtonsBinding.buttons.apply {
            setOnNegativeClickListener(NegativeClickListener(this@DownloadReportsFragment))
            setOnPositiveClickListener(PositiveClickListener(this@DownloadReportsFragment, 2))
        }

        with(viewModel) {
            state.observe(viewLifecycleOwner, ReportsStateObserver(this@DownloadReportsFragment))
        }
    }
}
