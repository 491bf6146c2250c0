/*
 * Settings screen with four tappable rows, a back image and a switch. The rows share this activity
 * as their listener, and onClick(View) picks the action by view id: open AboutActivity, open the
 * app's store page, share a store link, or compose a suggestion email. The back image is wired by
 * ButterKnife to the no-argument onClick, which closes the screen. The switch reads and writes the
 * boolean preference isAutoChangeGodImage, which defaults to true.
 */
package com.om.meditation.calm.harekrishna.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PlayerSettings;
import com.om.meditation.calm.harekrishna.util.PrefsHelper;

public class SettingActivityNew extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreate and cleared by the binding's unbind, so it is null
     * before binding and after unbinding.
     */
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    RelativeLayout aboutLayout;
    RelativeLayout rateUsLayout;
    SharedPreferences preferences;
    /**
     * Value read in onCreate; toggling the switch writes the preference but does not update this
     * field.
     */
    boolean autoChangeGodImage;
    SwitchCompat autoChangeSwitch;
    RelativeLayout shareLayout;
    RelativeLayout suggestionLayout;

    public void onBackPressed() {
        finish();
        PlayerSettings.onActivityClosed(this);
    }

    /**
     * Target of the ButterKnife click binding; the View overload below serves the layout rows, and
     * the two differ only by parameter list.
     */
    @OnClick(R.id.ivBackButton)
    public void onClick() {
        onBackPressed();
    }

    public void onClick(View v) {
        Intent emailIntent;
        switch (v.getId()) {
            case R.id.relativeAbout:
                startActivity(new Intent(this, AboutActivity.class));
                // Paired with PlayerSettings.onActivityClosed, which AboutActivity calls when it
                // closes.
                PlayerSettings.onActivityOpened(this);
                return;
            case R.id.relativeRateUs:
                // Builds the store details URL from this app's package name, so a package a.b ends
                // the URL with id=a.b.
                String appPackageName = getApplicationContext().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                return;
            case R.id.relativeShare:
                Uri shareBody = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // The shared text is the share_contain string, a space and a line break, then the
                // store URL.
                emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_contain) + " \n" + shareBody);
                startActivity(Intent.createChooser(emailIntent, "Share with.."));
                return;
            case R.id.relativeSuggestion:
                // ACTION_SENDTO with a mailto URI narrows the chooser to apps that handle email
                // addresses.
                emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.suggestion));
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.chooseemail)));
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ActivityTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Must follow setContentView, since the binding looks up ivBackButton in the inflated
        // layout.
        ButterKnife.bind(this);
        this.rateUsLayout = (RelativeLayout) findViewById(R.id.relativeRateUs);
        this.shareLayout = (RelativeLayout) findViewById(R.id.relativeShare);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.relativeAbout);
        this.suggestionLayout = (RelativeLayout) findViewById(R.id.relativeSuggestion);
        this.autoChangeSwitch = (SwitchCompat) findViewById(R.id.change_image);
        this.rateUsLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.suggestionLayout.setOnClickListener(this);
        this.preferences = PrefsHelper.getPreferences(getApplicationContext());
        this.autoChangeGodImage = PrefsHelper.getBoolean(this.preferences, "isAutoChangeGodImage", true);
        // Checked state is set before the listener is attached, so restoring the saved value does
        // not write it back.
        this.autoChangeSwitch.setChecked(this.autoChangeGodImage);
        this.autoChangeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefsHelper.putBoolean(SettingActivityNew.this.preferences, "isAutoChangeGodImage", true);
                } else {
                    PrefsHelper.putBoolean(SettingActivityNew.this.preferences, "isAutoChangeGodImage", false);
                }
            }
        });
    }
}
