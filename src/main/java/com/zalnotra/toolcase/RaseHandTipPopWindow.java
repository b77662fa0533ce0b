/*
 * Shows a hand-raise tip popup beside a source view through one lazily created shared instance.
 * Each showPopupWindow call builds a fresh popup with initPopupWindow, sizes it from the source,
 * and anchors it up and to the left of the source. dismiss closes it and drops the reference.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.view.BasePopupWindow;

/**
 * 举手提示
 */

public class RaseHandTipPopWindow {
	public static RaseHandTipPopWindow instance;
	public PopupWindow raseHandTipPopWindow;
	public View contentView;

	public RaseHandTipPopWindow(){
		// Direct construction fails once the shared instance exists, so getInstance is the entry
		// point.
		if (instance != null) {
			throw new RuntimeException("instance is exist!");
		}
	}

	public static RaseHandTipPopWindow getInstance() {
		if(instance == null) {
			synchronized (RaseHandTipPopWindow.class) {
				if (instance == null) {
					instance = new RaseHandTipPopWindow();
				}
			}
		}
		return instance;
	}

	/**
	 * After this, the next getInstance call builds a new object.
	 */
	public void resetInstance(){
		instance = null;
	}

	public void dismiss(){
		if(raseHandTipPopWindow != null) {
			if (raseHandTipPopWindow.isShowing()) {
				raseHandTipPopWindow.dismiss();
			}
			// Dropping the reference makes repeated dismiss calls no-ops.
			raseHandTipPopWindow = null;
		}
	}

	/**
	 * 初始化pop
	 */
	public void initPopupWindow(Context context) {
		dismiss();
		contentView = LayoutInflater.from(context).inflate(R.layout.tk_rase_hand_tip_pop, null);
		raseHandTipPopWindow = new BasePopupWindow(context);
		// 设置PopupWindow的View
		raseHandTipPopWindow.setContentView(contentView);
		// 设置背景，可返回键隐藏
		raseHandTipPopWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow是否能响应外部点击事件
		raseHandTipPopWindow.setFocusable(false);
		// 设置为true，点击PopupWindow以外关闭 PopupWindow
		raseHandTipPopWindow.setOutsideTouchable(true);

	}

	/**
	 * 显示pop
	 * @param context
	 * @param source
	 */
	public void showPopupWindow(Context context, View source){
		initPopupWindow(context);
		contentView.measure(0,0);
		raseHandTipPopWindow.getContentView().measure(0,0);
		// The popup is always 20 pixels taller than the source.
		raseHandTipPopWindow.setHeight(source.getHeight() + 20);
		int width = contentView.getMeasuredWidth();
		int height = contentView.getMeasuredHeight();
		int sourceHeight = source.getMeasuredHeight();
		int[] outLt = new int[2];
		source.getLocationOnScreen(outLt);
		// Example: content 100 wide and 40 tall with a 60-tall source gives offsets of -110 and
		// -80.
		raseHandTipPopWindow.showAsDropDown(source,-width - 10,- sourceHeight - height/2 );
	}
}
