/*
 * Lists the user's exchange records, one row per ExchangeRecord. Each row shows the goods name,
 * one info field chosen by goods type and a colored state text. Rows that are not in state 1 show
 * a details button that opens ExchangeInfoDialog for that record. Each VH keeps the state view's
 * original colors so a recycled row can be reset to them.
 */
package com.hx.currency.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.data.gold.model.ExchangeRecord;
import com.hx.currency.ui.dialog.ExchangeInfoDialog;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.VH> {

    private final Context context;
    private final List<ExchangeRecord> dataList;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecord> list) {
        this.context = context;
        // A null list becomes empty, so the adapter shows no rows instead of failing.
        this.dataList = list == null ? new ArrayList<ExchangeRecord>() : list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final ExchangeRecord exchangeRecord = dataList.get(position);
        holder.tvName.setText(exchangeRecord.getGn());
        // Type 1 shows getCp, type 2 shows getCa, and every other type falls back to getCr.
        if (exchangeRecord.getGt() == 1) {
            holder.tvInfo.setText(exchangeRecord.getCp());
        } else if (2 == exchangeRecord.getGt()) {
            holder.tvInfo.setText(exchangeRecord.getCa());
        } else {
            holder.tvInfo.setText(exchangeRecord.getCr());
        }


        // State 1 hides the details button and restores the layout's own text colors. Without that
        // reset, a recycled row would keep the blue or red color from an earlier record.
        if (exchangeRecord.getState() == 1) {
            holder.tvDetails.setVisibility(View.GONE);
            holder.tvState.setTextColor(holder.stateColors);
        }else {
            holder.tvDetails.setVisibility(View.VISIBLE);
            // State 2 uses the color named hxc_color_1166ff, and every other state except 1 uses
            // hxc_color_ff2a2a.
            if (2 == exchangeRecord.getState()) {
                holder.tvState.setTextColor(ContextCompat.getColor(context, Utils.getColorByName(context, "hxc_color_1166ff")));
            } else {
                holder.tvState.setTextColor(ContextCompat.getColor(context, Utils.getColorByName(context, "hxc_color_ff2a2a")));
            }
        }
        holder.tvState.setText(exchangeRecord.getSn());

        // Set again on every bind, so a recycled row opens the record it now shows.
        holder.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeInfoDialog dialog = new ExchangeInfoDialog(context);
                dialog.setEntity(exchangeRecord);
                dialog.show();
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(Utils.getLayoutByName(context, "hxc_item_exchange_record"), parent, false);
        return new VH(context, itemView);
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView tvName, tvInfo, tvState, tvDetails;
        final ColorStateList stateColors;

        public VH(Context context, @NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(Utils.getIdByName(context, "tv_name"));
            tvInfo = itemView.findViewById(Utils.getIdByName(context, "tv_info"));
            tvState = itemView.findViewById(Utils.getIdByName(context, "tv_state"));
            // Read once when the row is created, before any bind changes the color, so it holds
            // the layout's default state colors.
            stateColors = tvState.getTextColors();
            tvDetails = itemView.findViewById(Utils.getIdByName(context, "tv_details"));
        }
    }
}
