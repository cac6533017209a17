/*
 * Shows the app's modal dialogs and a bottom popup for choosing a photo source. Each dialog is
 * built the same way: inflate a layout, wrap it in a Dialog with the MyDialog style, show it, then
 * look up its views and attach listeners that dismiss it and report through one of the nested
 * callback interfaces. Text arrives in String arrays whose positions are fixed per method, so
 * callers must pass enough elements or an ArrayIndexOutOfBoundsException is thrown. The photo
 * popup is held in the static popupWindow field, so its close row can reach it.
 */
package com.mivitec.employ.furypraise.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.squareup.picasso.Picasso;

public class AppDialogTool {
    /**
     * Holds only the popup from the latest showPhotoPopwindow call; each call overwrites it, and
     * the close row dismisses whatever is stored here.
     */
    public static PopupWindow popupWindow = null;
    /**
     * Reported through ClickResult when the user picks the camera row (0) or the local-image row
     * (1).
     */
    public static final int PHOTO_TYPE_TAKE = 0;
    public static final int PHOTO_TYPE_CHOOSE = 1;

    /**
     * 带输入框
     *
     * @param act    上下文
     * @param title  标题列表
     * @param result 回调
     */
    public static void showInputDialog(final Activity act, final String[] title, final ClickResultString result) {
        // Inflates with the app-wide ApplicationCache context, while the Dialog itself is bound to
        // act.
        View view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.dialog_input, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        // title needs two elements: index 0 is the dialog title and index 1 the input hint.
        txt_title.setText(title[0]);
        final EditTextWithClear edt = (EditTextWithClear) view.findViewById(R.id.edt_input);
        edt.setHint(title[1]);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ViewUtils.getStringOfView(edt);
                // Blank text shows a toast and leaves the dialog open; only text that passes
                // reaches result, which runs before the dialog closes.
                if (StringUtils.isBlank(content)) {
                    ToastUtils.showToast("请输入内容");
                } else {
                    result.getResult(content);
                    dialog.dismiss();
                }
            }
        });
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确定弹框
     *
     * @param act     上下文
     * @param content 内容
     */
    public static void showSureDialog(final Activity act, String... content) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_choose, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_sure = (TextView) view.findViewById(R.id.txt_sure);
        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // content needs at least one element; with only one, the button keeps its label from the
        // layout, and with two, content[1] replaces it.
        txt_title.setText(content[0]);
        if (content.length > 1) {
            txt_sure.setText(content[1]);
        }
    }

    /**
     * 确定弹框,带标题
     *
     * @param act     上下文
     * @param content 内容
     */
    public static void showSureDialogWithTitle(final Activity act, String[] content, final ClickResult clickResult) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_choose_with_title, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        // Not cancelable, so the back key and outside touches cannot close it; the only way out is
        // txt_sure, which reports 0 and then dismisses.
        dialog.setCancelable(false);
        dialog.show();
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        TextView txt_sure = (TextView) view.findViewById(R.id.txt_sure);
        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickResult.getResult(0);
                dialog.dismiss();
            }

        });
        // content needs two elements: the message text and the button label.
        txt_content.setText(content[0]);
        txt_sure.setText(content[1]);
    }

    /**
     * 确认，取消弹框
     *
     * @param act     上下文
     * @param content 内容
     */
    public static void showChooseDialog(final Activity act, String content, final ClickResult clickResult) {
        // Chosen over the String[] overload when content is a single String; this variant shows
        // both a confirm and a cancel button.
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_sure, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_sure = (TextView) view.findViewById(R.id.txt_sure);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickResult.getResult(0);
                dialog.dismiss();
            }
        });
        // Cancel only dismisses, without calling clickResult, so the caller hears nothing on
        // cancel, on the back key or on an outside touch.
        txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_title.setText(content);
    }

    /**
     * 申请弹框
     *
     * @param act     上下文
     * @param content 标题，内容
     * @param result  回调
     */
    public static void showDialog(final Activity act, final String[] content, final ClickResult result) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_perfect_note, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        Button btn = (Button) view.findViewById(R.id.btn_sure);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling result, the reverse of the input dialog's order;
                // content needs three elements: title, body and button label.
                dialog.dismiss();
                result.getResult(0);
            }
        });
        txt_title.setText(content[0]);
        txt_content.setText(content[1]);
        btn.setText(content[2]);
    }

    /**
     * 展示图片弹框
     *
     * @param act     上下文
     * @param content url地址
     */
    public static void showImageDialog(final Activity act, final String content) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_image_show, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        ImageView img_show = (ImageView) view.findViewById(R.id.img_show);
        // Picasso loads the URL asynchronously, so the dialog is already showing while the image
        // is still loading.
        Picasso.with(act).load(content).into(img_show);
    }

    /**
     * 提示弹框，单个按钮
     *
     * @param act     上下文
     * @param content 标题，内容，按钮文字
     * @param result  回调
     */
    public static void showChooseDialog(final Activity act, final String[] content, final ClickResult result) {
        // Same layout and behavior as showDialog; Java picks this overload over the two-button one
        // because content is a String[].
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_perfect_note, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        Button btn = (Button) view.findViewById(R.id.btn_sure);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                result.getResult(0);
            }
        });
        txt_title.setText(content[0]);
        txt_content.setText(content[1]);
        btn.setText(content[2]);
    }

    /**
     * 版本更新
     *
     * @param act         上文
     * @param isMust      是否强制更新
     * @param content     标题，描述
     * @param clickResult 回调
     */
    public static void showVersionDialog(final Activity act, final boolean isMust, final String[] content, final DialogClickResult clickResult) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_version_update, null);
        final Dialog dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        // The back key and outside touches cancel the dialog, and that path reports clickCancle
        // just like the cancel button; a button's dismiss() does not trigger this listener, so
        // each exit reports once.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.dismiss();
                clickResult.clickCancle();
            }
        });
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_remark = (TextView) view.findViewById(R.id.txt_remark);
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        Button cancle = (Button) view.findViewById(R.id.btn_cancle);
        Button update = (Button) view.findViewById(R.id.btn_update);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickResult.clickCancle();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickResult.clickSure();
            }
        });
        txt_title.setText(content[0]);
        txt_content.setText(content[1]);
        // isMust only decides whether txt_remark shows the fixed notice or is hidden; the update
        // label is the same in both branches, and the dialog stays cancelable either way.
        if (isMust) {
            txt_remark.setText("您的版本小于最小版本，为了您的体验，请升级新版本");
            update.setText("立即升级");
        } else {
            txt_remark.setVisibility(View.GONE);
            update.setText("立即升级");
        }
        cancle.setText("下次再说");

    }

    /**
     * The dialogs here always pass 0, while the photo popup passes PHOTO_TYPE_TAKE or
     * PHOTO_TYPE_CHOOSE.
     */
    public interface ClickResult {
        void getResult(int success);
    }

    /**
     * Receives the text that showInputDialog accepted.
     */
    public interface ClickResultString {
        void getResult(String result);
    }

    public interface ClickDialog {
        void getResult(android.app.Dialog dialog);
    }

    /**
     * Used by showVersionDialog: clickSure follows the update button, clickCancle follows the
     * cancel button or a cancel.
     */
    public interface DialogClickResult {
        void clickCancle();

        void clickSure();
    }

    /**
     * 显示拍照弹框
     *
     * @param mContext    上下文
     * @param v           view位置根据V的位置
     * @param imageView   imageView
     * @param choosePhoto 照片回调
     * @param clickResult 回调
     */
    public static void showPhotoPopwindow(Context mContext, View v,
                                          final ImageView imageView, final ChoosePhoto choosePhoto, final ClickResult clickResult) {
        // 引入窗口配置文件
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.uc_halftrans_phone_activity, null);
        // Replaces any earlier reference in popupWindow; it spans the full width, wraps its height
        // and is focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.pop_down_to_up);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // showAtLocation uses v only for its window, so with Gravity.BOTTOM and zero offsets the
        // popup sits at the bottom of the window, wherever v is.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        RelativeLayout rel_a = (RelativeLayout) view.findViewById(R.id.rel_a);
        RelativeLayout rel_b = (RelativeLayout) view.findViewById(R.id.rel_b);
        TextView txtA = (TextView) view.findViewById(R.id.txt_a);
        TextView txtB = (TextView) view.findViewById(R.id.txt_b);
        txtA.setText("手机拍照");
        txtB.setText("选择本地图片");
        rel_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current time in milliseconds as decimal text, then reports
                // PHOTO_TYPE_TAKE; this handler does not dismiss the popup.
                choosePhoto.doTakePhoto(System.currentTimeMillis() + "");
                clickResult.getResult(PHOTO_TYPE_TAKE);
            }
        });
        rel_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the camera row, but through doChoosePhoto, and reports
                // PHOTO_TYPE_CHOOSE; the popup is not dismissed here either.
                choosePhoto.doChoosePhoto(System.currentTimeMillis() + "");
                clickResult.getResult(PHOTO_TYPE_CHOOSE);
            }
        });
        RelativeLayout rel_c = (RelativeLayout) view.findViewById(R.id.rel_c);
        rel_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the static field, which refers to the popup from the most
                // recent showPhotoPopwindow call.
                popupWindow.dismiss();
            }
        });
    }
}
