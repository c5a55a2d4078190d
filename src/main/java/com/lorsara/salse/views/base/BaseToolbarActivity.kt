package com.lorsara.salse.views.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.lorsara.salse.R
import com.lorsara.salse.databinding.ToolbarBaseBinding
import com.lorsara.salse.extension.addStatusBarPadding

import timber.log.Timber

open class BaseToolbarActivity: AppCompatActivity() {
    /**
     * 設置 toolbar
     * @param titleRes 標題或是資源 ID titleRes or title
     * @param title 標題或是資源 ID titleRes or title
     * @param isShowBack 是否顯示返回鍵 false -> when use "isShowLeftLiveLogo"
     * @param isSetCancelIcon 是否設置返回鍵為取消鍵
     * @param isShowLogo 是否顯示 Logo (true -> Hide title)
     * @param isShowToolbar
     * @receiver ToolbarBaseBinding
     */
    fun ToolbarBaseBinding.setupToolbar(
        titleRes: Int? = null,
        title: String? = null,
        isShowBack: Boolean = true,
        isSetCancelIcon: Boolean = false,
        isShowLogo: Boolean = false,
        isShowToolbar: Boolean = true,
        isShowLeftLiveLogo: Boolean = false,
        onLeftLogoClick: () -> Unit = {}
    ) {
        // Delegates to the activity overload, passing the receiver binding as toolbar.
        this@BaseToolbarActivity.setupToolbar(
            titleRes,
            title,
            isShowBack,
            isSetCancelIcon,
            isShowLogo,
            isShowToolbar,
            isShowLeftLiveLogo,
            this,
            onLeftLogoClick
        )
    }

    /**
     * 設置 toolbar
     * @param titleRes 標題或是資源 ID titleRes or title
     * @param title 標題或是資源 ID titleRes or title
     * @param isShowBack 是否顯示返回鍵 false -> when use "isShowLeftLiveLogo"
     * @param isSetCancelIcon 是否設置返回鍵為取消鍵
     * @param isShowLogo 是否顯示 Logo (true -> Hide title)
     * @param isShowToolbar
     * @param isShowLeftLiveLogo 是否使用 Live Logo at LeftMargin
     * @param toolbar ToolbarBaseBinding
     */
    fun setupToolbar(
        titleRes: Int? = null,
        title: String? = null,
        isShowBack: Boolean = true,
        isSetCancelIcon: Boolean = false,
        isShowLogo: Boolean = false,
        isShowToolbar: Boolean = true,
        isShowLeftLiveLogo: Boolean = false,
        toolbar: ToolbarBaseBinding?,
        onLeftLogoClick: () -> Unit = {}
    ) {
        /** 標題 **/
        if (isShowToolbar) title.apply {
            // A non-empty title wins over titleRes; with neither given, the text becomes null.
            toolbar?.tvToolTitle?.text =
                if (this.isNullOrEmpty()) if (titleRes != null) getString(titleRes) else null else this
        } else {
            toolbar?.tvToolTitle?.visibility = View.GONE
        }

        /** BACK **/
        if (isShowBack && isShowToolbar)
            // Back takes precedence, so the live logo is shown only when back is off or the
            // toolbar is hidden.
            toolbar?.ivToolBack?.apply {
                visibility = View.VISIBLE
                if (isSetCancelIcon) setImageResource(R.drawable.icon_toolbar_cancel)
                // The cancel icon changes only the image; the click still goes back.
                setOnClickListener { onBackPressed() }
            }
        else if (isShowLeftLiveLogo)
            toolbar?.ivToolLiveLogo?.apply {
                visibility = View.VISIBLE
                setOnClickListener { onLeftLogoClick.invoke() }
            }

        /** LOGO **/
        if (isShowLogo) {
            // The logo hides the title even if one was set above.
            toolbar?.tvToolTitle?.visibility = View.GONE
            toolbar?.ivToolLogo?.visibility = View.VISIBLE
        }

        /** 避免狀態列重疊 */
        toolbar?.rlToolbar?.addStatusBarPadding(this)
    }

    /**
     * Override with false so the keyboard height is not added to the bottom padding.
     */
    open fun adjustResizeForIme(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars; the listener below supplies the padding that keeps content
        // clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Top padding stays 0 because toolbars add their own status bar padding through
        // addStatusBarPadding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                if (adjustResizeForIme()) {
                    (WindowInsetsCompat.Type.systemBars()) or (WindowInsetsCompat.Type.ime())
                } else WindowInsetsCompat.Type.systemBars()
            )
            Timber.d( "Insets | L: ${insets.left}, T: ${insets.top}, R: ${insets.right}, B: ${insets.bottom}" )
            // Apply the insets as padding to the view. This sets only the
            // bottom, left, and right dimensions; top stays 0.
            v.updatePadding(
                left = insets.left,
                right = insets.right,
                top = 0,
                bottom = insets.bottom
            )

            // Return CONSUMED so the window insets don't keep passing down
            // to descendant views.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * 設置右上角按鈕
     * @params imageView  toolbar底線右上角按鈕(ivToolRightBtn , ivToolRightBtn2)
     * @params res 右上角按鈕的Icon 如無此項目則保持xml預設
     * @params onClick 按鈕的點擊事項
     */
    fun setupToolButton(imageView: ImageView?, res: Int?, onClick: () -> Unit) {
        imageView?.apply {
            visibility = View.VISIBLE
            // A null res keeps the icon set in the layout.
            res?.let { setImageResource(res) }
            setOnClickListener { onClick.invoke() }
        }
    }

    /**
     * 設置右上角按鈕_文字
     * @params @StringRes txtRes 右上角按鈕的Text Res
     * @params txt 右上角按鈕的Text
     * @params toolbar 含右上角按鈕(tvToolTxtBtn)的 toolbar
     * @params onClick 按鈕的點擊事項
     */
    fun setupToolTextButton(
        @StringRes txtRes: Int? = null,txt: String? = null,
        toolbar: ToolbarBaseBinding?, onClick: () -> Unit
    ) {
        toolbar?.tvToolTxtBtn?.apply {
            visibility = View.VISIBLE
            // txtRes wins over txt; with neither given, the text becomes null.
            text = txtRes?.let { context.getString(it) } ?: txt
            setOnClickListener { onClick.invoke() }
        }
    }
}
