/*
 * Draws a circular menu split into equal pie slices, one per added MenuItem2, each with a bitmap
 * near the rim, plus an optional center disc, and turns touches into press and click callbacks.
 * addItem appends an item and invalidates. Each onDraw pass recomputes centerX, centerY,
 * centerRadius and angleOffset from the current size, and onTouchEvent reuses them for
 * hit-testing, so touches only resolve correctly after a draw. selectedIndex links the two: -2
 * means nothing is pressed, -1 means the center disc, and 0 or more is the pressed slice, which
 * onDraw highlights.
 */
package ai.solvovex.app.britetro.view;

import ai.star.oem.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoundMenuView extends View {
    /**
     * Outline stroke width in pixels; the arc bounds are inset by half of it so the outline stays
     * inside the view.
     */
    public int gap=8;
    public int centerX;
    public int centerY;
    public List<MenuItem2> items;
    /**
     * Fraction of half the width used as the center radius; for example, width 400 and ratio 0.3
     * give 60 px, and the default 0 gives 0.
     */
    public double radiusRatio;
    public int centerRadius;
    public boolean centerVisible=false;
    public float angleOffset;
    public View.OnClickListener clickListener;
    public int centerColor;
    public int centerPressedColor;
    public int strokeWidth;
    public int centerStrokeColor;
    public Bitmap centerBitmap;

    public int selectedIndex=-2;

    /**
     * Time of the last ACTION_DOWN in ms; ACTION_UP compares against it to tell a tap (under 300
     * ms) from a long press.
     */
    public long pressTime;
    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list is created on first use, so items stays null until then and onDraw draws no slices.
     */
    public void addItem(MenuItem2 item){
        if (items==null){
            items=new ArrayList<>();
        }
        items.add(item);
        this.invalidate();
    }

    public int getViewHeight(){
        return this.getHeight();
    }

    public int getViewWidth(){
        return this.getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX=getViewWidth()/2;
        centerY=getViewHeight()/2;

        centerRadius=(int)((getViewWidth()/2)*radiusRatio);

        RectF mRectFNormal = new RectF(gap/2,gap/2, getViewWidth()-gap/2, getViewHeight()-gap/2);
        if (items!=null && items.size()>0){
            // Shifting the first slice by half a step centers it on a canvas angle: with 4 items,
            // step is 90 and the offset is 45, so slice 0 spans 45–135, centered straight below
            // the middle, since canvas angles run clockwise from 3 o'clock.
            float step=360f/items.size();
            
            angleOffset=step/2.0f;

            for (int i=0;i<items.size();i++){
                MenuItem2 item=items.get(i);

                Paint paint1 = new Paint();
                paint1.setAntiAlias(true);
                if (selectedIndex==i){
                    paint1.setColor(getResources().getColor(R.color.color_F0F0F0));
                }else{
                    paint1.setColor(Color.TRANSPARENT);
                }
                // Wedge with useCenter true, filled only for the pressed slice and transparent for
                // the others.
                canvas.drawArc(mRectFNormal, angleOffset+step*i, step , true, paint1);//bottom
                
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(getResources().getColor(R.color.color_F0F0F0));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(gap);
                paint.setColor(getResources().getColor(R.color.color_E4E4E4));
                // Outlines the same wedge with a gap-wide stroke, so neighbouring slices are
                // separated by lines.
                canvas.drawArc(mRectFNormal, angleOffset+step*i, step , true, paint);//bottom

                Matrix matrix = new Matrix();
                // The bitmap is first centered at 0.8 of half the width, right of center. It is
                // then rotated about the center by (i+1)*step, the middle of slice i (start
                // angleOffset+step*i plus half a step); with 4 items, item 0 turns 90 degrees and
                // sits below the center.
                matrix.postTranslate((float)(centerX+(getViewWidth()/2)*0.8-item.normalBitmap.getWidth()/2),centerY-item.normalBitmap.getHeight()/2);
                matrix.postRotate((i+1)*step,centerX,centerY);

                if (selectedIndex==i){
                    canvas.drawBitmap(item.selectedBitmap, matrix, null);//圆环上的图标
                }else{
                    canvas.drawBitmap(item.normalBitmap, matrix, null);//圆环上的图标
                }
                
            }
        }

        
        // Drawn after the slices so it covers their inner ends; a fill pass then an outline pass
        // over the same bounds.
        if (centerVisible){

            RectF mRectF2 = new RectF(centerX-centerRadius, centerY-centerRadius, centerX+centerRadius, centerY+centerRadius);
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(strokeWidth);
            if (selectedIndex==-1){
                paint2.setColor(centerPressedColor);
            }else{
                paint2.setColor(centerColor);
            }
            canvas.drawArc(mRectF2, 0, 360 , true, paint2);//center
            Paint paint3 = new Paint();
            paint3.setAntiAlias(true);
            paint3.setStrokeWidth(strokeWidth);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setColor(centerStrokeColor);
            canvas.drawArc(mRectF2, 0, 360 , true, paint3);//center

            if (centerBitmap!=null){
                canvas.drawBitmap(centerBitmap, centerX-centerBitmap.getWidth()/2, centerY-centerBitmap.getHeight()/2, null);//圆环上的图标
            }
            
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action=event.getAction();
        PressListener pl=null;
        // On release, a quick tap on the center calls clickListener; a slice only gets
        // onPressChanged(false), quick or not, because slices have no click callback.
        if (action==MotionEvent.ACTION_UP){
            long time=new Date().getTime();
            if (time-pressTime<300){
                View.OnClickListener listener=null;
                if (selectedIndex==-1){
                    listener=clickListener;
                }else if (selectedIndex>=0&&selectedIndex<items.size()){
                    pl=items.get(selectedIndex).pressListener;
                    if (pl!=null)pl.onPressChanged(false);
                }

                if (listener!=null){
                    listener.onClick(this);
                }

            }else{
                if (selectedIndex>=0&&selectedIndex<items.size()){
                    pl=items.get(selectedIndex).pressListener;
                    if (pl!=null)pl.onPressChanged(false);
                }
            }
            // Clears the selection so the next draw highlights nothing.
            selectedIndex=-2;
            this.invalidate();
        }else if (action==MotionEvent.ACTION_DOWN){
            pressTime=new Date().getTime();
            
            float pointX=event.getX();
            float pointY=event.getY();

            float distanceX=centerX>pointX?centerX-pointX:pointX-centerX;
            float distanceY = pointY - centerY;

            int diatance=(int)Math.sqrt(distanceX*distanceX+distanceY*distanceY);
            // A touch inside centerRadius selects the center even when centerVisible is false; a
            // touch beyond half the width selects nothing.
            if (diatance<=centerRadius){
                //内圆
                selectedIndex=-1;
            }else if (diatance<=getViewWidth()/2){
                //外圆环
                float step=360f/items.size();

                double degrees;
                
                // k1 is the slope of the horizontal line through the center, which is 0, so the
                // expression reduces to atan(|dy/dx|), the touch's angle from the horizontal,
                // turned into degrees at the next step.
                double k1 = (double) (centerY - centerY) / (2 * centerX - centerX);
                double k2 = (double) (pointY - centerY) / (pointX - centerX);
                double tanDegree = Math.atan(Math.abs(k1-k2) / (1+k1*k2)) / Math.PI;
                
                degrees = tanDegree * 180;

                // The quadrant branches turn that angle into a clockwise angle from 12 o'clock;
                // for example, a touch right of and above center at 30 degrees from the horizontal
                // becomes 60.
                if (pointX > centerX && pointY < centerY) {
                    degrees = 90 - degrees;
                } else if (pointX > centerX && pointY > centerY) {
                    degrees = 90 + degrees;
                } else if (pointX < centerX && pointY > centerY) {
                    degrees = 270 - degrees;
                } else if (pointX < centerX && pointY < centerY) {
                    degrees = 270 + degrees;
                } else if (pointX == centerX && pointY > centerY) {
                    degrees = 180;
                } else {
                    degrees = 0;
                }

                // Subtracting 90 moves zero to 3 o'clock as drawArc uses, and subtracting
                // angleOffset makes 0 the start of slice 0. With 4 items and a touch straight
                // below center: (180+360-90-45)%360 = 45, and 45/90 gives index 0, the slice drawn
                // at 45–135.
                degrees = ((int) degrees +360- 90 -(int)angleOffset)%360;	//第一项的起始位置
                selectedIndex=(int)(degrees/step);

                pl=items.get(selectedIndex).pressListener;
            }else if (diatance>getViewWidth()/2){
                selectedIndex=-2;
            }

            if (pl!=null){
                pl.onPressChanged(true);
            }

            this.invalidate();
        }
        
        // Returning true consumes the gesture, so the matching ACTION_UP is delivered here.
        return true;
    }

    /**
     * Receives true when its slice is pressed down and false on release.
     */
    public interface PressListener{
        public void onPressChanged(boolean pressed);
    }

    /**
     * Both bitmaps must be set: onDraw reads normalBitmap's size for every item and draws
     * selectedBitmap for the pressed one.
     */
    public static class MenuItem2{
        public Bitmap normalBitmap;
        public Bitmap selectedBitmap;
        public RoundMenuView.PressListener pressListener;
    }
}
