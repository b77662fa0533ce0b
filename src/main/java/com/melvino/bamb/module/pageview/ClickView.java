/*
 * Draws play, pause or done icons beside rectangular hot spots laid over a page image, and reports
 * which hot spot a finger lands on. setRect turns each item's coordinate string into a rectangle
 * scaled to the view's current size, and chooses a side and corner for its icon. During onDraw,
 * canvasBitmap places each icon according to that choice. onDraw also uses the items marked
 * finished by setCompleteMusic and the shared PageConfig playback state. Touches reach the
 * listener set by setOnItemSelectListener only while no recording is running.
 */
package com.melvino.bamb.module.pageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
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

public class ClickView extends RoundedImageView {
    private Bitmap bitmap_play, bitmap_pause, bitmap_complete;
    /**
     * Size of the play icon, used to place all three icons and to make room for them.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * One area per item, in the order given to setRect. Indices into this list are the positions
     * passed to the listener.
     */
    private List<TouchAreaBean> touchAreaList = new ArrayList<>();
    private OnItemSelectListener listener;
    private Paint mPaint;
    private Paint imgPaint;
    private boolean show_big_icon;
    /**
     * Positions of the items that setCompleteMusic found in the finished data.
     */
    private List<Integer> completeItem = new ArrayList<>();

    public ClickView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public ClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public ClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context, attrs);
    }

    /**
     * 第一步，画笔初始化
     */
    private void initPaint(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickView);
        // Reads the first attribute of the ClickView styleable as a boolean. The default, false,
        // gives the reduced icons.
        show_big_icon = a.getBoolean(0,false);
        a.recycle();
        if(show_big_icon){
            bitmap_play = BitmapFactory.decodeResource(getResources(), R.mipmap.record_play_big);
            bitmap_pause = BitmapFactory.decodeResource(getResources(), R.mipmap.record_pause_big);
            bitmap_complete = BitmapFactory.decodeResource(getResources(), R.mipmap.record_comple_big);
        } else {
            // Without the flag the same icons are drawn at half their size.
            BitmapFactory.Options small = new BitmapFactory.Options();
            small.inSampleSize = 2;
            bitmap_play = BitmapFactory.decodeResource(getResources(), R.mipmap.record_play_big, small);
            bitmap_pause = BitmapFactory.decodeResource(getResources(), R.mipmap.record_pause_big, small);
            bitmap_complete = BitmapFactory.decodeResource(getResources(), R.mipmap.record_comple_big, small);
        }

        bitmapWidth = bitmap_play.getWidth();
        bitmapHeight = bitmap_play.getHeight();

        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        // A software layer is used because BlurMaskFilter is not drawn under hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        imgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons are painted on top of each other in order, so the last one drawn for an area is
        // the one that shows.
        for (int i = 0; i < touchAreaList.size(); i++) {
            int l = touchAreaList.get(i).getL();
            int t = touchAreaList.get(i).getT();
            int r = touchAreaList.get(i).getR();
            int b = touchAreaList.get(i).getB();

            //画播放按钮
            canvasBitmap(canvas,i,bitmap_play,l,t,r,b);

            //画完成按钮
            if(completeItem.size()>0&&completeItem.contains(i)){
                canvasBitmap(canvas,i,bitmap_complete,l,t,r,b);
            }

            //画暂停按钮
            if (PageConfig.click_index == i&&PageConfig.isPlayCoordinatesMusic) {
                canvasBitmap(canvas,i,bitmap_pause,l,t,r,b);
            } else if(completeItem.size()==0) {
                canvasBitmap(canvas,i,bitmap_play,l,t,r,b);
            } else if(completeItem.contains(i)) {
                canvasBitmap(canvas,i,bitmap_complete,l,t,r,b);
            }
        }
    }

    private void canvasBitmap(Canvas canvas,int i,Bitmap bitmap,int l,int t,int r,int b){
        // The show code set by setRect picks the anchor: L or R puts the icon on that edge, T and
        // B put it in the top or bottom corner, and a bare L or R centres it vertically. Any other
        // code draws nothing. Example for L: t 100, b 200 and icon height 40 give y = 100 + (200 -
        // 100 - 40) / 2 = 130.
        switch (touchAreaList.get(i).getShow()) {
            case "LT":
                canvas.drawBitmap(bitmap, l, t, imgPaint);
                break;
            case "L":
                canvas.drawBitmap(bitmap, l, t +(b- t -bitmapHeight)/2, imgPaint);
                break;
            case "LB":
                canvas.drawBitmap(bitmap, l, b - bitmapHeight, imgPaint);
                break;
            case "RT":
                canvas.drawBitmap(bitmap, r - bitmapWidth, t, imgPaint);
                break;
            case "R":
                canvas.drawBitmap(bitmap, r - bitmapWidth, t +(b- t -bitmapHeight)/2, imgPaint);
                break;
            case "RB":
                canvas.drawBitmap(bitmap, r - bitmapWidth, b - bitmapHeight, imgPaint);
                break;
        }
    }

    /**
     * 触摸事件(预留接口)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指按下的点为(x, y)
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            for (int i = 0; i < touchAreaList.size(); i++) {
                // The bounds are strict, so a point exactly on an edge misses. Every area
                // containing the point is reported, so overlapping areas each fire.
                if (x > touchAreaList.get(i).getL() &&
                        x < touchAreaList.get(i).getR() &&
                        y > touchAreaList.get(i).getT() &&
                        y < touchAreaList.get(i).getB()) {
                    //如果正在录音，不接受点击操作
                    if(RecordUtils.getInstance().isRecording()){
                        ToastUtils.show(R.string.recoding);
                    }else {
                        listener.onItemSelect(i);
                    }
                }
            }
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void  setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setRect(List<BookInfoBean.ItemBean> itemBeanList, int imgWidth, int imgHeight) {
        touchAreaList.clear();
        for (int i = 0; i < itemBeanList.size(); i++) {
            // The coordinate is x,y,width,height in image pixels. Right and bottom are derived by
            // adding the width and height.
            String[] coordinate = itemBeanList.get(i).getCoordinate().split(",");

            TouchAreaBean touchAreaBean = new TouchAreaBean();

            int l = Integer.valueOf(coordinate[0]);
            int t = Integer.valueOf(coordinate[1]);
            int r = Integer.valueOf(coordinate[0]) + Integer.valueOf(coordinate[2]);
            int b = Integer.valueOf(coordinate[1]) + Integer.valueOf(coordinate[3]);

            touchAreaBean.setShow("L");
            // Scales by view size over image size with integer math: view width 1080, image width
            // 2160 and x 400 give 1080 * 400 / 2160 = 200. Before layout, width and height are 0
            // and every area collapses to 0. An image size of 0 throws ArithmeticException.
            touchAreaBean.setL(getWidth() * l / imgWidth);
            touchAreaBean.setT(getHeight() * t / imgHeight);
            touchAreaBean.setR(getWidth() * r / imgWidth);
            touchAreaBean.setB(getHeight() * b / imgHeight);

            // The icon goes to the left of the area when there is more than an icon's width of
            // room there; otherwise it goes to the right.
            if (touchAreaBean.getL() - bitmapWidth > 0) {//贴左
                if (touchAreaBean.getT() < 0) {//贴上
                    // For an area above the top edge, the icon is anchored at the bottom and the
                    // area grows down by one icon height. The icon then sits just below the area
                    // and stays tappable.
                    touchAreaBean.setShow("LB");
                    touchAreaBean.setB(getHeight() * b / imgHeight+bitmapHeight);
                } else if (touchAreaBean.getB() > getHeight()) {//贴下
                    touchAreaBean.setShow("LT");
                    touchAreaBean.setT(getHeight() * t / imgHeight-bitmapHeight);
                } else {//啥也不贴
                    touchAreaBean.setShow("L");
                    // The area is widened to the left by the icon width, so the icon drawn at its
                    // left edge falls inside the touch area.
                    touchAreaBean.setL(getWidth() * l / imgWidth - bitmapWidth);
                    if (touchAreaBean.getB() - touchAreaBean.getT() < bitmapHeight) {
                        // This evaluates as bitmapHeight - (height / 2) + 1: icon height 40 and
                        // area height 20 give 40 - 10 + 1 = 31. That amount is added both above
                        // and below the area.
                        int div = bitmapHeight - (touchAreaBean.getB() - touchAreaBean.getT()) / 2 + 1;
                        if (touchAreaBean.getB() + div < getHeight()) {
                            touchAreaBean.setT(getHeight() * t / imgHeight - div);//验证并算出提示框中心偏上
                            touchAreaBean.setB(getHeight() * b / imgHeight + div);
                        } else {
                            // With no room below for the growth, the area keeps its height and the
                            // icon moves to the bottom corner.
                            touchAreaBean.setShow("LB");
                        }
                    }
                }
            } else {//贴右
                if (touchAreaBean.getT() < 0) {//贴上
                    touchAreaBean.setShow("RB");
                    touchAreaBean.setB(getHeight() * b / imgHeight+bitmapHeight);
                } else if (touchAreaBean.getB() > getHeight()) {//贴下
                    touchAreaBean.setShow("RT");
                    touchAreaBean.setT(getHeight() * t / imgHeight-bitmapHeight);
                } else {//啥也不贴
                    touchAreaBean.setShow("R");
                    // The area is widened to the right by the icon width, so the icon drawn at r -
                    // bitmapWidth starts at the area's original right edge.
                    touchAreaBean.setR(getWidth() * r / imgWidth + bitmapWidth);
                    if (touchAreaBean.getB() - touchAreaBean.getT() < bitmapHeight) {
                        int div = bitmapHeight - (touchAreaBean.getB() - touchAreaBean.getT()) / 2 + 1;
                        // On this side the area grows only when its top minus div stays above 0.
                        // Otherwise the icon moves to the bottom corner.
                        if (touchAreaBean.getT() - div > 0) {
                            touchAreaBean.setT(getHeight() * t / imgHeight - div);
                            touchAreaBean.setB(getHeight() * b / imgHeight + div);
                        } else {
                            touchAreaBean.setShow("RB");
                        }
                    }
                }
            }


            touchAreaList.add(touchAreaBean);
        }
        // Redraws so the icons follow the new areas.
        invalidate();
    }

    public void setCompleteMusic(List<BookInfoBean.ItemBean> list, HashMap<Integer, SaveClickLearnBean> data) {
        completeItem.clear();
        // Null or empty input leaves no item marked. The positions line up with the touch areas
        // when both methods are given the same list.
        if(list!=null&&list.size()>0&&data!=null&&data.size()>0){
            for (int i = 0; i<list.size() ;i++){
                if(data.containsKey(list.get(i).getId())){
                    completeItem.add(i);
                }
            }
        }
        invalidate();
    }


}
