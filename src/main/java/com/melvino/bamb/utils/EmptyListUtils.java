/*
 * Builds placeholder views for a BaseQuickAdapter list: each method inflates a fresh layout, fills
 * in its text view, applies the hkhbw12 font and hands the view to the adapter, either as its
 * empty view or as a footer. The empty and error variants fall back to StringUtil.randomStr over
 * GlobalConstants.data_empty or data_error when no text is given, and each returns the inflated
 * view so the caller can adjust it further. App.mContext must be set before any of them run, since
 * every method uses it for inflating or loading the font.
 */
package com.melvino.bamb.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EmptyListUtils {

    /**
     * 设置footer布局
     *
     * @param adapter
     */
    public static void setAdapterFooter(Context context,String text,BaseQuickAdapter adapter) {
        // The caller's context is used for inflating, while the font below still comes from
        // App.mContext.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText(text);
        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_empty.setTypeface(font);
        // Unlike the other methods, this attaches the view as a footer through addFooterView
        // rather than as the adapter's empty view.
        adapter.addFooterView(view);
    }

    public static View setAdapterLoading(BaseQuickAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.layout_loading, null,false);
        // Sets the loading layout through setEmptyView, the same setter the empty and error
        // methods here call with their own layouts.
        adapter.setEmptyView(view);
        return view;
    }

    /**
     * 为数据为空设置布局
     *
     * @param adapter
     */
    public static View setAdapterEmpty(BaseQuickAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.empty, null,false);
        TextView tv = (TextView)view.findViewById(R.id.tv_empty);
        tv.setText(StringUtil.randomStr(GlobalConstants.data_empty));
        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv.setTypeface(font);
        adapter.setEmptyView(view);
        return view;
    }

    public static View setAdapterEmpty_message(BaseQuickAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.empty, null,false);
        TextView tv = (TextView)view.findViewById(R.id.tv_empty);
        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv.setTypeface(font);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        // Same as setAdapterEmpty but swaps the layout's icon for the empty_message image.
        iv_icon.setImageResource(R.mipmap.empty_message);
        tv.setText(StringUtil.randomStr(GlobalConstants.data_empty));
        adapter.setEmptyView(view);
        return view;
    }

    public static View setAdapterEmpty(BaseQuickAdapter adapter,String empty_txt) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.empty, null,false);
        TextView tv = (TextView)view.findViewById(R.id.tv_empty);
        // Only an exact empty string falls back to the data_empty text; null fails this check and
        // is passed straight to setText, and any other value is shown as given.
        if("".equals(empty_txt)) {
            tv.setText(StringUtil.randomStr(GlobalConstants.data_empty));
        } else {
            tv.setText(empty_txt);
        }
        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv.setTypeface(font);
        adapter.setEmptyView(view);
        return view;
    }

    /**
     * 为加载错误时设置布局
     *
     * @param adapter
     */
    public static View setAdapterError(BaseQuickAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.error, null,false);
        TextView tv = (TextView)view.findViewById(R.id.tv_error);
        tv.setText(StringUtil.randomStr(GlobalConstants.data_error));
        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv.setTypeface(font);
        adapter.setEmptyView(view);
        return view;
    }
    public static View setAdapterError(BaseQuickAdapter adapter,String empty_txt) {
        LayoutInflater inflater = LayoutInflater.from(App.mContext);
        View view = inflater.inflate(R.layout.error, null,false);
        TextView tv = (TextView)view.findViewById(R.id.tv_error);
        // Same rule as the text overload of setAdapterEmpty, but the fallback comes from
        // data_error and the error layout's tv_error view.
        if("".equals(empty_txt)) {
            tv.setText(StringUtil.randomStr(GlobalConstants.data_error));
        } else {
            tv.setText(empty_txt);
        }

        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv.setTypeface(font);
        adapter.setEmptyView(view);
        return view;
    }
}
