package com.dralerio.tiyus.UI.Basic;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. It listens for the clicks that each screen registers with
 * setOnClickListener(this) and leaves onClick to the screen. The status bar is transparent and
 * drawn over the window background, so a screen chooses whether its content stays below the bar.
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Keeps the content below the status bar.
     */
    public void setBarHeight() {
        setSystemBarHeight();
    }

    /**
     * Pads the content by the status bar's height, so the window background shows behind the bar.
     */
    public void setSystemBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        transparentSystemBar().setPadding(0, getResources().getDimensionPixelSize(id), 0, 0);
    }

    /**
     * Lets the content run up under the status bar.
     */
    public void setNoSystemBar() {
        transparentSystemBar().setPadding(0, 0, 0, 0);
    }

    /**
     * Shows the drawable behind the transparent status bar.
     */
    public void setSystemBarColor(Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }

    /**
     * Dark status-bar text and icons for a light bar when black is true, light ones otherwise.
     */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    /**
     * Shows a short toast. Safe to call from any thread.
     */
    public void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes the status bar transparent with the content laid out under it, and returns the
     * content's parent, whose top padding decides where the content starts.
     */
    private View transparentSystemBar() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return findViewById(android.R.id.content);
    }
}
