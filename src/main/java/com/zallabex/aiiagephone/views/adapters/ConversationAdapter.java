/*
 * Supplies the rows of a list of Conversation items. getView inflates the row layout only when no
 * recycled view is offered, caches its seven child views in a ViewHolder stored as the view's tag,
 * and reads that holder back on reuse instead of looking the views up again. The holder's public
 * fields are what Conversation fills in.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.modle.data.Conversation;

import java.util.List;

/**
 * Message list rows. Each row binds itself: the adapter only keeps the row's views in a
 * ViewHolder and hands it to Conversation.showConversation, which sets what it shows.
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {

    private int resourceId;
    /**
     * The view and viewHolder fields are overwritten on every getView call, so they only describe
     * the row currently being built.
     */
    private View view;
    private ViewHolder viewHolder;

    public ConversationAdapter(Context context, int resource, List<Conversation> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            // A recycled row carries the ViewHolder set as its tag when it was inflated in the
            // branch below.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.name);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
            viewHolder.lastMessage = (TextView) view.findViewById(R.id.last_message);
            viewHolder.time = (TextView) view.findViewById(R.id.message_time);
            viewHolder.unread = (TextView) view.findViewById(R.id.unread_num);
            viewHolder.description = (TextView) view.findViewById(R.id.description);
            viewHolder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        }
        // A reused row still shows its previous item, so showConversation must set every field it
        // relies on.
        final Conversation data = getItem(position);
        data.showConversation(viewHolder, getContext());
        return view;
    }

    public class ViewHolder {
        public TextView tvName;
        public ImageView avatar;
        public TextView lastMessage;
        public TextView time;
        public TextView unread;
        public TextView description;
        public TextView status;
    }
}
