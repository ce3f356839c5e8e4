/*
 * Shows one fixed text page chosen by the tag_text_type extra: 1 privacy, 2 clause, 3 about
 * platform, 4 disclaimer, 5 how to play. Each type sets the toolbar title and reads the matching
 * asset file into the content view.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class TextActivity extends VersionAnalyticsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableSafe(this, R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new CloseTextActivityClickListener(this));
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        TextView tvContent = (TextView) findViewById(R.id.tvContent);
        // A missing extra gives -1, which matches no branch, so the title and content stay as the
        // layout defines them.
        int type = getIntent().getIntExtra("tag_text_type", -1);
        if (type == 1) {
            toolbar_title.setText(R.string.privacy);
            tvContent.setText(AppUtils.readAssetText(this, "privacy.txt"));
        } else if (type == 2) {
            toolbar_title.setText(R.string.clause);
            tvContent.setText(AppUtils.readAssetText(this, "clause.txt"));
        } else if (type == 3) {
            // Unlike the other titles, this one is formatted with the app name, as AboutUsActivity
            // does for its link text.
            toolbar_title.setText(getString(R.string.about_platform, getString(R.string.app_name)));
            tvContent.setText(AppUtils.readAssetText(this, "about_platform.txt"));
        } else if (type == 4) {
            toolbar_title.setText(R.string.disclaimer);
            tvContent.setText(AppUtils.readAssetText(this, "disclaimer.txt"));
        } else if (type == 5) {
            toolbar_title.setText(R.string.how_to_play);
            tvContent.setText(AppUtils.readAssetText(this, "how_to_play.txt"));
        }
    }
}
