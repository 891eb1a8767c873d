/*
 * Feedback form with one text field. Submitting empty text shows a prompt and keeps the screen
 * open. Non-empty text shows a success toast, clears the field and closes. Both the top-bar back
 * button and the back view finish the activity.
 */
package com.xiao.yswbfq.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(com.dadi.diia.video.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

    }

    @OnClick({R.id.submit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Whitespace-only input counts as non-empty, because TextUtils.isEmpty checks only
                // whether the length is zero.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    etContent.setText("");
                    finish();
                }
                break;
        }
    }
}
