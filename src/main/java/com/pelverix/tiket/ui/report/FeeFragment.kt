/*
 * Shows the layout bound by FragmentFeeBinding, inflating it in onCreateView and releasing it in
 * onDestroyView; it adds no other behaviour, and newInstance builds it with no arguments.
 */
package com.pelverix.tiket.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelverix.tiket.databinding.FragmentFeeBinding

class FeeFragment : Fragment() {
    private var _binding: FragmentFeeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): FeeFragment {
            return FeeFragment()
        }
    }
}
