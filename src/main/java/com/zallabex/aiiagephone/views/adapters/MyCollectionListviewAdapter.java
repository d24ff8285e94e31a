/*
 * Backs the collection screen's ListView: each row is one date group, with a date label and a
 * nested GridView fed by a fresh MyCollectionGridviewAdapter. The adapter also owns the selection
 * state that MyCollectionActivity reads: the isViewing flag, the chosen file URLs in arrayList,
 * the chosen picture ids in pidList, and a select-all flag. A long press on any picture, while not
 * in selection mode, switches the activity to selection mode and clears every choose mark and
 * list. Later taps either open CollecBigPicActivity with the whole flattened picture list or
 * toggle one picture's mark. A tap inside a group is mapped onto the flattened list by adding the
 * sizes of the earlier groups.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.CollecBigPicActivity;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListviewAdapter extends BaseAdapter {
    /**
     * In selection mode this holds the chosen picture URLs; in browse mode a tap refills it with
     * the flattened picture beans just before the viewer is launched.
     */
    private ArrayList arrayList;
    /**
     * Flattened pictures of all groups in display order, rebuilt on every tap, selectAll and
     * deselectAll.
     */
    private List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> transList;
    private MyCollectionActivity context;
    public List<MyCollecPicBean.DataBean.CollinfoBean> list;
    private MyCollectionGridviewAdapter adapter;
    /**
     * Set to the row holder where the long press started selection mode.
     */
    ViewHolder viewHolder = new ViewHolder();
    private boolean isViewing = false;
    private List<Integer> cidList;
    private List<Integer> pidList;
    private boolean isSelectingAll;
    boolean first = true;
    /**
     * Shared by getView calls and replaced on each call, so listeners copy it into finalHolder.
     */
    ViewHolder holder = null;
    private List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> gvList;
    public MyCollectionListviewAdapter(List<MyCollecPicBean.DataBean.CollinfoBean> list, MyCollectionActivity context) {
        this.list = list;
        this.context = context;
        this.arrayList = new ArrayList();
        this.transList = new ArrayList<>();
        this.cidList = new ArrayList<>();
        this.pidList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(final int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_collectpic_item, null, false);
            holder.tv_timeline = (TextView) convertView.findViewById(R.id.tv_timeline);
            holder.gv_collpic = (GridView) convertView.findViewById(R.id.gv_collectpic);
            holder.gv_collpic.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind builds a new list and a new grid adapter; addAll copies bean references, so
        // choose flags set through transList are the same objects the grid reads.
        if (list != null && holder.tv_timeline != null) {
            gvList = new ArrayList<>();
            holder.tv_timeline.setText(list.get(position).getDate());
            if (holder.gv_collpic != null) {
                gvList.addAll(list.get(position).getPics());
                adapter = new MyCollectionGridviewAdapter(context, gvList,this);
                holder.gv_collpic.setAdapter(adapter);
            }
        }

        final ViewHolder finalHolder = holder;
       // Acts only when not already in selection mode, and returns true in both cases so the press
       // is consumed.
       holder.gv_collpic.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
           @Override
           public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
               if (!isViewing) {
                   first = true;
                   context.convertToSelect();
                   List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> ll = new ArrayList<>();
                   // Clears choose flags across every group, not just the row that was pressed.
                   for (int i = 0; i <list.size() ; i++) {
                       ll.addAll(list.get(i).getPics());
                   }
                   for (int j = 0; j < ll.size(); j++) {
                       ll.get(j).setChoose(false);
                   }
                   isViewing = true;
                   viewHolder = finalHolder;
                   isSelectingAll = false;
                   arrayList.clear();
                   cidList.clear();
                   pidList.clear();
                   context.imageUriListInit();
               }
               return true;
           }
       });
       // Row index copied for the click listener, whose own position parameter shadows the outer
       // one.
       final int pos = position;
       holder.gv_collpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
               transList.clear();
               first = false;
               for (int i = 0; i <list.size() ; i++) {
                    transList.addAll(list.get(i).getPics());
               }
              //点击图片时的引索
               int num = 0;
               for (int i = 0; i <pos ; i++) {
                   num += list.get(i).getPics().size();
               }
                num += position;
               final String touchUrl = transList.get(num).getPicFile();
               // getCID and getPicID must be decimal integer strings, or parseInt throws
               // NumberFormatException.
               int CID = Integer.parseInt(transList.get(num).getCID());
               // Kept boxed so pidList.remove(pID) removes by value; remove(int) would remove by
               // index.
               final Integer pID = Integer.parseInt(transList.get(num).getPicID());
               final boolean choose = transList.get(num).isChoose();
               // posList and clickPosition are sent as strings: the row index and the flattened
               // index.
               if (!isViewing) {
                   arrayList.clear();
                   arrayList.addAll(transList);
                   Intent intent = new Intent(context, CollecBigPicActivity.class);
                   intent.putExtra("posList",""+pos);
                   intent.putExtra("filename",touchUrl);
                   intent.putExtra("clickPosition",""+num);
                   intent.putExtra("fileList", arrayList);
                   context.startActivity(intent);
               } else{
                  if (!choose) {
                      // Updates the mark on the visible cell directly instead of rebinding the
                      // grid.
                      finalHolder.gv_collpic.getChildAt(position).findViewById(R.id.iv_collec_ischeck).setBackgroundResource(R.mipmap.selected);
                      transList.get(num).setChoose(true);
                      arrayList.add(touchUrl);
                      pidList.add(pID);
                  } else{
                      finalHolder.gv_collpic.getChildAt(position).findViewById(R.id.iv_collec_ischeck).setBackgroundResource(R.mipmap.unselected);
                      transList.get(num).setChoose(false);
                      // Removes the first entry equal to the URL.
                      arrayList.remove(touchUrl);
                      pidList.remove(pID);
                  }
               }
           }
       });
        return convertView;
    }

    public class ViewHolder {
     TextView tv_timeline;
     GridView gv_collpic;
 }
    /**
     * Resets only the flags; choose marks and the lists stay until the next long press or
     * deselectAll clears them.
     */
    public void cancelViewing() {
       isViewing = false;
       first = true;
    }
    /**
     * The contains checks keep the lists free of duplicates when pictures were already picked one
     * by one or selectAll runs twice; notifyDataSetChanged rebuilds the rows so every grid shows
     * its marks.
     */
    public void selectAll () {
        first = false;
        transList.clear();
        for (int i = 0; i <list.size() ; i++) {
            transList.addAll(list.get(i).getPics());
        }
        for (int j = 0; j <transList.size() ; j++) {
             String url = transList.get(j).getPicFile();
             int cid = Integer.parseInt(transList.get(j).getCID());
             int pid = Integer.parseInt(transList.get(j).getPicID());
             transList.get(j).setChoose(true);
             if (!arrayList.contains(url)) {
                 arrayList.add(url);
             }
             if (!cidList.contains(cid)) {
                 cidList.add( cid);
             }
             if (!pidList.contains(pid)) {
                 pidList.add( pid);
             }
        }
        isSelectingAll = true;
        notifyDataSetChanged();
    }
    /**
     * Clears every choose flag and all three lists, then redraws.
     */
    public void deselectAll() {
        transList.clear();
        for (int i = 0; i <list.size() ; i++) {
            transList.addAll(list.get(i).getPics());
        }
        for (int j = 0; j <transList.size() ; j++) {
            transList.get(j).setChoose(false);
        }
        arrayList.clear();
        cidList.clear();
        pidList.clear();
        isSelectingAll = false;
        notifyDataSetChanged();
    }

    public List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> getTransList() {
        return transList;
    }

    public boolean isViewing() {
        return isViewing;
    }

    /**
     * Returns the live list itself, so the caller sees later selection changes.
     */
    public ArrayList getArrayList() {
        return arrayList;
    }
    public List<Integer> getPidList () {
        return pidList;
    }

    public boolean isSelectingAll() {
        return isSelectingAll;
    }

    public void setSelectingAll(boolean selectingAll) {
        isSelectingAll = selectingAll;
    }

}
