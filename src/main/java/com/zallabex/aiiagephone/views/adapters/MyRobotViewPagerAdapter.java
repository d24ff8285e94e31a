/*
 * Feeds a ViewPager one MyRobotFragment page for each RobotInfoBean given to setList, building
 * each page from the bean at that position. The page count is the size recorded at the last
 * setList call.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zallabex.aiiagephone.views.fragment.MyRobotFragment;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyRobotViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<RobotInfoBean> robotInfoList;
    private int mSize;

    public MyRobotViewPagerAdapter(FragmentManager fm) {
        super(fm);
        robotInfoList = new ArrayList<>();
    }


    private long baseId = 0;

    @Override
    public Fragment getItem(int position) {
        // If the list given to setList later shrinks, mSize keeps the old size, so positions past
        // the list's end reuse its last bean.
        if (position >= robotInfoList.size()) {
            return MyRobotFragment.newInstance(robotInfoList.get(robotInfoList.size() - 1));
        } else {
            return MyRobotFragment.newInstance(robotInfoList.get(position));
        }

    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setList(List<RobotInfoBean> data) {
        robotInfoList = data;
        mSize = data == null ? 0 : data.size();

    }
}
