/*
 * Shows the About screen: the app name, the installed version, the service hotline and links to
 * five text pages. Tapping the hotline opens the dialer with the number filled in. Each other link
 * starts TextActivity with an integer tag_text_type that picks the title and asset text shown
 * there. The toolbar's back icon closes the screen through AboutUsFinishListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class AboutUsActivity extends VersionAnalyticsActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableSafe(this, R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new AboutUsFinishListener(this));

        ((TextView) findViewById(R.id.tvAppName)).setText(getString(R.string.app_name) + "娱乐");
        TextView tvCurrentVersion = (TextView) findViewById(R.id.tvCurrentVersion);
        TextView tvHotline = (TextView) findViewById(R.id.tvHotline);
        TextView tvPrivacy = (TextView) findViewById(R.id.tvPrivacy);
        TextView tvClause = (TextView) findViewById(R.id.tvClause);
        TextView tvAboutPlatform = (TextView) findViewById(R.id.tvAboutPlatform);
        tvAboutPlatform.setText(getString(R.string.about_platform, getString(R.string.app_name)));
        TextView tvDisclaimer = (TextView) findViewById(R.id.tvDisclaimer);
        TextView tvHowToPlay = (TextView) findViewById(R.id.tvHowToPlay);
        tvCurrentVersion.setText(getString(R.string.version_update_old_version, AppUtils.getVersionName(this)));
        // The shown hotline and the dialed number both come from service_hotline_number, so
        // changing that string changes both.
        tvHotline.setText(getString(R.string.service_hotline) + getString(R.string.service_hotline_number));
        // All six links share this activity's onClick, which dispatches on the clicked view's id.
        tvHotline.setOnClickListener(this);
        tvAboutPlatform.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvClause.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);
        tvHowToPlay.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tvHotline:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.service_hotline_number)));
                // setFlags replaces any flags already on the intent.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                return;
            case R.id.tvAboutPlatform:
                intent = new Intent(this, TextActivity.class);
                // These tag_text_type values must match TextActivity's branches: 1 privacy, 2
                // clause, 3 about platform, 4 disclaimer, 5 how to play. Any other value leaves
                // its title and text as the layout has them.
                intent.putExtra("tag_text_type", 3);
                startActivity(intent);
                return;
            case R.id.tvPrivacy:
                intent = new Intent(this, TextActivity.class);
                intent.putExtra("tag_text_type", 1);
                startActivity(intent);
                return;
            case R.id.tvClause:
                intent = new Intent(this, TextActivity.class);
                intent.putExtra("tag_text_type", 2);
                startActivity(intent);
                return;
            case R.id.tvDisclaimer:
                intent = new Intent(this, TextActivity.class);
                intent.putExtra("tag_text_type", 4);
                startActivity(intent);
                return;
            case R.id.tvHowToPlay:
                intent = new Intent(this, TextActivity.class);
                intent.putExtra("tag_text_type", 5);
                startActivity(intent);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
