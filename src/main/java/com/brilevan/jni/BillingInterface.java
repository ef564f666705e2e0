/*
 * Callbacks a host supplies; JavaUtils's handler calls them, and BaseActivity reads
 * getPaymentFile.
 */
package com.brilevan.jni;

public interface BillingInterface {
	public String getPaymentFile();
	public void iapRequest(int payID);
	public void exitGame();
	public void requestMusic();
	
	public void showMoreGame();
}
