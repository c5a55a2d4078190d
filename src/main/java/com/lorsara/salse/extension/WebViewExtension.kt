package com.lorsara.salse.extension

import android.webkit.WebView

/**
 * Asks the loaded page whether it shows nothing (no body, or a body without text or elements),
 * as a page does that only handed its link to another app. The answer arrives in onResult.
 */
fun WebView.isWebPageEmpty(onResult: (Boolean) -> Unit) {
    evaluateJavascript(
        "(function(){var b=document.body;return b==null||(b.innerText.trim().length==0&&b.children.length==0);})()"
    ) { value -> onResult.invoke(value == "true") }
}
