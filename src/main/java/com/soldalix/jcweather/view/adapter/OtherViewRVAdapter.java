/*
 * RecyclerView adapter that shows each OtherViewItemBean as an icon and a line of text in the
 * item_left_slide_bottom_rv layout.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.OtherViewItemBean;

import java.util.List;

public class OtherViewRVAdapter extends BaseQuickAdapter<OtherViewItemBean, BaseViewHolder> {

    public OtherViewRVAdapter(@Nullable List<OtherViewItemBean> data) {
        super(R.layout.item_left_slide_bottom_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherViewItemBean item) {
        // imgResId must be a drawable resource id, since it is passed straight to
        // setImageResource.
        helper.setImageResource(R.id.iv_item_left_slide_bottom_rv_icon, item.getImgResId());
        helper.setText(R.id.actv_item_left_slide_bottom_rv_content, item.getContent());
    }
}
