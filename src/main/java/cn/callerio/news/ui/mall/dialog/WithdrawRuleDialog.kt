/*
 * Shows a withdrawal rule either as plain text or, when isH5 is true, as HTML rendered in a
 * WebView with JavaScript disabled, hiding the title and text views in that case; the close button
 * dismisses the dialog.
 */
package cn.callerio.news.ui.mall.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.orDefault
import cn.callerio.news.databinding.DialogWithdrawRuleBinding

/**
 * description ：提现规则说明规则说明
 */
class WithdrawRuleDialog(context: Activity, private val rule: String, private val isH5: Boolean) : BaseDialog(context) {

    private val binding by lazy { DialogWithdrawRuleBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        binding.closeButton.setOnClickListener {
            dismissOnClick(it)
        }
        // The rule is copied into the text view in both modes, so that view already holds it even
        // while hidden in HTML mode.
        binding.descText.text = rule.orDefault("")
        if (isH5) {
            binding.webView.visibility = View.VISIBLE
            binding.descText.visibility = View.GONE
            binding.titleText.visibility = View.GONE

            binding.webView.settings.javaScriptEnabled = false
            binding.webView.settings.defaultTextEncodingName = "utf-8"
            // A null base URL and the utf-8 encoding make the rule string render as a
            // self-contained HTML document.
            binding.webView.loadDataWithBaseURL(null, rule, "text/html", "utf-8", null)
        } else {
            binding.webView.visibility = View.GONE
            binding.descText.visibility = View.VISIBLE
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
