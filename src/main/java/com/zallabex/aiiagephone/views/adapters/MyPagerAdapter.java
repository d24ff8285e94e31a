/*
 * Drives a four-tab ViewPager through FragmentPagerAdapter. The titles array supplies both the tab
 * labels and the page count. getItem creates each tab's fragment on first request and keeps it in
 * a field. The public methods forward refresh, back-press and title-setup calls to whichever of
 * those kept fragments exist, skipping any not yet created.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.zallabex.aiiagephone.views.fragment.AlbumFragment;
import com.zallabex.aiiagephone.views.fragment.BaseFragment;
import com.zallabex.aiiagephone.views.fragment.DiscoveryFragment;
import com.zallabex.aiiagephone.views.fragment.MeFragment;
import com.zallabex.aiiagephone.views.fragment.VideoFragment;

public class MyPagerAdapter extends FragmentPagerAdapter {
    public final  String TAG = "MyPagerAdapter";
    /**
     * The order must match the switch in getItem: positions 0 to 3 are video, album, discovery and
     * me.
     */
    private final String[]titles = {"视频","相册","发现","我"};
    private  VideoFragment fragment_video;
    private  AlbumFragment fragment_album_list;
    private  DiscoveryFragment fragment_discovery;
    private MeFragment fragment_me;

    private boolean mIsPlural;
    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        Log.e(TAG,"get page title");
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public Fragment getItem(int position) {
        Log.e(TAG,"getItem()");
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                if(fragment_video == null){
                  fragment_video = new VideoFragment();
                }
                fragment = fragment_video;
                break;
            case 1:
                if(fragment_album_list == null){
                    Log.i("bbbbbb", "getItem: alubm");
                    fragment_album_list = new AlbumFragment();
                }
                fragment = fragment_album_list;
                break;
            case 2:
                if(fragment_discovery == null){
                    fragment_discovery = new DiscoveryFragment();
                }
                fragment = fragment_discovery;
                break;
            case 3:
                if (fragment_me == null) {
                    fragment_me = new MeFragment();
                }
                fragment = fragment_me;
                break;

        }
        return fragment;

    }

    /**
     * Reaches only the video and album tabs.
     */
    public void refresh(){
        if(fragment_video != null){
            fragment_video.refresh();
        }
        if(fragment_album_list != null){
            fragment_album_list.refresh();
        }
    }

    public void pressRefresh() {
        if(fragment_video != null){
            fragment_video.pressRefresh();
        }
    }

    /**
     * Forwards a back press to the album tab to cancel its current operation.
     */
    public void handelback(){
        if (fragment_album_list!=null)
            fragment_album_list.canleOperation();
    }
    /**
     * Each init method asks one tab, if already created, to set up its title view.
     */
    public void initDiscoveryItem(){
        if (fragment_discovery!=null)
            fragment_discovery.initViewTitle();
    }
    public void initMeItem(){
        if (fragment_me!=null)
            fragment_me.initViewTitle();
    }
    public void initVideoItem(){
        if (fragment_video!=null)
            fragment_video.initViewTitle();
    }
    public void initAlbumItem(){
        if (fragment_album_list!=null)
            fragment_album_list.initViewTitle();
    }
}
