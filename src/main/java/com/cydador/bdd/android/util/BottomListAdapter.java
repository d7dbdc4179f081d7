/*
 * List adapter for a bottom dialog of text rows: each row shows one string from a fixed array,
 * with a check icon on the selected row and red text on an optional highlighted row. getView
 * reuses rows through a ViewHolder kept in the view's tag. The selected and red indexes are held
 * as fields and read on each bind; -1 means no row.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalia.coreui.R;

public class BottomListAdapter extends BaseAdapter
{
    private Context mContext;
    
    private final String[] mItems ;
    private int mSelected = -1;
    private int mRedColorIndex = -1;
    
    /**
     * A select of -1 means the list has no selection, and setSelected then keeps it that way.
     */
    BottomListAdapter(Context context, String[] items, int select)
    {
        super();
        mContext = context;
        mItems = items;
        mSelected = select;
    }
    
    @Override
    public int getCount() 
    {
        return mItems.length;
    }
    
    @Override
    public Object getItem(int position)
    {
        return mItems[position];
    }
    
    /**
     * A list built with no selection ignores this call; otherwise it moves the check mark and
     * redraws the rows.
     */
    public void setSelected(int select)
    {
        //if no select item, mSelected is -1
        if(mSelected == -1)
            return;
        
        mSelected = select;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the colour changes only when rows are next bound.
     */
    public void setRedColor(int idx)
    {
        mRedColorIndex = idx;
    }
    
    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        if (convertView == null)
        {
            // The inflated row is tagged with its holder so a recycled row skips the findViewById
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_item_view, parent, false);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.sort_option);
            holder.check = convertView.findViewById(R.id.select_icon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        if(position == mRedColorIndex)
        {
            holder.text.setTextColor(Color.RED);
        }
        else
        {
            // The colour is reset on every bind because a recycled row may still be red from an
            // earlier position.
            holder.text.setTextColor(convertView.getResources().getColor(R.color.bottom_dialog_button_text));
        }
        holder.text.setText(mItems[position]);
        
        // The icon is set to GONE for unselected rows so a recycled row does not keep an old check
        // mark.
        if(position == mSelected)
            holder.check.setVisibility(View.VISIBLE);
        else
            holder.check.setVisibility(View.GONE);
        
        return convertView;
    }

    private class ViewHolder
    {
        TextView text;
        View  check;
    }
}
