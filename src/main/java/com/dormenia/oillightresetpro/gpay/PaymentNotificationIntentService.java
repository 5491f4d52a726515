package com.dormenia.oillightresetpro.gpay;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.common.core.payment.PaymentHelper;

/**
 * A simple {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PaymentNotificationIntentService extends IntentService {

	public PaymentNotificationIntentService() {
		super("PaymentNotificationIntentService");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		final String action = intent.getAction();
		if (action.startsWith("com.google.android.gms.samples.wallet.SELECT_PRICE")) {
			// the price is the part of the action after the 50-character prefix
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// An action that is exactly the prefix yields an empty price.
					String price = action.substring(50);
					PaymentHelper.selectPrice(
							getBaseContext(),
							price);
				}
			});
		}
	}
}
