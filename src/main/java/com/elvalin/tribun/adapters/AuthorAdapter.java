/*
 * Shows authors as cards in a RecyclerView. Each card gets the author's name, an image loaded
 * through Glide, and an icon that shows whether the author is followed. Tapping a card flips the
 * follow flag on that Author object in the shared list, then asks the RecyclerView to rebind the
 * row so the icon is redrawn.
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
import com.elvalin.tribun.models.Author;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorViewHolder> {

    List<Author> authors;
    Context context;

    public AuthorAdapter(List<Author> authors, Context context) {
        this.authors = authors;
        this.context = context;
    }

    @Override
    public AuthorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_author, viewGroup, false);
        AuthorViewHolder authorViewHolder = new AuthorViewHolder(v);
        return authorViewHolder;
    }

    @Override
    public void onBindViewHolder(final AuthorViewHolder authorViewHolder, final int position) {
        // The list is read live, so changes the caller makes show on the next bind, and
        // getItemCount follows its size.
        final Author author = authors.get(position);
        authorViewHolder.tvName.setText(author.getName());
        Glide.with(context).load(author.getImageUrl()).into(authorViewHolder.ivImage);
        // Both states set an icon, so a recycled card never keeps the previous author's icon.
        authorViewHolder.ivFollowingStatus.setImageResource(author.isFollowing() ? R.drawable.ic_following_green : R.drawable.ic_follow_green);

        authorViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                author.setFollowing(!author.isFollowing());
                // Uses the position captured when this card was bound. The rebind runs
                // onBindViewHolder again, which picks the icon from the flipped flag.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class AuthorViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tvName;
        ImageView ivImage, ivFollowingStatus;

        public AuthorViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            cv = (CardView) itemView.findViewById(R.id.cv);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivFollowingStatus = (ImageView) itemView.findViewById(R.id.iv_following_status);
        }
    }
}
