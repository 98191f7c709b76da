// Replacement for the onboarding tour library, which no registry here serves (see README).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An overlay over the whole activity in the mask colour, with the target outlined, the content
 * text and a button with the dismiss text. A null target still shows the text.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView content;
    private final Button dismiss;
    private View target;
    private boolean circle;
    private int shapePadding;

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(6);
        outline.setColor(Color.WHITE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        content.setTextSize(18);
        dismiss = new Button(context);
        column.addView(content);
        column.addView(dismiss);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void show(Activity activity, final Runnable onDismissed) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        dismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                root.removeView(MaterialShowcaseView.this);
                onDismissed.run();
            }
        });
        // The overlay appears at once, without the fade-in animation that the library plays by
        // default when it shows a view.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Only a white outline is drawn around the target, and the mask colour still covers the target
     * itself, unlike the library, which clears the target's shape out of the mask so that the
     * target shows through.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null) {
            return;
        }
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationInWindow(here);
        target.getLocationInWindow(there);
        float left = there[0] - here[0] - shapePadding;
        float top = there[1] - here[1] - shapePadding;
        float right = left + target.getWidth() + 2 * shapePadding;
        float bottom = top + target.getHeight() + 2 * shapePadding;
        if (circle) {
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, Math.max(right - left, bottom - top) / 2, outline);
        } else {
            canvas.drawRect(left, top, right, bottom, outline);
        }
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.setBackgroundColor(colour);
            return this;
        }

        public Builder withRectangleShape() {
            view.circle = false;
            return this;
        }

        public Builder withCircleShape() {
            view.circle = true;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setContentText(int textId) {
            view.content.setText(textId);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
