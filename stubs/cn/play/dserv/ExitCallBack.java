/* Stand-in for China Telecom's exit service (cn.play.dserv): the player's answer to CheckTool.exit. */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
