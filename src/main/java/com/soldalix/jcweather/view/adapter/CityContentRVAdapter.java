/*
 * RecyclerView adapter that shows one CityDataBean.ResultBean per row with its city name and a
 * clickable delete icon.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.CityDataBean;

import java.util.List;

public class CityContentRVAdapter extends BaseQuickAdapter<CityDataBean.ResultBean, BaseViewHolder> {

    public CityContentRVAdapter(@Nullable List<CityDataBean.ResultBean> data) {
        super(R.layout.item_left_city_content_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDataBean.ResultBean item) {
        helper.setText(R.id.actv_item_left_slide_city_rv_content, item.getCity());
        // Registers the delete icon for child clicks, so taps reach the adapter's item-child click
        // listener with the row position instead of the whole-row click listener.
        helper.addOnClickListener(R.id.iv_item_left_slide_city_rv_deleteBtn);
    }
}
