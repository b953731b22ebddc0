package com.elvalin.tribun.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvalin.tribun.R;
import com.elvalin.tribun.adapters.NewsAdapter;
import com.elvalin.tribun.models.News;
import com.elvalin.tribun.utils.Utils;
import com.elvalin.tribun.utils.XMLParser;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Merges two sport news feeds into one list, newest first. A loading indicator shows until the
 * second feed has been handled.
 */
public class NewsFragment extends Fragment {

    @BindView(R.id.rv_articles)
    RecyclerView rvArticles;
    @BindView(R.id.v_loading)
    AVLoadingIndicatorView vLoading;

    Unbinder unbinder;

    Context mActivity;



    ArrayList<News> articlesNtvSpor;
    ArrayList<News> articlesOnedio;

    /**
     * Both onAttach overloads keep the context. On older platforms only the Activity overload is
     * called.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mActivity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Adapter changes never resize the RecyclerView itself, which lets it skip a relayout.
        rvArticles.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvArticles.setLayoutManager(layoutManager);
        vLoading.show();
        // Both lists are recreated with each new view, so articles from an earlier view are not
        // carried over.
        articlesNtvSpor = new ArrayList<>();
        articlesOnedio = new ArrayList<>();

        // The fetch blocks on the network, so it runs off the main thread. NTV is read first and
        // then chains into Onedio, so the adapter is built only once.
        new Thread(new Runnable() {
            public void run() {
                fetchNtvRssData();


            }
        }).start();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void fetchOnedioRssData(){
        Parser parser = new Parser();
        parser.execute("https://onedio.com/support/rss.xml?category=4fa2e79f027fbe9d1c00000d");
        parser.onFinish(new Parser.OnTaskCompleted() {

            //what to do when the parsing is done
            //the Array List contains all articles

            @Override
            public void onTaskCompleted(ArrayList<Article> list) {

                for( int i = 0; i < list.size(); i++){
                    String title = list.get(i).getTitle();
                    String summary = list.get(i).getDescription();
                    String date = ""+list.get(i).getPubDate();
                    String url = list.get(i).getLink();

                    // image URL is taken from the first src attribute in the description
                    int indexOfSrc = summary.indexOf("src=\"") + 5;
                    // Example: for summary <img src="a.jpg">, "src=\"" is found at index 5, so the
                    // start is 10. The closing quote is at 15, so substring(10,15) gives a.jpg.
                    // With no src attribute, or no closing quote, the article has no image.
                    int indexOfQuoted = summary.indexOf("\"",indexOfSrc);

                    String image = indexOfSrc < 5 || indexOfQuoted < 0 ? "" : summary.substring(indexOfSrc,indexOfQuoted);

                    // This pattern must match the date text built above. The sort parses every
                    // date with the pattern stored on its own article.
                    News news = new News(0,"ONEDIO",title,summary,date,"324",image,url, "EEE MMM dd HH:mm:ss ZZZZZ yyyy");

                    articlesOnedio.add(news);
                }

             // The RecyclerView and the indicator may only be touched on the main thread. Feeds
             // that end after the fragment has left its activity, or after its view is gone, are
             // dropped.
             if (getActivity() == null) return;
             getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rvArticles == null) return;
                    // By this point articlesNtvSpor is already filled, because the NTV fetch
                    // finished before this parser was started.
                    NewsAdapter adapter = new NewsAdapter(shuffleArticles(), mActivity);
                    rvArticles.setAdapter(adapter);
                    vLoading.hide();
                }
            });

            }

            // A failed Onedio feed counts as an empty one, so the NTV articles still show.
            @Override
            public void onError() {
                onTaskCompleted(new ArrayList<Article>());
            }
        });
    }

    private void fetchNtvRssData(){
        ArrayList<HashMap<String,String>> list = new ArrayList<HashMap<String,String>>();
        XMLParser parser = new XMLParser();
        String xml = parser.getXmlFromUrl("https://www.ntv.com.tr/spor.rss"); // getting XML from URL
        try {
            // getting DOM element
            NodeList nl = parser.getDomElement(xml).getElementsByTagName("entry");
            // looping through all entry nodes <entry>

            for (int i = 0; i < nl.getLength(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key/value pair
                map.put("content", parser.getValue(e, "content"));
                map.put("title", parser.getValue(e, "title"));
                map.put("summary", parser.getValue(e, "summary"));

                list.add(map);


                String imageUrl = parser.getValue(e, "content");
                // The image URL is the text between the first two double quotes. Example: <img
                // src="x.jpg"/> splits into [<img src=, x.jpg, />], and [1] is x.jpg. Content with
                // no quote throws here.
                imageUrl = imageUrl.split("\"")[1];

                String title = parser.getValue(e, "title");
                String summary = parser.getValue(e, "summary");
                String date = parser.getValue(e, "published");
                String url = parser.getValue(e, "id");
                News news = new News(0,"NTVSPOR",title,summary,date,"324",imageUrl,url, "yyyy-MM-dd'T'HH:mm:ss");

                articlesNtvSpor.add(news);
            }
        }catch (Exception e){
            // Any failure stops the NTV loop early. Entries added before it are kept.
            Log.d("logNews", "e: "+e.getMessage());
        }

        // Runs even when NTV parsing failed, so Onedio articles still appear.
        fetchOnedioRssData();


    }

    /**
     * Builds a new list from both feeds. The two source lists are left unchanged.
     */
    private ArrayList<News> shuffleArticles() {
        ArrayList<News> articles = new ArrayList<>();

        articles.addAll(articlesNtvSpor);
        articles.addAll(articlesOnedio);

        // newest first
        Collections.sort(articles, new Comparator<News>(){

            public int compare(final News object1, final News object2) {
                Log.d("logTweet", "time: "+object1.getDate());
                // Each side is parsed with its own pattern, so the two feeds' date formats compare
                // on one time scale. An older object1 returns 1 and sorts later; equal times keep
                // their order.
                return Long.compare(Utils.getTimeMillisFromDate(object2.getDate(),object2.getDateFormat()),
                        Utils.getTimeMillisFromDate(object1.getDate(),object1.getDateFormat()));
            }
        });

        return articles;
    }

}
