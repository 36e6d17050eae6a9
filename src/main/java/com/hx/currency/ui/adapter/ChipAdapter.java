/*
 * Lists prizes that are redeemed with collected pieces. Each row shows the prize name, a nested
 * grid of pieces drawn by FragmentAdapter and an exchange button. The button compares owned pieces
 * against required pieces, then opens one of three input dialogs chosen by prize type. A valid
 * submission calls HXUtils.luckyExchange and closes the dialog. Row values are copied into final
 * locals at bind time, so click handlers use the counts from the most recent bind.
 */
package com.hx.currency.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.data.gold.model.Fragment;
import com.hx.currency.ui.dialog.HXBaseDialog;
import com.hx.currency.ui.dialog.LuckyExchangeType1Dialog;
import com.hx.currency.ui.dialog.LuckyExchangeType2Dialog;
import com.hx.currency.ui.dialog.LuckyExchangeType3Dialog;
import com.hx.currency.utils.HXUtils;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.VH> {

    private final Context context;
    private final List<Fragment> dataList;

    public ChipAdapter(Context context, List<Fragment> list) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and binding never see null.
        this.dataList = list == null ? new ArrayList<Fragment>() : list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Fragment fragment = dataList.get(position);
        final int prizeId = fragment.getPid();
        final int prizeType = fragment.getPt();
        final String prizeName = fragment.getPn();
        final String prizeIcon = fragment.getPi();
        // This local shadows the field of the same name. It holds the prize's owned piece numbers
        // and goes to FragmentAdapter below; it is not the adapter's list of prizes.
        List<Integer> dataList = fragment.getFnl();
        final int ownFragmentNumber = fragment.getOfn();
        final int countFragmentNumber = fragment.getCfn();

        holder.tvPrizeName.setText(prizeName);
        holder.exchangeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: owning 3 of 5 required pieces shows the toast and opens no dialog.
                // Owning 5 or more continues to the dialogs.
                if (ownFragmentNumber < countFragmentNumber) {
                    ToastUtil.showShort(context, "碎片不足");
                    return;
                }

                // Type 1 asks only for a phone number, type 2 for name, phone and address, and
                // type 5 for a free-text remark. Any other type does nothing on click.
                if (prizeType == 1) {
                    final LuckyExchangeType1Dialog dialog = new LuckyExchangeType1Dialog(context);
                    dialog.setGoodsName(prizeName)
                            .setCurrency(countFragmentNumber);
                    dialog.setOnDialogClickListener(new HXBaseDialog.OnDialogClickListener() {
                        @Override
                        public void onCloseClick(Dialog chipDialog) {
                            chipDialog.dismiss();
                        }

                        @Override
                        public void onStartClick(Dialog chipDialog) {
                            String phone = dialog.getEtPhone();
                            // An empty or malformed number keeps the dialog open, because the
                            // return skips the dismiss below.
                            if (phone.isEmpty() || !HXUtils.isPhoneNumber(phone)) {
                                ToastUtil.showShort(context, "请输入正确的手机号码");
                                return;
                            }

                            // Fields this type does not collect are sent as empty strings. The
                            // third argument is 0 for every type.
                            HXUtils.luckyExchange(context, prizeId, 0, phone, "", "", "");
                            chipDialog.dismiss();
                        }
                    });
                    // The dialog is not cancelable, so back presses and outside taps do not close
                    // it. Only the close callback or a valid submit dismisses it.
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (prizeType == 2) {
                    final LuckyExchangeType2Dialog dialog = new LuckyExchangeType2Dialog(context);
                    dialog.setGoodsName(prizeName)
                            .setCurrency(countFragmentNumber);
                    dialog.setOnDialogClickListener(new HXBaseDialog.OnDialogClickListener() {
                        @Override
                        public void onCloseClick(Dialog chipDialog) {
                            chipDialog.dismiss();
                        }

                        @Override
                        public void onStartClick(Dialog chipDialog) {
                            String name = dialog.getEtName();
                            String phone = dialog.getEtPhone();
                            String address = dialog.getEtAddress();

                            // Checks run in the order name, phone, address. The first failure
                            // shows its toast and leaves the dialog open.
                            if (name.isEmpty()) {
                                ToastUtil.showShort(context, "请输入您的姓名");
                                return;
                            }

                            if (phone.isEmpty() || !HXUtils.isPhoneNumber(phone)) {
                                ToastUtil.showShort(context, "请输入正确的手机号码");
                                return;
                            }

                            if (address.isEmpty()) {
                                ToastUtil.showShort(context, "请输入您的收货地址");
                                return;
                            }

                            // Same call as type 1, with name and address now filled in.
                            HXUtils.luckyExchange(context, prizeId, 0, phone, name, address, "");
                            chipDialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (prizeType == 5) {
                    final LuckyExchangeType3Dialog dialog = new LuckyExchangeType3Dialog(context);
                    dialog.setGoodsName(prizeName)
                            .setCurrency(countFragmentNumber);
                    dialog.setOnDialogClickListener(new HXBaseDialog.OnDialogClickListener() {
                        @Override
                        public void onCloseClick(Dialog chipDialog) {
                            chipDialog.dismiss();
                        }

                        @Override
                        public void onStartClick(Dialog chipDialog) {
                            String remark = dialog.getEtRemark();

                            // The remark is the only input for this type, so an empty remark is
                            // rejected.
                            if (remark.isEmpty()) {
                                ToastUtil.showShort(context, "请输入收货信息");
                                return;
                            }

                            HXUtils.luckyExchange(context, prizeId, 0, "", "", "", remark);
                            chipDialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        });

        // A fresh piece adapter is built on every bind. The required count sets the number of
        // cells, and the owned numbers decide which cells are unmasked.
        FragmentAdapter adapter = new FragmentAdapter(context, dataList, countFragmentNumber, prizeIcon);
        holder.rvFragment.setAdapter(adapter);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(Utils.getLayoutByName(context, "hxc_item_chip"), parent, false);
        return new VH(context, itemView);
    }

    /**
     * Caches the nested piece list, the prize name and the exchange button for one row, each found
     * by resource name.
     */
    static class VH extends RecyclerView.ViewHolder {

        RecyclerView rvFragment;
        TextView tvPrizeName;
        TextView exchangeStart;

        public VH(Context context, @NonNull View itemView) {
            super(itemView);

            rvFragment = itemView.findViewById(Utils.getIdByName(context, "rv_fragment"));
            tvPrizeName = itemView.findViewById(Utils.getIdByName(context, "tv_prize_name"));
            exchangeStart = itemView.findViewById(Utils.getIdByName(context, "exchange_start"));
        }
    }
}
