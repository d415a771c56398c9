/*
 * Binds one call record to a list row: it sets the call time, picks the icon and label from the
 * record type, and sets the total duration.
 */
package com.talrivel.chihirotelephone.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo;

import java.util.List;

public class CallAdapter extends CommonAdapter<ContactDetailsInfo.CallRecordInfo> {

    /**
     * The layout must contain the ids lv, callTime, callSource and totalTime that convert() looks
     * up.
     */
    public CallAdapter(Context context, List<ContactDetailsInfo.CallRecordInfo> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactDetailsInfo.CallRecordInfo item) {
        ImageView iv = holder.getView(R.id.lv);
        TextView time = holder.getView(R.id.callTime);
        time.setText(item.callTime);
        TextView source_from = holder.getView(R.id.callSource);
        // Type 0 is shown as an incoming call, 1 as an outgoing call and 2 as a missed call; any
        // other value sets neither the icon nor the label, so those views keep whatever they held
        // before.
        switch (item.type) {
            case 0:
                iv.setImageResource(R.mipmap.tel_come);
                source_from.setText("呼入电话");
                break;
            case 1:
                iv.setImageResource(R.mipmap.tel_out);
                source_from.setText("外拨电话");
                break;
            case 2:
                iv.setImageResource(R.mipmap.tel_weijie);
                source_from.setText("未接电话");
                break;
        }
        TextView callTotalTime = holder.getView(R.id.totalTime);
        callTotalTime.setText(item.totalTime);

    }
}
