/*
 * Builds and shows the app's AlertDialogs: an edit/delete item picker, and two confirm/cancel
 * prompts for the privacy policy and note deletion. Each method shows its dialog at once and
 * reports the user's choice through one of the nested callback interfaces. Every callback is
 * null-checked, so a caller may pass null, and the dialog then only closes.
 */
package com.galtedex.notebook.ui.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    /**选择item的对话框*/
    public static void showSelectItemDialog(Activity activity,final ClickItemListener clickItemListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The index passed on follows this array: 0 for 编辑 (edit) and 1 for 删除 (delete).
        // Reordering the items changes what callers receive.
        builder.setItems(new String[]{"编辑","删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int position) {
                if(clickItemListener!=null){
                    clickItemListener.onItemClick(position);
                }
            }
        });
        builder.show();
    }

    /**隐私协议对话框*/
    public static void showPrivacyDialog(Activity activity,final ClickListener clickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("若您不同意本隐私政策，很遗憾我们无法将为您服务");
        // The positive button reports true and the negative button reports false. Both call the
        // listener before dismissing the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(clickListener!=null){
                    clickListener.onClick(true);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                if(clickListener!=null){
                    clickListener.onClick(false);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**删除笔记对话框*/
    public static void showDeleteDialog(Activity activity,final ClickListener clickListener){
        // Follows the same true/false contract as the privacy dialog. The callback only reports
        // the choice, and the caller has to do the deletion.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("删除");
        builder.setMessage("您确定要删除该笔记吗");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(clickListener!=null){
                    clickListener.onClick(true);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                if(clickListener!=null){
                    clickListener.onClick(false);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * isOk is true when the user pressed 确定 (confirm) and false when the user pressed 取消 (cancel).
     */
    public interface ClickListener {
        void onClick(boolean isOk);
    }

    /**
     * position is the index of the tapped entry in the dialog's items array.
     */
    public interface ClickItemListener {
        void onItemClick(int position);
    }

    /**
     * Reports a confirm or cancel choice together with a text string.
     */
    public interface ClickContentListener {
        void onClick(boolean isOk, String content);
    }
}
