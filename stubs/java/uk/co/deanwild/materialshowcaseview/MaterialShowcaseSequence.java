// Replacement for the onboarding tour library, which no registry here serves (see README).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items one after another, each once the one before is dismissed. Once every item of a
 * sequence has been dismissed, the sequence is not shown again for the same id.
 */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String id;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        if (!preferences().getBoolean(id, false)) {
            showFrom(0);
        }
    }

    private void showFrom(final int index) {
        if (index == items.size()) {
            preferences().edit().putBoolean(id, true).apply();
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    items.get(index).show(activity, new Runnable() {
                        @Override
                        public void run() {
                            showFrom(index + 1);
                        }
                    });
                }
            }
        }, config.getDelay());
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("showcase_sequences", Context.MODE_PRIVATE);
    }
}
