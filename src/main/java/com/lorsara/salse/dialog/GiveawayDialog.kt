/*
 * Shows a bottom sheet describing one gift item, with its image, its name and an optional spec
 * line. The caller passes the gift and a cancel callback through show, and onActivityCreated fills
 * the views from them. When the gift is null, the views keep their layout defaults.
 */
package com.lorsara.salse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lorsara.salse.databinding.DialogGiveawayBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.mart.MartGifts

class GiveawayDialog : BottomDialog<DialogGiveawayBinding>() {
    private var giftsContent: MartGifts? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogGiveawayBinding {
        return DialogGiveawayBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The image is loaded only while a context is available, but the name and spec are set
        // either way.
        giftsContent?.let {
            context?.let { safeContext ->
                setGlideImageUrl(
                    safeContext,
                    binding.productImg,
                    it.image
                )
            }

            binding.productNameTitle.text = it.name
            // The spec line is replaced only when both the property name and value have text. For
            // example, "Color" and "Red" give "Color  Red" with two spaces between them; otherwise
            // the layout's own text stays.
            if (!it.propertyName.isNullOrBlank() && !it.propertyValue.isNullOrBlank()) {
                binding.specTitle.text = "${it.propertyName}  ${it.propertyValue}"
            }

        }

        binding.cancelButton.setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    fun show(
        manager: FragmentManager,
        giftsContent: MartGifts?,
        onCancel: () -> Unit = { }
    ) {
        super.show(manager)

        // These fields are read in onActivityCreated, so they must be set before it runs.
        this.onCancel = onCancel
        this.giftsContent = giftsContent
    }
}
