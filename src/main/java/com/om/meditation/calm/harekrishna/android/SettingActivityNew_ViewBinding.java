package com.om.meditation.calm.harekrishna.android;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.shrikrishnachalisa.lordkrishna.R;

/**
 * Fills target.ivBackButton from source and sends its clicks to the no-argument
 * SettingActivityNew.onClick(). unbind() undoes both.
 */
public class SettingActivityNew_ViewBinding implements Unbinder {
    private SettingActivityNew target;
    private View backButtonView;

    public SettingActivityNew_ViewBinding(SettingActivityNew target, View source) {
        this.target = target;
        View backButton = c_2.b(source, R.id.ivBackButton, "field 'ivBackButton' and method 'onClick'");
        target.ivBackButton = c_2.a(backButton, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
        this.backButtonView = backButton;
        this.backButtonView.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        this.target.ivBackButton = null;
        this.target = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
