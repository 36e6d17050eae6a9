/*
 * Shows goods that can be bought with gold. Each row loads the item image through the SDK's image
 * loader, shows the item's name and gold price, and opens HXExchangeActivity for that item when
 * tapped.
 */
package com.hx.currency.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.IImageLoader;
import com.hx.currency.data.gold.model.Goods;
import com.hx.currency.ui.activity.HXExchangeActivity;
import com.hx.currency.views.HXRoundImageView;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 物品适配器
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.VH> {

    private final Context context;
    private final List<Goods> dataList;

    public GoodsAdapter(Context context, List<Goods> list) {
        this.context = context;
        // A null list becomes empty, so the adapter shows no rows instead of failing.
        this.dataList = list == null ? new ArrayList<Goods>() : list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Goods goods = dataList.get(position);

        IImageLoader loader = HXCurrencySDK.getInstance().getImageLoader();
        // Placeholder and error images are separate drawables, shown while the image loads and
        // when the load fails.
        loader.loadImage(context, goods.getGiu(), holder.hxIvIcon,
                Utils.getDrawableByName(context, "hxc_icon_place_corner"),
                Utils.getDrawableByName(context, "hxc_icon_error_corner"));

        holder.tvGoodsName.setText(goods.getGn());

        // The price is a whole number followed by 金币, so 300 becomes 300金币.
        holder.tvExchangeValue.setText(String.format(Locale.getDefault(), "%d金币", goods.getEg()));

        // Replaced on every bind. The listener captures this position's goods, so a recycled row
        // opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HXExchangeActivity.actionStart(context, goods);
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(Utils.getLayoutByName(context, "hxc_item_goods"), parent, false);
        return new VH(context, itemView);
    }

    /**
     * Holds the icon, name and price views for one row, each found by resource name once.
     */
    static class VH extends RecyclerView.ViewHolder {

        HXRoundImageView hxIvIcon;
        TextView tvGoodsName, tvExchangeValue;

        public VH(Context context, @NonNull View itemView) {
            super(itemView);


            hxIvIcon = itemView.findViewById(Utils.getIdByName(context, "hx_iv_icon"));
            tvGoodsName = itemView.findViewById(Utils.getIdByName(context, "tv_goods_name"));
            tvExchangeValue = itemView.findViewById(Utils.getIdByName(context, "tv_exchange_value"));
        }
    }
}
