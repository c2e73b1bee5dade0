package com.ralrirex.ttnew.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrirex.ttnew.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed list of rv_item_forward2 rows in rv_news.
 */
public class ForwardNew2Fragment extends BaseFragment
{
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    private List<String> datas = new ArrayList<>();
    private CommonAdapter<String> commonAdapter;

    @Override
    protected void initViews()
    {
        // Five entries give five rows; convert binds nothing, so each row shows the item layout as
        // inflated. The list outlives the view, so a re-created view starts it afresh.
        datas.clear();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");

        // mContext is already set here because onAttach runs before onViewCreated calls initViews.
        commonAdapter = new CommonAdapter<String>(mContext, R.layout.rv_item_forward2, datas)
        {
            @Override
            protected void convert(ViewHolder holder, String s, int position)
            {

            }
        };

        rvNews.setAdapter(commonAdapter);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.frag_forwardnew2;
    }

    @Override
    protected void initEvents()
    {

    }

    @Override
    protected void initParams()
    {

    }
}
