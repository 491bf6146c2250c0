/*
 * Shows the about screen: a toolbar, a back image and a WebView whose page URL is read from a
 * string resource.
 */
package com.om.meditation.calm.harekrishna.android;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PlayerSettings;

public class AboutActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish, so both the system back key and the back image, which calls this
        // method, reach PlayerSettings.onActivityClosed.
        PlayerSettings.onActivityClosed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before the layout is inflated.
        setTheme(R.style.ActivityTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_section);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((ImageView) findViewById(R.id.ivAboutBackButton)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AboutActivity.this.onBackPressed();
            }
        });
        WebView mywebview = (WebView) findViewById(R.id.webviewAboutOm);
        mywebview.loadUrl(getResources().getString(R.string.benifit_html_path));
        mywebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mywebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mywebview.getSettings().setDefaultFontSize(14);
    }
}
