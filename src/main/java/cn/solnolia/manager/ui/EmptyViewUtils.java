/*
 * Builds placeholder views for empty screens by inflating a layout and filling in its icon and
 * text. The second variant uses a different layout and also wires its button to an EmptyListener.
 */
package cn.solnolia.manager.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnolia.manager.R;

public class EmptyViewUtils {

    public static View getEmptyViewTop60(Activity activity, int iconId, String str) {
        // The layout is inflated with no parent, so the caller must add the returned view to a
        // container itself.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.empty_customer_top60, null);
        ImageView imageView = emptyView.findViewById(R.id.iv);
        imageView.setImageResource(iconId);
        TextView tips = emptyView.findViewById(R.id.tv);
        tips.setText(str);
        return emptyView;
    }

    public static View getEmptyViewTop90Btn(Activity activity, int iconId, String str, EmptyListener listener) {
        View emptyView = activity.getLayoutInflater().inflate(R.layout.empty_customer, null);
        ImageView imageView = emptyView.findViewById(R.id.iv);
        imageView.setImageResource(iconId);
        TextView tips = emptyView.findViewById(R.id.tv);
        tips.setText(str);
        // With a null listener, the click does nothing.
        TextView btn = emptyView.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.emptyClick();
                }
            }
        });
        return emptyView;
    }

    /**
     * Implemented by callers that want to react to the empty view's button.
     */
    public interface EmptyListener {

        void emptyClick();
    }
}
