/*
 * Feeds a ListView with TV schedule events, one row per Event showing time, title, detail and
 * channel. Each getView inflates a fresh row and ignores the recycled view passed in, so no row
 * carries state from an earlier event. An item's id is simply its position.
 */
package com.elvalin.tribun.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvalin.tribun.R;
import com.elvalin.tribun.models.Event;

import java.util.ArrayList;

public class TvAdapter extends BaseAdapter {

    private ArrayList<Event> events = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;

    public TvAdapter(ArrayList<Event> events, Activity activity) {
        this.events = events;
        this.activity = activity;
        // The inflater is taken from the activity once and reused for every row.
        inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the view argument is never reused.
        View eventRow = inflater.inflate(R.layout.row_event, viewGroup, false);
        final Event event = events.get(i);

        TextView tvTime, tvTitle, tvDetail, tvChannel;
        tvTime = (TextView) eventRow.findViewById(R.id.tv_time);
        tvTitle = (TextView) eventRow.findViewById(R.id.tv_title);
        tvDetail = (TextView) eventRow.findViewById(R.id.tv_detail);
        tvChannel = (TextView) eventRow.findViewById(R.id.tv_channel);

        tvTime.setText(event.getTime());
        tvTitle.setText(event.getTitle());
        tvDetail.setText(event.getDetail());
        tvChannel.setText(event.getChannel());
        // A freshly inflated row starts with the detail visible, so only the empty case needs
        // handling. getDetail must not return null here.
        if (event.getDetail().isEmpty())
            tvDetail.setVisibility(View.GONE);

        return eventRow;
    }
}
