/*
 * Base for the app's QMUI activities. onCreate runs a fixed setup sequence, and subclasses supply
 * the layout id and init, and may override initBeforeView. Subclasses also get tip dialogs that
 * close themselves one second after showing, a loading dialog that stays until dismissed, a long
 * toast, and a hook called when request code 1025 comes back. onDestroy unregisters the activity
 * from EventBus and cancels whichever dialogs are still held.
 */
package com.belsanor.cyxtzdaka.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belsanor.cyxtzdaka.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * context and activity both point to this activity. They are assigned in onCreate after
     * super.onCreate and the status bar styling, so they are null for code that runs before that.
     */
    protected Context context;
    protected BaseActivity activity;
    /**
     * Holds only the most recent tip. Each show method overwrites the field, and the one-second
     * dismiss acts on whatever the field holds when it fires.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * 返回资源文件xml
     */
    protected abstract int getLayoutId();


    /**
     * 一些初始化操作
     */
    protected abstract void init();

    /**
     * Also drives the status bar in onCreate: true selects light mode and false selects dark mode.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * 在setContentView()之前设置，可用于修改窗体参数等操作
     */
    protected void initBeforeView() {

    }

    /**
     * 显示信息的对话框
     */
    protected void showSuccessTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(info);
        tipDialog = builder.create();
        tipDialog.show();
        // The dismiss is posted to the given view's queue to run one second after the tip is
        // shown.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    private void dismissTipDialog() {
        // The null and isShowing checks let this run even when no tip was ever created or the tip
        // is already closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showLoadingDialog(String info) {
        // Each call builds a new dialog and replaces the field, so dismissLoadingDialog closes
        // only the dialog created last.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(info);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载中对话框
     */
    protected void dismissLoadingDialog() {
        // Does nothing when no loading dialog has been shown yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误信息的对话框
     */
    protected void showErrorTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(info);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * 显示提示信息的对话框
     */
    public void showTip(String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING);
        builder.setTipWord(info);
        tipDialog = builder.create();
        tipDialog.show();
        // This variant has no view parameter, so the delayed dismiss is posted to the window's
        // decor view instead.
        getWindow().getDecorView().postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * 显示警告信息的对话框
     */
    protected void showWarningTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(info);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    public void showToast(String message) {
        // Uses the activity field, so it depends on onCreate having run.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 系统权限返回的监听
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The back animations are applied right after super.finish, so they replace the default
        // transition for this closing activity.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is routed to onSystemPermissionBack; results with any other code
        // get just the superclass handling.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSwipeBackEnabled()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // The fields are assigned before initBeforeView, setContentView, ButterKnife.bind and init
        // run, in that order. ButterKnife needs the content view to be set before it can find
        // views, and init can rely on the views already being bound.
        context = this;
        activity = this;
        // 打开新界面的动画效果
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // 布局设置之前的初始化操作
        initBeforeView();
        // 设置布局
        setContentView(getLayoutId());
        // ButterKnife注册绑定
        ButterKnife.bind(this);
        // 一些初始化操作
        init();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that registered with EventBus are unregistered here, so they need not do it
        // themselves. The isRegistered check skips instances that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs still held are cancelled and the fields cleared, so the destroyed activity keeps
        // no dialog references.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
