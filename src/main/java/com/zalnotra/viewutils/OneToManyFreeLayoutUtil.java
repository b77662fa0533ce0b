/*
 * Arranges a list of video tiles into a centred grid that fills the screen at a given
 * width-to-height ratio, and pins the control bar and chat panels to the bottom left.
 * freeVideoDoLayout is the entry point: it resets the panels, stores the screen and ratio inputs
 * in public fields, and may reorder the list. It then runs calculationLayout to choose rows and
 * columns, calculationSize to derive tile size and grid offsets, and setLayout to place each tile.
 * Each step reads fields written by the one before, so they must run in that order.
 */
package com.zalnotra.viewutils;

import android.widget.RelativeLayout;

import com.zalnotra.comparator.PeerIDComparator;
import com.zalnotra.room.RoomControler;
import com.zalnotra.ui.holder.OneToManyRootHolder;
import com.zalnotra.ui.holder.VideoItemToMany;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneToManyFreeLayoutUtil {

	/**
	 * Volatile so that the double-checked locking in getInstance never hands out a half-built
	 * instance to another thread.
	 */
	public volatile static OneToManyFreeLayoutUtil instance = null;

	public int mScreenValueWidth, mScreenValueHeight, mHeightStatusBar,wid_ratio,hid_ratio;
	public int rowNumber = 1;
	public int columnNumber =1;
	public int videoHeight,videoWidth;
	public int layoutTopMargin,layoutLeftMargin;
	public ArrayList<VideoItemToMany> notMoveVideoItems;
	public int allMargin;

	/**
	 * Throws if a shared instance already exists, so a direct new after getInstance fails until
	 * resetInstance runs.
	 */
	public OneToManyFreeLayoutUtil() {
		if (instance != null)
			throw new RuntimeException("instance is exist!");
	}

	public static OneToManyFreeLayoutUtil getInstance() {
		if (instance == null) {
			synchronized (OneToManyFreeLayoutUtil.class) {
				if (instance == null)
					instance = new OneToManyFreeLayoutUtil();
			}
		}
		return instance;
	}

	/**
	 * Clears only the static reference; the next getInstance builds a fresh object with default
	 * rowNumber and columnNumber of 1.
	 */
	public void resetInstance() {
		instance = null;
	}

	public void freeVideoDoLayout(OneToManyRootHolder context, ArrayList<VideoItemToMany> notMoveVideoItems,
			 int mScreenValueWidth, int mScreenValueHeight, int mHeightStatusBar, int wid_ratio, int hid_ratio,int allMargin) {
         this.allMargin = allMargin;


		RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) context.rel_control_layout.getLayoutParams();
		RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) context.lin_bottom_chat.getLayoutParams();
		RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) context.rlyt_chat_bg.getLayoutParams();
		RelativeLayout.LayoutParams param4 = (RelativeLayout.LayoutParams) context.rl_message.getLayoutParams();


		// Each panel's params go through removeRules before the two bottom-left rules are added,
		// and every leftMargin is forced to 0.
		OnetoManyLayoutUtil.removeRules(param1);
		OnetoManyLayoutUtil.removeRules(param2);
		OnetoManyLayoutUtil.removeRules(param3);
		OnetoManyLayoutUtil.removeRules(param4);

		param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param1.leftMargin = 0;
		context.rel_control_layout.setLayoutParams(param1);

		param2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param2.leftMargin = 0;
		context.lin_bottom_chat.setLayoutParams(param2);

			param3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			param3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			param3.leftMargin = 0;
			context.rlyt_chat_bg.setLayoutParams(param3);

			param4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			param4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			param4.leftMargin = 0;
			context.rl_message.setLayoutParams(param4);


		this.notMoveVideoItems  = notMoveVideoItems;
		this.mScreenValueWidth = mScreenValueWidth;
		this.mScreenValueHeight  = mScreenValueHeight;
		this.mHeightStatusBar = mHeightStatusBar;
		this.wid_ratio = wid_ratio;
		this.hid_ratio = hid_ratio;

		// The list is reordered in place, so the caller's list also ends up with the new order.
		if(RoomControler.isStudentVideoSequence()){
			getSortPlayingList(this.notMoveVideoItems);
		}

		calculationLayout();
		setLayout();
	}

	// Puts the teacher's view first, followed by the others sorted by peer ID
	public static void getSortPlayingList(ArrayList<VideoItemToMany> list) {
		// An item with role 0 is pulled out and put back at index 0. The rest are sorted by
		// PeerIDComparator with setisUp(true), and the result replaces the contents of the
		// original list.
		if (list != null && list.size() > 0) {
			List<VideoItemToMany> temp = Collections.synchronizedList(new ArrayList<VideoItemToMany>());
			VideoItemToMany teabean = null;
			for (VideoItemToMany videoPlaceBean : list) {
				if (videoPlaceBean.role == 0) {
					teabean = videoPlaceBean;
					continue;
				}
				temp.add(videoPlaceBean);
			}
			PeerIDComparator peerIDComparator = new PeerIDComparator();
			peerIDComparator.setisUp(true);
			Collections.sort(temp, peerIDComparator);
			if (teabean != null) {
				temp.add(0, teabean);
			}
			if (temp != null && temp.size() > 0) {
				list.clear();
				list.addAll(temp);
				temp.clear();
			}
		}
	}

	private void setLayout(){
		// Three and five tiles get fixed patterns. Three gives two on top and one below at the
		// left. Five gives three on top and two below, because i%3 yields columns 0 and 1 for i =
		// 3 and 4. Any other count fills the grid row by row.
		if(notMoveVideoItems.size()==3){
			doLayout(notMoveVideoItems.get(0),layoutTopMargin,layoutLeftMargin);
			doLayout(notMoveVideoItems.get(1),layoutTopMargin,layoutLeftMargin+videoWidth);
			doLayout(notMoveVideoItems.get(2),layoutTopMargin+videoHeight,layoutLeftMargin);

		}else if(notMoveVideoItems.size()==5){

			for (int i = 0; i <notMoveVideoItems.size(); i++) {
				int topMargin = i <= 2 ? layoutTopMargin : layoutTopMargin + videoHeight;
				int leftMargin = layoutLeftMargin + videoWidth * (i%3);
				VideoItemToMany videoStudentToCPwin = notMoveVideoItems.get(i);
				doLayout(videoStudentToCPwin,topMargin,leftMargin);
			}
		}else{
			doLayout(0,notMoveVideoItems.size());
		}

	}


	private void calculationLayout() {

		if (notMoveVideoItems.size() > 0) {
			double row;
			double col;
             // Row count rises in steps with the tile count, and columns are the rounded-up
             // quotient. For example, 7 tiles give 3 rows and ceil(7/3) = 3 columns, and 13 tiles
             // give 4 rows and 4 columns. An empty list keeps the previous rowNumber and
             // columnNumber.
             if(notMoveVideoItems.size()>20){
				 row = 5;
			 }else if(notMoveVideoItems.size()>12){
				 row = 4;
			 }else if(notMoveVideoItems.size()>6){
				 row = 3;
			 }else if(notMoveVideoItems.size()>2){
				 row = 2;
			 }else{
				 row = 1;
			 }

			col = Math.ceil(notMoveVideoItems.size() / (row * 1.0));
			rowNumber = (int) (row);
			columnNumber= (int) col;
		}

		calculationSize();

	}


	private void calculationSize() {
		// Tiles are first sized by height; if the row is then too wide, they are sized by width
		// instead. For example, height 1000, width 1200, margin 5, 2x2 and ratio 4:3 give
		// videoHeight 495 and videoWidth 656. That overflows, since 1312 > 1200, so videoWidth
		// becomes 595 and videoHeight 3*585/4+10 = 448.
		videoHeight = (mScreenValueHeight - 2 * allMargin) / rowNumber;
		int contentHeight = videoHeight -  2 * allMargin ;
		videoWidth = (wid_ratio * contentHeight) / hid_ratio + 2 * allMargin;
		if(videoWidth * columnNumber > mScreenValueWidth){

			videoWidth =  (mScreenValueWidth- 2*allMargin)/ columnNumber;
			int contentWidth =  videoWidth -  2 * allMargin ;
			videoHeight = (hid_ratio*contentWidth) / wid_ratio + 2 * allMargin;

		}

		// Centres the grid. With the numbers above, top = (1000-896)/2-5 = 47 and left =
		// (1200-1190)/2 = 5.
		layoutTopMargin =  (mScreenValueHeight - videoHeight * rowNumber)/2 - allMargin;
		layoutLeftMargin = (mScreenValueWidth - videoWidth * columnNumber)/2;

	}


	private void doLayout(int startIndex,int endIndex){

		for(int i = startIndex;i<endIndex;i++){
			// Turns a 0-based index into a row and a 1-based column. With 4 columns, i=3 gives
			// (4/4, 4%4) = (1, 0), which is corrected to row 0 and column 4, the last slot of the
			// first row.
			int row = (i+1)/columnNumber;
			int col = (i+1)%columnNumber;
			if(col==0){
				row = row -1;
				col = columnNumber;
			}
			VideoItemToMany videoStudentToCPwin = notMoveVideoItems.get(i);
			doLayout(videoStudentToCPwin,layoutTopMargin+videoHeight*row,layoutLeftMargin+videoWidth*(col-1));
		}
	}
	
	private void doLayout(VideoItemToMany videoStudentToCPwin,int topMargin,int leftMargin){
		doLayout(videoWidth,videoHeight,videoStudentToCPwin,topMargin,leftMargin);
	}

	/**
	 * Sets the outer tile to w by h and shrinks every inner view by 2*allMargin on each axis,
	 * which leaves a margin-wide border inside the tile.
	 */
	public void doLayout(int w, int h, VideoItemToMany title,int topMargin,int leftMargin){
		RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) title.parent.getLayoutParams();
		if (param1 == null)
			return;

		param1.leftMargin = 0;
		param1.rightMargin = 0;
		param1.width = w;
		param1.height = h ;

		param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// A negative margin is skipped: topMargin then keeps its previous value, while leftMargin
		// stays at the 0 set above.
		if(topMargin>=0){
			param1.topMargin = topMargin;
		}
		if(leftMargin>=0){
			param1.leftMargin = leftMargin;
		}

		title.parent.setLayoutParams(param1);

		RelativeLayout.LayoutParams label = (RelativeLayout.LayoutParams) title.rel_video_label.getLayoutParams();
		label.width = w-2*allMargin;
		label.height = h-2*allMargin;
		title.rel_video_label.setLayoutParams(label);

		RelativeLayout.LayoutParams re_back = (RelativeLayout.LayoutParams) title.re_background.getLayoutParams();
		re_back.width = w-2*allMargin;
		re_back.height = h-2*allMargin;
		title.re_background.setLayoutParams(re_back);

		RelativeLayout.LayoutParams rel_group = (RelativeLayout.LayoutParams) title.rel_group.getLayoutParams();
		rel_group.width = w-2*allMargin;
		rel_group.height = h-2*allMargin;
		title.rel_group.setLayoutParams(rel_group);

		RelativeLayout.LayoutParams gl = (RelativeLayout.LayoutParams) title.sf_video.getLayoutParams();
		gl.width = w-2*allMargin;
		gl.height = h-2*allMargin;
		title.sf_video.setLayoutParams(gl);

		RelativeLayout.LayoutParams bvb = (RelativeLayout.LayoutParams) title.bg_video_back.getLayoutParams();
		bvb.width = w-2*allMargin;
		bvb.height = h-2*allMargin;
		title.bg_video_back.setLayoutParams(bvb);

		RelativeLayout.LayoutParams ivb = (RelativeLayout.LayoutParams) title.img_video_back.getLayoutParams();
		ivb.width = w-2*allMargin;
		ivb.height = h-2*allMargin;
		title.img_video_back.setLayoutParams(ivb);
	}
}
