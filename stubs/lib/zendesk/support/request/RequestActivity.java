/*
 * Stand-in for Zendesk Support's ticket screen (zendesk.support.request.RequestActivity, not served
 * by any registry). No ticket is sent or fetched: the plain screen says that it stands in for the
 * support ticket and shows the ticket's tags or id. The app's manifest must declare this activity.
 */
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.UiConfig;

public class RequestActivity extends Activity {
    private static final String EXTRA_CONFIG = "zendesk.support.request.config";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = (Config) getIntent().getSerializableExtra(EXTRA_CONFIG);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("Stand-in for the support ticket: the help desk service isn't part of this build."
                + (config != null && config.requestId != null ? "\nTicket: " + config.requestId : "")
                + (config != null && !config.tags.isEmpty() ? "\nTags: " + TextUtils.join(", ", config.tags) : ""));
        setContentView(text);
    }

    static final class Config implements UiConfig {
        final List<String> tags = new ArrayList<>();
        String requestId;
    }

    /**
     * Intent for the ticket screen with the settings of a config made by config().
     */
    public static Intent intent(Context context, UiConfig config) {
        Intent intent = new Intent(context, RequestActivity.class).putExtra(EXTRA_CONFIG, config);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static final class Builder {
        private final Config config = new Config();

        public Builder withTags(List<String> tags) {
            config.tags.addAll(tags);
            return this;
        }

        public Builder withRequestId(String requestId) {
            config.requestId = requestId;
            return this;
        }

        public UiConfig config() {
            return config;
        }

        public void show(Context context) {
            context.startActivity(intent(context, config));
        }
    }
}
