/*
 * Builds and caches a non-cancelable logout notice dialog for currentActivity, which callers must
 * set before calling showOfflineDialog. A new dialog is built when none exists or currentActivity
 * differs from the one used last time, and each build first clears the stored login data. The
 * dialog is returned, not shown.
 */
package com.pelvelix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class OfflineDialogManager {
	private static AlertDialog dialog;
	private static Context context;

	private static LogoutListener listener;

	private static String message;


	public static Activity currentActivity;

	public static Dialog showOfflineDialog(String msg, final LogoutListener logoutListener) {
		listener = logoutListener;

		if (dialog == null || context != currentActivity) {
			{
				PrefsUtil.putString(currentActivity, "LOGIN_INFO_ABC", "");
				LoginResultHolder.loginResult = null;
			}

			dismissDialog();

			context = currentActivity;

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("下线通知");
			builder.setMessage(msg);

			message = msg;

			// The click handler keeps the logoutListener of the call that built the dialog; a
			// later call that reuses the dialog only changes the static listener field.
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							if (logoutListener != null) {
								logoutListener.logout();
							}
						}
					});

			dialog = builder.create();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}

		// Replaces the text when the cached message contains 验证失效 or the new one contains 修改密码;
		// otherwise a reused dialog keeps its old text.
		if(message != null && message.contains("验证失效")){
			message = msg;
			// 设置新消息
			dialog.setMessage(msg);
		}else if(msg != null && msg.contains("修改密码")){
			message = msg;
			// 设置新消息
			dialog.setMessage(msg);
		}

		return dialog;
	}


	private static void dismissDialog(){
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	public interface LogoutListener {
		void logout();
	}
}
