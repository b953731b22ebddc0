/*
 * TV schedule screen that shows fixed Event entries, written in the code, in a ListView through
 * TvAdapter. Each entry holds a start time, a title, an optional subtitle that is empty on some
 * rows, and a channel. The date text is bound but not filled here. The back icon finishes the
 * activity.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvalin.tribun.R;
import com.elvalin.tribun.adapters.TvAdapter;
import com.elvalin.tribun.models.Event;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class TvActivity extends BaseActivity {

    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.lv_schedule) ListView lvSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillwithDummyData();
    }

    /**
     * The list order is the display order. The times rise from 09.00 to 21.45, and the same three
     * entries repeat four times for twelve rows.
     */
    private void fillwithDummyData() {

        ArrayList<Event> events = new ArrayList<>();
        events.add(new Event("09.00", "Erkekler Avr. Voleybol Şampiyonası", "Yarı Final", "Eurosport 2"));
        events.add(new Event("09.30", "Amerika Açık 6. Gün", "", "Eurosport"));
        events.add(new Event("11.00", "Beşiktaş - Kayserispor", "Hazırlık Maçı", "A Spor"));
        events.add(new Event("12.30", "Erkekler Avr. Voleybol Şampiyonası", "Yarı Final", "Eurosport 2"));
        events.add(new Event("14.00", "Amerika Açık 6. Gün", "", "Eurosport"));
        events.add(new Event("15.00", "Beşiktaş - Kayserispor", "Hazırlık Maçı", "A Spor"));
        events.add(new Event("15.45", "Erkekler Avr. Voleybol Şampiyonası", "Yarı Final", "Eurosport 2"));
        events.add(new Event("17.00", "Amerika Açık 6. Gün", "", "Eurosport"));
        events.add(new Event("19.00", "Beşiktaş - Kayserispor", "Hazırlık Maçı", "A Spor"));
        events.add(new Event("20.30", "Erkekler Avr. Voleybol Şampiyonası", "Yarı Final", "Eurosport 2"));
        events.add(new Event("21.00", "Amerika Açık 6. Gün", "", "Eurosport"));
        events.add(new Event("21.45", "Beşiktaş - Kayserispor", "Hazırlık Maçı", "A Spor"));

        // A ListView needs only an adapter, so no layout manager or fixed-size flag is set, unlike
        // the RecyclerViews on the other screens.
        TvAdapter tvAdapter = new TvAdapter(events, this);
        lvSchedule.setAdapter(tvAdapter);

    }

    /**
     * The back icon just finishes the activity, returning to the previous activity on the stack.
     */
    @OnClick(R.id.iv_back) public void onClick() {
        finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_tv;
    }
}
