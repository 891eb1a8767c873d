/*
 * Gives every screen the same lifecycle: the slide-in transition, full-screen layout flags,
 * content and bindings are set before the subclass hooks run, and finish plays the reverse
 * transition. A result for request code 1025 is handed to turnSystemPermissionBack. Tips close
 * after TIP_DURATION ms, each through its own posted close. Loading and progress dialogs stay open
 * until hidden.
 */
package com.xiao.yswbfq.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xiao.yswbfq.R;

/**
 * Base for screens. It sets the layout, binds views, runs initAd and then init, and provides tip,
 * loading and progress dialogs. The tip, loading and progress dialogs are closed on destroy.
 */
public abstract class BaseActivity extends QMUIActivity {

    protected boolean isShowDialog = false;

    protected Activity activity;

    /**
     * Milliseconds a tip stays up before its posted close runs. BaseFragment uses the same value.
     */
    public static final int TIP_DURATION = 1000;

    public Context mContext;

    /**
     * Holds the most recent tip. A newer tip replaces the reference, and the older one still
     * closes on its own timer.
     */
    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Set by showProgressDialog. Cleared by progressDialogDismiss only while the dialog is
     * showing.
     */
    private AlertDialog progressDialog;


    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // Pairs with the back_enter and back_exit transition set in finish.
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getContentViewId());
        // Lets the layout draw under the status bar on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }


        //绑定控件
        ButterKnife.bind(this);
        mActivity = this;
        // Views are bound before initAd and init, so both hooks can use them.
        initAd();
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();


    /**
     * Empty by default, and runs just before init.
     */
    protected void initAd() {

    }


    @Override
    protected void onDestroy() {
        // Cancels dialogs that may still be attached to the window. The progress dialog is closed
        // only if it is showing.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        progressDialogDismiss();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the back transition replaces the default exit animation.
        this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * 子类根据需要覆盖
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is handled here. Other codes just reach the superclass.
        switch (requestCode) {
            case 1025: {
                turnSystemPermissionBack();
                break;
            }
        }
    }


    /**
     * 显示加载框，不会自动隐藏
     */
    public void showLoading(String text) {
        // An earlier loading dialog is closed before the new one replaces it.
        hideLoading();
        // The loading dialog is made non-cancelable, so the back key does not close it. Only
        // hideLoading or onDestroy do.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Dismisses the dialog but keeps the reference, so onDestroy can still cancel it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载框
     */
    protected void showLoadingC(String text) {
        hideLoading();
        // Differs from showLoading only in passing false to create and in not calling
        // setCancelable.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 显示错误提示
     */
    public void showErrorTip(View view, String text) {
        // The posted close captures this dialog, so a later tip that replaces tipDialog does not
        // stop this one from closing.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }

    /**
     * 显示成功提示
     */
    public void showSuccessTip(View view, String text) {
        // Same flow as showErrorTip, with the success icon.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }

    /**
     * 显示普通提示
     */
    public void showNormalTip(View view, String text) {
        // Same flow, with the info icon.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }

    public void showNoIconTip(View view, String text) {
        // Same flow, showing only the text.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, TIP_DURATION);
    }


    private void dismissTip(QMUITipDialog tipDialog) {
        // Each pending close acts on the tip that it was posted for, not on a newer one.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    public void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
    }


    public void progressDialogDismiss() {
        // Does nothing when there is no progress dialog or it is already hidden. onDestroy also
        // calls it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Builds a non-cancelable dialog from dialog_loading and returns its hint TextView, so callers
     * can change the message while it shows. The bar is tinted blue on API 21 and later.
     */
    public TextView showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View v = View.inflate(this, R.layout.dialog_loading, null);
        builder.setView(v);
        ProgressBar progressBar = v.findViewById(R.id.pb_loading);
        TextView hintView = v.findViewById(R.id.tv_hint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(this, R.color.blue));
        }
        progressDialog = builder.create();
        progressDialog.show();
        return hintView;
    }
}
