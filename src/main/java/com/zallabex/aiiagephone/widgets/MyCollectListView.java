package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zallabex.aiiagephone.R;

/**
 * List of the collection that asks for the next page when it comes to rest at its end: it shows a
 * loading footer and calls ILoadMoreListener.onLoad once; it asks again only after
 * loadComplete().
 */
public class MyCollectListView extends ListView implements AbsListView.OnScrollListener {

    private View footer;
    private View loadLayout;
    private boolean isLoading;
    private int lastVisibleItem;
    private int totalItemCount;
    private ILoadMoreListener iLoadMoreListener;

    public MyCollectListView(Context context) {
        super(context);
        initView(context);
    }

    public MyCollectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyCollectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        footer = LayoutInflater.from(context).inflate(R.layout.footer_load_more, this, false);
        loadLayout = footer.findViewById(R.id.load_layout);
        loadLayout.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // totalItemCount includes the footer, so this holds once the footer is on screen.
        if (totalItemCount > 0 && lastVisibleItem == totalItemCount
                && scrollState == SCROLL_STATE_IDLE && !isLoading) {
            isLoading = true;
            loadLayout.setVisibility(View.VISIBLE);
            if (iLoadMoreListener != null) {
                iLoadMoreListener.onLoad();
            }
        }
    }

    public void setInterface(ILoadMoreListener iLoadMoreListener) {
        this.iLoadMoreListener = iLoadMoreListener;
    }

    /**
     * Ends a load (with or without new rows): hides the footer and allows the next request.
     */
    public void loadComplete() {
        isLoading = false;
        loadLayout.setVisibility(View.GONE);
    }

    public interface ILoadMoreListener {
        void onLoad();
    }
}
