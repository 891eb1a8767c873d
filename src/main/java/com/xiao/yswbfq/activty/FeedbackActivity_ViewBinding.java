/*
 * Wires FeedbackActivity's fields and click handlers. The constructor finds the required views in
 * the source hierarchy, assigns them to the target, and routes clicks on the submit and back views
 * to target.onClick. It keeps both views so unbind can detach their listeners.
 */
package com.xiao.yswbfq.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dadi.diia.video.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View viewSubmit;
    private View viewBack;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, com.xiao.yswbfq.R.id.etContent, "field 'etContent'", EditText.class);
        // findRequiredView throws if the id is absent from the layout, naming onClick in the error
        // message.
        View submitView = Utils.findRequiredView(source, com.xiao.yswbfq.R.id.submit, "method 'onClick'");
        this.viewSubmit = submitView;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap on submit calls onClick only once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View backView = Utils.findRequiredView(source, com.xiao.yswbfq.R.id.back, "method 'onClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is null after the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
        target.etContent = null;
        // Clearing the listeners drops the anonymous classes that reference the activity, so the
        // views no longer keep it reachable.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
