package com.obdetra.android.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;

/**
 * Started service that draws a draggable overlay widget over other apps. It does not support
 * binding.
 */
public class FloatingViewService extends Service {
    private static final String TAG = FloatingViewService.class.getSimpleName();

    private WindowManager windowManager;
    private View floatingView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Any failure here is logged and the service stops. This includes an overlay add refused
        // by the system, e.g. without the overlay permission.
        try {
            super.onCreate();
            setTheme(R.style.MyMaterialTheme);
            floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
            // From Android O, overlays must use TYPE_APPLICATION_OVERLAY, and earlier versions use
            // TYPE_PHONE (a TYPE_SYSTEM_OVERLAY window gets no touches). FLAG_NOT_FOCUSABLE leaves
            // key input to the app underneath.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            new WindowManager.LayoutParams(
                    1, 1,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

            //Specify the view position
            params.gravity = Gravity.BOTTOM | Gravity.END;        //View is anchored to the bottom-end corner
            params.x = 0;
            // With BOTTOM|END gravity, x and y are offsets from that corner. y = 100 places the
            // widget 100 px above the bottom edge.
            params.y = 100;

            //Add the view to the window
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.addView(floatingView, params);

            //The root element of the collapsed view layout
            floatingView.findViewById(R.id.collapse_view);
            //The root element of the expanded view layout
            floatingView.findViewById(R.id.expanded_container);
            final View closeButton = floatingView.findViewById(R.id.close_btn);

            closeButton.setOnClickListener(view -> {
                // Close stops the service; the system then runs onDestroy, which removes the overlay.
                stopSelf();
            });

            View rootContainer = floatingView.findViewById(R.id.root_container);
            rootContainer.setOnTouchListener(new View.OnTouchListener() {
                // A drag stores the window position and the raw touch point on DOWN. MOVE and UP
                // measure from these.
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            initialX = params.x;
                            initialY = params.y;

                            // Raw coordinates are screen-based, so they stay stable while the
                            // window itself moves under the finger.
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();

                            return true;

                        case MotionEvent.ACTION_UP:
                            //Calculate the X and Y coordinates of the view.
                            int Xdiff = (int) (event.getRawX() - initialTouchX);
                            // For example, a finger that shifts 4 px right and 3 px down gives
                            // diffs of 4 and 3, which counts as a tap.
                            int Ydiff = (int) (event.getRawY() - initialTouchY);


                            //The check for |Xdiff| <10 && |YDiff| < 10 because sometime elements moves a little while clicking.
                            //So that is click event.
                            if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                                if (isCollapsed(FloatingViewService.this)) {
                                    Toast.makeText(FloatingViewService.this, "Clicked..!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            //Calculate the X and Y coordinates of the view.
                            params.x = initialX - (int) (event.getRawX() - initialTouchX);
                            // The offsets grow away from the bottom-end corner. Example: with the
                            // window at x=0, y=100, a finger moved 40 px right and 20 px down gives
                            // x=-40, y=80.
                            params.y = initialY - (int) (event.getRawY() - initialTouchY);

                            //Update the layout with new X & Y coordinate
                            windowManager.updateViewLayout(floatingView, params);
                            return true;
                    }
                    // Other actions are not consumed.
                    return false;
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null && floatingView.getParent() != null) windowManager.removeView(floatingView);
    }

    /**
     * Detect if the floating view is collapsed or expanded.
     *
     * @return true if the floating view is collapsed.
     */
    static boolean isCollapsed(FloatingViewService service) {
        // With no view, this reports collapsed. Otherwise the layout must contain collapse_view.
        return service.floatingView == null || service.floatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;
    }
}
