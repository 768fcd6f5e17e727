/*
 * Screen for sending user feedback, with a back button, a title, a text field and a submit button.
 * Submitting non-empty text shows a centred progress dialog and asks the presenter to send it. The
 * reply comes back through statusChange, which hides the dialog and, on success, clears the field
 * and thanks the user; a failure comes back through showNetworkError, which hides it too.
 */
package com.soldalix.jcweather.view.activity;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.mvp.IViewCallback;
import com.soldalix.jcweather.mvp.presenter.JCWeatherPresentImpl;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.statusbar.StatusBarUtil;

public class SuggestionActivity extends BaseActivity<JCWeatherPresentImpl> implements IViewCallback {
    @BindView(R.id.iv_back_btn)
    ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    AppCompatTextView titleACTV;
    @BindView(R.id.et_suggestion_content)
    EditText suggestionContentET;
    @BindView(R.id.actv_suggestion_submitBtn)
    AppCompatTextView submitBtnACTV;
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, R.color.white);
        backBtnIV.setOnClickListener(view -> finish());
        titleACTV.setText(UiUtils.getString(R.string.Self_Label_Suggestion));
        submitBtnACTV.setOnClickListener(view -> {
            String suggestionContent=suggestionContentET.getText().toString();
            // Empty text is rejected here with a toast, so no request or dialog starts; text made
            // only of spaces is not empty and is sent.
            if (suggestionContent.isEmpty()) {
                showToast("请输入内容");
                return;
            }
            showCenterProgressDialog(true);
            mPresenter.addadvice(suggestionContent);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected JCWeatherPresentImpl setPresenter() {
        return new JCWeatherPresentImpl(this);
    }
    
    @Override
    public void statusChange(int errorCode, String interfaceName, Object object) {
        // Only replies for the advice interface are handled. The dialog is dismissed whatever the
        // code, and only CALLBACK_SUCCESS clears the text and shows the thanks.
        if (CommonUtils.interfaceNameIsSame("addAdvice", interfaceName)) {
            showCenterProgressDialog(false);
            if (errorCode == CommonUtils.CALLBACK_SUCCESS) {
                suggestionContentET.setText("");
                showToast("您的宝贵已经已经提交成功,感谢您的反馈！");
            }
        }
    }

    @Override
    public void showNetworkError(String message) {
        // Hides the progress dialog and toasts the message it is given.
        showCenterProgressDialog(false);
        showToast(message);
    }

    @Override
    public boolean isActive() {
        // Counts the screen as active until it starts finishing.
        return !this.isFinishing();
    }
}
