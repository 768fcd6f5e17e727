/*
 * RecyclerView adapter that shows each AirQualityDetailBean as one row of the
 * item_air_quality_detail_rv layout, filling three text views.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.AirQualityDetailBean;

import java.util.List;

public class AirDetailRVAdapter extends BaseQuickAdapter<AirQualityDetailBean, BaseViewHolder> {

    public AirDetailRVAdapter(@Nullable List<AirQualityDetailBean> data) {
        super(R.layout.item_air_quality_detail_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirQualityDetailBean item) {
        helper.setText(R.id.actv_item_air_quality_detail_name, item.getName());
        helper.setText(R.id.actv_item_air_quality_detail_name_cn, item.getCnName());
        helper.setText(R.id.actv_item_air_quality_detail_value, item.getValue());
    }
}
