/*
 * Shows news items as cards in a RecyclerView. Each card shows author, title, content, a relative
 * publish time in Turkish, a read count and an image loaded through Glide. Tapping a card hands
 * the item's source URL and a fixed title to BrowserActivity.newIntent. The adapter reads straight
 * from the list it was given, and the list's size sets the row count.
 */
package com.elvalin.tribun.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.models.News;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ArticleViewHolder> {

    List<News> newsList;
    Context context;

    public NewsAdapter(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_news, viewGroup, false);
        ArticleViewHolder articleViewHolder = new ArticleViewHolder(v);
        return articleViewHolder;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder articleViewHolder, int i) {
        final News news = newsList.get(i);
        articleViewHolder.tvAuthor.setText(news.getAuthor());
        articleViewHolder.tvTitle.setText(news.getTitle());
        articleViewHolder.tvDescription.setText(news.getContent());
        // PrettyTime with a Turkish locale turns the millisecond timestamp into a phrase relative
        // to now. The formatter is built again on every bind.
        PrettyTime p = new PrettyTime(new Locale("tr"));
        String date = p.format(new Date(news.getTimeMillis()));
        articleViewHolder.tvDate.setText(date);
        // The count is followed by a fixed Turkish suffix, so 12 becomes "12 kez okundu".
        // Concatenating with a string also keeps setText from reading the number as a resource id.
        articleViewHolder.tvReadCount.setText(news.getReadCount() + " kez okundu");
        Glide.with(context).load(news.getImageUrl()).into(articleViewHolder.ivImage);

        articleViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // news is final, so the listener uses the item this card was last bound to. The
                // context, URL and title are passed as they are.
                BrowserActivity.newIntent(context, news.getSourceUrl(), "Tribün");
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tvAuthor, tvTitle, tvDescription, tvDate, tvReadCount;
        ImageView ivImage, ivSourceImage;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder, so binding only sets content.
            cv = (CardView) itemView.findViewById(R.id.cv);
            tvAuthor = (TextView) itemView.findViewById(R.id.tv_author);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvReadCount = (TextView) itemView.findViewById(R.id.tv_read_count);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivSourceImage = (ImageView) itemView.findViewById(R.id.iv_source_image);
        }
    }
}
