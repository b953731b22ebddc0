/*
 * Starts NewsService on each broadcast it receives; the service's own flag stops repeated starts
 * from adding a second fetch loop.
 */
package com.elvalin.tribun.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elvalin.tribun.services.NewsService;

public class NewsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("logService", "onReceive");
        context.startService(new Intent(context, NewsService.class));
    }
}
