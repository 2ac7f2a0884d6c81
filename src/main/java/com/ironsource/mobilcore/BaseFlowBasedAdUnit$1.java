/*
 * Receiver bound to the ad unit given at construction: on each broadcast it logs the result of Q.b
 * on the unit's a_3 and, when that is true, unregisters a.j from a_3 and then calls g.
 */
package com.ironsource.mobilcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseFlowBasedAdUnit$1 extends BroadcastReceiver
{
	final BaseFlowBasedAdUnit a;

	BaseFlowBasedAdUnit$1(BaseFlowBasedAdUnit adUnit) {
		this.a = adUnit;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			final boolean hasInternetConnection = Q.b(a.a_3);

			a.b("onReceive", "mobileCore connectivity, hasInternetConnection:" + hasInternetConnection);
			
			if (hasInternetConnection)
			{
				a.a_3.unregisterReceiver(a.j);

				a.g();
			}
		}
		catch (Exception e)
		{
			// Any exception is reported through L with the error report type instead of escaping
			// onReceive.
			L.a(T.b.REPORT_TYPE_ERROR).a(e).a();
		}
	}
}
