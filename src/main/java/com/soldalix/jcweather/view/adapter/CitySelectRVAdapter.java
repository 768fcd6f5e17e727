/*
 * RecyclerView adapter that lists CityDataBean.ResultBean entries by city name in the
 * item_city_select_rv layout; it registers no child click handlers, so only whole-row clicks are
 * reported.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.CityDataBean;

import java.util.List;

public class CitySelectRVAdapter extends BaseQuickAdapter<CityDataBean.ResultBean, BaseViewHolder> {

    public CitySelectRVAdapter(@Nullable List<CityDataBean.ResultBean> data) {
        super(R.layout.item_city_select_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDataBean.ResultBean item) {
        helper.setText(R.id.actv_item_city_select_content, item.getCity());
    }
}
