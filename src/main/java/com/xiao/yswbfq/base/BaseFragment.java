/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds views and runs init before
 * returning the view, and onViewCreated then runs initKotlinWidget only on this instance's first
 * view. Loading and tip dialogs follow BaseActivity's, built on the host activity, and are
 * cancelled on destroy.
 */
package com.xiao.yswbfq.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Set to false once initKotlinWidget has run. A view recreated for the same instance skips
     * initKotlinWidget, while init runs again.
     */
    private boolean isFirst = true;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied
        // against a container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // init runs before onViewCreated, so it sees bound views but nothing that initKotlinWidget
        // sets up.
        init();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    /**
     * Empty by default, and called once per fragment instance.
     */
    protected void initKotlinWidget() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载框，不会自动隐藏
     */
    public void showLoading(String text) {
        // An earlier loading dialog is closed before the new one replaces it.
        hideLoading();
        // Unlike BaseActivity.showLoading, setCancelable is not called here.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Keeps the reference after dismissing, so onDestroy can still cancel it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误提示
     */
    public void showErrorTip(View view, String text) {
        // Built on getActivity(), so the fragment must be attached.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // Tips close after BaseActivity.TIP_DURATION ms, as in BaseActivity.
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(shown);
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * 显示成功提示
     */
    public void showSuccessTip(View view, String text) {
        // Same flow, with the success icon.
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * 显示普通提示
     */
    public void showNormalTip(View view, String text) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
        }, BaseActivity.TIP_DURATION);
    }

    private void dismissTip(QMUITipDialog tipDialog) {
        // Closes only the tip this close was posted for, and only if it is still showing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
