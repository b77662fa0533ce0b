/*
 * Builds both children in init. The icon is 64 dp square and is inset by half the close mark's
 * size on every side; the 22 dp close mark is pinned to the top-right corner, so it overlaps the
 * icon's corner. The icon's click handler is set here, while the close mark does nothing until a
 * listener is set.
 */
package com.melvino.bamb.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating shortcut shown over other apps: the app's icon, which opens the app, with a small
 * close mark at its corner whose click goes to setCancelClickListener.
 */
public class LauncherView extends FrameLayout {

    private static final int ICON_DP = 64;
    private static final int CLOSE_DP = 22;

    private ImageView ivCancel;

    public LauncherView(Context context) {
        super(context);
        init(context);
    }

    public LauncherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (ICON_DP * density);
        int closeSize = (int) (CLOSE_DP * density);

        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        // At density 2, closeSize is 44 px and each margin 22 px. The frame is then 128 + 44 = 172
        // px wide, and the icon's right edge at 150 px lines up with the mark's centre.
        iconParams.setMargins(closeSize / 2, closeSize / 2, closeSize / 2, closeSize / 2);
        addView(ivIcon, iconParams);
        ivIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent != null) {
                    // The context may not be an activity, since the view floats over other apps.
                    // Starting an activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        ivCancel = new ImageView(context);
        ivCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.argb(160, 0, 0, 0));
        // A translucent dark circle behind the close icon keeps it visible on any background.
        ivCancel.setBackground(circle);
        addView(ivCancel, new LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
    }

    public void setCancelClickListener(OnClickListener listener) {
        ivCancel.setOnClickListener(listener);
    }
}
