/*
 * Runs a background loop that reads a sports news feed, merges it with any articles held from a
 * second feed, and may post a notification about the newest article. onStartCommand starts the
 * loop once on a worker thread. Each pass parses the feed into News objects and sorts them newest
 * first with shuffleArticles. It then checks saved preferences to decide whether to notify.
 * Finally it posts the next pass to the main-thread handler, which starts a new thread for it.
 * onDestroy drops the pending pass.
 */
package com.elvalin.tribun.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.models.News;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;
import com.elvalin.tribun.utils.XMLParser;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NewsService extends Service {

    /**
     * fetchNtvRssData replaces both lists with empty ones at the start of each pass, and
     * shuffleArticles reads them.
     */
    ArrayList<News> articlesNtvSpor;
    ArrayList<News> articlesOnedio;

    // Schedules the next fetch; onDestroy removes what it still holds.
    Handler handler = new Handler(Looper.getMainLooper());
    // Set by the first start, so that later starts add no second fetch chain.
    boolean fetching;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("logService", "onCreate");
    }

    /**
     * Reads the Onedio feed asynchronously and appends one News per article once the parser
     * finishes; an error leaves the list unchanged. articlesOnedio must already exist, because
     * fetchNtvRssData creates it.
     */
    private void fetchOnedioRssData() {
        Log.d("logRss", "fetchOnedioRssData");
        Parser parser = new Parser();
        parser.execute("https://onedio.com/support/rss.xml?category=4fa2e79f027fbe9d1c00000d");
        parser.onFinish(new Parser.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
                for (int i = 0; i < list.size(); i++) {
                    String title = list.get(i).getTitle();
                    String description = list.get(i).getDescription();
                    String date = list.get(i).getPubDate() + "";
                    String sourceUrl = list.get(i).getLink();

                    // the image url is the first src attribute inside the description; with none,
                    // or no closing quote, there is no image
                    int pFrom = description.indexOf("src=\"") + 5;
                    int pTo = description.indexOf("\"", pFrom);
                    String imageUrl = pFrom < 5 || pTo < 0 ? "" : description.substring(pFrom, pTo);

                    // Each News keeps the date pattern of its source, and shuffleArticles uses
                    // that pattern to parse the date.
                    News news = new News(0, "ONEDIO", title, description, date, "324", imageUrl, sourceUrl, "EEE MMM dd HH:mm:ss ZZZZZ yyyy");
                    articlesOnedio.add(news);
                }
            }

            @Override
            public void onError() {
            }

        });
    }

    /**
     * One pass of the loop. It runs on a worker thread because it does blocking network reads, and
     * it ends by scheduling the next pass.
     */
    private void fetchNtvRssData() {

        Log.d("logRss", "fetchNtvRssData");
        articlesNtvSpor = new ArrayList<>();
        articlesOnedio = new ArrayList<>();

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<>();

        // Any failure (no network, a feed that does not parse, an entry without an image, an
        // empty feed) ends this pass early; the next fetch is still scheduled below.
        try {
            XMLParser parser = new XMLParser();
            String xml = parser.getXmlFromUrl("http://www.ntv.com.tr/spor.rss");

            Document doc = parser.getDomElement(xml); // getting DOM element

            NodeList nl = doc.getElementsByTagName("entry");
            // looping through all entry nodes <entry>
            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map.put("content", parser.getValue(e, "content"));
                map.put("title", parser.getValue(e, "title"));
                map.put("summary", parser.getValue(e, "summary"));

                // adding HashMap to ArrayList
                menuItems.add(map);

                // The url is the text between the first two double quotes. For example, <img
                // src="a.jpg" /> splits into "<img src=", "a.jpg" and " />", so index 1 is a.jpg.
                String imageUrl = parser.getValue(e, "content").split("\"")[1];
                String title = parser.getValue(e, "title");
                String description = parser.getValue(e, "summary");
                String date = parser.getValue(e, "published");
                String sourceUrl = parser.getValue(e, "id");
                News news = new News(0, "NTVSPOR", title, description, date, "324", imageUrl, sourceUrl, "yyyy-MM-dd'T'HH:mm:ss");
                articlesNtvSpor.add(news);
            }


            // Sorted newest first, so index 0 is the article a notification would be about.
            ArrayList<News> allNews = shuffleArticles();

            // The first pass only records a start time, so no notification is sent before the next
            // pass.
            if (Prefs.getInstance(getApplicationContext()).getString("lastNotifTime").isEmpty()) {
                Prefs.getInstance(getApplicationContext()).saveString("lastNotifTime", System.currentTimeMillis() + "");
            } else {
                // All three conditions must hold: more than 600000 ms (ten minutes) since the last
                // recorded notification, a newest url that differs from the last one notified, and
                // the newsNotification setting on, which defaults to true. For example, after a
                // notification at time t, a new article found at t plus nine minutes waits for a
                // later pass.
                if (System.currentTimeMillis() - Long.parseLong(Prefs.getInstance(
                        getApplicationContext()).getString("lastNotifTime"))
                        > 600000L
                        && !Prefs.getInstance(getApplicationContext()).getString("lastNewsSourceUrl").equals(allNews.get(0).getSourceUrl()) && Prefs.getInstance(getApplicationContext()).getBoolean("newsNotification", true)) {
                    Log.d("logNotif", "Notif showed!");
                    // The time and url are saved before the sign-in check, so an article seen
                    // while no one is signed in is never notified later.
                    Prefs.getInstance(getApplicationContext()).saveString("lastNotifTime", System.currentTimeMillis() + "");
                    Prefs.getInstance(getApplicationContext()).saveString("lastNewsSourceUrl", allNews.get(0).getSourceUrl() + "");
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        sendNotification(allNews.get(0).getTitle(), "", "", "", "", allNews.get(0).getSourceUrl());
                    }
                }
            }
        } catch (Exception e) {
            Log.d("logRss", "e: " + e.getMessage());
        }

        // fetch the feed again after ten minutes
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("logRss", "fetch rss again");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fetchNtvRssData();
                    }
                }).start();
            }
        }, 600000L);

    }


    /**
     * Merges both source lists into a new list sorted by date, each article parsed with its own
     * pattern; the source lists are not changed.
     */
    private ArrayList<News> shuffleArticles() {
        ArrayList<News> list = new ArrayList<>();
        list.addAll(articlesNtvSpor);
        list.addAll(articlesOnedio);
        Collections.sort(list, new Comparator<News>() {
            public int compare(News news1, News news2) {
                Log.d("logTweet", "time: " + news1.getDate());
                // newest first; equal times keep their order
                return Long.compare(Utils.getTimeMillisFromDate(news2.getDate(), news2.getDateFormat()),
                        Utils.getTimeMillisFromDate(news1.getDate(), news1.getDateFormat()));
            }
        });
        return list;
    }


    /**
     * Posts a notification whose tap opens BrowserActivity on url. The app name is the title,
     * messageBody is the text, and type and tickerText fill the subtext and the ticker.
     */
    private void sendNotification(String messageBody, String title, String type, String groupKey, String tickerText, String url) {
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);
        Intent intent = new Intent(this, BrowserActivity.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces the
        // app's existing task with the browser screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("sourceUrl", url);
        intent.putExtra("title", "Trib\u00fcn");


        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The request code differs by
        // url, so a notice still untapped keeps its own url when a newer one is posted.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, url.hashCode() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(messageBody)
                .setSubText(type)
                .setTicker(tickerText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .setLargeIcon(icon)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id from 0 to 999999 makes each notification a new one rather than a
        // replacement, unless two ids happen to match.
        notificationManager.notify((int) (Math.random() * 1000000) /* ID of notification */, notificationBuilder.build());

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("logService", "onCreate");
        // The shown code never clears fetching, so one service instance runs a single loop however
        // often it is started.
        if (!fetching) {
            fetching = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchNtvRssData();
                }
            }).start();
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        // Removes the scheduled next pass so that the delayed runnable does not fire after the
        // service is destroyed.
        handler.removeCallbacksAndMessages(null);
        Intent broadcastIntent = new Intent("com.android.techtrainner");
        broadcastIntent.putExtra("yourvalue", "torestore");
        sendBroadcast(broadcastIntent);
    }

}
