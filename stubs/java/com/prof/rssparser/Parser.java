package com.prof.rssparser;

import android.os.AsyncTask;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Stand-in for the RSS parser: it reads the feed through java.net.URL off the main thread, has
 * Rome parse it, and hands the items, or the failure, to the listener on the main thread.
 */
public class Parser extends AsyncTask<String, Void, ArrayList<Article>> {

    private OnTaskCompleted onComplete;

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    protected ArrayList<Article> doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            ArrayList<Article> articles = new ArrayList<>();
            for (SyndEntry entry : new SyndFeedInput().build(new XmlReader(in)).getEntries()) {
                String description = entry.getDescription() == null ? null : entry.getDescription().getValue();
                articles.add(new Article(entry.getTitle(), description, entry.getPublishedDate(), entry.getLink()));
            }
            return articles;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Article> articles) {
        if (articles == null) {
            onComplete.onError();
        } else {
            onComplete.onTaskCompleted(articles);
        }
    }
}
