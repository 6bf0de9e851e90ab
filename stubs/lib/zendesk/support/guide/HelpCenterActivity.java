/*
 * Stand-in for Zendesk Support's help centre (zendesk.support.guide.HelpCenterActivity, not served
 * by any registry). No article is fetched: the plain screen says that it stands in for the help
 * centre and offers the ticket screen (RequestActivity) with the settings handed to show(). The
 * app's manifest must declare this activity.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import zendesk.support.UiConfig;
import zendesk.support.request.RequestActivity;

public class HelpCenterActivity extends Activity {
    private static final String EXTRA_CATEGORIES = "zendesk.support.guide.categories";
    private static final String EXTRA_REQUEST_CONFIG = "zendesk.support.guide.request";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        long[] categories = getIntent().getLongArrayExtra(EXTRA_CATEGORIES);
        TextView text = new TextView(this);
        text.setText("Stand-in for the help centre: the help desk service isn't part of this build."
                + (categories != null && categories.length > 0 ? "\nArticle categories: " + Arrays.toString(categories) : ""));
        layout.addView(text);

        final UiConfig requestConfig = (UiConfig) getIntent().getSerializableExtra(EXTRA_REQUEST_CONFIG);
        Button contact = new Button(this);
        contact.setText("Contact us");
        contact.setOnClickListener(v -> startActivity(RequestActivity.intent(this, requestConfig)));
        layout.addView(contact);
        setContentView(layout);
    }

    public static final class Builder {
        private long[] categoryIds = new long[0];

        public Builder withArticlesForCategoryIds(long... categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        /**
         * Opens the help centre; the first config is what its ticket screen gets.
         */
        public void show(Context context, UiConfig... configs) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CATEGORIES, categoryIds);
            if (configs.length > 0) intent.putExtra(EXTRA_REQUEST_CONFIG, configs[0]);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
