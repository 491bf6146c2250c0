/*
 * ButterKnife.bind builds this binding with the activity and the root view to search.
 */
package com.om.meditation.calm.harekrishna.android;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
        // Throws with this description if the id is missing from source.
        View backButton = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'onClick'");
        target.ivBackButton = Utils.castView(backButton, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
        this.backButtonView = backButton;
        // Debouncing drops clicks that arrive before the previous click's re-enable post has run.
        this.backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        this.target.ivBackButton = null;
        this.target = null;
        // The listener reaches the activity through the constructor's target parameter, not the
        // field, so it must be removed to drop that reference.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
