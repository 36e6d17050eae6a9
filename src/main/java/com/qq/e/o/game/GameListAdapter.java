package com.qq.e.o.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.o.d.m.GameInfo;
import com.qq.e.o.game.data.Hxms;
import com.qq.e.o.h.AdLink;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The groups of the game list, each with its games; a tap opens the game's page. */
public class GameListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Hxms> groups = new ArrayList<>();

    public GameListAdapter(Context context, List<Hxms> groups) {
        this.context = context;
        this.groups.addAll(groups);
    }

    public void refresh(List<Hxms> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Hxms getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(Utils.getLayoutByName(context, "hx_mini_game_list_item"), parent, false);
        Hxms group = getItem(position);
        ((TextView) view.findViewById(Utils.getIdByName(context, "tv_group"))).setText(group.getMn());
        LinearLayout games = view.findViewById(Utils.getIdByName(context, "ll_games"));
        for (final GameInfo game : group.getGs()) {
            TextView gameView = (TextView) inflater.inflate(Utils.getLayoutByName(context, "hx_mini_game_item"), games, false);
            gameView.setText(game.getGn());
            gameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HXADGameH5.gameId = game.getGid();
                    GameReport.reportGameOpen(context, game);
                    AdLink page = new AdLink();
                    page.setCurl(game.getGu());
                    Utils.openDestUrlWebView(context, JsonUtil.toJSON(page));
                }
            });
            games.addView(gameView);
        }
        return view;
    }
}
