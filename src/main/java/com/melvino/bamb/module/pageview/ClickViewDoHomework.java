/*
 * Image view that outlines the tappable areas of a page picture and reports which one is tapped.
 * setRect turns each item's coordinate string, given in the picture's own pixels, into a rectangle
 * in view pixels. onDraw strokes every rectangle, fills the selected one, and switches to the blue
 * paints for indexes that setCompleteMusic marked. onTouchEvent hit-tests a down event against the
 * rectangles; unless selection is off or a recording is running, it reports the area's index to
 * the OnItemSelectListener and selects that area. touchAreaList, completeItem and click_index all
 * use positions in the item list, so setRect and setCompleteMusic must be given the same list for
 * a page.
 */
package com.melvino.bamb.module.pageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.melvino.bamb.R;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.play.record.RecordUtils;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClickViewDoHomework extends RoundedImageView {

    /**
     * mPaint and mPaint_blue stroke each area's outline; mPaint_select and mPaint_select_blue fill
     * the selected area, and the blue pair is used for indexes in completeItem.
     */
    private Paint mPaint, mPaint_select;
    private Paint mPaint_blue, mPaint_select_blue;
    /**
     * Rectangles in view pixels, in item-list order; setRect rebuilds them and clearRect empties
     * them.
     */
    private List<TouchAreaBean> touchAreaList = new ArrayList<>();
    /**
     * Item-list indexes whose ids were keys in the map given to setCompleteMusic; clearRect and
     * setRect leave it alone, so the marks stay until setCompleteMusic runs again.
     */
    private List<Integer> completeItem = new ArrayList<>();
    /**
     * Index of the selected area, or -1 for none; reset whenever the areas are rebuilt or cleared.
     */
    private int click_index = -1;
    private OnItemSelectListener listener;
    // False while a recording is being scored: touches select nothing.
    private boolean is_select = true;

    public ClickViewDoHomework(Context context) {
        super(context);
        initPaint(context);
    }

    public ClickViewDoHomework(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ClickViewDoHomework(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }


    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.red_f24e4c));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mPaint_blue = new Paint();
        mPaint_blue.setColor(context.getResources().getColor(R.color.blue_b1e8ff));
        mPaint_blue.setStyle(Paint.Style.STROKE);
        mPaint_blue.setStrokeWidth(6);
        mPaint_blue.setAntiAlias(true);
        mPaint_blue.setDither(true);

        mPaint_select = new Paint();
        mPaint_select.setColor(context.getResources().getColor(R.color.red_fff24e4c));
        mPaint_select.setStyle(Paint.Style.FILL);
        mPaint_select.setStrokeWidth(6);
        mPaint_select.setAntiAlias(true);
        mPaint_select.setDither(true);

        mPaint_select_blue = new Paint();
        mPaint_select_blue.setColor(context.getResources().getColor(R.color.blue_55b1e8ff));
        mPaint_select_blue.setStyle(Paint.Style.FILL);
        mPaint_select_blue.setStrokeWidth(6);
        mPaint_select_blue.setAntiAlias(true);
        mPaint_select_blue.setDither(true);
    }

    /**
     * 画布
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("ClickView", "-------------------onDraw---------------------");
        // The outline is drawn first and then, for the selected area only, a fill over it; corners
        // use a radius of 10 pixels.
        for (int i = 0; i < touchAreaList.size(); i++) {
            int l = touchAreaList.get(i).getL();
            int t = touchAreaList.get(i).getT();
            int r = touchAreaList.get(i).getR();
            int b = touchAreaList.get(i).getB();

            if(completeItem.size()>0 && completeItem.contains(i)){
                canvas.drawRoundRect(l, t, r, b, 10, 10, mPaint_blue);
            }else{
                canvas.drawRoundRect(l, t, r, b, 10, 10, mPaint);
            }
            if (click_index == i) {
                if(completeItem.size()>0 && completeItem.contains(i)){
                    canvas.drawRoundRect(l, t, r, b, 10, 10, mPaint_select_blue);
                }else{
                    canvas.drawRoundRect(l, t, r, b, 10, 10, mPaint_select);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled here and other actions go to the superclass; returning false
        // after a down event tells Android this view does not take the gesture, so that gesture's
        // later events are not sent here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!is_select) {
                    break;
                }
                int x1 = (int) event.getX();
                int y1 = (int) event.getY();
                Log.i("ClickView", "touch_area_list == " + touchAreaList.size());
                // There is no break on a hit: if areas overlap, every area holding the point is
                // reported and click_index ends as the last of them. The strict comparisons leave
                // points exactly on an edge outside.
                for (int i = 0; i < touchAreaList.size(); i++) {
                    if (x1 > touchAreaList.get(i).getL() && x1 < touchAreaList.get(i).getR() && y1 > touchAreaList.get(i).getT() && y1 < touchAreaList.get(i).getB()) {

                        // While recording, each hit area only shows a toast and the selection
                        // stays as it was.
                        if(RecordUtils.getInstance().isRecording()){
                            ToastUtils.show(R.string.recoding);
                        }else {
                            //进去播放音乐
                            Log.i("ClickView", "i == " + i);
                            // The listener is called without a null check, so
                            // setOnItemSelectListener must run before the first hit.
                            listener.onItemSelect(i);

                            Log.i("ClickView", "click_index == " + click_index);
                            if (click_index != i) {
                                click_index = i;
                            }
                            invalidate();
                        }
                    }else{
                        Log.i("ClickView", "i == " + i);
                        Log.i("ClickView", "l == " + touchAreaList.get(i).getL());
                        Log.i("ClickView", "r == " + touchAreaList.get(i).getR());
                        Log.i("ClickView", "t == " + touchAreaList.get(i).getT());
                        Log.i("ClickView", "b == " + touchAreaList.get(i).getB());
                    }

                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return false;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    /**
     * Drops the areas of the page shown so far; setRect lays out the next page's.
     */
    public void clearRect() {
        click_index = -1;
        touchAreaList.clear();
        invalidate();
    }


    /**
     * Each coordinate is "x,y,width,height" in the picture's pixels; right is x+width, bottom is
     * y+height, and all four are scaled by view size over picture size. Example: "100,50,200,80"
     * on a 1000x800 picture shown in a 500x400 view gives l=50, t=25, r=150, b=65.
     */
    public void setRect(List<BookInfoBean.ItemBean> item, int bitMap_width, int bitMap_height) {
        Log.i("ClickView", "-------------------setRect---------------------");
        click_index = -1;
        touchAreaList.clear();

        for (int i = 0; i < item.size(); i++) {
            String[] coordinate = item.get(i).getCoordinate().split(",");
            TouchAreaBean bean = new TouchAreaBean();
            int l = Integer.valueOf(coordinate[0]);
            int t = Integer.valueOf(coordinate[1]);
            int r = Integer.valueOf(coordinate[0]) + Integer.valueOf(coordinate[2]);
            int b = Integer.valueOf(coordinate[1]) + Integer.valueOf(coordinate[3]);
            bean.setShow("b");
            // Multiplying before dividing keeps precision, and the integer division then
            // truncates. This uses the view's current size, so it needs a laid-out view; a zero
            // picture width or height throws ArithmeticException, and fewer than four parts or a
            // non-numeric part also throws.
            bean.setL(l * getWidth() / bitMap_width);
            bean.setT(t * getHeight() / bitMap_height);
            bean.setR(r * getWidth() / bitMap_width);
            bean.setB(b * getHeight() / bitMap_height);
            touchAreaList.add(bean);
        }
        invalidate();
    }

    /**
     * Index i is marked when dataMap has item i's id as a key. Example: items with ids 7, 9 and 12
     * and map keys {9, 40} give completeItem [1]. A null or empty list or map leaves nothing
     * marked, and the view is redrawn in every case.
     */
    public void setCompleteMusic(List<BookInfoBean.ItemBean> item, HashMap<Integer, SaveClickLearnBean> dataMap) {
        completeItem.clear();

        if(item!=null && item.size()>0 && dataMap!=null && dataMap.size()>0){
            for (int i = 0; i < item.size(); i++) {
                if(dataMap.containsKey(item.get(i).getId())){
                    completeItem.add(i);
                }
            }
        }
        invalidate();
    }

}
