package com.zallabex.aiiagephone.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.adapters.AlbumMembersAdapter;
import com.zallabex.common.utils.entity.AlbumMemberEnity;

import java.util.List;

/**
 * Shows a list of album members in a dialog and reports the tapped position to a caller-supplied
 * listener. The dialog height depends on the number of members. Each tap also marks the row in the
 * adapter and redraws the list, and refresh redraws it on request.
 */
public class switchDialog extends Dialog implements AdapterView.OnItemClickListener{
    private Context mcontext;
    private ListView mlistview;
    private List<AlbumMemberEnity> mlist;
    private AlbumMembersAdapter madapter;
    private OnItemClickListener listener;
    public switchDialog(Context context, int them, List<AlbumMemberEnity> memberlist) {
        super(context,them);
        mcontext = context;
        mlist = memberlist;

        ViewGroup.LayoutParams mLayoutParams;
        // With more than three members the height is fixed by R.dimen.meblist_h, so the list
        // scrolls inside it. For example, five members give the fixed height and two members wrap
        // to their content.
        if(memberlist.size()>3){
            mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mcontext.getResources().getDimensionPixelSize(R.dimen.meblist_h));
        }else {
            mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View view = getLayoutInflater().inflate(R.layout.meblist, null);

        setContentView(view,mLayoutParams);
        madapter = new AlbumMembersAdapter(getContext(),R.layout.album_list,memberlist);
        // Looked up through the dialog after setContentView, which is what attaches the inflated
        // view.
        mlistview = (ListView) findViewById(R.id.meb_list);
        mlistview.setAdapter(madapter);
        mlistview.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        madapter.setclickpos(i);
        madapter.notifyDataSetChanged();
        // There is no null check, so setOnItemClickListener must be called before the user can tap
        // a row.
        listener.OnItemClick(i);
    }
    /**
     * Redraws the rows from the adapter's current data.
     */
    public void refresh(){
        if(madapter !=null){
            madapter.notifyDataSetChanged();
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void  OnItemClick(int pos);
    }
}
