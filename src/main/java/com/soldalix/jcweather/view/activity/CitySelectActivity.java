/*
 * Lets the user search cities by name and pick one. Search text is matched against the city list
 * in CommonUtils.sCityDataBean, and matches go into filterData, which also backs the adapter. A
 * tap posts the chosen city on GlobalEventBus and closes the screen. If the city list is not yet
 * loaded, init shows a progress dialog, which the event handler hides.
 */
package com.soldalix.jcweather.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.bean.CityDataBean;
import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.eventbus.EventMessage;
import com.soldalix.jcweather.utils.eventbus.GlobalEventBus;
import com.soldalix.jcweather.utils.statusbar.StatusBarUtil;
import com.soldalix.jcweather.view.adapter.CitySelectRVAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySelectActivity extends BaseActivity {
    @BindView(R.id.et_city_select_searchContent)
    EditText searchContentET;
    @BindView(R.id.actv_city_select_cancelBtn)
    AppCompatTextView cancelBtnACTV;
    @BindView(R.id.rv_city_select_content)
    RecyclerView resultContentRV;
    /**
     * Holds the current search matches. The adapter shows this list and the click listener indexes
     * into it, so each change here is followed by notifyDataSetChanged.
     */
    private List<CityDataBean.ResultBean> filterData = new ArrayList<>();
    private CitySelectRVAdapter mCitySelectRVAdapter;

    @Override
    protected BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init() {
        if (CommonUtils.sCityDataBean == null) {
            initCenterProgressDialog(this, UiUtils.getString(R.string.CitySelect_Msg_CityLoading));
            // The dialog cannot be cancelled, so it stays until the handler below receives message
            // type 102.
            getCenterProgressWin().setCancelable(false);
            showCenterProgressDialog(true);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, R.color.white);
        cancelBtnACTV.setOnClickListener(v -> finish());
        mCitySelectRVAdapter = new CitySelectRVAdapter(filterData);
        resultContentRV.setLayoutManager(new LinearLayoutManager(this));
        resultContentRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        resultContentRV.setAdapter(mCitySelectRVAdapter);
        searchContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means each change rebuilds the matches from the full city list
                // instead of narrowing the previous results.
                filterData.clear();
                // Empty search text shows no results at all rather than the full list.
                if (s.toString().isEmpty()) {
                    mCitySelectRVAdapter.notifyDataSetChanged();
                    return;
                }
                for (int i = 0; i < CommonUtils.sCityDataBean.getResult().size(); i++) {
                    CityDataBean.ResultBean resultBean = CommonUtils.sCityDataBean.getResult().get(i);
                    // This is a substring match on the city name, so typing any part of a name
                    // (start, middle or end) keeps that city. The scan runs over every city on
                    // each change.
                    if (resultBean.getCity().contains(s)) {
                        filterData.add(resultBean);
                    }
                }
                mCitySelectRVAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCitySelectRVAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position refers to filterData because that list backs the adapter.
            CityDataBean.ResultBean selectCityData = filterData.get(position);
            // The selected bean itself is posted as the event, before finish closes the screen.
            GlobalEventBus.getBus().post(selectCityData);
            finish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataLoadFinishHandler(EventMessage eventMessage) {
        // Only type 102 is handled. Other message types are ignored.
        switch (eventMessage.getMsgType()) {
            case 102:
                showCenterProgressDialog(false);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_city_select;
    }
}
