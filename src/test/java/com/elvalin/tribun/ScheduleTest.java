/*
 * Robolectric tests of two screens with fixed data: TeamActivity's played and upcoming match
 * cards, and TvActivity's broadcast list of twelve events.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.open;
import static com.elvalin.tribun.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elvalin.tribun.activities.TeamActivity;
import com.elvalin.tribun.activities.TvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void teamScreenShowsScoresAndUpcomingMatchWithoutScore() {
        TeamActivity.newIntent(app());
        TeamActivity team = open(TeamActivity.class);
        RecyclerView scores = (RecyclerView) team.findViewById(R.id.rv_scores);
        assertEquals(3, scores.getAdapter().getItemCount());
        // Creates and binds a holder for position 0 by hand, so its views can be read without a
        // layout pass.
        RecyclerView.ViewHolder card = scores.getAdapter().createViewHolder(scores, 0);
        scores.getAdapter().bindViewHolder(card, 0);
        View first = card.itemView;
        assertEquals("23 Eylül - Süper Lig", text(first, R.id.tv_info));
        assertEquals("Fenerbahçe 2 1 Beşiktaş", text(first, R.id.tv_home) + " " + text(first, R.id.tv_score_home)
                + " " + text(first, R.id.tv_score_away) + " " + text(first, R.id.tv_away));

        // the same card, bound again to the upcoming match, keeps no score
        ((RecyclerView) team.findViewById(R.id.rv_upcoming)).getAdapter().bindViewHolder(card, 0);
        View upcoming = card.itemView;
        // The home team, a space, the two score texts, a space and the away team must give
        // "Akhisar Bld.  Fenerbahçe" with two spaces. That only holds if both score texts are
        // empty after the rebind.
        assertEquals("Akhisar Bld.  Fenerbahçe", text(upcoming, R.id.tv_home) + " " + text(upcoming, R.id.tv_score_home)
                + text(upcoming, R.id.tv_score_away) + " " + text(upcoming, R.id.tv_away));
    }

    @Test
    public void tvScreenShowsTwelveEventsHidingEmptyDetail() {
        // Rows are built directly with getView and no convert view. Row 0 shows its detail, row 1
        // hides an empty detail, and row 11, the last, is at 21.45.
        ListView schedule = (ListView) Robolectric.buildActivity(TvActivity.class).setup().get().findViewById(R.id.lv_schedule);
        ListAdapter events = schedule.getAdapter();
        assertEquals(12, events.getCount());
        View first = events.getView(0, null, schedule);
        assertEquals("09.00 Eurosport 2", text(first, R.id.tv_time) + " " + text(first, R.id.tv_channel));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_detail).getVisibility());
        assertEquals(View.GONE, events.getView(1, null, schedule).findViewById(R.id.tv_detail).getVisibility());
        assertEquals("21.45", text(events.getView(11, null, schedule), R.id.tv_time));
    }
}
