/*
 * Static about screen that titles the top bar, adds a back button that finishes the activity, and
 * shows a fixed version label in tvVersion.
 */
package com.xiao.yswbfq.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.dadi.diia.video.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.yswbfq.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.xiao.yswbfq.R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getContentViewId() {
        return com.xiao.yswbfq.R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        tvVersion.setText("V2.0");
    }
}
