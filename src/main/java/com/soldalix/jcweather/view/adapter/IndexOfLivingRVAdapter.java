/*
 * RecyclerView adapter for the IndexOfLiving list, one IndexBean per row with a small icon and a
 * tip text.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.utils.CommonUtils;

import java.util.List;

public class IndexOfLivingRVAdapter extends BaseQuickAdapter<WeatherContentBean.ResultBean.IndexBean, BaseViewHolder> {
    public IndexOfLivingRVAdapter(@Nullable List<WeatherContentBean.ResultBean.IndexBean> data) {
        super(R.layout.item_index_of_living_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherContentBean.ResultBean.IndexBean item) {
        // The icon id is looked up from iname by CommonUtils.getIndexOfLivingSmallIconId and must
        // be a drawable resource for setImageResource; the tip line shows ivalue.
        helper.setImageResource(R.id.iv_item_index_of_living_icon, CommonUtils.getIndexOfLivingSmallIconId(item.getIname()));
        helper.setText(R.id.actv_item_index_of_living_tip, item.getIvalue());
    }
}
