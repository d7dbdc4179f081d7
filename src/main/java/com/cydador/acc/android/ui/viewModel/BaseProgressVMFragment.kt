/*
 * Base fragment that fetches its view model once the view exists and shows or hides a loading
 * dialog that the user cannot cancel, following the model's showProgress flag.
 */
package com.cydador.acc.android.ui.viewModel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import kotlin.reflect.KClass

abstract class BaseProgressVMFragment<VM : BaseProgressViewModel>(contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    abstract fun getViewModelClass(): KClass<VM>

    lateinit var viewModel: VM

    /**
     * Built on first use, so it reads context only after the view exists.
     */
    val loadingDialog by lazy {
        LoadingIndicatorDialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same model survives view recreation; viewModel must not
        // be read before this line.
        viewModel = ViewModelProvider(this).get(getViewModelClass().java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and the
        // dialog is dismissed in onDestroyView so it cannot outlive it.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            if (it) loadingDialog.show() else loadingDialog.hide()
        }
    }

    override fun onDestroyView() {
        // Creates the lazy dialog if it was never shown.
        loadingDialog.dismiss()
        super.onDestroyView()
    }
}
