/* Stand-in for China Telecom's exit and more-games service (cn.play.dserv): exit asks the player in a plain dialog; more only logs the call. */
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class CheckTool {
	public static void exit(Context context, final ExitCallBack callBack) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.cancel();
					}
				})
				.setCancelable(false)
				.show();
	}

	public static void more(Context context) {
		Log.i("CheckTool", "more");
	}
}
