/*
 * Lists gold records. Each row shows a name, a description, a signed gold amount and a time text
 * taken directly from the GoldRecord. The amount's color and sign depend only on whether it is
 * above zero.
 */
package com.hx.currency.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.data.gold.model.GoldRecord;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoldRecordAdapter extends RecyclerView.Adapter<GoldRecordAdapter.VH> {

    private final Context context;
    private final List<GoldRecord> dataList;

    public GoldRecordAdapter(Context context, List<GoldRecord> list) {
        this.context = context;
        // A null list becomes empty, so the adapter shows no rows instead of failing.
        this.dataList = list == null ? new ArrayList<GoldRecord>() : list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GoldRecord goldRecord = dataList.get(position);
        holder.itemName.setText(goldRecord.getTn());
        holder.itemDesc.setText(goldRecord.getDesc());

        int gold = goldRecord.getGd();
        // Negative values already carry their minus sign from %d, so only positive values need a
        // prefix.
        String strGold = String.format(Locale.getDefault(), "%d", gold);
        // Example: 50 shows "+50" in hxc_color_ff2a2a, while -20 shows "-20" and 0 shows "0", both
        // in hxc_color_1166ff. Both branches set a color, so a recycled row never keeps an earlier
        // one.
        if (gold > 0) {
            holder.itemGold.setTextColor(ContextCompat.getColor(context, Utils.getColorByName(context, "hxc_color_ff2a2a")));
            strGold = "+" + strGold;
        } else {
            holder.itemGold.setTextColor(ContextCompat.getColor(context, Utils.getColorByName(context, "hxc_color_1166ff")));
        }

        holder.itemGold.setText(strGold);
        holder.itemDate.setText(goldRecord.getCt());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(Utils.getLayoutByName(context, "hxc_item_gold_record"), parent, false);
        return new VH(context, itemView);
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView itemName, itemDesc, itemGold, itemDate;

        /**
         * Looks up the four text views by resource name once per row rather than on every bind.
         */
        public VH(Context context, @NonNull View itemView) {
            super(itemView);

            itemName = itemView.findViewById(Utils.getIdByName(context, "item_name"));
            itemDesc = itemView.findViewById(Utils.getIdByName(context, "item_desc"));
            itemGold = itemView.findViewById(Utils.getIdByName(context, "item_gold"));
            itemDate = itemView.findViewById(Utils.getIdByName(context, "item_date"));
        }
    }
}
