/*
 * Draws a fixed-size grid of prize pieces. The cell count is the required piece total, every cell
 * shows the same prize icon with a numbered label, and a mask covers each piece the user does not
 * own. The owned list holds 1-based piece numbers, which are compared against each cell's
 * position.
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
import com.hx.currency.R;
import com.hx.currency.views.HXRoundImageView;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentAdapter extends RecyclerView.Adapter<FragmentAdapter.VH> {

    private final Context context;
    private final List<Integer> dataList;
    private final String prizeIcon;
    private final int countFragment;

    public FragmentAdapter(Context context, List<Integer> list, int countFragment, String prizeIcon) {
        this.context = context;
        this.dataList = list == null ? new ArrayList<Integer>() : list;
        this.prizeIcon = prizeIcon;
        this.countFragment = countFragment;
    }

    @Override
    public int getItemCount() {
        // The count comes from the required total, not from the owned list, so owned numbers only
        // affect masking.
        return countFragment;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        IImageLoader loader = HXCurrencySDK.getInstance().getImageLoader();
        // The same drawable serves as both the placeholder and the error image.
        loader.loadImage(context, prizeIcon, holder.itemIcon,
                Utils.getDrawableByName(context, "hxc_bg_item_lucky"),
                Utils.getDrawableByName(context, "hxc_bg_item_lucky"));

        // Labels are 1-based, so the first cell reads 碎片1.
        holder.itemFragment.setText(String.format(Locale.getDefault(), "碎片%d", holder.getLayoutPosition() + 1));

        // Reset to masked first because holders are reused; a cell is unmasked only if its number
        // is owned. Example: a total of 4 with owned [1, 3] unmasks cells 0 and 2 and masks 1 and
        // 3. Numbers outside 1 to 4 match no cell.
        holder.itemMask.setVisibility(View.VISIBLE);
        for (Integer i : dataList) {
            if (i - 1 == position) {
                holder.itemMask.setVisibility(View.GONE);
            }
        }
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(Utils.getLayoutByName(context, "hxc_item_fragment"), parent, false);
        return new VH(itemView);
    }

    static class VH extends RecyclerView.ViewHolder {

        HXRoundImageView itemIcon;
        TextView itemFragment;
        View itemMask;

        public VH(@NonNull View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.item_icon);
            itemFragment = itemView.findViewById(R.id.item_fragment);
            itemMask = itemView.findViewById(R.id.item_mask);
        }
    }
}
