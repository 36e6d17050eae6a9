package com.qq.e.o.game;

import static com.hx.ad.AdManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hx.ad.AdManagerTest;
import com.qq.e.o.stub.AdServer;
import com.qq.e.o.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HXADActivityGameListTest {

    /** The group names and game names that the list shows, one "group: games" per row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(Utils.getIdByName(list.getContext(), "tv_group"))).getText() + ":");
            LinearLayout games = row.findViewById(Utils.getIdByName(list.getContext(), "ll_games"));
            for (int j = 0; j < games.getChildCount(); j++) {
                text.append(" ").append(((TextView) games.getChildAt(j)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    @Test
    public void listShowsTheServersGamesAndOpensOne() throws Exception {
        AdManagerTest.start(new int[]{0}, new int[]{2});
        AdServer adServer = AdServer.local();
        ActivityController<HXADActivityGameList> controller = Robolectric.buildActivity(HXADActivityGameList.class).setup();
        ListView list = controller.get().findViewById(Utils.getIdByName(controller.get(), "lv_game"));
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("StandIn Games: StandIn Game 1 StandIn Game 2 StandIn Game 3"), rows(list));

        // a tap opens the game's page and reports it; back in the list, it is among the recent games
        ((LinearLayout) list.getAdapter().getView(0, null, list).findViewById(Utils.getIdByName(list.getContext(), "ll_games")))
                .getChildAt(1).performClick();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(JSON.parseObject(page.getStringExtra("app_id")).getString("curl").endsWith("/game/2"));
        waitFor(() -> adServer.gameReports.stream().anyMatch(r -> r.getIntValue("msgCode") == 101008 && r.getIntValue("gid") == 2));
        controller.pause().resume();
        assertEquals("最近在玩: StandIn Game 2", rows(list).get(0));
    }
}
